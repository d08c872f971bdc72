/*
 * Reads the user's name and reads and writes a prompt counter in the user_info preferences; this
 * class offers no setter for the name.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's name (empty until set) and how often the caller-ID prompt was shown.
 */
public class UserInfo {
    private final SharedPreferences prefs;

    public UserInfo(Context context) {
        prefs = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    public String getName() {
        return prefs.getString("name", "");
    }

    public int getCallCount() {
        return prefs.getInt("call_count", 0);
    }

    /**
     * The count is stored exactly as given; callers add one themselves.
     */
    public void setCallCount(int count) {
        prefs.edit().putInt("call_count", count).apply();
    }
}
