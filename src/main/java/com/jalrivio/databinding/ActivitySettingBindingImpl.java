/*
 * Binds the activity_setting layout: the id table sends the three views to slots 1 to 3,
 * mapBindings fills those slots from the inflated tree, and the private constructor casts them
 * into the base fields before tagging the root and requesting a rebind.
 */
package com.jalrivio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.jalrivio.R;

/** Stands in for the class the data binding compiler would generate for layout activity_setting. */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitleLeft, 1);
        sViewsWithIds.put(R.id.switchReminder, 2);
        sViewsWithIds.put(R.id.tvReminderTime, 3);
    }

    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 4 is the highest slot, 3, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A SwitchCompat cast fails with ClassCastException if the layout holds a different class
        // under that id.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (SwitchCompat) bindings[2],
                (TextView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }
}
