/*
 * Binds the action bar toggle to the drawer. When the drawer finishes closing, it hides the
 * drawer, brings the main content back to front and resets BaseActivity.drawerOpen, which keeps
 * MenuClickListener's toggle in step. Opening needs no extra work here.
 */
package com.lorvolin;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

final class DrawerToggleListener extends ActionBarDrawerToggle {

	final BaseActivity activity;
	
	DrawerToggleListener(BaseActivity activity, Activity a,
			DrawerLayout layout) {
		super(a,layout,R.string.drawer_open,R.string.drawer_close);
		this.activity = activity;
	}

	@Override
	public final void onDrawerClosed(View drawerView) {
		// close drawer and bring the content view to front
		activity.drawerLayout
				.closeDrawer(activity.navigationLayout);
		activity.drawerLayout.setVisibility(View.GONE);
		activity.mainContentView.bringToFront();
		activity.drawerOpen = false;
	}

	@Override
	public final void onDrawerOpened(View drawerView) {

	}

}
