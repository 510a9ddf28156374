package com.lorvolin.activity;

import com.viewpagerindicator.CirclePageIndicator;

/**
 * Passes every callback straight to the same-named method of the indicator. Arguments are
 * unchanged and no state is kept.
 */
final class PageIndicatorChangeListener implements android.support.v4.view.dd {

	final HomeActivity activity;
	final CirclePageIndicator pageIndicator;

	PageIndicatorChangeListener(final HomeActivity activity,
			final CirclePageIndicator pageIndicator) {
		this.activity = activity;
		this.pageIndicator = pageIndicator;
	}

	@Override
	public final void a(final int currentPos) {

		pageIndicator.a(currentPos);

	}

	@Override
	public final void a(final int currentPos, final float percentPos, final int offsets) {

		pageIndicator.a(currentPos, percentPos, offsets);

	}

	@Override
	public final void b(final int currentPos) {

		pageIndicator.b(currentPos);
	}

}
