package kr.co.valratec.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain holder for an ImageView and a RecyclerView. No null checks are done on them.
 */
public final class FragmentNavMyNonRepairRequestsBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentNavMyNonRepairRequestsBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView) {
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }
}
