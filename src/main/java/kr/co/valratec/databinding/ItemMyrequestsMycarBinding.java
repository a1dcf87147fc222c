package kr.co.valratec.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View holder for a my-car row: car image and name under a LinearLayout root.
 */
public final class ItemMyrequestsMycarBinding {
    public final ImageView carImageView;
    public final LinearLayout rootView;
    public final TextView nameView;

    /**
     * The image comes first in the arguments, before the root.
     */
    public ItemMyrequestsMycarBinding(ImageView imageView, LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.nameView = textView;
        this.carImageView = imageView;
    }
}
