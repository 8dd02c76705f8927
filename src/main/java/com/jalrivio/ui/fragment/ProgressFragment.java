/*
 * Builds a 30-day progress calendar. It reads a day-to-status map saved under IS_TASK_DONE through
 * SessionManager and turns each day into a CalenderDataModel with a label, a status and a cycling
 * background and text color. The cells are shown in a five-column grid. The adapter gets a
 * callback that re-runs the whole setup, so a reload reads the stored map again and installs a new
 * adapter.
 */
package com.jalrivio.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jalrivio.R;
import com.jalrivio.adapter.CalenderAdp;
import com.jalrivio.databinding.FragmentProgressBinding;
import com.jalrivio.ui.models.CalenderDataModel;
import com.jalrivio.utils.AppConstants;
import com.jalrivio.utils.BaseFragment;
import com.jalrivio.utils.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProgressFragment extends BaseFragment implements CalenderAdp.ReloadData {
    @Override
    protected void setContent(View view) {

    }

    FragmentProgressBinding binding;
    List<CalenderDataModel> allDates = new ArrayList<>();
    HashMap<Integer, Integer> isTaskDone = new HashMap<>();

    @Override
    protected int setFragmentLayout() {
        // Returns 0 because this fragment inflates its own layout in onCreateView.
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false so the fragment manager attaches the root view; the binding is
        // kept so setUpControls can reach rvCalender.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_progress, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Must be assigned before setUpControls, which reads the saved map from it.
        sessionManager = new SessionManager(getContext());
        setUpControls();
        super.onViewCreated(view, savedInstanceState);
    }

    public void setUpControls() {
        // Thirty backgrounds repeating a six-drawable cycle, indexed by day minus one; day 8 (i =
        // 7) gets light_pista_bg, like day 2.
        int[] daysbg = {R.drawable.light_blue_bg,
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
        // Same six-step cycle as daysbg, so each day's text color matches its background at the
        // same index.
        int[] dateTvcolor = {R.color.dark_blue,
                R.color.pista,
                R.color.yellow,
                R.color.peach,
                R.color.skin,
                R.color.purple,
                R.color.dark_blue,
                R.color.pista,
                R.color.yellow,
                R.color.peach,
                R.color.skin,
                R.color.purple,
                R.color.dark_blue,
                R.color.pista,
                R.color.yellow,
                R.color.peach,
                R.color.skin,
                R.color.purple,
                R.color.dark_blue,
                R.color.pista,
                R.color.yellow,
                R.color.peach,
                R.color.skin,
                R.color.purple,
                R.color.dark_blue,
                R.color.pista,
                R.color.yellow,
                R.color.peach,
                R.color.skin,
                R.color.purple
        };
        isTaskDone = sessionManager.getHashMapValue(AppConstants.IS_TASK_DONE);
        // Cleared first because a reload calls this method again on the same list; without it the
        // days would be appended a second time.
        allDates.clear();
        Log.e("TAG", "setUpControls: MAP:::" + isTaskDone.toString());
        // An empty map builds no rows and leaves the grid blank. Otherwise each day from 1 to 30
        // needs an entry, because get returns an Integer that is unboxed into the constructor's
        // int.
        if (!isTaskDone.isEmpty())
            for (int i = 0; i < 30; i++) {
                // Pads single-digit days to two characters: i = 8 gives "09", while i = 9 takes
                // the else branch and gives "10".
                if (i < 9) {
                    allDates.add(new CalenderDataModel("0" + (i + 1), isTaskDone.get(i + 1), daysbg[i], dateTvcolor[i]));
                } else {
                    allDates.add(new CalenderDataModel((i + 1) + "", isTaskDone.get(i + 1), daysbg[i], dateTvcolor[i]));
                }

            }

        // Five columns laid out vertically, so 30 days fill six rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false);
        binding.rvCalender.setLayoutManager(layoutManager);
        for (int l = 0; l < allDates.size(); l++) {
            Log.e("Get Data Days::", allDates.get(l).getDateCount() + "");
        }
        // The ReloadData callback points back at onReloadDataCalled, letting the adapter trigger a
        // full rebuild.
        CalenderAdp calenderAdp = new CalenderAdp(allDates, getActivity(), this::onReloadDataCalled);
        binding.rvCalender.setAdapter(calenderAdp);
        calenderAdp.notifyDataSetChanged();
    }

    @Override
    public void onReloadDataCalled() {
        Log.e("TAG", "onReloadDataCalled: RELOAD DATAA::::");
        setUpControls();
    }
}
