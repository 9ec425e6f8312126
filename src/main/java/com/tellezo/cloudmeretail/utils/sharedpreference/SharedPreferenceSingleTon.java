/*
 * Gives one shared instance that saves and reads string, boolean and integer preferences through a
 * static editor and preferences object taken from RetailApplication. getInstance fills either
 * static field while it is still null, before handing back the instance, so every save and
 * getValue call reaches them through it.
 */
package com.tellezo.cloudmeretail.utils.sharedpreference;

import android.content.SharedPreferences;

import com.tellezo.cloudmeretail.application.RetailApplication;

public class SharedPreferenceSingleTon {

	private static SharedPreferences sSharedPreference;
	private static SharedPreferences.Editor sEditor;

	private static final SharedPreferenceSingleTon ourInstance = new SharedPreferenceSingleTon();

	public static SharedPreferenceSingleTon getInstance() {
		if (sEditor == null) {
			sEditor = RetailApplication.getsEditor();
		}
		if (sSharedPreference == null) {
			sSharedPreference = RetailApplication.getPreference();
		}

		return ourInstance;
	}

	private SharedPreferenceSingleTon() {
	}

	/**
	 * Each save commits straight away, writing synchronously before returning.
	 */
	public void save(String key, String value) {
		sEditor.putString(key, value);
		sEditor.commit();
	}

	/**
	 * The Boolean is unboxed for putBoolean, so a null value throws NullPointerException.
	 */
	public void save(String key, Boolean value) {
		sEditor.putBoolean(key, value);
		sEditor.commit();
	}

	public void save(String key, Integer value) {
		sEditor.putInt(key, value);
		sEditor.commit();
	}


	public String getValue(String key, String defaultValue) {
		return sSharedPreference.getString(key, defaultValue);
	}

	public Boolean getValue(String key, Boolean defaultValue) {
		return sSharedPreference.getBoolean(key, defaultValue);
	}

	/**
	 * defaultValue is unboxed for getInt, so it must not be null; the stored int comes back boxed.
	 */
	public Integer getValue(String key, Integer defaultValue) {
		return sSharedPreference.getInt(key, defaultValue);
	}

}
