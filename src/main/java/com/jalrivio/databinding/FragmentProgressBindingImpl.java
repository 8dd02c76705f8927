/*
 * Binds the fragment_progress layout's one id-bearing view, a RecyclerView, through a single table
 * entry at slot 1, then tags the root and requests a first rebind.
 */
package com.jalrivio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrivio.R;

/** Stands in for the class the data binding compiler would generate for layout fragment_progress. */
public class FragmentProgressBindingImpl extends FragmentProgressBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rvCalender, 1);
    }

    public FragmentProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 2: slot 1 holds the recycler view and slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }
}
