package com.lorvolin;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvolin.activity.SignInActivity;
import com.lorvolin.util.PreferenceStore;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/** Runs the app's screens under Robolectric against the shop server's local replacement. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@BeforeClass
	public static void startShopServer() throws Exception {
		ShopServer.start();
	}

	/** Each test starts signed out with an empty cart, on the server's own data. */
	@Before
	public void freshState() {
		PreferenceStore.clearPreferences(PreferenceStore.getLoginPreferences());
		PreferenceStore.clearPreferences(PreferenceStore.getCartPreferences());
		PreferenceStore.clearPreferences(PreferenceStore.getConfigPreferences());
		PreferenceStore.clearPreferences(PreferenceStore.getRefinePreferences());
		ShopServer.reset();
	}

	/** Signs in through the app's sign-in screen, as a user would. */
	public static void signIn(String email, String password) {
		SignInActivity screen = start(SignInActivity.class);
		type(screen, R.id.emailET, email);
		type(screen, R.id.passwordET, password);
		screen.findViewById(R.id.signInBtn).performClick();
		waitFor("sign-in", () -> PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "userId") != null);
	}

	/** Runs the main looper (and its clock, for frames) while the app's background requests run, until the condition holds. */
	public static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		fail("timed out waiting for " + what);
	}

	/** Starts the activity an intent names, as the system would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T start(Intent intent) {
		try {
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	public static <T extends Activity> T start(Class<T> type) {
		return start(new Intent(RuntimeEnvironment.getApplication(), type));
	}

	/** Forgets the screens the earlier steps opened (Home after the start or the sign-in). */
	public static void drain(Activity screen) {
		while (shadowOf(screen).getNextStartedActivity() != null) {
			// dropped
		}
	}

	/** Starts the activity that this one started last. */
	public static <T extends Activity> T next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
		return start(intent);
	}

	/** The texts of the visible text views, one a line. */
	public static String texts(View view) {
		StringBuilder out = new StringBuilder();
		if (view.getVisibility() == View.VISIBLE) {
			if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
				out.append(((TextView) view).getText()).append('\n');
			}
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					out.append(texts(((ViewGroup) view).getChildAt(i)));
				}
			}
		}
		return out.toString();
	}

	public static String texts(Activity activity) {
		return texts(activity.getWindow().getDecorView());
	}

	public static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	public static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** Presses the button and returns the toast it shows. */
	public static String toast(Activity screen, int button) {
		ShadowToast.reset();
		screen.findViewById(button).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	/** The message of the alert showing, or null. */
	public static String alert() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null || !dialog.isShowing() || dialog instanceof ProgressDialog ? null : String.valueOf(shadowOf(dialog).getMessage());
	}

	/** Waits for an alert (not the progress dialog) and gives its message. */
	public static String alert(String what) {
		waitFor(what, () -> alert() != null);
		return alert();
	}

	public static void dismiss() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
