package com.jalrivio.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stands in for the class the data binding compiler would generate for layout fragment_progress. */
public abstract class FragmentProgressBinding extends LayoutBinding {
    public final RecyclerView rvCalender;

    protected FragmentProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvCalender) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCalender = rvCalender;
    }
}
