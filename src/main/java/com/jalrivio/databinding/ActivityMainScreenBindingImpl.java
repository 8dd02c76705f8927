/*
 * Builds the activity_main_screen binding. The static table pairs each view id with a slot from 1
 * to 17; mapBindings walks the inflated tree and places each matching view in its slot. The
 * private constructor casts the slots in index order into the base fields, tags the root with this
 * binding and requests a first rebind.
 */
package com.jalrivio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalrivio.R;

/** Stands in for the class the data binding compiler would generate for layout activity_main_screen. */
public class ActivityMainScreenBindingImpl extends ActivityMainScreenBinding {
    /**
     * Slots run 1 to 17 with none repeated, which the private constructor relies on when it reads
     * bindings[1] through bindings[17].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvAppTitle, 1);
        sViewsWithIds.put(R.id.ivSetting, 2);
        sViewsWithIds.put(R.id.ivMore, 3);
        sViewsWithIds.put(R.id.ivCoffee, 4);
        sViewsWithIds.put(R.id.llIAP, 5);
        sViewsWithIds.put(R.id.ivFB, 6);
        sViewsWithIds.put(R.id.ivTwitter, 7);
        sViewsWithIds.put(R.id.ivWhatsapp, 8);
        sViewsWithIds.put(R.id.llTasks, 9);
        sViewsWithIds.put(R.id.tvTasks, 10);
        sViewsWithIds.put(R.id.ivtasks, 11);
        sViewsWithIds.put(R.id.llProgress, 12);
        sViewsWithIds.put(R.id.tvProgress, 13);
        sViewsWithIds.put(R.id.ivProgress, 14);
        sViewsWithIds.put(R.id.tabs, 15);
        sViewsWithIds.put(R.id.viewPager, 16);
        sViewsWithIds.put(R.id.fragment_container, 17);
    }

    public ActivityMainScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 is the highest slot, 17, plus one; any smaller size would leave the constructor
        // reading past the end of the array and throwing ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private ActivityMainScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast that does not match the view's real class throws ClassCastException; a null slot
        // passes through as null.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (LinearLayout) bindings[5],
                (ImageView) bindings[6],
                (ImageView) bindings[7],
                (ImageView) bindings[8],
                (LinearLayout) bindings[9],
                (TextView) bindings[10],
                (ImageView) bindings[11],
                (LinearLayout) bindings[12],
                (TextView) bindings[13],
                (ImageView) bindings[14],
                (TabLayout) bindings[15],
                (ViewPager) bindings[16],
                (FrameLayout) bindings[17]);
        setRootTag(root);
        // invalidateAll sets the dirty flag and requests a rebind, so hasPendingBindings reports
        // true until executeBindings clears it.
        invalidateAll();
    }
}
