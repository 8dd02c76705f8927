package com.jalrivio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Stands in for the class the data binding compiler would generate for layout raw_more_apps. */
public class RawMoreAppsBindingImpl extends RawMoreAppsBinding {
    private static final SparseIntArray sViewsWithIds = null;

    public RawMoreAppsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private RawMoreAppsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }
}
