/*
 * Home screen that seeds first-run data, wires the toolbar buttons and handles in-app purchases
 * through Play Billing. On the first launch setupControls marks the app as started, stores 30
 * empty task entries, and loads task texts and app constants from raw CSV resources into
 * SessionManager. It then reads the constants back for the more-apps link. setContent shows
 * CalenderFragment. A purchase runs setupBillingClient, then loadAllSKU once connected, then the
 * billing flow; results return to onPurchasesUpdated, which hands each purchase to handlePurchase
 * for unlocking and acknowledgement.
 */
package com.jalrivio.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jalrivio.R;
import com.jalrivio.databinding.ActivityMainBinding;
import com.jalrivio.service.ReminderService;
import com.jalrivio.ui.fragment.CalenderFragment;
import com.jalrivio.utils.BaseActivity;
import com.jalrivio.utils.CSVFile;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseActivity implements PurchasesUpdatedListener {
    ActivityMainBinding binding;
    /**
     * Maps day numbers 1 to 30 to a done value; each starts at 0 on the first run.
     */
    public HashMap<Integer, Integer> isTaskDone = new HashMap<>();
    /**
     * Maps day numbers 1 to 30 to a message; each starts as an empty string on the first run.
     */
    public HashMap<Integer, String> isTaskNotDoneMsg = new HashMap<>();
    private HashMap<String, String> allConstant;
    private BillingClient billingClient;
    Intent startIntent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(MainActivity.this, R.layout.activity_main);
        setupControls();
    }

    private void setupControls() {
        // The presence of the key, not its value, marks the first run, so seeding happens once
        // unless the stored data is cleared.
        if (!sessionManager.isKeyExist("IS_FIRST_TIME")) {
            sessionManager.setBooleanValue("IS_FIRST_TIME", true);
            sessionManager.setIntegerValue("CURRENT_TASK", 1);
            // Keys start at 1: i = 0 stores day 1 and i = 29 stores day 30.
            for (int i = 0; i < 30; i++) {
                isTaskDone.put(i + 1, 0);
                isTaskNotDoneMsg.put(i + 1, "");
            }
            getAll30DayData();
            getallConstantapp();
            sessionManager.setHashMapValue("IS_TASK_DONE", isTaskDone);
            sessionManager.setHashMapStringValue("IS_TASK_NOT_DONE_MSG", isTaskNotDoneMsg);
        }
        // Read after the seeding block, so even the first launch sees the CSV constants; the more
        // button takes its link from more_app_url in this map.
        allConstant = sessionManager.getAllConstantHashMapValue();

        binding.ivCalender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchActivity(MainActivity.this, CalenderAcitivty.class);
            }
        });
        binding.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(allConstant.get("more_app_url")));
                MainActivity.this.startActivity(intent);
            }
        });

        binding.ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchActivity(MainActivity.this, SettingActivity.class);
            }
        });

         // Built here only so that onDestroy can stop ReminderService with it.
         startIntent = new Intent(getApplicationContext() , ReminderService.class);
    }

    /**
     * Keeps column 1 of each CSV row, in file order, as the task list; a row with fewer than two
     * fields throws an ArrayIndexOutOfBoundsException.
     */
    private void getAll30DayData() {
        ArrayList<String> allDayTask = new ArrayList<>();
        InputStream inputStream = getResources().openRawResource(R.raw.tasks);
        CSVFile csvFile = new CSVFile(inputStream);
        List<String[]> scoreList = csvFile.read();
        for (int i = 0; i < scoreList.size(); i++)
            allDayTask.add(scoreList.get(i)[1]);
        sessionManager.setArrayStringList(allDayTask, "ALL_DAY_TASK_ARRAY");
    }

    /**
     * Column 0 is the key and column 1 the value; if a key repeats, the later row's value wins.
     */
    private void getallConstantapp() {
        HashMap<String, String> allConstantApp = new HashMap<>();
        InputStream inputStream = getResources().openRawResource(R.raw.allcontant);
        CSVFile csvFile = new CSVFile(inputStream);
        List<String[]> scoreList = csvFile.read();
        for (int i = 0; i < scoreList.size(); i++) {
            String[] strings = scoreList.get(i);
            allConstantApp.put(strings[0], strings[1]);
        }
        sessionManager.setAllStringHashMapValue("ALL_APP_CON", allConstantApp);
    }

    @Override
    protected void setContent() {
        loadFragment(new CalenderFragment());
    }



    /**
     * Compares the fully qualified class name against each entry in ActivityManager's
     * running-service list and returns on the first match.
     */
    private  boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                Log.e("isMyServiceRunning?", String.valueOf(true));
                return true;
            }
        }
        Log.e("isMyServiceRunning?", String.valueOf(false));
        return false;
    }


    @Override
    protected void onDestroy() {
        // Stopping the service does not cancel the repeating alarm it registered, so reminders
        // keep coming after this activity is gone.
        stopService(startIntent);
        Log.e("MAINACT","onDestroy!");
        super.onDestroy();
    }


    // Managing Billing Start
    public void setupBillingClient(boolean isCoffee) {

        // Each call builds a new client, with this activity as the listener that receives purchase
        // results.
        billingClient = BillingClient.newBuilder(MainActivity.this).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // SKUs are queried only after a successful connection; any other setup result does
                // nothing.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready.

                    loadAllSKU(isCoffee);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }


    public void loadAllSKU(boolean isCoffee) {

        List<String> skuList = new ArrayList<>();
        // Both in-app products are requested in a single query.
        skuList.add("remove_ad");
        skuList.add("coffee_for_developers");

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                        BillingFlowParams flowParams  ;
                        // The product is picked by its position in the returned list, not by SKU
                        // id: isCoffee takes entry 0, otherwise entry 1, and the order is whatever
                        // the billing library returns.
                        if(isCoffee)
                            flowParams = BillingFlowParams.newBuilder().setSkuDetails(list.get(0)).build();
                        else
                            flowParams = BillingFlowParams.newBuilder().setSkuDetails(list.get(1)).build();

                        billingClient.launchBillingFlow(MainActivity.this, flowParams).getResponseCode();

                        Log.e("TAG", "onSkuDetailsResponse: SKU::::" + list.size());
                    }
                });
    }


    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        // Only an OK result with a non-null list is processed; cancellations and errors fall
        // through with no effect.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else {
            billingResult.getResponseCode();
        }
    }

    private void handlePurchase(Purchase purchase) {
        Log.e("TAG", "handlePurchase: CALLED::::" + purchase.toString());

        // Purchases in any state other than PURCHASED, such as pending ones, get no handling here.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            showToast("Purchase Successful!");
            // Only the remove_ad product sets IN_APP_DONE; buying the coffee product shows the
            // same toast but stores nothing.
            if (purchase.getSkus().contains("remove_ad"))
                sessionManager.setBooleanValue("IN_APP_DONE", true);
            // Play Billing refunds purchases that stay unacknowledged, so a new purchase is
            // acknowledged here, and the response code is only logged.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        Log.e("TAG", "onAcknowledgePurchaseResponse: " + billingResult.getResponseCode());
                    }
                });
            }
        }
    }


    //Managing Billing Ends
}
