/*
 * Handles a click during cart checkout by checking the entered details and then starting the
 * payment flow on the owning CartActivity. It reads the payment method from the activity's spinner
 * and the shipping and billing addresses from the cart model. In guest mode it also copies the
 * email and password fields into that model. It then runs a chain of checks in a fixed order: the
 * first check that fails shows one long Toast and ends the click. When every check passes, it
 * calls the CartActivity method for the chosen payment type. Several decisions depend on activity
 * fields (guestCheckout, userApproved, countryCode, cartProducts) and on the static
 * AppState.shippingAddressVerified flag.
 */
package com.lorvolin.activity;

import android.view.View;
import android.widget.Toast;

import com.lorvolin.R;
import com.lorvolin.model.Address;
import com.lorvolin.model.CartBasicInfo;
import com.lorvolin.model.CartBillingAddress;
import com.lorvolin.model.CartModel;
import com.lorvolin.model.CartProduct;
import com.lorvolin.model.CartShippingAddress;
import com.lorvolin.util.AppState;
import com.lorvolin.util.InputValidator;

import java.util.Iterator;

// Validates the shipping/billing details and the guest checkout fields,
// then continues with the selected payment method.
final class CheckoutClickListener2 implements View.OnClickListener {
  /**
   * Keeps the activity that supplies every view, model and callback used in onClick, so it must be
   * the activity whose checkout views are already filled in.
   */
  CheckoutClickListener2(CartActivity cartactivity) {
    cartActivity = cartactivity;
  }

  // (non-javadoc)
  // @see android.view.View.OnClickListener#onClick(android.view.View)
  @Override
  public final void onClick(View view) {
        // The spinner must have a selected item, since toString is called on it directly. The text
        // is later compared, ignoring case, with the credit_card, paypal_express_checkout,
        // store_credit and gift_card strings. If it matches none of these, a click that passes the
        // shipping checks does nothing.
        String paymentMethod = cartActivity.paymentSpinner
                .getSelectedItem().toString();
        // The cart model, its Address and both the shipping and billing address objects must all
        // be non-null here, because they are dereferenced without checks.
        Address address = cartActivity.cart.getCartModels().getAddress();
        CartShippingAddress shipAddress = address.getShippingAddress();
        CartBillingAddress billingAddress = address.getBillingAddress();
        // Each null getter result becomes an empty string, so the later length() == 0 tests treat
        // null and empty the same. The values are not trimmed, so a first name of "  " has length
        // 2, passes the empty test and goes on to isValidName.
        String shipxFirstname = "";
        if (shipAddress.getFirstName() != null) {
          shipxFirstname = shipAddress.getFirstName();
        }
        String shippingLastName = "";
        if (shipAddress.getLastName() != null) {
          shippingLastName = shipAddress.getLastName();
        }
        String shippingPhone = "";
        if (shipAddress.getPhone() != null) {
          shippingPhone = shipAddress.getPhone();
        }
        String shippingAddressOne = "";
        if (shipAddress.getAddressOne() != null) {
          shippingAddressOne = shipAddress.getAddressOne();
        }
        String shippingCity = "";
        if (shipAddress.getCity() != null) {
          shippingCity = shipAddress.getCity();
        }
        String shippingState = "";
        if (shipAddress.getState() != null) {
          shippingState = shipAddress.getState();
        }
        // Shipping uses the display name of the country, and only the full names UNITED STATES and
        // CANADA are tested against it. Billing uses getCountry and also accepts the codes US and
        // CA.
        String shippingCountry = "";
        if (shipAddress.getCountryNameDisplay() != null) {
          shippingCountry = shipAddress.getCountryNameDisplay();
        }
        String billingFirstName = "";
        if (billingAddress.getFirstName() != null) {
          billingFirstName = billingAddress.getFirstName();
        }
        String billingLastName = "";
        if (billingAddress.getLastName() != null) {
          billingLastName = billingAddress.getLastName();
        }
        String billingAddressOne = "";
        if (billingAddress.getAddressOne() != null) {
          billingAddressOne = billingAddress.getAddressOne();
        }
        String billingCity = "";
        if (billingAddress.getCity() != null) {
          billingCity = billingAddress.getCity();
        }
        String billingState = "";
        if (billingAddress.getState() != null) {
          billingState = billingAddress.getState();
        }
        String billingZipCode = "";
        if (billingAddress.getZipCode() != null) {
          billingZipCode = billingAddress.getZipCode();
        }
        String billingCountry = "";
        if (billingAddress.getCountry() != null) {
          billingCountry = billingAddress.getCountry();
        }
        // For a signed-in user these three stay empty and are passed to the payment calls as empty
        // strings.
        String emailId = "";
        String password = "";
        String confrmPwd = "";
        // The guest fields are trimmed and written into the model before any check runs, so the
        // model keeps them even when the click then stops on a validation error.
        if (cartActivity.guestCheckout) {
          emailId = cartActivity.guestEmailEdit.getText().toString().trim();
          password = cartActivity.guestPasswordEdit.getText().toString()
                  .trim();
          confrmPwd = cartActivity.guestConfirmPasswordEdit.getText()
                  .toString().trim();
          CartModel cartModel = cartActivity.cart.getCartModels();
          cartModel.setEmailAddress(emailId);
          cartModel.setPassword(password);
          cartModel.setConfirmPassword(confrmPwd);
          // String.valueOf of the flag gives "true" here, because this block only runs when
          // guestCheckout is true. The same text is stored on both the cart model and its basic
          // info.
          cartModel.setIsGuestCheckout(String
                  .valueOf(cartActivity.guestCheckout));
          CartBasicInfo basicInfo = cartModel.getCartBasicInfo();
          basicInfo.setIsGuestCheckout(String
                  .valueOf(cartActivity.guestCheckout));
          basicInfo.setEmailAddress(emailId);
          // A guest order carries user id "0" in the basic info.
          basicInfo.setUserId("0");
        }
        // The shipping checks apply only while shipAddressValueView is VISIBLE. Every branch
        // repeats that test, so when the view is hidden none of them fire and control drops to the
        // payment-method branches. If the label still shows the add_address text, no shipping
        // address has been chosen yet.
        if (cartActivity.shipAddressValueView.getVisibility() == View.VISIBLE
                && cartActivity.shipAddressValueView.getText().toString()
                .trim() .equalsIgnoreCase(
                        cartActivity.getString(R.string.add_address))) {
          // Messages take the form "<shipping_address>: <detail>". This lets the user tell which
          // address failed, since billing uses the same detail strings.
          Toast.makeText(
                  cartActivity.getApplicationContext(),
                  cartActivity.getString(R.string.shipping_address)
                          + ": "
                          + cartActivity.getString(R.string.add_address),
                  Toast.LENGTH_LONG).show();

        } else if (cartActivity.shipAddressValueView.getVisibility() == View.VISIBLE
                && shipxFirstname.length() == 0) {
          // The empty test runs before isValidName, so a missing first name gets its own message
          // rather than the generic validate_fields one.
          Toast.makeText(
                  cartActivity.getApplicationContext(),
                  cartActivity.getString(R.string.shipping_address)
                          + ": "
                          + cartActivity
                          .getString(R.string.firstname_validation),
                  Toast.LENGTH_LONG).show();

        } else if (cartActivity.shipAddressValueView.getVisibility() == View.VISIBLE
                && !InputValidator.isValidName(shipxFirstname)) {
          Toast.makeText(
                  cartActivity.getApplicationContext(),
                  cartActivity.getString(R.string.shipping_address)
                          + ": "
                          + cartActivity
                          .getString(R.string.validate_fields)
                          + " "
                          + cartActivity.getString(R.string.first_name_lbl),
                  Toast.LENGTH_LONG).show();

        } else if (cartActivity.shipAddressValueView.getVisibility() == View.VISIBLE
                && shippingLastName.length() == 0) {
          // Last name follows the same order: the empty check first, then the name-format check.
          Toast.makeText(
                  cartActivity.getApplicationContext(),
                  cartActivity.getString(R.string.shipping_address)
                          + ": "
                          + cartActivity
                          .getString(R.string.lastname_validation),
                  Toast.LENGTH_LONG).show();

        } else if (cartActivity.shipAddressValueView.getVisibility() == View.VISIBLE
                && !InputValidator.isValidName(shippingLastName)) {
          Toast.makeText(
                  cartActivity.getApplicationContext(),
                  cartActivity.getString(R.string.shipping_address)
                          + ": "
                          + cartActivity
                          .getString(R.string.validate_fields)
                          + " "
                          + cartActivity.getString(R.string.last_name_lbl),
                  Toast.LENGTH_LONG).show();

        } else if (cartActivity.shipAddressValueView.getVisibility() == View.VISIBLE
                && shippingPhone.length() == 0) {
          // Any non-empty phone passes this test. The length rule below applies only to two
          // countries.
          Toast.makeText(
                  cartActivity.getApplicationContext(),
                  cartActivity.getString(R.string.shipping_address)
                          + ": "
                          + cartActivity.getString(R.string.contact_validation),
                  Toast.LENGTH_LONG).show();

        } else if (cartActivity.shipAddressValueView.getVisibility() == View.VISIBLE
                && shippingPhone.length() > 0
                && (shippingCountry.equalsIgnoreCase("UNITED STATES") || (shippingCountry
                .equalsIgnoreCase("CANADA")))
                && (shippingPhone.length() != 10)) {
          // Reached when the shipping country's display name is UNITED STATES or CANADA (any case)
          // and the phone is not exactly 10 characters long. For example, "555-123-4567" has 12
          // characters and fails, while the same number as 10 digits passes. Phones for other
          // countries need only be non-empty.
          Toast.makeText(
                  cartActivity.getApplicationContext(),
                  cartActivity.getString(R.string.shipping_address)
                          + ": "
                          + cartActivity.getString(R.string.phone_validation),
                  Toast.LENGTH_LONG).show();

        } else if (cartActivity.shipAddressValueView.getVisibility() == View.VISIBLE
                && shippingAddressOne.length() == 0) {
          // Address line one is only checked for emptiness, not with isValidName.
          Toast.makeText(
                  cartActivity.getApplicationContext(),
                  cartActivity.getString(R.string.shipping_address)
                          + ": "
                          + cartActivity.getString(R.string.address_validation),
                  Toast.LENGTH_LONG).show();

        } else if (cartActivity.shipAddressValueView.getVisibility() == View.VISIBLE
                && shippingCity.length() == 0) {
          Toast.makeText(
                  cartActivity.getApplicationContext(),
                  cartActivity.getString(R.string.shipping_address)
                          + ": "
                          + cartActivity.getString(R.string.city_validation),
                  Toast.LENGTH_LONG).show();

        } else if (cartActivity.shipAddressValueView.getVisibility() == View.VISIBLE
                && !InputValidator.isValidName(shippingCity)) {
          // City and state are checked with the same isValidName rule as the person's names.
          Toast.makeText(
                  cartActivity.getApplicationContext(),
                  cartActivity.getString(R.string.shipping_address)
                          + ": "
                          + cartActivity
                          .getString(R.string.validate_fields)
                          + " " + cartActivity.getString(R.string.city),
                  Toast.LENGTH_LONG).show();

        } else if (cartActivity.shipAddressValueView.getVisibility() == View.VISIBLE
                && shippingState.length() == 0) {
          Toast.makeText(
                  cartActivity.getApplicationContext(),
                  cartActivity.getString(R.string.shipping_address)
                          + ": "
                          + cartActivity.getString(R.string.state_validation),
                  Toast.LENGTH_LONG).show();

        } else if (cartActivity.shipAddressValueView.getVisibility() == View.VISIBLE
                && !InputValidator.isValidName(shippingState)) {
          Toast.makeText(
                  cartActivity.getApplicationContext(),
                  cartActivity.getString(R.string.shipping_address)
                          + ": "
                          + cartActivity
                          .getString(R.string.validate_fields)
                          + " " + cartActivity.getString(R.string.state),
                  Toast.LENGTH_LONG).show();

        } else if (paymentMethod.equalsIgnoreCase(cartActivity
                .getString(R.string.credit_card))) {
          // Billing checks run only for credit card payments. Unlike the shipping checks, they do
          // not depend on the label's visibility: the label text alone is compared with the
          // add_address placeholder.
          if (cartActivity.billAddressValueView.getText().toString().trim()
                  .equalsIgnoreCase(cartActivity.getString(R.string.add_address))) {
            Toast.makeText(
                    cartActivity.getApplicationContext(),
                    cartActivity.getString(R.string.billing_address)
                            + ": "
                            + cartActivity.getString(R.string.add_address),
                    Toast.LENGTH_LONG).show();
          } else if (billingFirstName.length() == 0) {

            // Billing checks follow the same order as shipping: placeholder, first name, last
            // name, address line one, city, state, and then the zip code, which has no shipping
            // counterpart. Billing has no phone check.
            Toast.makeText(
                    cartActivity.getApplicationContext(),
                    cartActivity.getString(R.string.billing_address)
                            + ": "
                            + cartActivity.getString(R.string.firstname_validation),
                    Toast.LENGTH_LONG).show();
          } else if (!InputValidator.isValidName(billingFirstName)) {

            Toast.makeText(
                    cartActivity.getApplicationContext(),
                    cartActivity
                            .getString(R.string.billing_address)
                            + ": "
                            + cartActivity
                            .getString(R.string.validate_fields)
                            + " "
                            + cartActivity
                            .getString(R.string.first_name_lbl),
                    Toast.LENGTH_LONG).show();
          } else if (billingLastName.length() == 0) {

            Toast.makeText(
                    cartActivity.getApplicationContext(),
                    cartActivity.getString(R.string.billing_address)
                            + ": "
                            + cartActivity
                            .getString(R.string.lastname_validation),
                    Toast.LENGTH_LONG).show();
          } else if (!InputValidator.isValidName(billingLastName)) {

            Toast.makeText(
                    cartActivity.getApplicationContext(),
                    cartActivity
                            .getString(R.string.billing_address)
                            + ": "
                            + cartActivity
                            .getString(R.string.validate_fields)
                            + " "
                            + cartActivity
                            .getString(R.string.last_name_lbl),
                    Toast.LENGTH_LONG).show();
          } else if (billingAddressOne.length() == 0) {
            Toast.makeText(
                    cartActivity.getApplicationContext(),
                    cartActivity.getString(R.string.billing_address)
                            + ": "
                            + cartActivity
                            .getString(R.string.address_validation),
                    Toast.LENGTH_LONG).show();

          } else if (billingCity.length() == 0) {
            Toast.makeText(
                    cartActivity.getApplicationContext(),
                    cartActivity.getString(R.string.billing_address)
                            + ": "
                            + cartActivity.getString(R.string.city_validation),
                    Toast.LENGTH_LONG).show();

          } else if (!InputValidator.isValidName(billingCity)) {
            Toast.makeText(
                    cartActivity.getApplicationContext(),
                    cartActivity
                            .getString(R.string.billing_address)
                            + ": "
                            + cartActivity
                            .getString(R.string.validate_fields)
                            + " "
                            + cartActivity
                            .getString(R.string.city),
                    Toast.LENGTH_LONG).show();

          } else if (billingState.length() == 0) {
            Toast.makeText(
                    cartActivity.getApplicationContext(),
                    cartActivity.getString(R.string.billing_address)
                            + ": "
                            + cartActivity
                            .getString(R.string.state_validation),
                    Toast.LENGTH_LONG).show();
          } else if (!InputValidator.isValidName(billingState)) {
            Toast.makeText(
                    cartActivity.getApplicationContext(),
                    cartActivity
                            .getString(R.string.billing_address)
                            + ": "
                            + cartActivity
                            .getString(R.string.validate_fields)
                            + " "
                            + cartActivity
                            .getString(R.string.state),
                    Toast.LENGTH_LONG).show();

          } else if (billingZipCode.length() == 0) {
            // An empty billing zip code is rejected for every country.
            Toast.makeText(
                    cartActivity.getApplicationContext(),
                    cartActivity.getString(R.string.billing_address)
                            + ": "
                            + cartActivity.getString(R.string.zip_validation),
                    Toast.LENGTH_LONG).show();
          } else if (billingZipCode.length() > 0
                  && (billingCountry
                  .equalsIgnoreCase("UNITED STATES")
                  || (billingCountry
                  .equalsIgnoreCase("CANADA")) || billingCountry
                  .equalsIgnoreCase("US") || billingCountry
                  .equalsIgnoreCase("CA"))) {
            // The zip format is checked only when the billing country is UNITED STATES, CANADA, US
            // or CA, ignoring case. For other countries any non-empty zip is accepted and falls
            // through to the final else. For example, country "Mexico" with zip "ABC" goes
            // straight to payment.
            if (!InputValidator.isValidZipCode(billingZipCode,
                    billingCountry)) {
              Toast.makeText(
                      cartActivity.getApplicationContext(),
                      cartActivity
                              .getString(R.string.billing_address)
                              + ": "
                              + cartActivity
                              .getString(R.string.zipcode_validation),
                      Toast.LENGTH_LONG).show();
            } else {
              // Both credit card exits pass the same three guest values. For a signed-in user
              // these are the empty strings set above.
              cartActivity.processCreditCartPayment(emailId, password, confrmPwd);
            }
          } else {
            // Non-US and non-Canadian billing countries reach payment here without a zip format
            // check.
            cartActivity.processCreditCartPayment(emailId, password, confrmPwd);
          }
        } else if (paymentMethod.equalsIgnoreCase(cartActivity
                .getString(R.string.paypal_express_checkout))) {
          // The guest email and password rules apply only to PayPal. The credit card path hands
          // these values to processCreditCartPayment without checking them. The password is
          // optional: empty password and empty confirm pass. A non-empty password must be at least
          // 6 characters, so "abc12" (5) fails. It must also match confirm exactly, so
          // "Secret1" and "SECRET1" do not match.
          if (cartActivity.guestCheckout && emailId.length() == 0) {
            // Email is checked for presence first and then for format, and both checks apply only
            // in guest mode.
            Toast.makeText(cartActivity.getApplicationContext(),
                    R.string.email_validation, Toast.LENGTH_LONG).show();

          } else if (cartActivity.guestCheckout && !InputValidator.isValidEmail(emailId)) {
            Toast.makeText(cartActivity.getApplicationContext(),
                    R.string.valid_email_id, Toast.LENGTH_LONG).show();
          } else if (cartActivity.guestCheckout && password.length() > 0
                  && password.length() < 6) {
            Toast.makeText(cartActivity.getApplicationContext(),
                    R.string.password_validation, Toast.LENGTH_LONG).show();

          } else if (cartActivity.guestCheckout && password.length() > 0
                  && confrmPwd.length() == 0) {
            Toast.makeText(cartActivity.getApplicationContext(),
                    R.string.confirm_password_validation,
                    Toast.LENGTH_LONG).show();

          } else if (cartActivity.guestCheckout && password.length() > 0
                  && !confrmPwd.equals(password)) {
            Toast.makeText(cartActivity.getApplicationContext(),
                    R.string.password_match, Toast.LENGTH_LONG).show();

          } else if (cartActivity.guestCheckout && password.length() == 0
                  && confrmPwd.length() > 0) {
            // Covers the remaining mismatch: password "" with confirm "abc" is rejected here,
            // because the earlier branches only look at confirm when the password is non-empty.
            Toast.makeText(cartActivity.getApplicationContext(),
                    R.string.pasword_validation, Toast.LENGTH_LONG).show();

          } else if (cartActivity.userApproved != null
                  && cartActivity.userApproved.equalsIgnoreCase("true")) {
            // Address verification for PayPal Express Checkout
            if ((cartActivity.countryCode.equalsIgnoreCase("US") || cartActivity.countryCode
                    .equalsIgnoreCase("CA"))
                    && (AppState.shippingAddressVerified == false)
                    && (cartActivity.cartProducts != null)
                    && (cartActivity.cartProducts.size() > 0)) {
              // userApproved is tested against "true" and "false" ignoring case. Null or any other
              // value takes the last else, which behaves like "true". Shipping verification runs
              // first only when the country code is US or CA, AppState.shippingAddressVerified is
              // false, and the cart has at least one product. Otherwise the PayPal order is
              // validated directly.
              cartActivity.verifyShippingAddress();
            } else {
              cartActivity.validatePaypalOrder();
            }

          } else if (cartActivity.userApproved != null
                  && cartActivity.userApproved.equalsIgnoreCase("false")) {
            // When userApproved is "false", the product ids whose getMpLogo equals "No" (any case)
            // are collected. This loop needs cartProducts and each getMpLogo result to be
            // non-null, since neither is checked here.
            StringBuilder itemsBuffer = new StringBuilder();
            for (Iterator<CartProduct> productIterator = cartActivity.cartProducts
                    .iterator(); productIterator.hasNext();) {
              CartProduct product = productIterator.next();
              if (product.getMpLogo().equalsIgnoreCase("No")) {
                String itemName = product.getProductId();
                itemsBuffer.append(itemName + ",");
              }
            }
            // The text is empty only when no product matched, and that length is what decides
            // between the alert and continuing with the order.
            String caution = itemsBuffer.toString();

            if (caution != null && caution.length() > 0) {
              // Drops the trailing comma. For example, products A1 ("No"), B2 ("Yes") and C3
              // ("no") build "A1,C3,", which becomes "A1,C3".
              String ProductIds = caution.substring(0, caution.length() - 1);
              String alert=cartActivity.getString(R.string.no_logo_error_message )+ ProductIds;
              // The alert appends the ids straight after the no_logo_error_message text, and the
              // order does not proceed on this click.
              cartActivity.showAlert("Alert", alert, true);
            } else {
              // Address verification for PayPal Express Checkout
              if ((cartActivity.countryCode.equalsIgnoreCase("US") || cartActivity.countryCode
                      .equalsIgnoreCase("CA"))
                      && (AppState.shippingAddressVerified == false)
                      && (cartActivity.cartProducts != null)
                      && (cartActivity.cartProducts.size() > 0)) {
                // With no flagged products, the flow is the same as in the approved case.
                cartActivity.verifyShippingAddress();
              } else {
                cartActivity.validatePaypalOrder();
              }
            }
          } else {
            // Address verification for PayPal Express Checkout
            if ((cartActivity.countryCode.equalsIgnoreCase("US") || cartActivity.countryCode
                    .equalsIgnoreCase("CA"))
                    && (AppState.shippingAddressVerified == false)
                    && (cartActivity.cartProducts != null)
                    && (cartActivity.cartProducts.size() > 0)) {
              // A null or unrecognised userApproved takes the same path as "true".
              cartActivity.verifyShippingAddress();
            } else {
              cartActivity.validatePaypalOrder();
            }
          }

        } else if (paymentMethod.equalsIgnoreCase(cartActivity
                .getString(R.string.store_credit))
                || paymentMethod.equalsIgnoreCase(cartActivity
                .getString(R.string.gift_card))) {

          // Store credit and gift card share one branch, and the chosen method text is passed to
          // submitStoreCreditCheckout so it can tell them apart. This path has no billing checks
          // and no guest email or password checks.
          if (cartActivity.userApproved != null
                  && cartActivity.userApproved.equalsIgnoreCase("true")) {
            // Address verification for Store Credit Checkout
            if ((cartActivity.countryCode.equalsIgnoreCase("US") || cartActivity.countryCode
                    .equalsIgnoreCase("CA"))
                    && (AppState.shippingAddressVerified == false)
                    && (cartActivity.cartProducts != null)
                    && (cartActivity.cartProducts.size() > 0)) {
              // Shipping is verified first under the same three conditions as the PayPal path: US
              // or CA code, shipping not yet verified, and a non-empty cart.
              cartActivity.verifyShippingAddress();
            } else {
              cartActivity.submitStoreCreditCheckout(paymentMethod);
            }

          } else if (cartActivity.userApproved != null
                  && cartActivity.userApproved.equalsIgnoreCase("false")) {
            // The same scan as in the PayPal branch: the ids of products whose getMpLogo is "No"
            // are joined with commas.
            StringBuilder itemsBuffer = new StringBuilder();
            for (Iterator<CartProduct> productIterator = cartActivity.cartProducts
                    .iterator(); productIterator.hasNext();) {
              CartProduct product = productIterator.next();
              if (product.getMpLogo().equalsIgnoreCase("No")) {
                String itemName = product.getProductId();
                itemsBuffer.append(itemName + ",");
              }
            }
            String caution = itemsBuffer.toString();
            if (caution != null && caution.length() > 0) {
              // Removes the final comma before the ids are added to the alert text. When the alert
              // shows, nothing is submitted on this click.
              String ProductIds = caution.substring(0, caution.length() - 1);
              cartActivity.showAlert("Alert", cartActivity.getString(R.string.no_logo_error_message)   + ProductIds, true);
            } else {
              // Address verification for Store Credit Checkout
              if ((cartActivity.countryCode.equalsIgnoreCase("US") || cartActivity.countryCode
                      .equalsIgnoreCase("CA"))
                      && (AppState.shippingAddressVerified == false)
                      && (cartActivity.cartProducts != null)
                      && (cartActivity.cartProducts.size() > 0)) {
                cartActivity.verifyShippingAddress();
              } else {
                // With no flagged products, checkout continues just as when userApproved is
                // "true".
                cartActivity.submitStoreCreditCheckout(paymentMethod);
              }
            }
          } else {
            // Address verification for Store Credit Checkout
            if ((cartActivity.countryCode.equalsIgnoreCase("US") || cartActivity.countryCode
                    .equalsIgnoreCase("CA"))
                    && (AppState.shippingAddressVerified == false)
                    && (cartActivity.cartProducts != null)
                    && (cartActivity.cartProducts.size() > 0)) {
              cartActivity.verifyShippingAddress();
            } else {
              // Null or any other userApproved value submits or verifies exactly as in the "true"
              // case.
              cartActivity.submitStoreCreditCheckout(paymentMethod);
            }
          }
        }
      }

  /**
   * Set once by the constructor, and the only link from this listener to the views, cart data and
   * payment calls it uses.
   */
  final CartActivity cartActivity;

}
