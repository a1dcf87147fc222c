// Stand-in for Flutter's ViewUtils: the visitor type its view-tree walks call back.
package io.flutter.util;

import android.view.View;

public final class ViewUtils {
    private ViewUtils() {}

    /** Called for a view of the tree; true stops the walk. */
    public interface ViewVisitor {
        boolean run(View view);
    }
}
