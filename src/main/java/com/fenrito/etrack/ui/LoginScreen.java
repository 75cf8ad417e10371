/*
 * Shows a portrait-only login form and signs the user in through a Retrofit POST. The login
 * button's handler checks that both fields are non-empty and that a WiFi or mobile network is
 * active. It then copies the trimmed credentials into the name and pwd fields, which
 * GetLoginDetails reads, so they must be set before that call. The asynchronous callback reads the
 * first record of the returned list. A confirmed user has their identity, token, country, role and
 * a timestamp saved to default SharedPreferences and is sent to WOHomeScreen; anything else shows
 * a snackbar and leaves the user on this screen.
 */
package com.fenrito.etrack.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrito.etrack.R;
import com.fenrito.etrack.Rest.ApiClient;
import com.fenrito.etrack.Rest.ApiInterface;
import com.fenrito.etrack.data.AppPreferences;
import com.fenrito.etrack.model.LoginRequestPojo;
import com.fenrito.etrack.model.LoginResponsePojo;
import com.fenrito.etrack.util.Global;

import dmax.dialog.SpotsDialog;

import java.net.HttpURLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the form widgets and the values copied from the login response; the String fields are
 * filled by the click handler and the Retrofit callback and read later in that same callback.
 */
public class LoginScreen extends Activity {
    /**
     * Built in onCreate from the application context and used only on a confirmed login, to record
     * the user flags and the remember-me choice.
     */
    private AppPreferences _appPrefs;
    /**
     * Set to this Activity in onCreate and used for dialogs, intents, preferences and the network
     * check, so it must be assigned before any click handler runs.
     */
    private Context mContext;
    EditText username, password;
    Button login;
    /**
     * Stay null until a login click passes validation; GetLoginDetails sends them as the
     * credentials.
     */
    String name = null;
    String pwd = null;
    /**
     * Start empty and are overwritten from the first response record before being written to
     * preferences.
     */
    String mstID = "";
    String mCountry = "";
    String mCountryCode = "";
    String mtoken = "";
    String agilityRole = "";
    CheckBox isRemember;
    /**
     * Replaced by the response body when the server answers HTTP 200.
     */
    ArrayList<LoginResponsePojo> loginData = new ArrayList<>();

    TextView privacy;
    TextView terms;
    /**
     * Receives the device's Settings.Secure.ANDROID_ID once, in onCreate.
     */
    String android_id;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, otherwise Android
        // throws an AndroidRuntimeException.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_login);
        _appPrefs = new AppPreferences(getApplicationContext());
        mContext = this;


                android_id = Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                isRemember = (CheckBox) findViewById(R.id.remember_me);
                // The box starts checked, and the click handler below re-checks it after every
                // tap, so it reads as checked when saveRememberMe stores its state.
                isRemember.setChecked(true);
                isRemember.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        isRemember.setChecked(true);

                    }
                });
                terms = (TextView) findViewById(R.id.terms);
                // OR-ing in the underline flag adds underlining while keeping whatever paint flags
                // the view already had.
                terms.setPaintFlags(terms.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                terms.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Opens TermsConditions; overridePendingTransition takes effect only
                        // because it is called right after startActivity.
                        Intent intent = new Intent(mContext, TermsConditions.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);


                    }
                });


                username = (EditText) findViewById(R.id.txt_username);
                password = (EditText) findViewById(R.id.text_password);
                login = (Button) findViewById(R.id.btnLogin);

                login.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {


                        // Text is trimmed before the emptiness check, so a whitespace-only entry
                        // such as "   " becomes "" and is rejected.
                        if (username.getText().toString().trim().equals("")) {
                            show_message("Enter Username", "Ok", "Cancel", false);
                        } else if (password.getText().toString().trim().equals("")) {
                            show_message("Enter Password", "Ok", "Cancel", false);
                        } else {

                            // Despite the variable name, this is true for a mobile data connection
                            // as well as WiFi.
                            boolean wifi = haveNetworkConnection(mContext);

                            if (wifi == true) {
                                // The trimmed values are stored before GetLoginDetails runs,
                                // because that method reads these fields rather than taking
                                // parameters.
                                name = username.getText().toString().trim();
                                pwd = password.getText().toString().trim();
                                GetLoginDetails();
                            } else {
                                show_message("WIFI / 3G Switched Off", "Ok", "Cancel", false);
                            }


                        }

                    }

                });
    }
    /**
     * Builds the request, shows a spinner and enqueues the call, then returns at once; the result
     * arrives in the Callback, which Retrofit delivers on the Android main thread, so it can touch
     * views directly.
     */
    public void GetLoginDetails() {

        AlertDialog proDialog = new SpotsDialog(mContext, R.style.Custom);

        // The full endpoint is Global.Url plus this path and is passed to GetLogin as a dynamic
        // URL.
        String url = Global.Url+ "UserRegisterApi/GetUserLoginData";

        LoginRequestPojo loginRequestPojo = new LoginRequestPojo();
        loginRequestPojo.setUsername(name);
        loginRequestPojo.setPassword(pwd);
        // Every login sends the same fixed app-version and source-type strings alongside the
        // credentials.
        loginRequestPojo.setAppVersion("2.3");
        loginRequestPojo.setSourceType("Mobile-Android");

        // The spinner is shown before enqueueing, and both onResponse and onFailure dismiss it.
        proDialog.show();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        Call<ArrayList<LoginResponsePojo>> call = apiInterface.GetLogin(url,loginRequestPojo);
        call.enqueue(new Callback<ArrayList<LoginResponsePojo>>() {

            @Override
            public void onResponse(Call<ArrayList<LoginResponsePojo>> call, Response<ArrayList<LoginResponsePojo>> response) {

                // Only exactly 200 is treated as success; any other status, including other 2xx
                // codes, falls to the generic snackbar at the end.
                int statusCode = response.code();
                proDialog.dismiss();
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    loginData = response.body();


                    // An empty list gets the same "unable to connect" snackbar as a failed
                    // request.
                    if (loginData.size() > 0) {
                        try {
                            // The loop runs once per element, but every pass reads index 0, so all
                            // stored values come from the first record. If building the array
                            // throws, the catch only prints the stack trace; the spinner was
                            // already dismissed above.
                            JSONArray validations = new JSONArray(loginData);
                            for (int k = 0; k < validations.length(); k++) {

                                mstID = String.valueOf(loginData.get(0).getMstrUserID());
                                mCountry = String.valueOf(loginData.get(0).getCountryName());
                                mCountryCode = String.valueOf(loginData.get(0).getCountryCode());
                                mtoken = String.valueOf(loginData.get(0).getAccessToken());
                                agilityRole = String.valueOf(loginData.get(0).getAgilityRole());

                                // On an unconfirmed account the stored USERNAME is blanked, so no
                                // earlier user's name remains saved, and a snackbar with a no-op
                                // "try" action is shown.
                                if (loginData.get(0).getConfirmed() == false) {

                                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString("USERNAME", "");
                                    editor.commit();

                                    Snackbar.make(
                                            findViewById(android.R.id.content),
                                            "Your entered details incorrect. please try again.",
                                            Snackbar.LENGTH_LONG)
                                            .setAction(
                                                    "try",
                                                    new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(
                                                                View view) {

                                                        }
                                                    })
                                            .setActionTextColor(
                                                    getResources()
                                                            .getColor(
                                                                    android.R.color.white))
                                            .show();
                                } else {
                                    // Confirmed account: the two AppPreferences flags are set
                                    // before the session details are written.
                                    _appPrefs.saveUserInternal(true);
                                    _appPrefs.saveUser(true);

                                    SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(mContext);
                                    SharedPreferences.Editor editor1 = preferences1.edit();
                                    // The pattern gives weekday, day, short month, year, 24-hour
                                    // time and an AM/PM marker, formatted in the device's default
                                    // locale.
                                    DateFormat df = new SimpleDateFormat(
                                            "EEE, d MMM yyyy HH:mm:ss aa");
                                    String date = df.format(new Date());
                                    // Each value is trimmed before storing. commit() writes
                                    // synchronously, so the stored values are on disk before
                                    // WOHomeScreen is started below.
                                    editor1.putString("USERNAME", name.toString().trim());
                                    editor1.putString("MasterID", mstID.toString().trim());
                                    editor1.putString("CountryE", mCountry.toString().trim());
                                    editor1.putString("Token", mtoken.toString().trim());
                                    editor1.putString("CountryCode", mCountryCode.toString().trim());
                                    editor1.putString("DateTime", date);
                                    editor1.putString("AgilityRole", agilityRole.toString().trim());

                                    editor1.commit();

                                    // Stores the checkbox state.
                                    _appPrefs.saveRememberMe(isRemember.isChecked());
                                    Intent intent = new Intent(LoginScreen.this,
                                            WOHomeScreen.class);
                                    // Marks the launch origin as "login_layout" for the next
                                    // screen.
                                    intent.putExtra("isFrom", "login_layout");
                                    startActivity(intent);
                                    overridePendingTransition(android.R.anim.fade_in,
                                            android.R.anim.fade_out);
                                }
                            }
                            proDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Snackbar.make(
                                findViewById(android.R.id.content),
                                "Unable to connect to the server. Please try again.",
                                Snackbar.LENGTH_LONG)
                                .setAction(
                                        "try",
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(
                                                    View view) {

                                            }
                                        })
                                .setActionTextColor(
                                        getResources()
                                                .getColor(
                                                        android.R.color.white))
                                .show();
                    }
                } else {
                    // A non-200 status gets a plain snackbar with no action button.
                    Snackbar.make(
                            findViewById(android.R.id.content),
                            "Unable to connect to the server. Please try again.",
                            Snackbar.LENGTH_LONG)
                            .show();
                }
            }

            // Retrofit calls this instead of onResponse when the request could not be executed or
            // its body could not be converted, for example on a network error.
            @Override
            public void onFailure(Call<ArrayList<LoginResponsePojo>> call, Throwable t) {

                proDialog.dismiss();
                Snackbar.make(
                        findViewById(android.R.id.content),
                        "Unable to connect to the server. Please try again.",
                        Snackbar.LENGTH_LONG)
                        .setAction(
                                "try",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            View view) {

                                    }
                                })
                        .setActionTextColor(
                                getResources()
                                        .getColor(
                                                android.R.color.white))
                        .show();
            }
        });


    }
    /**
     * Returns true only when the active network's type is WiFi or mobile; a null active network or
     * any other type, such as Ethernet or Bluetooth, gives false. Example: a WiFi connection sets
     * haveConnectedWifi and returns true.
     */
    public static boolean haveNetworkConnection(Context ctx) {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        ConnectivityManager cm = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null) {
            if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                haveConnectedWifi = true;
            } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                haveConnectedMobile = true;
            }
        } else {
            // Both flags already start false, so this branch leaves the result false.
            haveConnectedWifi = false;
            haveConnectedMobile = false;
        }

        return haveConnectedWifi || haveConnectedMobile;
    }

    /**
     * Shows a dialog through UI_Message.confirm. Its listener only returns true, so closing the
     * dialog has no further effect; every caller in this class passes false for the last argument.
     */
    private void show_message(String msg, String okMessage, String cancelMessage,
                              Boolean dobleACtion) {
        UI_Message.confirm(mContext, msg, okMessage, cancelMessage, dobleACtion,
                new UI_Message.OnFinishListener() {
                    @Override
                    public boolean onFinish(Object result) {
                        return true;
                    }
                });
    }

    /**
     * Back kills the whole app process, so it exits the application rather than only finishing
     * this activity and returning to an earlier screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            android.os.Process.killProcess(android.os.Process.myPid());

        }
        return super.onKeyDown(keyCode, event);
    }
}
