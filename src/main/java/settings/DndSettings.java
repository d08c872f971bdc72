/*
 * SharedPreferences store (file dnd_settings) that is read and written key by key with no caching,
 * so each getter reflects the latest put. Several methods are plain aliases of others:
 * isDndEnabled of the schedule switch, getEndTime of the stop time, and each is<Day>Enabled of its
 * day flag.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

/** The cleaning schedule, the cleaning-done screen's counters and the default-groups marker. */
public class DndSettings {
    private final SharedPreferences prefs;

    public DndSettings(Context context) {
        prefs = context.getSharedPreferences("dnd_settings", Context.MODE_PRIVATE);
    }

    /**
     * Shared by the switch and the day flags; def applies only while the key has never been
     * written.
     */
    private boolean get(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    /**
     * apply() updates memory at once and writes to disk in the background, so a read right after
     * sees the new value.
     */
    private void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean isScheduleEnabled() { return get("schedule", false); }
    public void setScheduleEnabled(boolean value) { put("schedule", value); }
    public boolean isDndEnabled() { return isScheduleEnabled(); }

    /**
     * Times are kept as the strings given, with no format check; the defaults, 22:00 to 07:00,
     * span midnight.
     */
    public String getStartTime() { return prefs.getString("start_time", "22:00"); }
    public void setStartTime(String value) { prefs.edit().putString("start_time", value).apply(); }
    public String getStopTime() { return prefs.getString("stop_time", "07:00"); }
    public void setStopTime(String value) { prefs.edit().putString("stop_time", value).apply(); }
    public String getEndTime() { return getStopTime(); }

    /**
     * Every day defaults to on, so a schedule applies all week until a day is switched off.
     */
    public boolean isMonday() { return get("monday", true); }
    public void setMonday(boolean value) { put("monday", value); }
    public boolean isMondayEnabled() { return isMonday(); }
    public boolean isTuesday() { return get("tuesday", true); }
    public void setTuesday(boolean value) { put("tuesday", value); }
    public boolean isTuesdayEnabled() { return isTuesday(); }
    public boolean isWednesday() { return get("wednesday", true); }
    public void setWednesday(boolean value) { put("wednesday", value); }
    public boolean isWednesdayEnabled() { return isWednesday(); }
    public boolean isThursday() { return get("thursday", true); }
    public void setThursday(boolean value) { put("thursday", value); }
    public boolean isThursdayEnabled() { return isThursday(); }
    public boolean isFriday() { return get("friday", true); }
    public void setFriday(boolean value) { put("friday", value); }
    public boolean isFridayEnabled() { return isFriday(); }
    public boolean isSaturday() { return get("saturday", true); }
    public void setSaturday(boolean value) { put("saturday", value); }
    public boolean isSaturdayEnabled() { return isSaturday(); }
    public boolean isSunday() { return get("sunday", true); }
    public void setSunday(boolean value) { put("sunday", value); }
    public boolean isSundayEnabled() { return isSunday(); }

    /**
     * Both counters start at 0 and change only through their setters; callers do the incrementing
     * themselves.
     */
    public int getClearCount() { return prefs.getInt("clear_count", 0); }
    public void setClearCount(int value) { prefs.edit().putInt("clear_count", value).apply(); }
    public int getPromptCount() { return prefs.getInt("prompt_count", 0); }
    public void setPromptCount(int value) { prefs.edit().putInt("prompt_count", value).apply(); }

    /** The "default groups created" marker; not the schedule switch. */
    public boolean isDefaultGroupsCreated() { return get("default_groups", false); }
    public void setDefaultGroupsCreated(boolean value) { put("default_groups", value); }
}
