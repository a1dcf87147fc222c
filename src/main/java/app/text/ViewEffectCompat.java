/*
 * Static pass-throughs to platform graphics, content, scroll-capture and job APIs: render effects
 * on nodes and layers, content info builders, and expedited jobs. Each call forwards its arguments
 * directly, and the set and clear pairs differ only in passing the effect or null.
 */
package app.text;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.os.OutcomeReceiver;
import android.view.ContentInfo;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.ViewLayer;

public abstract class ViewEffectCompat {
    public static RenderEffect createBlurEffect(float radiusX, float radiusY, RenderEffect effect) {
        // Edges are always sampled with `CLAMP`, and `effect` is the input the blur is chained
        // onto.
        return RenderEffect.createBlurEffect(radiusX, radiusY, effect, Shader.TileMode.CLAMP);
    }

    public static OutcomeReceiver asOutcomeReceiver(Object receiver) {
        // Throws `ClassCastException` when the argument is not an `OutcomeReceiver`.
        return (OutcomeReceiver)receiver;
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData data, int source) {
        // The returned builder is configured further by the `setFlags`, `setLinkUri` and
        // `setExtras` methods below before it is built.
        return new ContentInfo.Builder(data, source);
    }

    public static ScrollCaptureTarget createScrollCaptureTarget(AndroidComposeView view, Rect rect, Point point, ScrollCaptureCallback callback) {
        // The target covers the given rectangle of the Compose view, with the point as its
        // position inside that view.
        return new ScrollCaptureTarget(view, rect, point, callback);
    }

    public static void setExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    /**
     * Passing null removes any render effect from the node.
     */
    public static void clearRenderEffect(RenderNode node) {
        node.setRenderEffect(null);
    }
    public static void setRenderEffect(RenderNode node, RenderEffect effect) {
        node.setRenderEffect(effect);
    }
    /**
     * Replaces the builder's flags with the given value instead of adding to them.
     */
    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void clearLayerRenderEffect(ViewLayer layer) {
        layer.setRenderEffect(null);
    }
}
