/*
 * Binds the raw_calender layout and its dateModel variable. Two dirty bits drive it: 0x1 is set by
 * setDateModel and 0x2 by invalidateAll. executeBindings takes a snapshot of the bits and the
 * model under the lock, clears the bits, and if either was set writes the model's date count into
 * tvDate. No other view is written by the binding.
 */
package com.jalrivio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalrivio.BR;
import com.jalrivio.R;
import com.jalrivio.ui.models.CalenderDataModel;

/** Stands in for the class the data binding compiler would generate for layout raw_calender. */
public class RawCalenderBindingImpl extends RawCalenderBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivCalender, 1);
        sViewsWithIds.put(R.id.tvDays, 2);
        sViewsWithIds.put(R.id.tvDate, 3);
        sViewsWithIds.put(R.id.ivSymbol, 4);
    }

    /**
     * Bit 0x1: dateModel changed; bit 0x2: full invalidation.
     */
    private long mDirtyFlags;

    public RawCalenderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RawCalenderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (ImageView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, but 0x2 alone is enough for executeBindings to rewrite
            // tvDate.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false so the caller knows it was not handled here.
        if (BR.dateModel == variableId) {
            setDateModel((CalenderDataModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDateModel(CalenderDataModel dateModel) {
        // The field is written before the flag, so a rebind that sees 0x1 also reads the new
        // model.
        this.mDateModel = dateModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells any property listeners that dateModel changed before the rebind is queued.
        notifyPropertyChanged(BR.dateModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        CalenderDataModel dateModel;
        synchronized (this) {
            // Flags and model are read together under the lock, so a concurrent setDateModel lands
            // in the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dateModel = mDateModel;
        }
        // Mask 0x3 accepts either bit: after the constructor flags are 0x2, after a setDateModel
        // 0x3; both rewrite tvDate.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model sets null text in tvDate.
            String dateCount = dateModel != null ? dateModel.getDateCount() : null;
            TextViewBindingAdapter.setText(this.tvDate, dateCount);
        }
    }
}
