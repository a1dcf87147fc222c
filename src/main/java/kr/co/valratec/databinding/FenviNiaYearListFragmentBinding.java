package kr.co.valratec.databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.valratec.widget.titlebar.ValratecTitleBar;

/**
 * Only recyclerView is kept. rootView and titleBar are accepted but not stored.
 */
public final class FenviNiaYearListFragmentBinding {

    public final RecyclerView recyclerView;

    public FenviNiaYearListFragmentBinding(LinearLayout rootView,
            RecyclerView recyclerView,
            ValratecTitleBar titleBar) {
        this.recyclerView = recyclerView;
    }

}
