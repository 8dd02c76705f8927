/*
 * Runs the app's main screen, where a Tasks tab and a Progress tab swap a CalenderFragment or a
 * ProgressFragment into fragment_container, with header buttons for sharing, settings, a more-apps
 * link and in-app purchases. On the first launch it seeds the session store from two raw CSV
 * resources and from 30 per-day task maps, then reads the constants back. initViews needs that
 * data, because it takes the title from those constants. Each purchase tap builds a new
 * BillingClient, connects it, queries two in-app SKUs and launches the flow. onPurchasesUpdated
 * then stores a "remove_ad" purchase in the session and acknowledges it.
 */
package com.jalrivio.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.jalrivio.R;
import com.jalrivio.databinding.ActivityMainScreenBinding;
import com.jalrivio.ui.fragment.CalenderFragment;
import com.jalrivio.ui.fragment.ProgressFragment;
import com.jalrivio.utils.BaseActivity;
import com.jalrivio.utils.CSVFile;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.material.tabs.TabLayout;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Also acts as the billing PurchasesUpdatedListener, so every billing client built in
 * setupBillingClient reports purchase results back to onPurchasesUpdated.
 */
public class MainScreenActivity extends BaseActivity implements PurchasesUpdatedListener {
    ActivityMainScreenBinding binding;
    /**
     * Holds 1, 2 or 3, set by the Facebook, Twitter and WhatsApp buttons just before shareApp is
     * called.
     */
    private int sharemedia;
    Intent startIntent;
    private HashMap<String, String> allConstant;
    /**
     * Filled only in the first-launch branch of setupControls, with keys 1 to 30 all mapped to 0,
     * and saved under IS_TASK_DONE.
     */
    public HashMap<Integer, Integer> isTaskDone = new HashMap<Integer, Integer>();
    /**
     * Filled alongside isTaskDone with an empty message for each of days 1 to 30, and saved under
     * IS_TASK_NOT_DONE_MSG.
     */
    public HashMap<Integer, String> isTaskNotDoneMsg = new HashMap<Integer, String>();
    public RelativeLayout mainlayout;
    /**
     * Replaced on every setupBillingClient call; loadAllSKU and handlePurchase always use the most
     * recently built client.
     */
    private BillingClient billingClient;
    /**
     * Left empty; the layout is inflated through data binding in onCreate instead.
     */
    @Override
    protected void setContent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupControls and initViews run, since both attach
        // listeners to its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_screen);
        // Must run before initViews, because it loads allConstant, which initViews reads for the
        // title text.
        setupControls();
        initViews();
    }

    private void setupControls() {

        // Keys the one-time seeding on whether IS_FIRST_TIME exists at all, not on its value, so
        // the block runs once for as long as the stored key survives.
        if (!sessionManager.isKeyExist("IS_FIRST_TIME")) {
            sessionManager.setBooleanValue("IS_FIRST_TIME", true);
            sessionManager.setIntegerValue("CURRENT_TASK", 1);

            // i runs from 0 to 29, which gives day keys 1 to 30.
            for (int i = 0; i < 30; i++) {
                isTaskDone.put(i + 1, 0);
                isTaskNotDoneMsg.put(i + 1, "");
            }
            getAll30DayData();
            getallConstantapp();
            sessionManager.setHashMapValue("IS_TASK_DONE", isTaskDone);
            sessionManager.setHashMapStringValue("IS_TASK_NOT_DONE_MSG", isTaskNotDoneMsg);
        }
        // Read on every launch, whether or not the seeding branch ran.
        allConstant = sessionManager.getAllConstantHashMapValue();

        binding.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(allConstant.get("more_app_url")));
                startActivity(i);
            }
        });

        binding.ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(MainScreenActivity.this, SettingActivity.class);
            }
        });
    }

    /**
     * Stores column 1 of every CSV row, in file order, so row j becomes element j of
     * ALL_DAY_TASK_ARRAY and column 0 is dropped. A row with fewer than two fields would throw
     * ArrayIndexOutOfBoundsException.
     */
    private void getAll30DayData() {
        ArrayList<String> adddata = new ArrayList<>();
        InputStream inputStream = getResources().openRawResource(R.raw.tasks);
        CSVFile csvFile = new CSVFile(inputStream);
        List<String[]> scoreList = csvFile.read();
        for (int j = 0; j < scoreList.size(); j++) {
            adddata.add(scoreList.get(j)[1]);
        }
        sessionManager.setArrayStringList(adddata, "ALL_DAY_TASK_ARRAY");
    }

    /**
     * Builds a key-to-value map from columns 0 and 1 of each row of allcontant. A key that repeats
     * is overwritten by its later row.
     */
    private void getallConstantapp() {
        HashMap<String, String> appdata = new HashMap<>();
        InputStream inputStream = getResources().openRawResource(R.raw.allcontant);
        CSVFile csvFile = new CSVFile(inputStream);
        List<String[]> scoreList = csvFile.read();
        for (int j = 0; j < scoreList.size(); j++) {
            String appelement = scoreList.get(j)[0];
            String allelement = scoreList.get(j)[1];
            appdata.put(appelement, allelement);
        }
        sessionManager.setAllStringHashMapValue("ALL_APP_CON", appdata);
    }

    private void initViews() {
        mainlayout = findViewById(R.id.MainLayout);

        // Html.fromHtml lets the "top_title" constant carry markup into the title text.
        binding.tvAppTitle.setText(Html.fromHtml(allConstant.get("top_title")));
        // Starts in the Tasks state: the calendar fragment, the Tasks indicator shown, and the
        // Tasks label in blue while Progress uses day_color.
        setFragment(new CalenderFragment());
        binding.ivtasks.setVisibility(View.VISIBLE);
        binding.ivProgress.setVisibility(View.INVISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.tvTasks.setTextColor(ContextCompat.getColor(this, R.color.blue));
            binding.tvProgress.setTextColor(ContextCompat.getColor(this, R.color.day_color));
        } else {
            binding.tvTasks.setTextColor(ContextCompat.getColor(this, R.color.blue));
            binding.tvProgress.setTextColor(ContextCompat.getColor(this, R.color.day_color));
        }

        // The adapter supplies two titled pages, and setupWithViewPager builds the tabs from them.
        // setupTabIcons has to come after this, because it calls getTabAt(0) and getTabAt(1) on
        // those tabs.
        createViewPager(binding.viewPager);
        binding.tabs.setupWithViewPager(binding.viewPager);
        setupTabIcons();

        // Starts the scale animation on the container and then swaps the fragment at once, so the
        // new fragment appears while the container is still shrinking and growing.
        binding.llTasks.setOnClickListener(view -> {
            playFragmentAnimation();
            setFragment(new CalenderFragment());
            binding.ivtasks.setVisibility(View.VISIBLE);
            binding.ivProgress.setVisibility(View.INVISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.tvTasks.setTextColor(ContextCompat.getColor(this, R.color.blue));
                binding.tvProgress.setTextColor(ContextCompat.getColor(this, R.color.day_color));
            } else {
                binding.tvTasks.setTextColor(ContextCompat.getColor(this, R.color.blue));
                binding.tvProgress.setTextColor(ContextCompat.getColor(this, R.color.day_color));
            }

        });

        // Mirror of the Tasks handler: it shows ProgressFragment, moves the indicator to Progress
        // and turns the Progress label blue.
        binding.llProgress.setOnClickListener(view -> {
            playFragmentAnimation();
            setFragment(new ProgressFragment());
            binding.ivtasks.setVisibility(View.INVISIBLE);
            binding.ivProgress.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.tvTasks.setTextColor(ContextCompat.getColor(this, R.color.day_color));
                binding.tvProgress.setTextColor(ContextCompat.getColor(this, R.color.blue));
            } else {
                binding.tvTasks.setTextColor(ContextCompat.getColor(this, R.color.day_color));
                binding.tvProgress.setTextColor(ContextCompat.getColor(this, R.color.blue));
            }

        });

        // Position 0 shows a new CalenderFragment and position 1 a new ProgressFragment, each
        // replacing the container with the flip animator for both enter and exit. These positions
        // follow the adapter order set in createViewPager.
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("TabSelected ", "" + tab.getText());
                if (tab.getPosition() == 0) {
                    binding.viewPager.getAnimation();
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.setCustomAnimations(R.animator.flip, R.animator.flip);
                    CalenderFragment mFragment = new CalenderFragment();
                    getSupportFragmentManager().beginTransaction().remove(mFragment).commit();
                    ft.replace(R.id.fragment_container, mFragment);
                    ft.commit();
                } else if (tab.getPosition() == 1) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.setCustomAnimations(R.animator.flip, R.animator.flip);
                    ProgressFragment mProgressFragment = new ProgressFragment();
                    getSupportFragmentManager().beginTransaction().remove(mProgressFragment).commit();
                    ft.replace(R.id.fragment_container, mProgressFragment);
                    ft.commit();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // false makes loadAllSKU pick the second entry of the SKU details list, while the coffee
        // button below passes true for the first.
        binding.llIAP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupBillingClient(false);
            }
        });
        binding.ivCoffee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupBillingClient(true);
            }
        });
        binding.ivFB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharemedia = 1;
                shareApp(false, sharemedia);
            }
        });
        binding.ivTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharemedia = 2;
                shareApp(false, sharemedia);
            }
        });
        binding.ivWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharemedia = 3;
                shareApp(false, sharemedia);
            }
        });


        binding.ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(MainScreenActivity.this, SettingActivity.class);
            }
        });

        binding.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(allConstant.get("more_app_url")));
                startActivity(i);
            }
        });

        // IN_APP_DONE is set by handlePurchase, which does not touch this row itself, so the row's
        // visibility follows the flag only when initViews runs again.
        if (sessionManager.getBoolen("IN_APP_DONE")) {
            binding.llIAP.setVisibility(View.GONE);
        } else {
            binding.llIAP.setVisibility(View.VISIBLE);
        }
    }

    /**
     * replace removes whatever fragment is in fragment_container. commit schedules the change
     * rather than applying it right away.
     */
    protected void setFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    /**
     * Plays a two-stage horizontal flip on the container: scaleX goes from 1 to 0 with
     * deceleration, and the end listener then starts oa2 to go from 0 back to 1. Both stages use
     * the default ObjectAnimator duration.
     */
    private void playFragmentAnimation() {
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(binding.fragmentContainer, "scaleX", 1f, 0f);

        final ObjectAnimator oa2 = ObjectAnimator.ofFloat(binding.fragmentContainer, "scaleX", 0f, 1f);

        oa1.setInterpolator(new DecelerateInterpolator());
        oa2.setInterpolator(new AccelerateDecelerateInterpolator());
        oa1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                oa2.start();
            }
        });
        oa1.start();
    }

    /**
     * Gives both tabs the same custom_tab layout with the dot selector drawable; only the title
     * text differs, "Tasks" at position 0 and "Progress" at position 1.
     */
    private void setupTabIcons() {
        binding.tabs.getTabAt(0).setCustomView(R.layout.custom_tab);
        binding.tabs.getTabAt(1).setCustomView(R.layout.custom_tab);
        View tab1 = binding.tabs.getTabAt(0).getCustomView();
        View tab2 = binding.tabs.getTabAt(1).getCustomView();
        TextView tabtitletab1 = tab1.findViewById(R.id.tabtitle);
        ImageView ivtab1 = tab1.findViewById(R.id.ivtab);
        TextView tabtitletab2 = tab2.findViewById(R.id.tabtitle);
        ImageView ivtab2 = tab2.findViewById(R.id.ivtab);

        tabtitletab1.setText("Tasks");
        ivtab1.setImageResource(R.drawable.selector_tab_indicator_dot);
        tabtitletab2.setText("Progress");
        ivtab2.setImageResource(R.drawable.selector_tab_indicator_dot);
    }

    ViewPagerAdapter adapter;

    /**
     * Adds pages in order Tasks then Progress, so their indices 0 and 1 match the positions
     * checked in the tab listener.
     */
    private void createViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new CalenderFragment(), "Tasks");
        adapter.addFrag(new ProgressFragment(), "Progress");
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    /**
     * isCoffee is carried to loadAllSKU only once the connection reports OK; any other setup
     * result, or a disconnect, ends the attempt silently.
     */
    public void setupBillingClient(boolean isCoffee) {
        billingClient = BillingClient.newBuilder(MainScreenActivity.this)
                .enablePendingPurchases().setListener(MainScreenActivity.this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    loadAllSKU(isCoffee);

                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        Log.e("MAINACT", "onDestroy!");
        super.onDestroy();
    }

    /**
     * Requests both product ids as INAPP, then chooses the item to buy by its position in the
     * response: true takes index 0 and false takes index 1. The response list must therefore hold
     * at least two entries.
     */
    public void loadAllSKU(boolean isCoffee) {
        List<String> skuList = new ArrayList<>();
        skuList.add("remove_ad");
        skuList.add("coffee_for_developers");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     List<SkuDetails> skuDetailsList) {
                        BillingFlowParams flowParams = null;
                        // Process the result.
                        if (isCoffee)
                            flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(0))
                                    .build();
                        else
                            flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(1))
                                    .build();

                        // The purchase result does not come back here; the client delivers it to
                        // onPurchasesUpdated.
                        billingClient.launchBillingFlow(MainScreenActivity.this, flowParams)
                                .getResponseCode();
                        Log.e("TAG", "onSkuDetailsResponse: SKU::::" + skuDetailsList.size());
                    }
                });
    }

    /**
     * Passes each purchase on only when the result is OK and the list is non-null; other response
     * codes lead to no action.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && list != null) {
            for (Purchase purchase : list) {
                handlePurchase(purchase);
            }
        } else {
            billingResult.getResponseCode();
        }
    }


    /**
     * Returns early unless the state is PURCHASED, so pending purchases are left alone. Any
     * purchased item shows the toast, but only one whose SKUs include "remove_ad" sets IN_APP_DONE
     * and, if not yet acknowledged, is acknowledged with an empty callback.
     */
    private void handlePurchase(Purchase purchase) {
        Log.e("TAG", "handlePurchase: CALLED::::" + purchase.toString());
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        showToast("Purchase Successful!");
        if (purchase.getSkus().contains("remove_ad")) {
            sessionManager.setBooleanValue("IN_APP_DONE", true);
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                billingClient.acknowledgePurchase(acknowledgeParams, billingResult -> {
                });
            }
        }
    }

    /**
     * Keeps two parallel lists that addFrag always grows together, so getPageTitle(n) names the
     * same page that getItem(n) returns.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }


}
