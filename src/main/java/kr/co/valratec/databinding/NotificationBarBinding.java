package kr.co.valratec.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Only container is kept. icon and text are not stored.
 */
public final class NotificationBarBinding {

    public final LinearLayout container;

    public NotificationBarBinding(ImageView icon,
            LinearLayout container, TextView text) {
        this.container = container;
    }

}
