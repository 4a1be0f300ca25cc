package com.dravoro.partner.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravoro.partner.myApp;
import com.google.gson.Gson;

/**
 * Key-value storage for the whole app, kept in the default SharedPreferences file
 * ("<package>_preferences") of the application context. It can be used once myApp.onCreate has
 * set that context. Writes are committed at once, because some callers kill the process soon
 * after writing.
 */
public class SPUtils {

    private static final Gson GSON = new Gson();

    private static SharedPreferences getSharedPreferences() {
        Context context = myApp.getAppContext();
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Stores the value with the type it has: String, Integer, Boolean, Float or Long. Any other
     * object is stored as its toString().
     */
    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        editor.commit();
    }

    /**
     * Reads the value with the type of defaultObject, which is returned when the key is absent.
     * A null or unknown default type is read as a String.
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = getSharedPreferences();
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public static void saveKeyBooleanValue(String key, boolean value) {
        getSharedPreferences().edit().putBoolean(key, value).commit();
    }

    public static boolean getKeyBooleanValue(String key, boolean defaultValue) {
        return getSharedPreferences().getBoolean(key, defaultValue);
    }

    public static void saveKeyStringValue(String key, String value) {
        getSharedPreferences().edit().putString(key, value).commit();
    }

    public static String getKeyStringValue(String key, String defaultValue) {
        return getSharedPreferences().getString(key, defaultValue);
    }

    public static void saveKeyLongValue(String key, long value) {
        getSharedPreferences().edit().putLong(key, value).commit();
    }

    public static long getKeyLongValue(String key, long defaultValue) {
        return getSharedPreferences().getLong(key, defaultValue);
    }

    /**
     * Stores the object as JSON written with Gson for the given class.
     */
    public static void saveKeyObjectValue(String key, Object object, Class<?> cls) {
        getSharedPreferences().edit().putString(key, GSON.toJson(object, cls)).commit();
    }

    /**
     * Reads the JSON stored by saveKeyObjectValue back into an instance of cls. Returns null when
     * the key is absent or its value cannot be read as cls.
     */
    public static Object getKeyObjectValue(String key, Class<?> cls) {
        String json = getSharedPreferences().getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            LogUtil.e(key, e);
            return null;
        }
    }

    public static void remove(String key) {
        getSharedPreferences().edit().remove(key).commit();
    }
}
