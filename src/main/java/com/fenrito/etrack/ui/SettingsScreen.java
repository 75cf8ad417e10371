/*
 * Shows the stored username, country and last login time, read once in onCreate from default
 * preferences under USERNAME, CountryE and LastLogin. A missing key shows as blank text. The back
 * control finishes the activity with a slide-right transition.
 */
package com.fenrito.etrack.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenrito.etrack.R;

public class SettingsScreen extends Activity {

    TextView txt_username, txt_lastlogin, txt_countryname;
    Context context;
    /**
     * These start empty and are overwritten from preferences before any view displays them.
     */
    String uname = "", ecountry = "", lastLogin = "";
    Button back;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.settings);
        context = this;

        // Preferences are read only here, so a value changed while the screen is open appears only
        // after the activity is created again.
        final SharedPreferences prefsHNER = PreferenceManager .getDefaultSharedPreferences(context);
        uname = prefsHNER.getString("USERNAME", "");
        ecountry = prefsHNER.getString("CountryE", "");
        lastLogin = prefsHNER.getString("LastLogin", "");

        txt_username = findViewById(R.id.value_username);
        txt_username.setText(uname);
        txt_countryname = findViewById(R.id.value_country_name);
        txt_countryname.setText(ecountry);
        txt_lastlogin = findViewById(R.id.value_last_login);
        txt_lastlogin.setText(lastLogin);


        back = findViewById(R.id.back_icon);

        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // finish comes before overridePendingTransition, and the transition still applies
                // to the close that finish starts.
                SettingsScreen.this.finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

            }
        });
    }
}
