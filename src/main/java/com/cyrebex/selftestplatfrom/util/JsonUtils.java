/*
 * Pulls single values, beans, lists and maps out of JSON text and turns a Map back into JSON. It
 * uses org.json for single keys and a new Gson instance per call for the rest. Most methods catch
 * parse errors and return a marker value instead of throwing.
 */
package com.cyrebex.selftestplatfrom.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    private JsonUtils() {
    }

    //从字符串中获取int 形参
    public static int getIntFromJson(String content, String key) {
        // -100 marks every failure: empty content, absent key text, a parse error, or a value
        // getInt can't read as an int. A real value of -100 looks the same.
        if (TextUtils.isEmpty(content)) {
            return -100;
        }
        // contains is a plain substring test, so a key named in a value or inside a longer key
        // still goes on to the parse.
        if (content.contains(key)) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                int value = jsonObject.getInt(key);
                return value;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return -100;
    }

    //从字符串获取字符串形参
    public static String getStringFromJson(String content, String key) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // Results differ by cause: null for empty content or a parse or missing-key error, but an
        // empty string when the key text is absent.
        if (content.contains(key)) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                String value = jsonObject.getString(key);
                return value;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return "";
    }

    //从json字符串中获取Bean
    public static <T> T fromJson(String json, Class<T> cls) {
        T bean = null;
        Gson gson = new Gson();
        try {
            // Any Gson failure, such as malformed JSON or a type mismatch, is printed and gives
            // null.
            bean = gson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    //从json字符串中获取List<T> 列表
    public static <T> List<T> listFromJson(String json, Class<T> cls) {
        // T is erased at runtime, so the element class is handed in for Gson to build.
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    //将字符串转换成Map对象
    public static HashMap<String,Object> mapFromJson(String json){
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String,Object>>(){}.getType();
        HashMap<String,Object> map = null;
        try {
            // With Object values Gson gives numbers as Double, so {"a":1} maps "a" to 1.0; a
            // failure is ignored and returns null.
            map = gson.fromJson(json,type);
        }catch (Exception e) {
        }
        return map;
    }

    public static String toJsonString(Map<?,?> map){
        String parmas = null;
        try {
            Gson gson = new Gson();
            parmas = gson.toJson(map);
        } catch (Exception e) {
            return null;
        }
        return parmas;
    }
}
