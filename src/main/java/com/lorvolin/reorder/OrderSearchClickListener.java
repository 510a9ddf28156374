/*
 * Sends a reorder search by order number. An empty field shows a validation toast and stops there.
 * Otherwise the keyboard is hidden and a QuickReorderSearch is built with the order number, the
 * stored email and the search option order. It is turned into JSON with Gson and sent with the
 * auth token and user id through QuickReorderService, which is bound to the fragment so its
 * onSuccess receives the reply.
 */
package com.lorvolin.reorder;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorvolin.R;
import com.lorvolin.model.QuickReorderSearch;
import com.lorvolin.net.QuickReorderService;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

final class OrderSearchClickListener implements View.OnClickListener { final OrderNumberFragment fragment;

	OrderSearchClickListener(OrderNumberFragment fragment) {this.fragment = fragment;}

	@Override public final void onClick(final View v) { final String orderNumber =
			fragment.orderNumberField.getText().toString(); if(orderNumber.length() == 0) {
		Toast.makeText(fragment.getContext(), R.string.order_number_validation,
				Toast.LENGTH_LONG).show(); } else { fragment.hideKeyboard();
				final List<NameValuePair> params = new LinkedList(); final QuickReorderSearch
				quickReorderSearch = new QuickReorderSearch();
				quickReorderSearch.setOrderNumber(orderNumber);
				quickReorderSearch.setEmailAddress(fragment.emailId);
				quickReorderSearch.setSelectedSearchOption("order"); final Gson gson = new
				Gson(); final String json = gson.toJson(quickReorderSearch);
				params.add(new BasicNameValuePair("jsonRequest", json));
				params.add(new BasicNameValuePair("Authorization", "ApiAuth"));
				params.add(new BasicNameValuePair("Auth-Token", fragment.authToken));
				params.add(new BasicNameValuePair("UserId", fragment.userId));
				final QuickReorderService quickreOrderService = new
				QuickReorderService(fragment);
				quickreOrderService.getQuickReorderProducts("https://www.store.example/mobile/tapi/accountapi/QuickReorderOrderSearch",
				params); } } }
