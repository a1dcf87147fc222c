// Stand-in for androidx.databinding:databinding-adapters (no registry serves it): the text setter generated bindings call.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /** Sets the text unless the view already shows the same characters (null counts as empty). */
    public static void setText(TextView view, CharSequence text) {
        CharSequence current = view.getText();
        if (text == null ? current.length() == 0 : TextUtils.equals(text, current)) {
            return;
        }
        view.setText(text);
    }
}
