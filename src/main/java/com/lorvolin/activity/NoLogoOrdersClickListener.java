/*
 * Opens NoLogoCustomerOrderActivity from NoLogoActivity with a plain intent that carries no extras
 * and expects no result.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

final class NoLogoOrdersClickListener
	implements View.OnClickListener
{

	NoLogoOrdersClickListener(NoLogoActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		Class class1 = NoLogoCustomerOrderActivity.class;
		Intent intent = new Intent(activity, class1);
		activity.startActivity(intent);
	}

	final NoLogoActivity activity;
}
