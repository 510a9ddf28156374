/*
 * Tests for the account screens: sign-in and sign-out, account creation, forgotten and changed
 * passwords, security questions and saved addresses, all run under Robolectric against the local
 * shop server. Each test opens a screen from Home's options menu through menu(). It then follows
 * each new screen with next(), which starts the intent the previous screen recorded. Server
 * replies arrive in the background, so waitFor drives the main looper until an alert, a spinner
 * adapter or a login preference shows up. Where a screen is started for a result, its request
 * intent is peeked first and the result is handed back with receiveResult.
 */
package com.lorvolin;

import static com.lorvolin.HomeJobsTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.lorvolin.activity.ChangePasswordActivity;
import com.lorvolin.activity.CreateAccountActivity;
import com.lorvolin.activity.ForgotPasswordActivity;
import com.lorvolin.activity.HomeActivity;
import com.lorvolin.activity.ManageAccountActivity;
import com.lorvolin.activity.ManageAddressActivity;
import com.lorvolin.activity.ManageSecurityQuestionsActivity;
import com.lorvolin.activity.MultipleAddressActivity;
import com.lorvolin.activity.SignInActivity;
import com.lorvolin.activity.VerifySecurityQuestionsActivity;
import com.lorvolin.util.PreferenceStore;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Jobs 35 to 40: sign in and out, create account, forgot and change password, the account screens. */
public class AccountJobsTest extends AppTest {

	/** Job 35: sign in from Home's menu with remember me; the session survives a new launch; sign out. */
	@Test
	public void signInRememberMeAndSignOut() {
		HomeActivity home = launch();
		// menu returns the same Home, so next starts the screen that Home started for the sign-in
		// item.
		SignInActivity signIn = next(menu(home, R.id.action_signIn));
		type(signIn, R.id.emailET, "test@shop.example");
		type(signIn, R.id.passwordET, "wrong-password");
		signIn.findViewById(R.id.signInBtn).performClick();
		// The wrong password is refused by the server asynchronously, so the test waits for the
		// alert before reading it.
		waitFor("login error", () -> alert() != null);
		assertTrue(alert(), alert().contains("incorrect"));
		dismiss();
		type(signIn, R.id.passwordET, "Passw0rd!");
		((Switch) signIn.findViewById(R.id.rememberSwitch)).setChecked(true);
		signIn.findViewById(R.id.signInBtn).performClick();
		// A userId in the login preferences is the sign that the server accepted the credentials.
		waitFor("home", () -> login("userId") != null);
		HomeActivity signedIn = next(signIn);
		// The sign-in item of the newly started Home now reads Sign Out.
		assertEquals("Sign Out", shadowOf(signedIn).getOptionsMenu().findItem(R.id.action_signIn).getTitle().toString());
		assertNotNull(login("authtoken"));
		// A fresh launch still finds the remembered session: userId is the seeded customer's 1001.
		home = launch();
		assertEquals("1001", login("userId"));
		// Picking the same item while signed in clears the login preferences and starts the
		// sign-in screen.
		Activity signOut = menu(home, R.id.action_signIn);
		assertNull(login("userId"));
		assertEquals(SignInActivity.class.getName(), shadowOf(signOut).getNextStartedActivity().getComponent().getClassName());
	}

	/** Job 36: create an account from the sign-in screen (account types lookup, register; the password confirmed exactly), then signed in at Home with its plus-addressed e-mail. */
	@Test
	public void createAccountSignsIn() {
		SignInActivity signIn = next(menu(launch(), R.id.action_signIn));
		signIn.findViewById(R.id.createAccountBtn).performClick();
		CreateAccountActivity create = next(signIn);
		Spinner types = create.findViewById(R.id.accountSpinner);
		waitFor("account types", () -> types.getAdapter() != null);
		assertTrue(types.getAdapter().getCount() >= 2);
		types.setSelection(1);
		// The address has no '@', so the form rejects it with a toast at once, before any request;
		// no waitFor is needed.
		type(create, R.id.emailET, "new.customer-shop.example");
		type(create, R.id.confirmEmailET, "new.customer-shop.example");
		type(create, R.id.passwordET, "Secret12");
		type(create, R.id.confirmPwdET, "Secret12");
		create.findViewById(R.id.registerBtn).performClick();
		assertEquals(create.getString(R.string.valid_email_id), ShadowToast.getTextOfLatestToast());
		type(create, R.id.emailET, "new+customer@shop.example");
		type(create, R.id.confirmEmailET, "new+customer@shop.example");
		// The confirmation differs from the password only in letter case, and that alone is
		// refused with the password_match toast.
		type(create, R.id.confirmPwdET, "SECRET12");
		create.findViewById(R.id.registerBtn).performClick();
		assertEquals(create.getString(R.string.password_match), ShadowToast.getTextOfLatestToast());
		type(create, R.id.confirmPwdET, "Secret12");
		create.findViewById(R.id.registerBtn).performClick();
		waitFor("account created", () -> alert() != null);
		assertEquals(create.getString(R.string.create_account_success), alert());
		dismiss();
		waitFor("signed in", () -> login("userId") != null);
		// The stored e-mail keeps the '+' exactly as typed.
		assertEquals("new+customer@shop.example", login("emailId"));
		assertEquals(HomeActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
	}

	/** Job 37: forgot password with the security questions the settings ask for; a wrong answer first. */
	@Test
	public void forgotPasswordThroughSecurityQuestions() {
		ForgotPasswordActivity forgot = forgotPassword(next(menu(launch(), R.id.action_signIn)));
		// The request intent is kept before next() takes the started intent off the list;
		// receiveResult needs it to match the result to the request.
		Intent asked = shadowOf(forgot).peekNextStartedActivityForResult().intent;
		VerifySecurityQuestionsActivity verify = next(forgot);
		TextView question = verify.findViewById(R.id.questionOneTV);
		// The question text stays empty until the server's questions arrive.
		waitFor("questions", () -> question.getText().length() > 0);
		type(verify, R.id.answerOneET, "Max");
		type(verify, R.id.answerTwoET, "Boston");
		verify.findViewById(R.id.verifyBtn).performClick();
		waitFor("wrong answer", () -> alert() != null);
		assertEquals(verify.getString(R.string.incorrrect_answer), alert());
		dismiss();
		type(verify, R.id.answerOneET, "Rex");
		type(verify, R.id.answerTwoET, "Boston");
		verify.findViewById(R.id.verifyBtn).performClick();
		// The screens are built separately, so nothing delivers the verify screen's result. The
		// test waits for that screen to finish and then hands its code and intent to the forgot
		// screen itself.
		waitFor("verified", verify::isFinishing);
		shadowOf(forgot).receiveResult(asked, shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
		waitFor("password reset", () -> alert() != null);
		assertTrue(alert(), alert().contains("temporary password"));
		// ShopServer.reset runs before each test, so exactly one mail means this reset sent it.
		assertEquals(1, ShopServer.mailsTo("test@shop.example").size());
		dismiss();
		// OK on the temporary-password alert closes the forgot-password screen.
		assertTrue(forgot.isFinishing());
	}

	/** Job 38: change password from My Account; a wrong current password first. */
	@Test
	public void changePassword() {
		// The current password differs from the seeded Passw0rd! in its last character.
		ChangePasswordActivity change = changePassword(signedIn(), "Passw0rd?");
		waitFor("refused", () -> alert() != null);
		assertEquals("The current password is incorrect.", alert().trim());
		dismiss();
		// Only the current password is retyped; the new and confirm fields still hold N3wPassword
		// from changePassword.
		type(change, R.id.currentPasswordET, "Passw0rd!");
		change.findViewById(R.id.saveBtn).performClick();
		waitFor("changed", () -> alert() != null);
		assertEquals("Your password has been changed.", alert());
		dismiss();
		assertTrue(change.isFinishing());
	}

	/** Job 39: My Account offers its three parts; security questions shown, then changed (two alike refused first). */
	@Test
	public void manageSecurityQuestions() {
		HomeActivity home = signedIn();
		ManageAccountActivity account = next(menu(home, R.id.action_account_info));
		// The security-questions button's own label is among the visible texts of My Account.
		assertTrue(texts(account), texts(account).contains(account.<Button>findViewById(R.id.manageSecurityQuesBtn).getText()));
		account.findViewById(R.id.manageSecurityQuesBtn).performClick();
		// The questions screen starts only after a background step, so the test waits for the
		// started intent.
		waitFor("question list", () -> shadowOf(account).peekNextStartedActivity() != null);
		ManageSecurityQuestionsActivity questions = next(account);
		TextView current = questions.findViewById(R.id.questionTwoTV);
		waitFor("current questions", () -> current.getText().length() > 0);
		assertEquals("In what city were you born?", current.getText().toString());
		Spinner one = questions.findViewById(R.id.questionOneSpinner);
		Spinner two = questions.findViewById(R.id.questionTwoSpinner);
		// The spinners preselect the saved questions: position 1 for the first and 2 for the
		// second.
		assertEquals(1, one.getSelectedItemPosition());
		assertEquals(2, two.getSelectedItemPosition());
		// Setting the second spinner to position 1 makes both questions the same, which update
		// refuses with a toast.
		two.setSelection(1);
		type(questions, R.id.answerOneET, "Rex");
		type(questions, R.id.answerTwoET, "Civic");
		questions.findViewById(R.id.updateBtn).performClick();
		assertEquals(questions.getString(R.string.same_question_validation), ShadowToast.getTextOfLatestToast());
		// position finds the item by its shown text, ignoring case.
		two.setSelection(position(two, "What was your first car?"));
		questions.findViewById(R.id.updateBtn).performClick();
		waitFor("saved", () -> alert() != null);
		assertEquals("Your security questions have been saved.", alert());
		dismiss();
		assertTrue(questions.isFinishing());
	}

	/** Job 40: manage addresses: list, add (a 9-digit phone refused first), edit, remove; each save asks the security questions. */
	@Test
	public void manageAddresses() {
		HomeActivity home = signedIn();
		ManageAccountActivity account = next(menu(home, R.id.action_account_info));
		account.findViewById(R.id.manageAddressBtn).performClick();
		// The seeded customer has two addresses; addresses waits until the list shows exactly that
		// many.
		ManageAddressActivity list = addresses(account, 2);
		assertTrue(texts(list).contains("500 Market St"));
		list.findViewById(R.id.addNewAddressBtn).performClick();
		MultipleAddressActivity add = next(list);
		Spinner country = add.findViewById(R.id.countrySpinner);
		waitFor("countries", () -> country.getAdapter() != null);
		country.setSelection(position(country, "United States"));
		Spinner state = add.findViewById(R.id.stateSpinner);
		waitFor("states", () -> state.getAdapter() != null);
		state.setSelection(position(state, "MA"));
		type(add, R.id.firstNameET, "Terry");
		type(add, R.id.lastNameET, "Tester");
		// The number has nine digits, so save is refused locally with phone_validation.
		type(add, R.id.contactNumET, "617555012");
		type(add, R.id.addressOneET, "1 Harbor Way");
		type(add, R.id.cityET, "Boston");
		type(add, R.id.zipCodeET, "02110");
		add.findViewById(R.id.saveBtn).performClick();
		assertEquals(add.getString(R.string.phone_validation), ShadowToast.getTextOfLatestToast());
		type(add, R.id.contactNumET, "6175550123");
		// save answers the security questions, checks the alert and returns the reopened list once
		// it has three rows.
		list = save(add, "The shipping address has been added.", 3);
		ListView rows = list.findViewById(R.id.addressLV);
		// Index 2 is the last of the three rows, where the new address lands.
		assertTrue(row(rows, 2), row(rows, 2).contains("1 Harbor Way\nBoston, MA 02110"));
		// Clicking row 2 opens the form filled with that address for editing.
		rows.performItemClick(null, 2, 0);
		MultipleAddressActivity edit = next(list);
		assertEquals("1 Harbor Way", edit.<EditText>findViewById(R.id.addressOneET).getText().toString());
		Spinner editState = edit.findViewById(R.id.stateSpinner);
		waitFor("states", () -> editState.getAdapter() != null);
		// Robolectric's spinner reports the preselected country twice; the second report empties these fields
		editState.setSelection(position(editState, "MA"));
		type(edit, R.id.contactNumET, "6175550123");
		type(edit, R.id.zipCodeET, "02110");
		type(edit, R.id.addressOneET, "2 Harbor Way");
		list = save(edit, "The shipping address has been updated.", 3);
		rows = list.findViewById(R.id.addressLV);
		assertTrue(row(rows, 2).contains("2 Harbor Way"));
		// A long click on row 1 asks for confirmation first. The first dismiss confirms, and a
		// second alert then reports the removal.
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, 1, 1);
		assertEquals(list.getString(R.string.delete_address), alert());
		dismiss();
		waitFor("removed", () -> alert() != null);
		assertEquals("The address has been removed.", alert());
		dismiss();
		// Removing the row at index 1 shifts 2 Harbor Way from index 2 to index 1 in the reopened
		// two-row list.
		rows = addresses(list, 2).findViewById(R.id.addressLV);
		assertTrue(row(rows, 1).contains("2 Harbor Way"));
	}

	/** From the sign-in screen, Forgot Password: asks a reset for the seeded customer by last name and zip code. */
	static ForgotPasswordActivity forgotPassword(Activity signIn) {
		// The button is clicked on the sign-in screen, and next() follows the screen it starts.
		signIn.findViewById(R.id.forgotPwdBtn).performClick();
		ForgotPasswordActivity forgot = next(signIn);
		Spinner countries = forgot.findViewById(R.id.countrySpinner);
		waitFor("countries", () -> countries.getAdapter() != null);
		// select is used rather than setSelection so that the looper runs after the pick and the
		// repeated country report is absorbed.
		select(countries, "United States");
		type(forgot, R.id.emailET, "test@shop.example");
		type(forgot, R.id.lastNameET, "Tester");
		type(forgot, R.id.zipET, "10001");
		// The method returns right after submitting; callers wait for the server's questions or
		// alert themselves.
		forgot.findViewById(R.id.registerBtn).performClick();
		return forgot;
	}

	/** From Home's menu, My Account, Change Password: sends the current password given and N3wPassword as the new one. */
	static ChangePasswordActivity changePassword(Activity home, String current) {
		ManageAccountActivity account = next(menu(home, R.id.action_account_info));
		account.findViewById(R.id.changePasswordBtn).performClick();
		ChangePasswordActivity change = next(account);
		type(change, R.id.currentPasswordET, current);
		type(change, R.id.newPasswordET, "N3wPassword");
		type(change, R.id.confirmPasswordET, "N3wPassword");
		// The method does not wait; the caller awaits the alert that accepts or refuses the
		// change.
		change.findViewById(R.id.saveBtn).performClick();
		return change;
	}

	/** Saves the address form through the security questions; its alert's OK opens the list again. */
	private static ManageAddressActivity save(MultipleAddressActivity form, String message, int rows) {
		form.findViewById(R.id.saveBtn).performClick();
		// The intent is peeked before next(), as in the forgot-password flow, so receiveResult can
		// match the verify screen's result to this request.
		Intent asked = shadowOf(form).peekNextStartedActivityForResult().intent;
		VerifySecurityQuestionsActivity verify = next(form);
		waitFor("questions", () -> verify.<TextView>findViewById(R.id.questionOneTV).getText().length() > 0);
		type(verify, R.id.answerOneET, "Rex");
		type(verify, R.id.answerTwoET, "Boston");
		verify.findViewById(R.id.verifyBtn).performClick();
		waitFor("verified", verify::isFinishing);
		shadowOf(form).receiveResult(asked, shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
		waitFor("saved", () -> alert() != null);
		assertEquals(message, alert());
		dismiss();
		// After OK the form starts the address list again, and addresses follows it.
		return addresses(form, rows);
	}

	/** The address list the screen opens, once it shows this many rows. */
	private static ManageAddressActivity addresses(Activity from, int rows) {
		ManageAddressActivity list = next(from);
		ListView view = list.findViewById(R.id.addressLV);
		// The adapter is replaced when the server's list arrives, so the test waits for both its
		// presence and the expected count.
		waitFor("addresses", () -> view.getAdapter() != null && view.getAdapter().getCount() == rows);
		// An extra idle runs any posts still queued after the adapter change, before callers read
		// the rows.
		shadowOf(Looper.getMainLooper()).idle();
		return list;
	}

	/** Home from the launcher, signed in as the seeded customer; the screens started so far are forgotten. */
	static HomeActivity signedIn() {
		HomeActivity home = launch();
		// signIn starts its own sign-in screen, separate from this Home.
		signIn("test@shop.example", "Passw0rd!");
		// The Home screens opened at launch and after sign-in are dropped, so the next next(home)
		// returns the screen a menu pick starts.
		drain(home);
		return home;
	}

	/** Picks an item of the screen's own options menu. */
	static Activity menu(Activity screen, int id) {
		Menu menu = shadowOf(screen).getOptionsMenu();
		// The pick goes through onMenuItemSelected with the options-panel feature, as a tap on the
		// menu would. The screen is returned so next() can follow what it started.
		screen.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(id));
		return screen;
	}

	/**
	 * Builds a fresh view for the row and joins its visible texts one per line, for example "1
	 * Harbor Way\nBoston, MA 02110" within a row's text.
	 */
	static String row(ListView list, int position) {
		return texts(list.getAdapter().getView(position, null, list));
	}

	/** Picks the row that shows this text; Robolectric's spinner then reports it again at the next layout, as done here. */
	static void select(Spinner spinner, String text) {
		spinner.setSelection(position(spinner, text));
		// Idling 100 ms of looper time lets the spinner's late second report run before the caller
		// goes on.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** The position of the row that shows this text. */
	static int position(Spinner spinner, String text) {
		for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
			// Each row's text is trimmed and compared case-insensitively, so "united states" would
			// also match.
			if (text.equalsIgnoreCase(texts(spinner.getAdapter().getView(i, null, spinner)).trim())) {
				return i;
			}
		}
		// A missing item fails the test instead of returning an invalid position.
		throw new AssertionError("no " + text + " in the spinner");
	}

	static String login(String key) {
		// Returns the value stored under the key, or null after sign-out. AppTest clears these
		// preferences before every test.
		return PreferenceStore.getString(PreferenceStore.getLoginPreferences(), key);
	}
}
