/*
 * Persists small settings in SharedPreferences: a string list per key, stored as JSON through
 * Gson, plus a default-grant flag and a counter of permission prompts. Each list lives in its own
 * preferences file, named from the prefix plus the key. The flag and the counter share the file
 * named by the prefix alone.
 */
package app.info;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class NotiBlockerPrefs {

    private static final String PREFS_NAME = "prefs_NotiBlocker";
    private static final String PREF_GRANT_PERMISSION_DEFAULT = "PREF_GRANT_PERMISSION_DEFAULT";
    private static final String PREF_ASK_PERMISSION_COUNT = "PREF_ASK_CALLORADO_PERMISSION";

    /**
     * Returns null when nothing has been saved under the key, since Gson gives null for a null
     * string.
     */
    public static ArrayList<String> loadList(Context context, String key) {

        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME + key, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // Reads with the same key that also named the file, which matches how saveList writes it.
        String json = prefs.getString(key, null);
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    public static Boolean isGrantPermissionDefault(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Defaults to false until setGrantPermissionDefault is called.
        return prefs.getBoolean(PREF_GRANT_PERMISSION_DEFAULT, false);
    }

    public static int getAskPermissionCount(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Defaults to 0 until a count is saved.
        return prefs.getInt(PREF_ASK_PERMISSION_COUNT, 0);
    }

    public static void saveList(Context context, String key, ArrayList<String> list) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME + key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(key, json);
        // commit writes synchronously on the calling thread, so the list is stored by the time
        // this returns.
        editor.commit();
    }

    public static void setGrantPermissionDefault(Context context, Boolean isGrant) {

        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PREF_GRANT_PERMISSION_DEFAULT, isGrant);
        editor.commit();
    }

    public static void setAskPermissionCount(Context context, int count) {

        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(PREF_ASK_PERMISSION_COUNT, count);
        editor.commit();
    }
}
