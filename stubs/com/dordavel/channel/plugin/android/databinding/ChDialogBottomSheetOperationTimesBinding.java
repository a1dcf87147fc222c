// Stand-in for the Channel chat SDK's generated ChDialogBottomSheetOperationTimesBinding: builds its views in code.
package com.dordavel.channel.plugin.android.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ChDialogBottomSheetOperationTimesBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView chButtonOperationTimesBottomSheetClose;
    public final RecyclerView chRecyclerBottomSheetOperationTimes;
    public final TextView chTextBottomSheetOperationTimesTimezone;
    public final LinearLayout chLayoutBottomSheetOperationHolidays;
    public final RecyclerView chRecyclerBottomSheetOperationHolidayRanges;

    private ChDialogBottomSheetOperationTimesBinding(Context context) {
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        chButtonOperationTimesBottomSheetClose = new ImageView(context);
        chRecyclerBottomSheetOperationTimes = new RecyclerView(context);
        chRecyclerBottomSheetOperationTimes.setLayoutManager(new LinearLayoutManager(context));
        chTextBottomSheetOperationTimesTimezone = new TextView(context);
        chLayoutBottomSheetOperationHolidays = new LinearLayout(context);
        chLayoutBottomSheetOperationHolidays.setOrientation(LinearLayout.VERTICAL);
        chRecyclerBottomSheetOperationHolidayRanges = new RecyclerView(context);
        chRecyclerBottomSheetOperationHolidayRanges.setLayoutManager(new LinearLayoutManager(context));
        chLayoutBottomSheetOperationHolidays.addView(chRecyclerBottomSheetOperationHolidayRanges);
        rootView.addView(chButtonOperationTimesBottomSheetClose);
        rootView.addView(chRecyclerBottomSheetOperationTimes);
        rootView.addView(chTextBottomSheetOperationTimesTimezone);
        rootView.addView(chLayoutBottomSheetOperationHolidays);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChDialogBottomSheetOperationTimesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Unlike a generated binding, which inflates the layout XML and finds each view by id, this
     * only constructs the views in code with no ids, styles or XML attributes. The parent is used
     * only for addView when attachToParent is true, not for layout params.
     */
    public static ChDialogBottomSheetOperationTimesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ChDialogBottomSheetOperationTimesBinding binding = new ChDialogBottomSheetOperationTimesBinding(inflater.getContext());
        if (attachToParent) parent.addView(binding.rootView);
        return binding;
    }
}
