/*
 * Shows the 30-day task calendar as a five-column grid whose cells come from the IS_TASK_DONE map
 * in SessionManager. setUpControls builds one CalenderDataModel per day, holding a label, the
 * stored done value and a colour pair, then sets a new CalenderAdp. The adapter calls back
 * onReloadDataCalled, which repeats the whole build so the grid reflects updated session data.
 */
package com.jalrivio.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrivio.R;
import com.jalrivio.adapter.CalenderAdp;
import com.jalrivio.databinding.ActivityCalenderAcitivtyBinding;
import com.jalrivio.ui.models.CalenderDataModel;
import com.jalrivio.utils.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CalenderAcitivty extends BaseActivity implements CalenderAdp.ReloadData {

    ActivityCalenderAcitivtyBinding binding;
    /**
     * Rebuilt from scratch on every setUpControls run.
     */
    List<CalenderDataModel> allDates = new ArrayList<>();
    HashMap<Integer, Integer> isTaskDone = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(CalenderAcitivty.this, R.layout.activity_calender_acitivty);
        setUpControls();
    }

    private void setUpControls() {
        // Thirty backgrounds, one for each day index 0 to 29, cycling six shades five times;
        // bgColor[i] needs i below 30.
        int[] bgColor = new int[]{R.drawable.light_blue_bg,
                R.drawable.light_pista_bg,
                R.drawable.light_yellow_bg,
                R.drawable.light_peach_bg,
                R.drawable.light_skin_bg,
                R.drawable.light_purple_bg,
                R.drawable.light_blue_bg,
                R.drawable.light_pista_bg,
                R.drawable.light_yellow_bg,
                R.drawable.light_peach_bg,
                R.drawable.light_skin_bg,
                R.drawable.light_purple_bg,
                R.drawable.light_blue_bg,
                R.drawable.light_pista_bg,
                R.drawable.light_yellow_bg,
                R.drawable.light_peach_bg,
                R.drawable.light_skin_bg,
                R.drawable.light_purple_bg,
                R.drawable.light_blue_bg,
                R.drawable.light_pista_bg,
                R.drawable.light_yellow_bg,
                R.drawable.light_peach_bg,
                R.drawable.light_skin_bg,
                R.drawable.light_purple_bg,
                R.drawable.light_blue_bg,
                R.drawable.light_pista_bg,
                R.drawable.light_yellow_bg,
                R.drawable.light_peach_bg,
                R.drawable.light_skin_bg,
                R.drawable.light_purple_bg
        };
        // Six text colours picked by i % 6, in step with the background cycle: day 8 (i = 7) gets
        // light_pista_bg and pista.
        int[] textColor = new int[]{R.color.dark_blue, R.color.pista, R.color.yellow, R.color.peach, R.color.skin, R.color.purple};

        isTaskDone = sessionManager.getHashMapValue("IS_TASK_DONE");
        // Cleared first because a reload appends to the same list; without this the grid would
        // repeat days.
        allDates.clear();
        // If the stored map is empty, no days are added and the grid shows no cells.
        if (!isTaskDone.isEmpty()) {
            for (int i = 0; i < 30; i++) {
                // Days 1 to 9 are zero-padded, so i = 0 gives the label 01 and i = 9 gives 10.
                if (i < 9) {
                    allDates.add(new CalenderDataModel("0" + String.valueOf(i + 1), isTaskDone.get(i + 1), bgColor[i], textColor[i % 6]));
                } else
                    allDates.add(new CalenderDataModel(String.valueOf(i + 1), isTaskDone.get(i + 1), bgColor[i], textColor[i % 6]));
            }
        }
        // Five columns lay the 30 days out in six rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(CalenderAcitivty.this, 5, RecyclerView.VERTICAL, false);
        binding.rvCalender.setLayoutManager(gridLayoutManager);
        CalenderAdp adp = new CalenderAdp(allDates, CalenderAcitivty.this, this);
        binding.rvCalender.setAdapter(adp);
        binding.tvTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalenderAcitivty.this.finish();
            }
        });
    }

    @Override
    protected void setContent() {

    }

    @Override
    public void onReloadDataCalled() {
        Log.e("TAG", "onReloadDataCalled: RELOAD DATAA::::");
        setUpControls();
    }
}
