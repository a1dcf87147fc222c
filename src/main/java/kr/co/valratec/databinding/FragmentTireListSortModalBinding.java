package kr.co.valratec.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentTireListSortModalBinding {
    public final RecyclerView sortList;

    /**
     * rootView is accepted but never stored; sortList is the only view reachable through this
     * binding.
     */
    public FragmentTireListSortModalBinding(ConstraintLayout rootView,
            RecyclerView sortList) {
        this.sortList = sortList;
    }
}
