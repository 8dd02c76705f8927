/*
 * Builds the fragment_task binding. The static table pairs the ten view ids with slots 1 to 10,
 * mapBindings fills those slots from the inflated tree, and the private constructor casts them in
 * index order into the base fields. It then tags the root with this binding and requests a first
 * rebind.
 */
package com.jalrivio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalrivio.R;

/** Stands in for the class the data binding compiler would generate for layout fragment_task. */
public class FragmentTaskBindingImpl extends FragmentTaskBinding {
    /**
     * Each id maps to a distinct slot from 1 to 10; the casts in the private constructor assume
     * exactly this numbering.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mainCard, 1);
        sViewsWithIds.put(R.id.tvCurrentDay, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivPreviousTask, 4);
        sViewsWithIds.put(R.id.ivNextTask, 5);
        sViewsWithIds.put(R.id.checkDone, 6);
        sViewsWithIds.put(R.id.tvDoneLabel, 7);
        sViewsWithIds.put(R.id.checkNotDone, 8);
        sViewsWithIds.put(R.id.tvNotDoneLabel, 9);
        sViewsWithIds.put(R.id.ivQuestion, 10);
    }

    public FragmentTaskBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the highest slot plus one, so bindings[10] is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view missing from the tree leaves its slot null and its field null; a view of another
        // class throws ClassCastException here.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                (CheckBox) bindings[6],
                (TextView) bindings[7],
                (CheckBox) bindings[8],
                (TextView) bindings[9],
                (ImageView) bindings[10]);
        setRootTag(root);
        invalidateAll();
    }
}
