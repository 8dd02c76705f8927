/*
 * Base of the raw_calender binding: four view fields plus the dateModel variable, whose setter the
 * subclass supplies so it can mark the binding dirty.
 */
package com.jalrivio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalrivio.ui.models.CalenderDataModel;

/** Stands in for the class the data binding compiler would generate for layout raw_calender. */
public abstract class RawCalenderBinding extends ViewDataBinding {
    public final ImageView ivCalender;
    public final TextView tvDays;
    public final TextView tvDate;
    public final ImageView ivSymbol;

    /**
     * Null until setDateModel is called; getDateModel returns whatever was last set.
     */
    protected CalenderDataModel mDateModel;

    protected RawCalenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCalender,
            TextView tvDays,
            TextView tvDate,
            ImageView ivSymbol) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCalender = ivCalender;
        this.tvDays = tvDays;
        this.tvDate = tvDate;
        this.ivSymbol = ivSymbol;
    }

    /**
     * Implementations store the model and schedule the rebind that writes it to the views.
     */
    public abstract void setDateModel(CalenderDataModel dateModel);

    public CalenderDataModel getDateModel() {
        return mDateModel;
    }
}
