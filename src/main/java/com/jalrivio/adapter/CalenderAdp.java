/*
 * Shows one raw_calender cell per CalenderDataModel in a RecyclerView and lets the user change a
 * day's status from a dialog. Each bind sets the model as the dateModel binding variable, then
 * styles the cell from getIsTaskDone: 0 keeps the model's own text colour and shows no symbol, 1
 * is blue with a green check, and 2 is blue with a red cross. Tapping a cell whose status is 2
 * opens a full-screen dialog. Its mark-done button writes 1 for that day into the IS_TASK_DONE map
 * kept by SessionManager. Both dialog buttons refresh the adapter and call the ReloadData callback
 * given to the constructor. The day key in both stored maps is the adapter position plus one.
 */
package com.jalrivio.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrivio.BR;
import com.jalrivio.R;
import com.jalrivio.databinding.RawCalenderBinding;
import com.jalrivio.ui.models.CalenderDataModel;
import com.jalrivio.utils.SessionManager;

import java.util.HashMap;
import java.util.List;

public class CalenderAdp extends RecyclerView.Adapter<CalenderAdp.MyViewHolder> {
    /**
     * The binding of the cell being created or bound. onBindViewHolder points it at the holder
     * passed in, so a rebound holder is coloured in its own cell.
     */
    RawCalenderBinding binding;
    /**
     * The adapter keeps the caller's list reference and reads it by index on every bind and click.
     */
    private List<CalenderDataModel> batchModelList;
    Activity context;
    private ReloadData reloadData;

    /**
     * Implemented by the owner of the adapter and called each time the dialog is closed by either
     * of its buttons.
     */
    public interface ReloadData {
        void onReloadDataCalled();
    }

    public CalenderAdp(List<CalenderDataModel> batchModelList, Activity context, ReloadData reloadData) {
        this.batchModelList = batchModelList;
        this.context = context;
        this.reloadData = reloadData;
        Log.e("BatchModel data size ::::", "" + this.batchModelList.size());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The new holder's constructor keeps this binding as its own.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.raw_calender, parent, false);
        return new MyViewHolder(this.binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        this.binding = holder.binding;
        CalenderDataModel batchModel = this.batchModelList.get(position);
        Log.e("BatchModel data size1 ::::", "" + this.batchModelList.size());
        Log.e("Days_Status  :::", "" + batchModel.getIsTaskDone());
        holder.bind(batchModel);
        // The background is a drawable id taken straight from the model, while getDattextcolor
        // gives a colour resource id that is resolved through the activity.
        this.binding.ivCalender.setImageResource(batchModel.getDaysbg());
        // On API 23 and above ContextCompat.getColor resolves the id, and below it the older
        // Resources.getColor does; both give the same ARGB int.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.binding.tvDays.setTextColor(ContextCompat.getColor(this.context, batchModel.getDattextcolor()));
            this.binding.tvDate.setTextColor(ContextCompat.getColor(this.context, batchModel.getDattextcolor()));
        } else {
            this.binding.tvDays.setTextColor(this.context.getResources().getColor(batchModel.getDattextcolor()));
            this.binding.tvDate.setTextColor(this.context.getResources().getColor(batchModel.getDattextcolor()));
        }
        // Any value other than 0, 1 or 2 keeps the base colour set above and leaves whatever image
        // ivSymbol already holds.
        int isTaskDone = this.batchModelList.get(position).getIsTaskDone();
        if (isTaskDone == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.binding.tvDays.setTextColor(ContextCompat.getColor(this.context, batchModel.getDattextcolor()));
                this.binding.tvDate.setTextColor(ContextCompat.getColor(this.context, batchModel.getDattextcolor()));
            } else {
                this.binding.tvDays.setTextColor(this.context.getResources().getColor(batchModel.getDattextcolor()));
                this.binding.tvDate.setTextColor(this.context.getResources().getColor(batchModel.getDattextcolor()));
            }
            // Resource id 0 clears the image, so a cell that showed a check or cross before is
            // emptied.
            this.binding.ivSymbol.setImageResource(0);
        } else if (isTaskDone == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.binding.tvDays.setTextColor(ContextCompat.getColor(this.context, R.color.blue));
                this.binding.tvDate.setTextColor(ContextCompat.getColor(this.context, R.color.blue));
            } else {
                this.binding.tvDays.setTextColor(this.context.getResources().getColor(R.color.blue));
                this.binding.tvDate.setTextColor(this.context.getResources().getColor(R.color.blue));
            }
            this.binding.ivSymbol.setImageResource(R.drawable.ic_green_check);
        } else if (isTaskDone == 2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.binding.tvDays.setTextColor(ContextCompat.getColor(this.context, R.color.blue));
                this.binding.tvDate.setTextColor(ContextCompat.getColor(this.context, R.color.blue));
            } else {
                this.binding.tvDays.setTextColor(this.context.getResources().getColor(R.color.blue));
                this.binding.tvDate.setTextColor(this.context.getResources().getColor(R.color.blue));
            }
            this.binding.ivSymbol.setImageResource(R.drawable.ic_red_close);
        }
    }

    @Override
    public int getItemCount() {
        return this.batchModelList.size();
    }

    /**
     * Each position gets its own view type, so holders are never recycled across rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RawCalenderBinding binding;

        public MyViewHolder(RawCalenderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is attached once per holder and reads the position at click time, so it
            // acts on whichever row the holder shows when it is tapped.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only status 2 reacts; taps on cells with status 0 or 1 do nothing.
                    if (CalenderAdp.this.batchModelList.get(MyViewHolder.this.getAdapterPosition()).getIsTaskDone() == 2) {
                        Log.e("TAG", "onClick: SHOW::::::");
                        MyViewHolder.this.showMarkAsDoneDialog(CalenderAdp.this.context, MyViewHolder.this.getAdapterPosition());
                        CalenderAdp.this.notifyDataSetChanged();
                    }
                }
            });
        }

        public void bind(Object obj) {
            // executePendingBindings applies the new variable at once instead of waiting for the
            // next frame.
            this.binding.setVariable(BR.dateModel, obj);
            this.binding.executePendingBindings();
        }

        private void showMarkAsDoneDialog(Activity context, final int pos) {
            final SessionManager sessionManager = new SessionManager(context);
            final Dialog dialog = new Dialog(context);
            // Must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.mark_as_done_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // The dialog window is sized in pixels to the full width and height of the activity's
            // default display.
            context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenHeight = displayMetrics.heightPixels;
            int screenWidth = displayMetrics.widthPixels;
            dialog.getWindow().setLayout(screenWidth, screenHeight);
            dialog.show();
            ((EditText) dialog.findViewById(R.id.tvMsg)).setText(sessionManager.getHashMapStringValue("IS_TASK_NOT_DONE_MSG").get(pos + 1));
            dialog.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing only refreshes the list and notifies the owner; nothing is written
                    // to storage.
                    CalenderAdp.this.notifyDataSetChanged();
                    CalenderAdp.this.reloadData.onReloadDataCalled();
                    dialog.dismiss();
                }
            });
            dialog.findViewById(R.id.tvMarkDone).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read, modify, write: the whole map is loaded, day pos + 1 is set to 1, and
                    // the map is stored again before the refresh and callback.
                    HashMap<Integer, Integer> taskDoneMap = sessionManager.getHashMapValue("IS_TASK_DONE");
                    taskDoneMap.put(pos + 1, 1);
                    sessionManager.setHashMapValue("IS_TASK_DONE", taskDoneMap);
                    CalenderAdp.this.notifyDataSetChanged();
                    CalenderAdp.this.reloadData.onReloadDataCalled();
                    dialog.dismiss();
                }
            });
        }
    }
}
