package com.lorvolin.util;

import com.lorvolin.model.Result;

import java.util.List;

/**
 * Values shared between screens for the life of the process.
 */
public final class AppState
{
	/** Token of the last Auth-Token response header; a guest's token when no user is signed in. */
	public static String authToken = null;
	public static boolean rememberCredentials = false;
	public static String savedEmail = null;
	public static String savedPassword = null;
	public static boolean shippingAddressVerified = false;
	/** Id of the product last tapped for add to cart or notify me, and its wishlist cart index. */
	public static String productId = null;
	public static int cartIdx = 0;
	public static List<Result> mainCategoryList = null;
	/** Set when the wishlist opens notify me, so that it redraws instead of reloading on return. */
	public static boolean refreshWishlist = false;
	public static boolean notifyMeRegistered = false;
	/** Set while the notify-me screen last opened has not registered: the lists then clear their rows' marks. */
	public static boolean clearNotifyMe = false;
	/** Set by the services whose errors Home alerts for itself. */
	public static boolean useActivityAlert = false;
	public static boolean appStarted = false;
	public static boolean clearPrefered = false;
	public static boolean isPopupShowing = false;
	public static boolean isHomeScreen = false;
	public static boolean checkoutInProgress = false;
	public static boolean billingAddressSelected = false;
	public static boolean shippingAddressEdit = false;
}
