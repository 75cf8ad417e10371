/*
 * Test Application that, before the app's own onCreate runs, routes Retrofit callbacks onto the
 * main looper and clears DBAdapter's cached instance by reflection. If the field cannot be found,
 * an IllegalStateException is thrown, so every test fails at startup.
 */
package com.fenrito.etrack.testing;

import com.fenrito.etrack.ui.MyApplication;
import com.fenrito.etrack.util.DBAdapter;

import java.lang.reflect.Field;

/**
 * The app's Application as the tests run it (named in robolectric.properties): before the app
 * starts, Retrofit is made to deliver callbacks on the main looper as on a device. Each test gets
 * a new Application, as a new process would, so the DBAdapter of an earlier test (bound to that
 * test's database file) is dropped too.
 */
public class TestApplication extends MyApplication {
    @Override
    public void onCreate() {
        MainLooperWait.retrofitCallbacksOnMainLooper();
        try {
            Field instance = DBAdapter.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Called last, so the app's own setup already sees both changes.
        super.onCreate();
    }
}
