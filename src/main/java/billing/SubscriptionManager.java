package billing;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The plans the store reported as bought, one stored flag each. Only the plans screen writes
 * them, from the store's purchases.
 */
public class SubscriptionManager {
    private final SharedPreferences prefs;

    public SubscriptionManager(Context context) {
        prefs = context.getSharedPreferences("subscriptions", Context.MODE_PRIVATE);
    }

    private void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean isPro() { return prefs.getBoolean("pro", false); }
    public void setPro(boolean value) { put("pro", value); }
    public boolean isYearly() { return prefs.getBoolean("yearly", false); }
    public void setYearly(boolean value) { put("yearly", value); }
    public boolean isHalfYear() { return prefs.getBoolean("halfYear", false); }
    public void setHalfYear(boolean value) { put("halfYear", value); }
    public boolean isQuarterly() { return prefs.getBoolean("quarterly", false); }
    public void setQuarterly(boolean value) { put("quarterly", value); }
    public boolean isMonthly() { return prefs.getBoolean("monthly", false); }
    public void setMonthly(boolean value) { put("monthly", value); }
    public boolean isWeekly() { return prefs.getBoolean("weekly", false); }
    public void setWeekly(boolean value) { put("weekly", value); }
}
