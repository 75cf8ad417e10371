/*
 * Stores the application context in a static field during onCreate. getContext returns null if it
 * is called before Application.onCreate has run.
 */
package com.fenrito.etrack.ui;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application. It keeps the application context for code that runs with no Activity,
 * such as the push notification handlers.
 */
public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
