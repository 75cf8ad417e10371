/*
 * Shows a splash layout, prepares the local database, then after a fixed delay on a background
 * thread opens either the home screen or the login screen. The choice depends on the saved
 * remember-me flag. onCreate creates the database before starting the thread, so setup runs before
 * any next screen opens. The thread waits on its own monitor, which nothing in this class
 * notifies, so it normally resumes when the timeout expires and reaches the routing block at the
 * end of run.
 */
package com.fenrito.etrack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.fenrito.etrack.data.AppPreferences;
import com.fenrito.etrack.util.DBAdapter;

public class SplashScreen extends Activity {

    Thread splashTread;
    private AppPreferences _appPrefs;
    /**
     * Delay in milliseconds handed to wait(); 3000 keeps the splash visible for about three
     * seconds.
     */
    protected int _splashTime = 3000;
    DBAdapter dbAdapter;
    public Context mContext;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        _appPrefs = new AppPreferences(getApplicationContext());
        mContext = this;
        // Database failures are only printed, so the splash still moves on to the next screen.
        try {

            dbAdapter = DBAdapter.getDBAdapterInstance(mContext);
            dbAdapter.createDataBase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        splashTread = new Thread() {
            @Override
            public void run() {
                try {
                    synchronized (this) {
                        wait(_splashTime);
                    }
                } catch (InterruptedException e) {
                    // An interrupt routes by the same remember-me rule as the timeout path.
                    if (_appPrefs.getRememberMe()) {

                        Intent intent = new Intent();
                        intent.putExtra("isFrom", "login_layout");
                        // The target class is named by a string built from the runtime package
                        // name, for example the package plus ".ui.WOHomeScreen", so the activity
                        // must stay at that path.
                        intent.setClassName(getApplicationContext().getPackageName(),getApplicationContext().getPackageName() +".ui.WOHomeScreen");
                        startActivity(intent);
                        finish();

                    } else {
                        Intent i = new Intent();
                        i.setClassName(getApplicationContext().getPackageName(),getApplicationContext().getPackageName() +".ui.LoginScreen");
                        startActivity(i);
                        finish();

                    }
                } catch (Throwable e) {


                    if (_appPrefs.getRememberMe()) {

                        Intent intent = new Intent();
                        intent.putExtra("isFrom", "login_layout");
                        intent.setClassName(getApplicationContext().getPackageName(),getApplicationContext().getPackageName() +".ui.WOHomeScreen");
                        startActivity(intent);

                    } else {
                        Intent intent = new Intent();
                        intent.setClassName(getApplicationContext().getPackageName(),getApplicationContext().getPackageName() +".ui.LoginScreen");
                        startActivity(intent);
                    }

                    // Any other failure still starts the next screen, then rethrows so the thread
                    // ends with the error.
                    throw e;

                }
                if (_appPrefs.getRememberMe()) {

                    Intent intent = new Intent();
                    intent.putExtra("isFrom", "login_layout");
                    intent.setClassName(getApplicationContext().getPackageName(), getApplicationContext().getPackageName()+".ui.WOHomeScreen");
                    startActivity(intent);

                    finish();
                } else {
                    Intent i = new Intent();
                    i.setClassName(getApplicationContext().getPackageName(),getApplicationContext().getPackageName() +".ui.LoginScreen");
                    startActivity(i);
                    finish();
                }


            }
        };
        splashTread.start();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
