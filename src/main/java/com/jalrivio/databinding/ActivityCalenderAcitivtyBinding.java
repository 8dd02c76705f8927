package com.jalrivio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Stands in for the class the data binding compiler would generate for layout activity_calender_acitivty. */
public abstract class ActivityCalenderAcitivtyBinding extends LayoutBinding {
    public final TextView tvTitleLeft;
    public final RecyclerView rvCalender;

    protected ActivityCalenderAcitivtyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvTitleLeft,
            RecyclerView rvCalender) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitleLeft = tvTitleLeft;
        this.rvCalender = rvCalender;
    }
}
