/*
 * Holds the ten id-bearing views of the fragment_task layout: a card layout, five text views,
 * three images and two check boxes. The subclass sets each final field once through the
 * constructor; callers then read and wire them directly.
 */
package com.jalrivio.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stands in for the class the data binding compiler would generate for layout fragment_task. */
public abstract class FragmentTaskBinding extends LayoutBinding {
    public final LinearLayout mainCard;
    public final TextView tvCurrentDay;
    public final TextView tvTitle;
    public final ImageView ivPreviousTask;
    public final ImageView ivNextTask;
    /**
     * checkDone and checkNotDone are independent CheckBox views; the binding sets no state on
     * either.
     */
    public final CheckBox checkDone;
    public final TextView tvDoneLabel;
    public final CheckBox checkNotDone;
    public final TextView tvNotDoneLabel;
    public final ImageView ivQuestion;

    /**
     * Parameters are positional: FragmentTaskBindingImpl passes slots 1 to 10 in this order, so a
     * reorder on one side alone would put views in the wrong fields or fail a cast.
     */
    protected FragmentTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout mainCard,
            TextView tvCurrentDay,
            TextView tvTitle,
            ImageView ivPreviousTask,
            ImageView ivNextTask,
            CheckBox checkDone,
            TextView tvDoneLabel,
            CheckBox checkNotDone,
            TextView tvNotDoneLabel,
            ImageView ivQuestion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainCard = mainCard;
        this.tvCurrentDay = tvCurrentDay;
        this.tvTitle = tvTitle;
        this.ivPreviousTask = ivPreviousTask;
        this.ivNextTask = ivNextTask;
        this.checkDone = checkDone;
        this.tvDoneLabel = tvDoneLabel;
        this.checkNotDone = checkNotDone;
        this.tvNotDoneLabel = tvNotDoneLabel;
        this.ivQuestion = ivQuestion;
    }
}
