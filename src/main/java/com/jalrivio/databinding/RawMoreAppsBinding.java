package com.jalrivio.databinding;

import android.view.View;

/** Stands in for the class the data binding compiler would generate for layout raw_more_apps. */
public abstract class RawMoreAppsBinding extends LayoutBinding {
    protected RawMoreAppsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
