package com.lorvolin;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.b;
import android.view.View;

final class DrawerToggleListener extends b {

	final BaseActivity activity;
	
	DrawerToggleListener(BaseActivity activity, Activity a,
			DrawerLayout layout) {
		super(a,layout);
		this.activity = activity;
	}

	@Override
	public final void b() {
		// close drawer and bring the content view to front
		activity.drawerLayout
				.f(activity.navigationLayout);
		activity.drawerLayout.setVisibility(View.GONE);
		activity.mainContentView.bringToFront();
		activity.drawerOpen = false;
	}

	@Override
	public final void a() {

	}

}
