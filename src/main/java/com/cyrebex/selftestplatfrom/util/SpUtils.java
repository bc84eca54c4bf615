/*
 * Every getter and setter goes through sp(), which opens the private preferences file from the
 * application context, so callers need no Context of their own. Writes use apply(), which updates
 * the in-memory values at once and saves to disk in the background without reporting a failure.
 * The token and the user id read back as an empty string when none is stored. The chat list is
 * kept as a Gson JSON string under the caller's key and read back with the same element type.
 */
package com.cyrebex.selftestplatfrom.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.bean.chatbean.ChatHistoryBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The app's stored values (login token, user id, location, choices), in one SharedPreferences
 * file.
 */
public class SpUtils {

    private static final String FILE = "selftest_sp";

    /**
     * Looked up on each call; Android keeps one SharedPreferences instance per file name, so the
     * file is not reread each time.
     */
    private static SharedPreferences sp() {
        return App.getAppContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getToken() {
        // Callers get an empty string, not null, when no token has been stored.
        return getString("token", "");
    }

    public static void setToken(String token) {
        putString("token", token);
    }

    public static String getUserId() {
        return getString("user_id", "");
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    /**
     * Stores the list as JSON; null removes it.
     */
    public static void putList(String key, List<ChatHistoryBean.ChatsListBean> list) {
        putString(key, list == null ? null : new Gson().toJson(list));
    }

    /**
     * The stored list, or null when none is stored.
     */
    public static List<ChatHistoryBean.ChatsListBean> getList(String key) {
        // With no stored string, Gson.fromJson gets null and returns null; a stored string that is
        // not JSON of this list type makes it throw instead.
        return new Gson().fromJson(getString(key, null),
                new TypeToken<List<ChatHistoryBean.ChatsListBean>>() { }.getType());
    }
}
