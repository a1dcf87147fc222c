package kr.co.valratec.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import kr.co.valratec.widget.scrollview.MaxHeightRecyclerView;

/**
 * Plain holder for header, content, divider and car list. The list keeps its MaxHeightRecyclerView
 * type.
 */
public final class FragmentHomeNavMycarListBinding {

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final MaxHeightRecyclerView carRecyclerView;

    public FragmentHomeNavMycarListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout, @NonNull LinearLayout contentLayout, @NonNull View dividerView, @NonNull MaxHeightRecyclerView carRecyclerView) {
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.carRecyclerView = carRecyclerView;
    }
}
