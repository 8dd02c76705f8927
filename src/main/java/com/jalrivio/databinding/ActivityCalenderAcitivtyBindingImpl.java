/*
 * Binds the activity_calender_acitivty layout: a static table pairs each view id with an array
 * slot, mapBindings fills those slots from the inflated tree, and the private constructor casts
 * them into the base fields. The root is then tagged with this binding and a first rebind is
 * requested.
 */
package com.jalrivio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrivio.R;

/** Stands in for the class the data binding compiler would generate for layout activity_calender_acitivty. */
public class ActivityCalenderAcitivtyBindingImpl extends ActivityCalenderAcitivtyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitleLeft, 1);
        sViewsWithIds.put(R.id.rvCalender, 2);
    }

    public ActivityCalenderAcitivtyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 3 is one more than the highest table index, so slots 1 and 2 fit; slot 0 is
        // never read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityCalenderAcitivtyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (RecyclerView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }
}
