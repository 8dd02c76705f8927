package com.jalrivio.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.provider.Browser;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jalrivio.R;
import com.jalrivio.databinding.ActivityMoreGreatAppsBinding;
import com.jalrivio.utils.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MoreGreatAppsActivity extends BaseActivity {
    ActivityMoreGreatAppsBinding binding;
    HashMap<String, String> allConstant;

    public static final String MORE_GREAT_APPS_URL = "http://sample-apps.example/morescreen/30-days-father.html";

    @Override
    protected void setContent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_more_great_apps);
        setupControls();
    }

    private void setupControls() {
        allConstant = sessionManager.getAllConstantHashMapValue();
        binding.webView.getSettings().setLoadsImagesAutomatically(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        binding.webView.loadUrl(allConstant.get("more_app_url"));
        binding.tvTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreGreatAppsActivity.this.finish();
            }
        });
    }

    /**
     * Regular expression pattern that matches URIs with one of the common browser schemes
     * (http://, https://, file://) or one of the inline-allowable schemes
     * (inline:, data:, about:, chrome:, javascript:), case-insensitively.
     */
    static final Pattern BROWSER_URI_SCHEMA = Pattern.compile(
            "(?i)(" // switch on case insensitive matching
                    + "(?:" // http, https or file subgroup
                    + "(?:http|https|file)://"
                    + ")|(?:" // alternative to the http/https/file subgroup
                    + "(?:inline|data|about|chrome|javascript):"
                    + ")"
                    + ")(.*)"); // 2nd subgroup: the rest of the URI

    private static boolean startBrowsingIntent(
            Context context, String uriString) {
        Intent intent = null;
        try {
            intent = Intent.parseUri(uriString, Intent.URI_INTENT_SCHEME);
        } catch (Exception ex) {
            Log.e("TAG", "Bad URI " + uriString + ex.toString());
            return false;
        }

        Matcher m = BROWSER_URI_SCHEMA.matcher(uriString);
        if (m.matches() && !isSpecializedHandlerAvailable(context, intent)) {
            return false;
        }

        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        Intent selector = intent.getSelector();
        if (selector != null) {
            selector.addCategory(Intent.CATEGORY_BROWSABLE);
            selector.setComponent(null);
        }

        // Pass the package name as application ID so that the intent from the
        // same application can be opened in the same tab.
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());

        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException ex) {
            Log.e("TAG", "No application can handle %s" + uriString);
        } catch (SecurityException ex) {
            Log.e("TAG", "SecurityException when starting intent for %s" + uriString);
        }
        return false;
    }

    /**
     * Determine whether there is a specialized handler for the given intent. This will filter out
     * web browsers and return true if there is another android application installed that is prepared
     * to handle the given intent.
     *
     * @param context     The context that the intent is being prepared from.
     * @param intentToRes The intent to open in a specializd application.
     */
    private static boolean isSpecializedHandlerAvailable(
            Context context, Intent intentToRes) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> handlers = pm.queryIntentActivities(intentToRes,
                PackageManager.GET_RESOLVED_FILTER);
        if (handlers == null || handlers.size() == 0) {
            return false;
        }
        for (ResolveInfo resolveInfo : handlers) {
            IntentFilter filter = resolveInfo.filter;
            if (filter == null) {
                // No intent filter, skip this.
                continue;
            }
            if (filter.countDataAuthorities() == 0 && filter.countDataPaths() == 0) {
                // Generic handler, skip this.
                continue;
            }
            // Specifies a handler for the intent
            return true;
        }
        // Only generic handlers found
        return false;
    }

    private static boolean isNullOrGenericHandler(IntentFilter filter) {
        return filter == null || (filter.countDataAuthorities() == 0
                && filter.countDataPaths() == 0);
    }
}
