package com.fenrito.etrack.testing;

import com.fenrito.etrack.ui.MyApplication;

/**
 * The app's Application as the tests run it (named in robolectric.properties): before the app
 * starts, Retrofit is made to deliver callbacks on the main looper as on a device.
 */
public class TestApplication extends MyApplication {
    @Override
    public void onCreate() {
        MainLooperWait.retrofitCallbacksOnMainLooper();
        super.onCreate();
    }
}
