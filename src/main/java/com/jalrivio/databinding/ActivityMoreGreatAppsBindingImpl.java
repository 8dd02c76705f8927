/*
 * Binds the activity_more_great_apps layout: the id table sends the title text to slot 1 and the
 * web view to slot 2, and the private constructor casts both into the base fields, tags the root
 * and requests a first rebind.
 */
package com.jalrivio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalrivio.R;

/** Stands in for the class the data binding compiler would generate for layout activity_more_great_apps. */
public class ActivityMoreGreatAppsBindingImpl extends ActivityMoreGreatAppsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitleLeft, 1);
        sViewsWithIds.put(R.id.webView, 2);
    }

    public ActivityMoreGreatAppsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 3 is the highest slot plus one; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityMoreGreatAppsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (WebView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }
}
