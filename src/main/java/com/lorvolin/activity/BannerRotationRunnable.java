/*
 * Advances the home banner pager by one page on each run, jumps back to page 0 when the next page
 * equals selectedIndex, and reposts itself every 5000 ms.
 */
package com.lorvolin.activity;

final class BannerRotationRunnable implements Runnable {

	final HomeActivity activity;

	BannerRotationRunnable(final HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		int currentPos = activity.bannerPager.getCurrentItem() + 1;
	
		if (currentPos == activity.selectedIndex)
			currentPos = 0;

		activity.bannerPager.setCurrentItem(currentPos);
		activity.bannerPager.postDelayed(this, 5000);
		activity.selectedIndex = currentPos;
	}
}
