package com.lorvolin.activity;

import android.os.Bundle;
import android.widget.TabHost;

import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.reorder.SearchTabFactory;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

/**
 * This activity displays the quick reorder screen where the tabs are displayed
 * for order number and date range.
 */
public class QuickReorderActivity extends BaseActivity {
    public static final String TAG24 = "com.lorvolin.Lorvolin:" + QuickReorderActivity.class.getSimpleName();

    private TabHost tabHost;

    /**
     * Override success method for getting success from the network call.
     *
     * @param res
     *            The operational result parameter.
     */
    @Override
    public final void onSuccess(OperationalResult res) {
        // No result codes are handled here beyond the base class.
        super.onSuccess(res);
    }

    /**
     * Override the on create method for initializing the tabs.
     *
     * @param savedInstanceState
     *            The {@link Bundle} object for getting back data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.initDrawerContent(R.layout.activity_quick_reorder, getLayoutInflater().inflate(
                R.layout.activity_quick_reorder, null));

        Logger.logDebug(TAG24, "onCreate");

        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        // setup() must run before addTab on a TabHost found with findViewById.
        tabHost.setup();
        TabHost.TabSpec spec;

        // Tab change listener
        QuickReorderTabChangeListener ls = new QuickReorderTabChangeListener(this);
        // The listener is registered before any tab is added; it receives the tab tags
        // "orderNumber" and "dateRange".
        tabHost.setOnTabChangedListener(ls);

        // Order Number tab
        spec = tabHost.newTabSpec("orderNumber");
        spec.setIndicator("ORDER NUMBER");
        // Each tab gets its own SearchTabFactory, built on the base context.
        spec.setContent(new SearchTabFactory(getBaseContext()));

        tabHost.addTab(spec);

        // Date Range tab
        spec = tabHost.newTabSpec("dateRange");
        spec.setIndicator("DATE RANGE");
        spec.setContent(new SearchTabFactory(getBaseContext()));

        tabHost.addTab(spec);
    }

    @Override
    protected void onStart() {
        super.onStart();
        com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
    }
}
