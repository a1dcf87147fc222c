/*
 * Static pass-throughs for creating and offsetting `RenderNode` objects, switching force-dark off
 * on a view, and marking nodes as having overlapping rendering.
 */
package app.render2;

import android.graphics.RenderNode;
import android.view.View;

public abstract class RenderNodeCompat {
    public static RenderNode createComposeRenderNode() {
        // The node's name is always "Compose", which labels it in rendering debug output.
        return new RenderNode("Compose");
    }

    public static void offsetVertically(RenderNode node, int offset) {
        node.offsetTopAndBottom(offset);
    }

    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    /**
     * Returns the platform's boolean result unchanged.
     */
    public static boolean enableOverlappingRendering(RenderNode node) {
        return node.setHasOverlappingRendering(true);
    }

    public static void offsetHorizontally(RenderNode node, int offset) {
        node.offsetLeftAndRight(offset);
    }
}
