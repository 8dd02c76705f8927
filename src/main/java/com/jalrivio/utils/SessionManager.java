/*
 * Wraps one private SharedPreferences file with typed reads and writes by key. setMapValue writes
 * a map as a JSON object keyed by the map keys as text, and readObject parses it back for the
 * getters, which turn the keys into integers where the map type needs it. String lists go through
 * a JSON array. Every setter uses apply, and every getter falls back to a fixed default when the
 * key is absent.
 */
package com.jalrivio.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps the app's values in SharedPreferences. Maps and lists are stored as JSON text; a value
 * never stored reads back as 0, false, an empty string or an empty map or list.
 */
public class SessionManager {
    /**
     * Every instance opens the same file by this name, so a value written through one
     * SessionManager is seen by a new one.
     */
    private static final String PREF_NAME = "challenge_session";
    private final SharedPreferences preferences;

    public SessionManager(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean isKeyExist(String key) {
        return preferences.contains(key);
    }

    public void setBooleanValue(String key, boolean value) {
        // apply changes the in-memory values at once and writes to disk in the background, so a
        // get right after a set sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolen(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setIntegerValue(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInteger(String key) {
        return preferences.getInt(key, 0);
    }

    public void setStringValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getStringValue(String key) {
        return preferences.getString(key, "");
    }

    public void setHashMapValue(String key, HashMap<Integer, Integer> map) {
        setMapValue(key, map);
    }

    public HashMap<Integer, Integer> getHashMapValue(String key) {
        HashMap<Integer, Integer> map = new HashMap<>();
        JSONObject object = readObject(key);
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String day = keys.next();
            // The JSON keys are integer map keys turned to text by setMapValue. Integer.valueOf
            // throws NumberFormatException on any other key, and optInt gives 0 for a value that
            // is not a number.
            map.put(Integer.valueOf(day), object.optInt(day));
        }
        return map;
    }

    public void setHashMapStringValue(String key, HashMap<Integer, String> map) {
        setMapValue(key, map);
    }

    public HashMap<Integer, String> getHashMapStringValue(String key) {
        HashMap<Integer, String> map = new HashMap<>();
        JSONObject object = readObject(key);
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String day = keys.next();
            map.put(Integer.valueOf(day), object.optString(day));
        }
        return map;
    }

    public void setAllStringHashMapValue(String key, HashMap<String, String> map) {
        setMapValue(key, map);
    }

    /**
     * Takes no key and always reads AppConstants.ALL_APP_CON, so it returns what
     * setAllStringHashMapValue stored only when that key was used.
     */
    public HashMap<String, String> getAllConstantHashMapValue() {
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = readObject(AppConstants.ALL_APP_CON);
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String name = keys.next();
            map.put(name, object.optString(name));
        }
        return map;
    }

    public void setArrayStringList(ArrayList<String> list, String key) {
        setStringValue(key, new JSONArray(list).toString());
    }

    public ArrayList<String> getStringArrayValue(String key) {
        ArrayList<String> list = new ArrayList<>();
        try {
            // A missing key reads as "[]", which gives an empty list. A stored text that is not a
            // JSON array ends in IllegalStateException.
            JSONArray array = new JSONArray(preferences.getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            throw new IllegalStateException("Stored list " + key + " is not readable", e);
        }
        return list;
    }

    private void setMapValue(String key, Map<?, ?> map) {
        JSONObject object = new JSONObject();
        try {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                // String.valueOf turns each key into text, so 3 becomes "3", which the getters
                // parse back. On Android, a null value removes that name instead of storing it.
                object.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("Map " + key + " can not be stored", e);
        }
        setStringValue(key, object.toString());
    }

    private JSONObject readObject(String key) {
        try {
            // A missing key reads as "{}", so every map getter returns an empty map. A non-String
            // value stored under the key makes getString throw ClassCastException.
            return new JSONObject(preferences.getString(key, "{}"));
        } catch (JSONException e) {
            throw new IllegalStateException("Stored map " + key + " is not readable", e);
        }
    }
}
