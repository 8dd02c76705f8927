/*
 * Holds the seventeen id-bearing views of the activity_main_screen layout as public final fields,
 * typed as text, image, linear and frame layouts, a TabLayout and a ViewPager. The subclass fills
 * every field once, through the constructor, from the views it has collected; callers then read
 * the fields directly. Nothing here sets any view state or links one view to another.
 */
package com.jalrivio.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** Stands in for the class the data binding compiler would generate for layout activity_main_screen. */
public abstract class ActivityMainScreenBinding extends LayoutBinding {
    public final TextView tvAppTitle;
    public final ImageView ivSetting;
    public final ImageView ivMore;
    public final ImageView ivCoffee;
    public final LinearLayout llIAP;
    public final ImageView ivFB;
    public final ImageView ivTwitter;
    public final ImageView ivWhatsapp;
    public final LinearLayout llTasks;
    public final TextView tvTasks;
    public final ImageView ivtasks;
    public final LinearLayout llProgress;
    public final TextView tvProgress;
    public final ImageView ivProgress;
    /**
     * tabs and viewPager are only exposed side by side; this binding makes no connection between
     * them.
     */
    public final TabLayout tabs;
    public final ViewPager viewPager;
    public final FrameLayout fragmentContainer;

    /**
     * Parameters are positional: ActivityMainScreenBindingImpl passes slots 1 to 17 in this order,
     * so reordering them here without reordering the casts there would put views in the wrong
     * fields or fail a cast.
     */
    protected ActivityMainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvAppTitle,
            ImageView ivSetting,
            ImageView ivMore,
            ImageView ivCoffee,
            LinearLayout llIAP,
            ImageView ivFB,
            ImageView ivTwitter,
            ImageView ivWhatsapp,
            LinearLayout llTasks,
            TextView tvTasks,
            ImageView ivtasks,
            LinearLayout llProgress,
            TextView tvProgress,
            ImageView ivProgress,
            TabLayout tabs,
            ViewPager viewPager,
            FrameLayout fragmentContainer) {
        // The fields are final, so Java requires each to be assigned exactly once, after super
        // returns, within this constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAppTitle = tvAppTitle;
        this.ivSetting = ivSetting;
        this.ivMore = ivMore;
        this.ivCoffee = ivCoffee;
        this.llIAP = llIAP;
        this.ivFB = ivFB;
        this.ivTwitter = ivTwitter;
        this.ivWhatsapp = ivWhatsapp;
        this.llTasks = llTasks;
        this.tvTasks = tvTasks;
        this.ivtasks = ivtasks;
        this.llProgress = llProgress;
        this.tvProgress = tvProgress;
        this.ivProgress = ivProgress;
        this.tabs = tabs;
        this.viewPager = viewPager;
        this.fragmentContainer = fragmentContainer;
    }
}
