/*
 * Robolectric tests that drive the main screen reached through AppStarter.startApp. They check its
 * effects through views, started intents, toasts and the values stored by SessionManager. Each
 * test begins with fresh app state. The page helper reads whichever fragment currently sits in the
 * container, so page checks follow the latest switch.
 */
package com.jalrivio;

import static com.jalrivio.AppStarter.click;
import static com.jalrivio.AppStarter.session;
import static com.jalrivio.AppStarter.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.material.tabs.TabLayout;
import com.jalrivio.ui.MainScreenActivity;
import com.jalrivio.ui.MoreGreatAppsActivity;
import com.jalrivio.ui.fragment.CalenderFragment;
import com.jalrivio.ui.fragment.ProgressFragment;
import com.jalrivio.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * The main screen's pages, sharing, more apps and the in-app purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenActionsTest {
    private static Object page(MainScreenActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void buttonsAndTabsSwitchThePages() {
        MainScreenActivity main = startApp();
        // The title shown comes from the stored constants map, so the first start must already
        // have filled it.
        assertEquals(session().getAllConstantHashMapValue().get("top_title"),
                ((TextView) main.findViewById(R.id.tvAppTitle)).getText().toString());
        assertEquals(1, main.getSupportFragmentManager().getFragments().size());

        click(main.findViewById(R.id.llProgress));
        assertTrue(page(main) instanceof ProgressFragment);
        assertEquals(main.getColor(R.color.blue), ((TextView) main.findViewById(R.id.tvProgress)).getCurrentTextColor());
        // The chosen button shows a blue label and a visible marker, while the other button's
        // marker becomes invisible rather than gone.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivProgress).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.ivtasks).getVisibility());
        click(main.findViewById(R.id.llTasks));
        assertTrue(page(main) instanceof CalenderFragment);
        assertEquals(main.getColor(R.color.blue), ((TextView) main.findViewById(R.id.tvTasks)).getCurrentTextColor());

        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals("Progress", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tabtitle)).getText().toString());
        // The looper is idled after each selection so any posted page switch has run before the
        // check.
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        assertTrue(page(main) instanceof ProgressFragment);
        tabs.getTabAt(0).select();
        ShadowLooper.idleMainLooper();
        assertTrue(page(main) instanceof CalenderFragment);
        // Still a single fragment after all the switches, so the container's page is replaced, not
        // stacked.
        assertEquals(1, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void shareGoesToAnInstalledAppOnly() {
        MainScreenActivity main = startApp();
        // Registering a package under AppConstants.WHATSAPP makes the shadow package manager
        // report it installed. Nothing else is registered, so the second share target below is
        // missing.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = AppConstants.WHATSAPP;
        shadowOf(main.getPackageManager()).installPackage(whatsapp);

        click(main.findViewById(R.id.ivWhatsapp));
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(AppConstants.WHATSAPP, share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(BuildConfig.APPLICATION_ID));

        click(main.findViewById(R.id.ivFB));
        // With its target not installed, the button starts no activity and only shows a toast
        // containing not installed.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("not installed"));
    }

    @Test
    public void moreOpensTheMoreAppsPage() {
        MainScreenActivity main = startApp();
        click(main.findViewById(R.id.ivMore));
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // The More button sends a VIEW intent for the same fixed URL that MoreGreatAppsActivity
        // loads into its WebView.
        assertEquals(MoreGreatAppsActivity.MORE_GREAT_APPS_URL, more.getDataString());

        MoreGreatAppsActivity page = Robolectric.buildActivity(MoreGreatAppsActivity.class).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        assertEquals(MoreGreatAppsActivity.MORE_GREAT_APPS_URL, shadowOf(webView).getLastLoadedUrl());
        // tvTitleLeft acts as the back button and finishes the page.
        click(page.findViewById(R.id.tvTitleLeft));
        assertTrue(page.isFinishing());
    }

    @Test
    public void removeAdsStaysUntilItIsBought() throws Exception {
        MainScreenActivity main = startApp();
        // Tapping the banner and then ivCoffee without any purchase result changes nothing: the
        // flag stays false and the banner stays visible.
        click(main.findViewById(R.id.llIAP));
        click(main.findViewById(R.id.ivCoffee));
        assertFalse(session().getBoolen(AppConstants.IN_APP_DONE));
        assertEquals(View.VISIBLE, main.findViewById(R.id.llIAP).getVisibility());

        // Builds a purchase from its JSON form, for product id remove_ad with purchaseState 0 and
        // already acknowledged. It is handed straight to the activity's listener, as the billing
        // library would hand it.
        Purchase removeAd = new Purchase("{\"productId\":\"remove_ad\",\"purchaseState\":0,"
                + "\"purchaseToken\":\"token\",\"acknowledged\":true}", "signature");
        main.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(removeAd));
        assertTrue(session().getBoolen(AppConstants.IN_APP_DONE));
        // A new start reads the stored flag and hides the banner with GONE, so the purchase lasts
        // across launches.
        assertEquals(View.GONE, startApp().findViewById(R.id.llIAP).getVisibility());
    }
}
