package com.lorvolin.activity;

import com.viewpagerindicator.CirclePageIndicator;

/**
 * Passes every callback straight to the same-named method of the indicator. Arguments are
 * unchanged and no state is kept.
 */
final class PageIndicatorChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

	final HomeActivity activity;
	final CirclePageIndicator pageIndicator;

	PageIndicatorChangeListener(final HomeActivity activity,
			final CirclePageIndicator pageIndicator) {
		this.activity = activity;
		this.pageIndicator = pageIndicator;
	}

	@Override
	public final void onPageSelected(final int currentPos) {

		pageIndicator.onPageSelected(currentPos);

	}

	@Override
	public final void onPageScrolled(final int currentPos, final float percentPos, final int offsets) {

		pageIndicator.onPageScrolled(currentPos, percentPos, offsets);

	}

	@Override
	public final void onPageScrollStateChanged(final int currentPos) {

		pageIndicator.onPageScrollStateChanged(currentPos);
	}

}
