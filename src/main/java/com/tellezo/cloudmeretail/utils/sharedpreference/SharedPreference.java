/*
 * Saves and reads string preferences through the editor and preferences object that each new
 * instance takes from RetailApplication; save commits each value at once.
 */
package com.tellezo.cloudmeretail.utils.sharedpreference;

import android.content.SharedPreferences;

import com.tellezo.cloudmeretail.application.RetailApplication;

public class SharedPreference {

	private SharedPreferences sSharedPreference;
	private SharedPreferences.Editor sEditor;

	public SharedPreference() {
		if (sEditor == null) {
			sEditor = RetailApplication.getsEditor();
		}
		if (sSharedPreference == null) {
			sSharedPreference = RetailApplication.getPreference();
		}
	}

	public void save(String key, String value) {
		sEditor.putString(key, value);
		sEditor.commit();
	}

	public String getValue(String key) {
		// Returns null when no string is stored under the key.
		return sSharedPreference.getString(key, null);
	}
}
