/*
 * Shows one order's full detail: number, status, date, price breakdown, payment, billing and
 * shipping addresses, and a row per product. onCreate picks a source from the intentType extra. It
 * either fetches the order by number using the stored userId and authtoken or, for
 * checkOrderStatusActivity, renders an OrderDetail passed in the intent. Fetched replies arrive in
 * onSuccess under result code 1032 and are stored in orderHistoryDetail before showOrderDetail
 * fills the views. showOrderDetail also reads gift cards and paid-by from orderHistoryDetail, so
 * that field has to be set before it runs.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.model.Address;
import com.lorvolin.model.CartBillingAddress;
import com.lorvolin.model.CartShippingAddress;
import com.lorvolin.model.OrderDetail;
import com.lorvolin.model.OrderHistoryDetail;
import com.lorvolin.model.OrderProduct;
import com.lorvolin.model.OrdersHistory;
import com.lorvolin.net.OrderDetailsRequest;
import com.lorvolin.util.InputValidator;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class OrderDetailActivity extends BaseActivity {

	public static final String TAG22 = "com.lorvolin.Lorvolin:"
			+ OrderDetailActivity.class.getSimpleName();
	private TextView orderNumberTextView;
	private TextView shippingStatusTextView;
	private TextView orderDateTextView;
	private TextView subTotalTextView;
	private TextView discountTextView;
	private TextView shippingCostTextView;
	private TextView taxTextView;
	private TextView totalQtyTextView;
	private TextView totalAmountTextView;
	private TextView paymentTypeTextView;
	private TextView billingNameTextView;
	private TextView billingAddressTextView;
	private TextView billingCityTextView;
	private TextView billingPhoneTextView;
	private TextView shippingNameTextView;
	private TextView shippingAddressTextView;
	private TextView shippingCityTextView;
	private TextView shippingPhoneTextView;
	private TextView storeCreditTextView;
	private TextView eGiftTextView;
	/**
	 * Set either from a fetched reply or, on the check-order-status path, as a new object carrying
	 * only paidBy. showOrderDetail reads it directly and assumes it is non-null.
	 */
	private OrderHistoryDetail orderHistoryDetail;
	private String orderUrl, userId, authToken;
	private LinearLayout orderProductsLayout, storeCreditLayout, eGiftLayout;

	/**
	 * Fills the detail views from orderDetail, or shows a no-data toast when it is null. The store
	 * credit, e-gift and product rows are added only when their values call for them.
	 */
	private void showOrderDetail(final OrderDetail orderDetail) {

		int totalQty = 0;

		if (orderDetail != null) {

			String date = orderDetail.getDatePlaced();
			String sysdate = null;

			if (date != null) {
				// Keeps only the text before the first T, so a date-T-time timestamp shows just
				// its date part.
				sysdate = date.substring(0, date.indexOf("T"));
			}
			orderNumberTextView.setText(orderDetail.getOrderNumber());
			shippingStatusTextView.setText(orderDetail.getShippingOrderStatus());
			orderDateTextView.setText(sysdate);
			subTotalTextView.setText("$"
					+ InputValidator.formatPrice(orderDetail.getOrderSubTotal()));
			// The discount is shown with a leading minus sign, unlike the other amounts.
			discountTextView.setText("-$"
					+ InputValidator.formatPrice(orderDetail.getAmountDiscount()));
			shippingCostTextView.setText("$"
					+ InputValidator.formatPrice(orderDetail.getShippingCost()));
			taxTextView.setText("$"
					+ InputValidator.formatPrice(orderDetail.getSalesTax()));
			totalAmountTextView.setText("$"
					+ InputValidator.formatPrice(orderDetail.getOrderTotal()));

			String storeCredit = orderDetail.getStoreCreditApplied();
			// Store credit is shown only when it parses to more than zero, so a value of 0.00
			// leaves its row as the layout set it.
			if (storeCredit != null && storeCredit.length() > 0
					&& Float.parseFloat(storeCredit.trim()) > 0.00f) {
				storeCreditLayout.setVisibility(View.VISIBLE);
				storeCreditTextView.setText("$"
						+ InputValidator.formatPrice(storeCredit));
			}

			// Gift card charges come from the outer orderHistoryDetail, not from orderDetail.
			String egiftCardCharge = orderHistoryDetail.getGiftCards();

			if (egiftCardCharge != null) {
				egiftCardCharge = InputValidator.formatPrice(egiftCardCharge);
			}
			// After formatting, a value equal to 0.00 counts as no charge and leaves the e-gift
			// row as the layout set it.
			if (egiftCardCharge != null && egiftCardCharge.length() > 0
					&& !egiftCardCharge.equalsIgnoreCase("0.00")) {
				eGiftLayout.setVisibility(View.VISIBLE);
				eGiftTextView.setText("$"
						+ InputValidator.formatPrice(egiftCardCharge));
			}

			// When a payment method code is present, the text reads placed_on, the trimmed date, a
			// line break, then paid-by from orderHistoryDetail; otherwise the view is left
			// untouched.
			if (orderDetail.getPaymentMethodCode() != null) {
				paymentTypeTextView.setText(getString(R.string.placed_on) + " "
						+ sysdate + "\n" + orderHistoryDetail.getPaidBy());
			}

			Address address = orderDetail.getAddress();
			CartBillingAddress billingAddress = null;
			CartShippingAddress shippingAddress = null;

			// With no billing address, the name shows NA and the address, city and phone views are
			// hidden.
			if (address != null && address.getBillingAddress() != null) {
				billingAddress = address.getBillingAddress();
				billingNameTextView.setText(billingAddress.getFullName());
				// A null or empty second address line is dropped. With parts A, B, city C, state S
				// and zip Z the text is A B, newline, C, S Z; without B it is A, newline, C, S Z.
				if (billingAddress.getAddressTwo() != null
						&& !billingAddress.getAddressTwo()
								.equalsIgnoreCase("")) {
					billingAddressTextView.setText(billingAddress
							.getAddressOne()
							+ " "
							+ billingAddress.getAddressTwo()
							+ "\n"
							+ billingAddress.getCity()
							+ ", "
							+ billingAddress.getState()
							+ " "
							+ billingAddress.getZipCode());
				} else {
					billingAddressTextView.setText(billingAddress
							.getAddressOne()
							+ "\n"
							+ billingAddress.getCity()
							+ ", "
							+ billingAddress.getState()
							+ " "
							+ billingAddress.getZipCode());
				}
				// billingCityTextView is given the country; the city is already part of the
				// address text.
				billingCityTextView.setText(billingAddress.getCountry());
				billingPhoneTextView.setText(billingAddress.getPhone());
			} else {
				billingNameTextView.setText("NA");
				billingAddressTextView.setVisibility(View.GONE);
				billingCityTextView.setVisibility(View.GONE);
				billingPhoneTextView.setVisibility(View.GONE);
			}

			// Shipping follows the same rules as billing: NA and hidden views when it is absent,
			// and the second line only when it is non-empty.
			if (address != null && address.getShippingAddress() != null) {
				shippingAddress = address.getShippingAddress();
				shippingNameTextView.setText(shippingAddress.getFullName());
				if (shippingAddress.getAddressTwo() != null
						&& !shippingAddress.getAddressTwo()
								.equalsIgnoreCase("")) {
					shippingAddressTextView.setText(shippingAddress
							.getAddressOne()
							+ " "
							+ shippingAddress.getAddressTwo()
							+ "\n"
							+ shippingAddress.getCity()
							+ ", "
							+ shippingAddress.getState()
							+ " "
							+ shippingAddress.getZipCode());
				} else {
					shippingAddressTextView.setText(shippingAddress
							.getAddressOne()
							+ "\n"
							+ shippingAddress.getCity()
							+ ", "
							+ shippingAddress.getState()
							+ " "
							+ shippingAddress.getZipCode());
				}
				shippingCityTextView.setText(shippingAddress.getCountry());
				shippingPhoneTextView.setText(shippingAddress.getPhone());
			} else {
				shippingNameTextView.setText("NA");
				shippingAddressTextView.setVisibility(View.GONE);
				shippingCityTextView.setVisibility(View.GONE);
				shippingPhoneTextView.setVisibility(View.GONE);
			}

			List<OrderProduct> orderProductList = orderDetail
					.getOrderProductList();

			if (orderProductList != null && orderProductList.size() > 0) {

				TextView productNameTextView;
				TextView qtyTextView;
				TextView priceTextView;

				LayoutInflater orderProductLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
				View viewRow;
				for (OrderProduct orderProduct : orderProductList) {

					// Each row is inflated against orderProductsLayout to get its layout
					// parameters but with attachToRoot false, so the addView below is what inserts
					// it.
					viewRow = orderProductLayoutInflater.inflate(
							R.layout.row_order_detail_products,
							orderProductsLayout, false);
					productNameTextView = (TextView) viewRow
							.findViewById(R.id.productNameTV);
					qtyTextView = (TextView) viewRow.findViewById(R.id.qtyTV);
					priceTextView = (TextView) viewRow
							.findViewById(R.id.priceTV);

					productNameTextView.setText(orderProduct.getProductName());
					qtyTextView.setText(orderProduct.getProductQuantity());
					priceTextView.setText("$"
							+ InputValidator.formatPrice(orderProduct
									.getProductPrice()));
					// Quantities are strings that must parse as integers. With rows of 2 and 3 the
					// total becomes 5, and the total view is set only when at least one product
					// exists.
					totalQty = Integer.parseInt(orderProduct
							.getProductQuantity()) + totalQty;

					orderProductsLayout.addView(viewRow);
				}
				totalQtyTextView.setText(String.valueOf(totalQty));
			}
		} else {
			Toast.makeText(getApplicationContext(), R.string.no_data_exist,
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Requests one order's detail with the fixed ApiAuth marker, the stored token and the user id;
	 * authToken and userId must already be loaded, as onCreate does before calling this.
	 */
	private void fetchOrderDetail(String url) {
		List<NameValuePair> parameters = new LinkedList<NameValuePair>();
		parameters.add(new BasicNameValuePair("Authorization", "ApiAuth"));
		parameters.add(new BasicNameValuePair("Auth-Token", authToken));
		parameters.add(new BasicNameValuePair("UserId", userId));
		OrderDetailsRequest orderDetailsRequest = new OrderDetailsRequest(this);
		orderDetailsRequest.getOrderDetails(url, parameters);
	}

	@Override
	public final void onSuccess(final OperationalResult operationalResult) {
		super.onSuccess(operationalResult);
		if (!isFinishing()) {
			switch (operationalResult.getResultCode()) {
			case 1032:
				orderHistoryDetail = (OrderHistoryDetail) operationalResult
						.getBundle().getSerializable("RESULTCODEBEAN");
				if (orderHistoryDetail != null) {
					// A non-null message shows the service-down alert and skips rendering; a null
					// reply shows a toast instead.
					if (orderHistoryDetail.getMessage() != null) {
						showAlert("Alert", getString(R.string.webservice_down),
								false);
						break;
					}
					// orderHistoryDetail is assigned above, before this call reads gift cards and
					// paid-by from it.
					showOrderDetail(orderHistoryDetail.getOrderDetail());
				} else {
					Toast.makeText(getApplicationContext(),
							R.string.no_data_exist, Toast.LENGTH_LONG).show();
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initDrawerContent(R.layout.activity_order_detail, getLayoutInflater()
				.inflate(R.layout.activity_order_detail, null));
		Logger.logDebug(TAG22, "onCreate");
		orderNumberTextView = (TextView) findViewById(R.id.orderNumberValueTV);
		shippingStatusTextView = (TextView) findViewById(R.id.shippingStatusValueTV);
		orderDateTextView = (TextView) findViewById(R.id.orderDateValueTV);
		orderProductsLayout = (LinearLayout) findViewById(R.id.orderProductsListLL);
		subTotalTextView = (TextView) findViewById(R.id.subTotalValueTV);
		discountTextView = (TextView) findViewById(R.id.discountValueTV);
		shippingCostTextView = (TextView) findViewById(R.id.snhValueTV);
		taxTextView = (TextView) findViewById(R.id.taxValueTV);
		totalQtyTextView = (TextView) findViewById(R.id.totalQtyValueTV);
		totalAmountTextView = (TextView) findViewById(R.id.totalAmountValueTV);
		paymentTypeTextView = (TextView) findViewById(R.id.paymentTypeValueTV);
		billingNameTextView = (TextView) findViewById(R.id.billingCustomerNameTV);
		billingAddressTextView = (TextView) findViewById(R.id.billingAddressTV);
		billingCityTextView = (TextView) findViewById(R.id.billingCityTV);
		billingPhoneTextView = (TextView) findViewById(R.id.billingPhoneTV);
		shippingNameTextView = (TextView) findViewById(R.id.shippingCustomerNameTV);
		shippingAddressTextView = (TextView) findViewById(R.id.shippingAddressValueTV);
		shippingCityTextView = (TextView) findViewById(R.id.shippingCityTV);
		shippingPhoneTextView = (TextView) findViewById(R.id.shippingPhoneTV);
		storeCreditTextView = (TextView) findViewById(R.id.storeCreditValueTV);
		eGiftTextView = (TextView) findViewById(R.id.eGiftValueTV);
		storeCreditLayout = (LinearLayout) findViewById(R.id.storeCreditLL);
		eGiftLayout = (LinearLayout) findViewById(R.id.eGiftLL);

		// Read before the intent is handled, because the URLs and fetchOrderDetail both use them.
		userId = PreferenceStore.getString(
				PreferenceStore.getLoginPreferences(),
				"userId");
		authToken = PreferenceStore.getString(
				PreferenceStore.getLoginPreferences(),
				"authtoken");
		Intent intent = getIntent();
		OrdersHistory ordersHistory = null;
		// Without extras, or with an intentType that matches none of the three values (compared
		// ignoring case), nothing is loaded and the views keep their layout content.
		if (intent.getExtras() != null) {
			String intentValue = intent.getStringExtra("intentType");

			if (intentValue != null
					&& intentValue.equalsIgnoreCase("orderActivity")) {
				// The order number comes from the OrdersHistory bean passed under RESULTCODEBEAN;
				// the URL is the order path, then that number, then the userId query.
				ordersHistory = (OrdersHistory) intent.getExtras().get(
						"RESULTCODEBEAN");
				String orderNumber = ordersHistory.orderNumber;
				orderUrl = "https://www.shop.example/mobile/tapi/AccountApi/Order/"
						+ orderNumber + "?userId=" + userId;
				fetchOrderDetail(orderUrl);

			} else if (intentValue != null
					&& intentValue
							.equalsIgnoreCase("checkOrderStatusActivity")) {
				// No request is made on this path. The OrderDetail and paid-by text come from the
				// intent, and a new OrderHistoryDetail holds paidBy because showOrderDetail reads
				// it.
				OrderDetail orderDetail = (OrderDetail) intent
						.getSerializableExtra("orderHistoryDetailObject");
				String paidByString = intent.getStringExtra("paidBy");
				orderHistoryDetail = new OrderHistoryDetail();
				orderHistoryDetail.setPaidBy(paidByString);
				showOrderDetail(orderDetail);

			} else if (intentValue != null
					&& intentValue
							.equalsIgnoreCase("eGiftCardDetailActivity")) {

				// Same fetch as the order-list path, but the order number arrives as a plain
				// orderNumber string extra.
				orderUrl = "https://www.shop.example/mobile/tapi/AccountApi/Order/"
						+ intent.getStringExtra("orderNumber") + "?userId="
						+ userId;
				fetchOrderDetail(orderUrl);

			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Analytics start and stop calls are paired with onStart and onStop, so tracking matches
		// the screen's visible lifetime.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
