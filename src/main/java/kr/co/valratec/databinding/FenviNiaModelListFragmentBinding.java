package kr.co.valratec.databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.valratec.widget.titlebar.ValratecTitleBar;

/**
 * Only recyclerView is kept. rootView and titleBar are accepted but not stored.
 */
public final class FenviNiaModelListFragmentBinding {

    public final RecyclerView recyclerView;

    public FenviNiaModelListFragmentBinding(LinearLayout rootView,
            RecyclerView recyclerView,
            ValratecTitleBar titleBar) {
        this.recyclerView = recyclerView;
    }

}
