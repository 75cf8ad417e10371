/*
 * JUnit rule that wraps one test. before() pauses frames, starts a StubBackend from the seed file,
 * points Global.Url and Global.Url2 at it, and signs in when a username was given; after() stops
 * the server. Tests read and change stored records through server, and they can sign in later,
 * expire the token or stop the server partway through a test. signIn logs in through
 * JsonWebAPICall and writes the session into the default SharedPreferences.
 */
package com.fenrito.etrack.testing;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fenrito.etrack.data.AppPreferences;
import com.fenrito.etrack.data.JsonWebAPICall;
import com.fenrito.etrack.stubs.StubBackend;
import com.fenrito.etrack.util.Global;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

/**
 * The stand-in backend of stubs/ on this machine for one test, with the app pointed at it and,
 * when a user is given, that user's session stored as LoginScreen stores it. Frames are paused
 * first (MainLooperWait). Seed users: field1/field-pass-1 (Field User), traffic1/traffic-pass-1
 * (Traffic User).
 */
public final class TestBackend extends ExternalResource {

    /**
     * Public so that tests can read and edit records; it is set only in before().
     */
    public StubBackend server;

    /**
     * Null means that nobody is signed in when the test starts.
     */
    private final String username;
    private final String password;

    /** The backend with nobody signed in. */
    public TestBackend() {
        this(null, null);
    }

    public TestBackend(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @Override
    protected void before() throws Exception {
        MainLooperWait.pauseFrames();
        // The seed path is relative, so it resolves against the working directory the tests run
        // in.
        server = StubBackend.start(0, Paths.get("stubs/backend-seed.json"));
        Global.Url = server.baseUrl();
        Global.Url2 = server.versionUrl();
        if (username != null) {
            // Runs after the URLs are set, so the login request reaches this server.
            signIn(username, password);
        }
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Stops the backend now, as a server that went down. */
    public void stop() {
        server.stop();
    }

    /** Logs in through the backend and stores the session as LoginScreen does. */
    public void signIn(String username, String password) throws Exception {
        JSONObject body = new JSONObject().put("Username", username).put("Password", password)
                .put("AppVersion", "2.3").put("SourceType", "Mobile-Android");
        // The reply must be a JSON array whose first element holds the user; any other shape
        // throws and fails the test.
        JSONObject user = new JSONArray(JsonWebAPICall.PostJsonString2(
                Global.Url + "UserRegisterApi/GetUserLoginData", body)).getJSONObject(0);
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("USERNAME", username);
        editor.putString("MasterID", user.getString("Mstr_User_ID"));
        editor.putString("CountryE", user.getString("CountryName"));
        editor.putString("Token", user.getString("AccessToken"));
        editor.putString("CountryCode", user.getString("CountryCode"));
        // DateTime is stored as fixed text, not read from the clock.
        editor.putString("DateTime", "Mon, 14 Dec 2026 09:30:00 AM");
        editor.putString("AgilityRole", user.getString("AgilityRole"));
        // commit writes synchronously, so screens built right after this see the session.
        editor.commit();
        // Remember-me starts as true, so tests can check that logout or an expired session clears
        // it.
        new AppPreferences(context).saveRememberMe(true);
    }

    /** Replaces the session's token by one the backend never issued. */
    public void expireSession() {
        // Only the token changes and the rest of the session stays, so the app's next request
        // carries a token the server rejects.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("Token", "expired").commit();
    }
}
