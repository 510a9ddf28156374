/*
 * Switches the quick reorder tab content between the order-number and date-range fragments in one
 * transaction. Both existing fragments are detached first. The fragment matching the tab tag is
 * then attached again or, on its first visit, created and added to tabContainer under that tag.
 * Detaching rather than removing keeps each fragment instance in the FragmentManager, so
 * findFragmentByTag finds and reuses it on later tab changes.
 */
package com.lorvolin.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.widget.TabHost;

import com.lorvolin.R;
import com.lorvolin.reorder.DateRangeFragment;
import com.lorvolin.reorder.OrderNumberFragment;

final class QuickReorderTabChangeListener implements TabHost.OnTabChangeListener {
        final QuickReorderActivity activity;

        QuickReorderTabChangeListener(QuickReorderActivity activity) {
            this.activity = activity;
        }
	
        @Override
        public final void onTabChanged(String tabString) {
        	activity.hideKeyboard();
			FragmentManager fragmentManager = activity.getFragmentManager();
			OrderNumberFragment orderNumberFragment = (OrderNumberFragment) fragmentManager
					.findFragmentByTag("orderNumber");
			DateRangeFragment dateRangeFragment = (DateRangeFragment) fragmentManager
					.findFragmentByTag("dateRange");
			FragmentTransaction fragmentTransaction = fragmentManager
					.beginTransaction();
			if (orderNumberFragment != null)
				fragmentTransaction.detach(orderNumberFragment);
			if (dateRangeFragment != null)
				fragmentTransaction.detach(dateRangeFragment);
			// The tab tag must equal "orderNumber" or "dateRange", ignoring case; any other tag
			// leaves the container empty, since both fragments were already detached.
			if (tabString.equalsIgnoreCase("orderNumber")) {
				if (orderNumberFragment == null) {
					fragmentTransaction.add(R.id.tabContainer,
							new OrderNumberFragment(), "orderNumber");
				} else {
					fragmentTransaction.attach(orderNumberFragment);
				}
			} else if (tabString.equalsIgnoreCase("dateRange")) {
				if (dateRangeFragment == null) {
					fragmentTransaction.add(R.id.tabContainer,
							new DateRangeFragment(), "dateRange");
				} else {
					fragmentTransaction.attach(dateRangeFragment);
				}
			}
			// Detach, attach and add all take effect together on this single commit.
			fragmentTransaction.commit();
		}
	}
