/*
 * Keeps the cleaner's data in the SQLite file "notification_cleaner" at schema version 1.
 * apps_list holds one package name per row, and junk_notifications holds a notification's texts,
 * icons, intent and time. The fragment seeds apps_list with insertDefaultPackages and reads it
 * with getPackages to decide which apps are allowed. It empties junk_notifications with
 * clearJunkNotifications. Each call gets its database from the helper.
 */
package app.nordalor;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class NotificationDatabase extends SQLiteOpenHelper {
    /**
     * Used only to add this app's own package name to the defaults.
     */
    private Context context;

    public NotificationDatabase(Context context) {
        super(context, "notification_cleaner", null, 1);
        this.context = context;
    }

    /**
     * package_name is UNIQUE, so inserting a name already present makes SQLiteDatabase.insert
     * return -1 and add no row instead of throwing.
     */
    public void insertPackage(String packageName) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("package_name", packageName);
        db.insert("apps_list", null, values);
    }

    /**
     * Seeds the allowed list with system, Google and messaging packages plus this app itself; safe
     * to repeat because duplicates are rejected.
     */
    public void insertDefaultPackages() {
        insertPackage("android");
        insertPackage(context.getPackageName());
        insertPackage("com.google.android.calendar");
        insertPackage("com.google.android.deskclock");
        insertPackage("com.google.android.youtube");
        insertPackage("com.google.android.apps.youtube.music");
        insertPackage("com.android.contacts");
        insertPackage("com.android.email");
        insertPackage("com.google.android.gm"); // Gmail
        insertPackage("com.android.mms");
        insertPackage("com.android.settings");
        insertPackage("com.flipkart.android"); // Flipkart
        insertPackage("com.skype.m2");
        insertPackage("com.google.android.apps.photos"); // Google Photos
        insertPackage("com.whatsapp");  // Whatsapp
        insertPackage("com.facebook.katana"); // Fb
        insertPackage("com.facebook.lite"); // Fb Lite
        insertPackage("com.facebook.orca"); // Messenger
    }

    /**
     * Removes every row of junk_notifications; apps_list is untouched.
     */
    public void clearJunkNotifications() {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("delete from junk_notifications");
    }

    /**
     * Removes the row for the given package and prints how many rows were deleted, 0 if it was
     * absent.
     */
    public void deletePackage(String packageName) {
        SQLiteDatabase db = getWritableDatabase();
        int deleted = db.delete("apps_list", "package_name = ?", new String[]{packageName});
        System.out.println("NotificationDB.deletePackageFromList " + deleted);
    }

    /**
     * Column 0 is package_name, the table's only column; an empty table gives an empty list, and
     * rows come in whatever order SQLite returns.
     */
    public List<String> getPackages() {
        List<String> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM apps_list", null);
        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Called by SQLiteOpenHelper only when the database file is first created; it builds both
     * tables.
     */
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(
                "CREATE TABLE " + "junk_notifications" + "(" +
                        "package_name" + " TEXT," +
                        "noti_title" + " TEXT," +
                        "noti_title_big" + " TEXT," +
                        "noti_text" + " TEXT," +
                        "noti_subtext" + " TEXT," +
                        "noti_info_text" + " TEXT," +
                        "noti_summary_ext" + " TEXT," +
                        "noti_big_text" + " TEXT," +
                        "noti_small_icon" + " BLOB," +
                        "noti_large_icon" + " BLOB," +
                        "noti_large_icon_big" + " BLOB," +
                        "noti_picture" + " BLOB," +
                        "noti_textlines" + " TEXT," +
                        "noti_template" + " TEXT," +
                        "noti_display_name" + " TEXT," +
                        "noti_conv_title" + " TEXT," +
                        "noti_message" + " TEXT," +
                        "noti_ticker" + " TEXT," +
                        "noti_intent" + " BLOB," +
                        "noti_time" + " TEXT" +
                        ")"
        );
        db.execSQL("CREATE TABLE " + "apps_list" + "(" + "package_name" + " TEXT UNIQUE" + ")");
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
