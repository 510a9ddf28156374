/*
 * Checks that the Robolectric runner builds the application class from the manifest, that its
 * static context getter returns that same instance, and that a string saved to the login
 * preferences reads back unchanged.
 */
package com.lorvolin;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorvolin.util.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LorvolinTest {

	@Test
	public void applicationFromTheManifestKeepsItsContextAndPreferences() {
		Lorvolin app = (Lorvolin) RuntimeEnvironment.getApplication();
		// assertSame requires the very same object, not merely an equal one.
		assertSame(app, Lorvolin.getAppContext());
		PreferenceStore.saveString(PreferenceStore.getLoginPreferences(), "emailId", "a@b.example");
		assertTrue("a@b.example".equals(PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "emailId")));
	}
}
