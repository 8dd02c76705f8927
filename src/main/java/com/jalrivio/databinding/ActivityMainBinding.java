/*
 * Holds the four id-bearing views of the activity_main layout as public final fields, so screens
 * can reach them without lookups.
 */
package com.jalrivio.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** Stands in for the class the data binding compiler would generate for layout activity_main. */
public abstract class ActivityMainBinding extends LayoutBinding {
    public final ImageView ivCalender;
    public final ImageView ivMore;
    public final ImageView ivSetting;
    public final FrameLayout fragmentContainer;

    /**
     * Parameters are positional and must match the order in which ActivityMainBindingImpl passes
     * slots 1 to 4.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCalender,
            ImageView ivMore,
            ImageView ivSetting,
            FrameLayout fragmentContainer) {
        // The local field count goes straight to LayoutBinding; the shown subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCalender = ivCalender;
        this.ivMore = ivMore;
        this.ivSetting = ivSetting;
        this.fragmentContainer = fragmentContainer;
    }
}
