package kr.co.valratec.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.valratec.widget.titlebar.ValratecTitleBar;

public final class FragmentConnectshopinfoBinding {

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ValratecTitleBar titleBar;

    public FragmentConnectshopinfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleTextView, @NonNull RecyclerView recyclerView, @NonNull View dividerView, @NonNull ValratecTitleBar titleBar) {
        this.titleTextView = titleTextView;
        this.recyclerView = recyclerView;
        this.dividerView = dividerView;
        this.titleBar = titleBar;
    }
}
