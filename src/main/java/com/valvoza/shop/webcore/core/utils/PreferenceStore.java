/*
 * Wraps one private SharedPreferences file behind static getters and setters that pick the typed
 * accessor from the runtime class of the value. initialize must run first; until then reads return
 * null and writes return false.
 */
package com.valvoza.shop.webcore.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * 配置持久化存储封装
 */
public class PreferenceStore {
    /**
     * 持久化存储相关实例对象
     */
    private static PreferenceStore instance;
    /**
     * 持久化存储接口
     */
    private static SharedPreferences prefs;

    /**
     * 初始化
     */
    private PreferenceStore(Context cxt, String name) {
        // Assigns the static field, so every static accessor uses the file opened here.
        prefs = cxt.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * 初始化 持久化存储
     */
    public static void initialize(Context context, String name) {
        // Only the first call opens a file; later calls with a different name are ignored.
        if (instance == null) {
            instance = new PreferenceStore(context, name);
        }
    }

    /**
     * 获取存储值
     */
    public static Object getValue(String key, Object defValue) {
        // Before initialize this returns null rather than defValue.
        if (prefs == null) return null;
        Object result = null;
        try {
            // A null defValue throws here and is caught, so the result is null; a stored value of
            // a different type makes the getter throw ClassCastException, which also yields null.
            String type = defValue.getClass().getSimpleName();
            switch (type) {
                case "Boolean":
                    result = prefs.getBoolean(key, (Boolean) defValue);
                    break;
                case "String":
                    result = prefs.getString(key, (String) defValue);
                    break;
                case "Integer":
                    result = prefs.getInt(key, (Integer) defValue);
                    break;
                case "Float":
                    result = prefs.getFloat(key, (Float) defValue);
                    break;
                case "Long":
                    result = prefs.getLong(key, (Long) defValue);
                    break;
                default:
                    // Types other than the five handled ones return defValue without reading
                    // storage.
                    result = defValue;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 保存键值
     */
    public static boolean putValue(String key, Object value) {
        // The target URL key only accepts text starting with http, so http and https values pass
        // while a relative path is rejected before anything is stored.
        if ("valvoza_app_target_url".equals(key)) {
            Log.w("WEB_CORE_SDK", "targetUrl=" + value.toString());
            if (!value.toString().startsWith("http")) {
                return false;
            }
        }
        if (prefs == null) return false;
        SharedPreferences.Editor editor = prefs.edit();
        boolean result = false;
        try {
            // A value of any other type, such as a Double, matches no case and writes nothing, yet
            // result still becomes true.
            String type = value.getClass().getSimpleName();
            switch (type) {
                case "Boolean":
                    editor.putBoolean(key, (Boolean) value);
                    break;
                case "String":
                    editor.putString(key, (String) value);
                    break;
                case "Integer":
                    editor.putInt(key, (Integer) value);
                    break;
                case "Float":
                    editor.putFloat(key, (Float) value);
                    break;
                case "Long":
                    editor.putLong(key, (Long) value);
                    break;
            }
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // apply writes asynchronously, so true only means the edit was queued.
        editor.apply();
        return result;
    }

}
