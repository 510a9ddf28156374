/*
 * Gives a TabHost an empty placeholder view for every tab, whatever the tag, so the tabs carry no
 * content of their own.
 */
package com.lorvolin.reorder;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

public final class SearchTabFactory implements TabHost.TabContentFactory
{
	private Context context;

	public SearchTabFactory(Context context) {this.context = context;}

	@Override
	public final View createTabContent(String tag) {return new View(context);}
}
