/*
 * Static helpers that read and write boolean and string values in the app's default
 * SharedPreferences, committing each write at once.
 */
package com.dallalio.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dallalio.DallaLioApp;

public class PrefsUtil {
    /**
     * Initialised when the class loads, so DallaLioApp.getAppContext() must already return a
     * context by the first use.
     */
    private static SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(DallaLioApp.getAppContext());

    public static Boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    /**
     * 从preference中取值
     * @param key
     * @return
     */
    public static String getString(String key) {
        // Returns null when the key is absent.
        return prefs.getString(key, null);
    }

    public static void putBoolean(String key, Boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        // commit writes synchronously on the calling thread; its success result is ignored.
        editor.commit();
    }

    /**
     * 设置参数到preference中
     * @param key
     * @param valueStr
     */
    public static void putString(String key, String valueStr) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, valueStr);
        editor.commit();
    }
    
    public static Boolean isFlagSet(String key) {
        // Same as getBoolean with false as the default.
        return prefs.getBoolean(key, false);
    }
    
    
}
