package com.jalrivio.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

/** Stands in for the class the data binding compiler would generate for layout activity_more_great_apps. */
public abstract class ActivityMoreGreatAppsBinding extends LayoutBinding {
    public final TextView tvTitleLeft;
    public final WebView webView;

    protected ActivityMoreGreatAppsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvTitleLeft,
            WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitleLeft = tvTitleLeft;
        this.webView = webView;
    }
}
