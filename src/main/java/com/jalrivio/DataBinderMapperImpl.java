/*
 * Turns a layout resource id and an inflated root view into the generated binding class for one of
 * the app's nine layouts. getDataBinder first maps the resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local key from 1 to 9, then checks that the view's tag names that
 * same layout before constructing the binding. getLayoutId goes the other way, from a tag string
 * to a resource id, and convertBrIdToString turns binding variable ids into names. Both lookup
 * tables are filled in static initializers and are only read afterwards. collectDependencies adds
 * the androidx base adapters mapper to the list handed back to the data binding framework.
 */
package com.jalrivio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrivio.databinding.ActivityCalenderAcitivtyBindingImpl;
import com.jalrivio.databinding.ActivityMainBindingImpl;
import com.jalrivio.databinding.ActivityMainScreenBindingImpl;
import com.jalrivio.databinding.ActivityMoreGreatAppsBindingImpl;
import com.jalrivio.databinding.ActivitySettingBindingImpl;
import com.jalrivio.databinding.FragmentProgressBindingImpl;
import com.jalrivio.databinding.FragmentTaskBindingImpl;
import com.jalrivio.databinding.RawCalenderBindingImpl;
import com.jalrivio.databinding.RawMoreAppsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids to binding classes. Each layout has a local LAYOUT_ key in
 * INTERNAL_LAYOUT_ID_LOOKUP, and the switch below uses the same keys.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local keys start at 1 because SparseIntArray.get returns 0 for an absent id, so 0 can only
     * mean the layout is not one of these nine.
     */
    private static final int LAYOUT_ACTIVITYCALENDERACITIVTY = 1;
    private static final int LAYOUT_ACTIVITYMAIN = 2;
    private static final int LAYOUT_ACTIVITYMAINSCREEN = 3;
    private static final int LAYOUT_ACTIVITYMOREGREATAPPS = 4;
    private static final int LAYOUT_ACTIVITYSETTING = 5;
    private static final int LAYOUT_FRAGMENTPROGRESS = 6;
    private static final int LAYOUT_FRAGMENTTASK = 7;
    private static final int LAYOUT_RAWCALENDER = 8;
    private static final int LAYOUT_RAWMOREAPPS = 9;
    /**
     * The capacity of 9 matches the nine entries put below; it is an initial size, not a limit.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calender_acitivty, LAYOUT_ACTIVITYCALENDERACITIVTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_screen, LAYOUT_ACTIVITYMAINSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_great_apps, LAYOUT_ACTIVITYMOREGREATAPPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_progress, LAYOUT_FRAGMENTPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task, LAYOUT_FRAGMENTTASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raw_calender, LAYOUT_RAWCALENDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raw_more_apps, LAYOUT_RAWMOREAPPS);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id missing from the table yields 0, the check below fails, and null is returned,
        // meaning this mapper has no binding for that layout.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // For a known layout, a view without a tag is an error and is thrown below rather than
            // reported as null.
            Object tag = view.getTag();
            if (tag != null) {
                switch (localizedLayoutId) {
                    case LAYOUT_ACTIVITYCALENDERACITIVTY:
                        // The tag must match exactly, including the _0 suffix; a tag from another
                        // layout throws instead of building the wrong binding class.
                        if ("layout/activity_calender_acitivty_0".equals(tag)) {
                            return new ActivityCalenderAcitivtyBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_calender_acitivty is invalid. Received: " + tag);
                    case LAYOUT_ACTIVITYMAIN:
                        if ("layout/activity_main_0".equals(tag)) {
                            return new ActivityMainBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                    case LAYOUT_ACTIVITYMAINSCREEN:
                        if ("layout/activity_main_screen_0".equals(tag)) {
                            return new ActivityMainScreenBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_main_screen is invalid. Received: " + tag);
                    case LAYOUT_ACTIVITYMOREGREATAPPS:
                        if ("layout/activity_more_great_apps_0".equals(tag)) {
                            return new ActivityMoreGreatAppsBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_more_great_apps is invalid. Received: " + tag);
                    case LAYOUT_ACTIVITYSETTING:
                        if ("layout/activity_setting_0".equals(tag)) {
                            return new ActivitySettingBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                    case LAYOUT_FRAGMENTPROGRESS:
                        if ("layout/fragment_progress_0".equals(tag)) {
                            return new FragmentProgressBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_progress is invalid. Received: " + tag);
                    case LAYOUT_FRAGMENTTASK:
                        if ("layout/fragment_task_0".equals(tag)) {
                            return new FragmentTaskBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
                    case LAYOUT_RAWCALENDER:
                        if ("layout/raw_calender_0".equals(tag)) {
                            return new RawCalenderBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for raw_calender is invalid. Received: " + tag);
                    case LAYOUT_RAWMOREAPPS:
                        if ("layout/raw_more_apps_0".equals(tag)) {
                            return new RawMoreAppsBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for raw_more_apps is invalid. Received: " + tag);
                    // Every key put in the static block has its own case, so this branch is
                    // reached only if a key is added to the table without one.
                    default:
                        return null;
                }
            }
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of the nine layouts gets a multi-view binding here. The result is null for a null
        // or empty array, an unknown layout, or a first view that has a tag; it throws only when
        // the layout is known and the first view's tag is null.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag or a tag not in the table gives 0, the same not-found value that
        // INTERNAL_LAYOUT_ID_LOOKUP returns.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int id) {
        // Returns null for an id that is not in BR.
        return InnerBrLookup.sKeys.get(id);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // The class name is fully qualified because it has the same simple name as this class; it
        // is the only dependency, which matches the capacity of 1 above.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Kept in a nested holder so that the BR name table is built only when convertBrIdToString
     * first touches it.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys;

        static {
            sKeys = new SparseArray<>(2);
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.dateModel, "dateModel");
        }
    }

    /**
     * The keys are the exact root tags checked in getDataBinder and the values are their layout
     * ids, so getLayoutId undoes that check.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys;

        static {
            sKeys = new HashMap<>(9);
            sKeys.put("layout/activity_calender_acitivty_0", R.layout.activity_calender_acitivty);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_main_screen_0", R.layout.activity_main_screen);
            sKeys.put("layout/activity_more_great_apps_0", R.layout.activity_more_great_apps);
            sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
            sKeys.put("layout/fragment_progress_0", R.layout.fragment_progress);
            sKeys.put("layout/fragment_task_0", R.layout.fragment_task);
            sKeys.put("layout/raw_calender_0", R.layout.raw_calender);
            sKeys.put("layout/raw_more_apps_0", R.layout.raw_more_apps);
        }
    }
}
