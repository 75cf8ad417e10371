/*
 * Exercises LoginScreen opened by class name with no extras, as SplashScreen does when remember-me
 * is unset, against a backend with no signed-in user. Each test goes through submit, which fills
 * both fields and clicks login, then waits on the main looper for the progress dialog or a
 * Snackbar. It then checks the default SharedPreferences, the remember-me flag and the next
 * started activity. The successful path also opens the resulting home screen to prove the stored
 * session works, and it cancels that screen's repeating task so it can't outlive the test.
 */
package com.fenrito.etrack.ui;

import static com.fenrito.etrack.testing.MainLooperWait.advance;
import static com.fenrito.etrack.testing.MainLooperWait.awaitProgressDismissed;
import static com.fenrito.etrack.testing.MainLooperWait.awaitSnackbar;
import static com.fenrito.etrack.testing.MainLooperWait.progressShowing;
import static com.fenrito.etrack.testing.Screens.open;
import static com.fenrito.etrack.testing.Screens.text;
import static com.fenrito.etrack.testing.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenrito.etrack.R;
import com.fenrito.etrack.data.AppPreferences;
import com.fenrito.etrack.testing.MainLooperWait;
import com.fenrito.etrack.testing.TestBackend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.time.Duration;

/** Log in and the terms, from the LoginScreen that SplashScreen opens. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    /**
     * No credentials are passed, so the screen starts signed out and each test's own submit is the
     * only login.
     */
    @Rule
    public final TestBackend backend = new TestBackend();
    private LoginScreen login;

    @Before
    public void setUp() throws Exception {
        // Opened as SplashScreen opens it when remember-me is unset: by class name, no extras.
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        login = Robolectric.buildActivity(LoginScreen.class,
                new Intent().setClassName(pkg, pkg + ".ui.LoginScreen")).setup().get();
    }

    private void submit(String user, String pwd) {
        type(login, R.id.txt_username, user);
        type(login, R.id.text_password, pwd);
        // Validation and the request both start from this click, so each caller decides what to
        // wait for afterwards.
        login.findViewById(R.id.btnLogin).performClick();
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private boolean rememberMe() {
        return new AppPreferences(RuntimeEnvironment.getApplication()).getRememberMe();
    }

    @Test
    public void rightLoginSavesSessionAndOpensHome() {
        // The username is padded with spaces yet stored as "field1", so login trims it before use.
        submit(" field1 ", "field-pass-1");
        awaitProgressDismissed();

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(WOHomeScreen.class.getName(), next.getComponent().getClassName());
        assertEquals("field1", prefs().getString("USERNAME", null));
        assertEquals("5", prefs().getString("MasterID", null));
        assertEquals("United Arab Emirates", prefs().getString("CountryE", null));
        assertEquals("AE", prefs().getString("CountryCode", null));
        assertEquals("Field User", prefs().getString("AgilityRole", null));
        // DateTime is checked only by its shape, a weekday, day, month name and four-digit year,
        // e.g. "Mon, 14 Dec 2026 09:30 …".
        assertTrue(prefs().getString("DateTime", "").matches("\\w+, \\d+ \\w+ \\d{4} .*"));
        assertTrue(rememberMe());

        // The home screen it opens works with the saved token: the dashboard counts arrive.
        WOHomeScreen home = open(WOHomeScreen.class, next);
        try {
            TextView active = home.findViewById(R.id.active_count);
            // The count reaches "1" only once the home screen's requests succeed with the token
            // that login saved.
            MainLooperWait.runUntil("the dashboard counts", () -> "1".equals(active.getText().toString()));
            assertEquals("field1(AE)", text(home, R.id.username));
        } finally {
            // Cancelled in finally so the repeating task stops even when an assertion fails.
            home.repeatTask.cancel();
        }
    }

    @Test
    public void refusedLoginsSaveNoSession() {
        // An empty username and a whitespace-only password are caught locally with an alert;
        // progressShowing being false proves that no request was started.
        submit("", "field-pass-1");
        assertEquals("Enter Username", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        submit("field1", "   ");
        assertEquals("Enter Password", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertFalse("nothing is sent", progressShowing());

        // A wrong password does reach the server, which refuses it with a Snackbar, and the
        // progress dialog is hidden again.
        submit("field1", "wrong");
        awaitSnackbar(login, "Your entered details incorrect. please try again.");
        assertFalse(progressShowing());

        // With the backend stopped the connection fails, and a different Snackbar message appears.
        backend.stop();
        submit("field1", "field-pass-1");
        awaitSnackbar(login, "Unable to connect to the server. Please try again.");

        // None of the three failures started a screen or stored a username, token or remember-me
        // flag.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", prefs().getString("USERNAME", ""));
        assertNull(prefs().getString("Token", null));
        assertFalse(rememberMe());
        advance(Duration.ofSeconds(4)); // the Snackbar runs out before the next test
    }

    @Test
    public void termsLinkShowsTermsPageAndBackClosesIt() throws Exception {
        login.findViewById(R.id.terms).performClick();

        TermsConditions terms = open(TermsConditions.class, shadowOf(login).getNextStartedActivity());
        WebView web = terms.findViewById(R.id.webView1);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("file:///android_asset/SideMenuTermsandCond.html", url);
        // The asset prefix is stripped to open the same file from assets; reading one byte proves
        // the page exists and is not empty.
        try (InputStream page = terms.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(page.read() >= 0);
        }

        terms.findViewById(R.id.back).performClick();
        assertTrue(terms.isFinishing());
    }
}
