/*
 * Static wrappers that apply single properties to a RenderNode, build a BlendModeColorFilter and
 * create an ImageReader for GPU use. No method keeps state, and each setter changes only the node
 * it receives. Changes made through these setters take effect the next time the node is drawn.
 */
package app.render;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.graphics.RenderNode;
import android.hardware.HardwareBuffer;
import android.media.ImageReader;

public abstract class RenderNodeHelper {
    public static void applyScaleY(RenderNode node, float scaleY) {
        node.setScaleY(scaleY);
    }

    public static void applyOutline(RenderNode node, Outline outline) {
        node.setOutline(outline);
    }

    /**
     * Clipping follows the node's outline, so applyOutline must set one for this to clip anything.
     */
    public static void applyClipToOutline(RenderNode node, boolean clipToOutline) {
        node.setClipToOutline(clipToOutline);
    }

    public static BlendModeColorFilter createBlendColorFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }

    public static void enableCompositingLayer(RenderNode node) {
        // A null paint makes the layer composite with default paint settings.
        node.setUseCompositingLayer(true, null);
    }

    public static void applyAlpha(RenderNode node, float alpha) {
        node.setAlpha(alpha);
    }

    public static void noop() {
    }

    public static void applyScaleX(RenderNode node, float scaleX) {
        node.setScaleX(scaleX);
    }

    public static ImageReader createImageReader(int width, int height) {
        // At most three images can be acquired at once; further acquires fail until one is closed.
        // The usage flags let the GPU render into the buffers and sample them as textures.
        return ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 3,
                HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE | HardwareBuffer.USAGE_GPU_COLOR_OUTPUT);
    }
}
