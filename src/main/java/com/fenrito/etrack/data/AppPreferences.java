/*
 * Wraps one private SharedPreferences file that holds login-related flags and a version string,
 * with a getter and a saver for each key it reads. A single Editor, created in the constructor, is
 * reused by every save, and each save commits synchronously before returning.
 */
package com.fenrito.etrack.data;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

	private static final String APP_SHARED_PREFS = "AppPreferences";
	private SharedPreferences _sharedPrefs;
	private SharedPreferences.Editor _prefsEditor;

	public static final String KEY_PREFS_REMEMBER_ME = "remember_me";
	public static final String KEY_PREFS_User = "Userlogin";
	public static final String KEY_PREFS_UserInternal= "UserInternal";
	public static final String KEY_PREFS_VER= "Version";

	public AppPreferences(Context context) {
		_sharedPrefs = context.getSharedPreferences(APP_SHARED_PREFS,Context.MODE_PRIVATE);
		_prefsEditor = _sharedPrefs.edit();
	}

	/**
	 * Missing keys read as false here and in getRememberMe, and as an empty string in
	 * getCheckVersion.
	 */
	public boolean getUser() {
		return _sharedPrefs.getBoolean(KEY_PREFS_User, false);
	}

	public void saveUser(boolean text) {
		_prefsEditor.putBoolean(KEY_PREFS_User, text);
		_prefsEditor.commit();
	}

	public void saveUserInternal(boolean text) {
		_prefsEditor.putBoolean(KEY_PREFS_UserInternal, text);
		_prefsEditor.commit();
	}

	public boolean getRememberMe() {
		return _sharedPrefs.getBoolean(KEY_PREFS_REMEMBER_ME, false);
	}

	/**
	 * The boxed Boolean is unboxed when it is put, so passing null throws NullPointerException.
	 */
	public void saveRememberMe(Boolean requestCategory) {
		_prefsEditor.putBoolean(KEY_PREFS_REMEMBER_ME, requestCategory);
		_prefsEditor.commit();
	}
	public String getCheckVersion() {
		return _sharedPrefs.getString(KEY_PREFS_VER, "");
	}

	public void saveCheckVersion(String requestCategory) {
		_prefsEditor.putString(KEY_PREFS_VER, requestCategory);
		_prefsEditor.commit();
	}




}
