/*
 * Builds the activity_main binding: mapBindings walks the inflated tree and puts each view whose
 * id is in the table at the slot paired with it, and the private constructor casts those slots, in
 * index order, into the base fields.
 */
package com.jalrivio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.jalrivio.R;

/** Stands in for the class the data binding compiler would generate for layout activity_main. */
public class ActivityMainBindingImpl extends ActivityMainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivCalender, 1);
        sViewsWithIds.put(R.id.ivMore, 2);
        sViewsWithIds.put(R.id.ivSetting, 3);
        sViewsWithIds.put(R.id.fragment_container, 4);
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 5 covers slots 1 to 4; a view absent from the tree leaves its slot null, so its
        // field is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class, or a ClassCastException stops construction.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (FrameLayout) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }
}
