package kr.co.valratec.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import kr.co.valratec.widget.listview.ValratecListView;

/**
 * Plain holder for an ImageView, the content LinearLayout and a ValratecListView, each set once.
 */
public final class FragmentNotificationCenterBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ValratecListView listView;

    public FragmentNotificationCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull LinearLayout contentLayout, @NonNull ValratecListView listView) {
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.listView = listView;
    }
}
