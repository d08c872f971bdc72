/*
 * Caches a summary of each app (label, icon, version, APK path and size, install time,
 * permissions, installed flag) in one SQLite table, so lists can be shown without asking the
 * package manager again. buildAppInfo turns a PackageInfo into an AppInfo, insertApp writes it as
 * a new row, and readAppInfo turns a query row back into an AppInfo for getInstalledApps and
 * getAppInfo. Because insertApp never updates in place, a package can have several rows.
 * refreshApp deletes all of them before inserting, and getAppInfo reads only the last one. All
 * callers share one helper obtained from getInstance.
 */
package app.info;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppCacheDBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "app_info_cache.db";
    private static final String TABLE_NAME = "app_info_cache";
    /**
     * Raising this makes onUpgrade drop the table, so every cached row is lost.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String _ID = "id";
    private static final String COL_PACKAGE_NAME = "package_name";
    private static final String COL_APP_NAME = "app_name";
    private static final String COL_APP_ICON = "app_icon";
    private static final String COL_APP_VERSION = "app_version";
    private static final String COL_PATH = "path";
    private static final String COL_SIZE = "size";
    private static final String COL_INSTALLED_DATE = "installed_date";
    private static final String COL_SYSTEM_APP = "system_app";
    private static final String COL_APP_PERMISSION = "app_permission";
    private static final String COL_INSTALLED = "installed";

    private Context context;
    /**
     * Created by the first getInstance call with that call's context; later calls get the same
     * helper whatever context they pass.
     */
    private static AppCacheDBHelper instance = null;

    private AppCacheDBHelper(final Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Reads by position, not by column name: index 0 is the package name and index 8 the installed
     * flag, following the projection both queries use. system_app is not read, so the result keeps
     * the constructor's false.
     */
    private AppInfo readAppInfo(final Cursor cursor) {
        final AppInfo appInfo = new AppInfo(cursor.getString(0));
        appInfo.setAppName(cursor.getString(1));
        // A row written with no icon holds the one-byte placeholder from toPngBytes, which
        // BitmapFactory cannot decode, so the icon comes back null.
        appInfo.setIcon(BitmapFactory.decodeByteArray(cursor.getBlob(2), 0, cursor.getBlob(2).length));
        appInfo.setVersionCode(cursor.getInt(3));
        appInfo.setPath(cursor.getString(4));
        appInfo.setSize(cursor.getLong(5));
        appInfo.setInstalledDate(cursor.getLong(6));
        // Permissions are stored as one '#'-joined text, so "a#b" splits back to {"a","b"}; an
        // empty stored text yields a one-element array holding "".
        final String[] permissions = cursor.getString(7).split("#");
        appInfo.setPermissions(permissions);
        appInfo.setInstalled(cursor.getInt(8) == 1 ? true : false);
        return appInfo;
    }

    public static AppCacheDBHelper getInstance(final Context context) {
        if (instance == null) {
            instance = new AppCacheDBHelper(context);
        }
        return instance;
    }

    /**
     * Replaces the package's cached rows with one built from packageInfo, since insertApp always
     * adds a row.
     */
    public void refreshApp(final PackageInfo packageInfo) {
        final AppInfo appInfo = buildAppInfo(packageInfo, context.getPackageManager());
        // Deletes every row for the package regardless of version or installed flag, unlike
        // deleteApp, so afterwards only the fresh row remains.
        getWritableDatabase().delete(TABLE_NAME, COL_PACKAGE_NAME + "=?", new String[]{packageInfo.packageName});
        insertApp(appInfo);
    }

    /**
     * Fills an AppInfo from live package data. The size is the byte length of the file at
     * publicSourceDir, which is 0 if that file does not exist, and the installed flag comes from a
     * separate lookup by package name.
     */
    @SuppressLint("NewApi")
    public AppInfo buildAppInfo(PackageInfo pi, final PackageManager pm) {
        final AppInfo appInfo = new AppInfo(pi.packageName);
        appInfo.setInstalledDate(pi.firstInstallTime);
        appInfo.setVersionCode(pi.versionCode);
        appInfo.setPermissions(pi.requestedPermissions);
        appInfo.setPath(pi.applicationInfo.publicSourceDir);
        appInfo.setAppName(pm.getApplicationLabel(pi.applicationInfo).toString());
        // Writes the public path into both directory fields of the caller's ApplicationInfo before
        // the icon is loaded, so the PackageInfo passed in is changed by this call.
        pi.applicationInfo.sourceDir = appInfo.getPath();
        pi.applicationInfo.publicSourceDir = appInfo.getPath();
        appInfo.setSize(new File(pi.applicationInfo.publicSourceDir).length());
        appInfo.setIcon(AppUtils.drawableToBitmap(pm.getApplicationIcon(pi.applicationInfo)));
        appInfo.setInstalled(AppUtils.isPackageInstalled(context, pi.packageName));
        appInfo.setSystemApp(AppUtils.isSystemAppInfo(pi));
        return appInfo;
    }

    /**
     * Returns rows flagged installed, minus this app's own package. Any exception is printed and
     * whatever was collected so far is returned, so an empty list can mean no rows or a failed
     * read.
     */
    public List<AppInfo> getInstalledApps() {
        final List<AppInfo> installedAppInfos = new ArrayList<>();
        Cursor cursor = null;
        try {
            final SQLiteDatabase sqLiteDatabase = getReadableDatabase();
            StringBuilder selection = new StringBuilder(COL_INSTALLED + "=?");
            // Column order must match the indices read in readAppInfo()
            cursor = sqLiteDatabase.query(TABLE_NAME, new String[]{COL_PACKAGE_NAME, COL_APP_NAME, COL_APP_ICON, COL_APP_VERSION, COL_PATH, COL_SIZE, COL_INSTALLED_DATE, COL_APP_PERMISSION, COL_INSTALLED}, selection.toString(), new String[]{"1"}, null, null, null);
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                AppInfo appInfo;
                do {
                    appInfo = readAppInfo(cursor);
                    if (!appInfo.getPackageName().equals(context.getPackageName())) {
                        installedAppInfos.add(appInfo);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return installedAppInfos;
    }

    /**
     * Returns null when the package has no row. With duplicate rows the last one in cursor order
     * is used; the query has no ORDER BY, so that order is whatever SQLite returns.
     */
    public AppInfo getAppInfo(final String packageName) {
        final SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        StringBuilder selection = new StringBuilder(COL_PACKAGE_NAME + "=?");
        final Cursor cursor = sqLiteDatabase.query(TABLE_NAME, new String[]{COL_PACKAGE_NAME, COL_APP_NAME, COL_APP_ICON, COL_APP_VERSION, COL_PATH, COL_SIZE, COL_INSTALLED_DATE, COL_APP_PERMISSION, COL_INSTALLED}, selection.toString(), new String[]{packageName}, null, null, null);
        AppInfo appInfo = null;
        if (cursor.getCount() > 0 && cursor.moveToPosition(cursor.getCount() - 1)) {
            appInfo = readAppInfo(cursor);
        }
        cursor.close();
        return appInfo;
    }

    /**
     * Always adds a new row and never updates one; refreshApp keeps a single row per package. True
     * only means no exception was thrown, since the value returned by insert is not checked.
     */
    public boolean insertApp(final AppInfo appInfo) {
        if (appInfo == null) return false;
        try {
            final SQLiteDatabase sqLiteDatabase = getWritableDatabase();
            final ContentValues cv = new ContentValues();
            cv.put(COL_PACKAGE_NAME, appInfo.getPackageName());
            cv.put(COL_APP_NAME, appInfo.getAppName());
            cv.put(COL_APP_ICON, AppUtils.toPngBytes(appInfo.getIcon()));
            cv.put(COL_APP_VERSION, appInfo.getVersionCode());
            cv.put(COL_PATH, appInfo.getPath());
            cv.put(COL_SIZE, appInfo.getSize());
            cv.put(COL_INSTALLED_DATE, appInfo.getInstalledDate());
            // The '#'-joined text built by AppInfo.setPermissions, split again in readAppInfo.
            cv.put(COL_APP_PERMISSION, appInfo.getPermissions().toString());
            cv.put(COL_SYSTEM_APP, appInfo.isSystemApp() ? Integer.valueOf("1") : Integer.valueOf("0"));
            cv.put(COL_INSTALLED, appInfo.isInstalled() ? Integer.valueOf("1") : Integer.valueOf("0"));
            sqLiteDatabase.insert(TABLE_NAME, null, cv);
            return true;
        } catch (Exception e) {
            System.out.println("<<<checking AppCacheDBHelper.insertApp() e " + e);
        }
        return false;
    }

    public void deleteApp(final AppInfo appInfo) {
        if (appInfo == null) {
            return;
        }
        final SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        // Removes only rows matching package, version and installed flag together, so rows of
        // another version stay.
        sqLiteDatabase.execSQL("DELETE FROM " + TABLE_NAME + " WHERE " + COL_PACKAGE_NAME + "=? AND " + COL_APP_VERSION + "=? AND " + COL_INSTALLED + "=?", new Object[]{appInfo.getPackageName(), appInfo.getVersionCode(), appInfo.isInstalled()});
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // Column order here differs from the query projection; readAppInfo depends only on the
        // projection order. The id column is never read.
        final String sqlCreateTable = "CREATE TABLE " + TABLE_NAME + " (" + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + COL_PACKAGE_NAME + " TEXT," + COL_APP_NAME + " TEXT," + COL_APP_ICON + " BLOB," + COL_APP_VERSION + " INTEGER," + COL_PATH + " TEXT," + COL_SIZE + " BIGINT," + COL_INSTALLED_DATE + " BIGINT," + COL_APP_PERMISSION + " TEXT," + COL_SYSTEM_APP + " INTEGER," + COL_INSTALLED + " INTEGER)";
        db.execSQL(sqlCreateTable);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // There is no migration: the old table and its rows are discarded and an empty table is
        // created.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
