/*
 * Holds the description of one app as built by AppCacheDBHelper, with the bitmap icon mirrored
 * into a drawable and permissions kept as one '#'-joined text. It is Serializable, but both icon
 * fields are transient, so a deserialized copy has null icons. Several accessor pairs share one
 * field: getApkPath and getPath read path, getApkSize and getSize read size, and getInstallTime
 * and getInstalledDate read firstInstallTime.
 */
package app.info;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class AppInfo implements Serializable, Comparable<AppInfo> {

    private transient Drawable iconDrawable;
    private String packageName;
    private String appName;
    private transient Bitmap icon;
    private long size;
    private int versionCode;
    private long firstInstallTime;
    private StringBuffer permissions = new StringBuffer("");
    private boolean systemApp;
    private String path;

    private boolean installed;
    /**
     * Only this flag drives compareTo.
     */
    public boolean selected;

    @Override
    public int compareTo(final AppInfo o) {
        // Orders unselected before selected, and any two items with the same flag compare as
        // equal.
        return (this.selected ? 1 : 0) - (o.selected ? 1 : 0);
    }

    public Drawable getIconDrawable() {
        return this.iconDrawable;
    }

    public Bitmap getIcon() {
        return this.icon;
    }

    public long getInstalledDate() {
        return this.firstInstallTime;
    }

    public String getAppName() {
        return this.appName;
    }

    public long getSize() {
        return this.size;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getPath() {
        return this.path;
    }

    public StringBuffer getPermissions() {
        return permissions;
    }

    public boolean isInstalled() {
        return this.installed;
    }

    public boolean isSystemApp() {
        return this.systemApp;
    }

    public void setInstalled(final boolean installed) {
        this.installed = installed;
    }

    public void setIcon(final Bitmap icon) {
        this.icon = icon;
        // Rebuilds the drawable on every call so both icon fields stay in step.
        this.iconDrawable = new BitmapDrawable(icon);
    }

    public void setInstalledDate(final long installedDate) {
        this.firstInstallTime = installedDate;
    }

    public void setAppName(final String name) {
        this.appName = name;
    }

    /**
     * A null array leaves the earlier permissions unchanged; otherwise they are replaced by the
     * joined text, so {"a","b"} becomes "a#b".
     */
    public void setPermissions(final String[] permissions) {
        if (permissions != null) {
            this.permissions = AppUtils.joinWithHash(permissions);
        }
    }

    public void setSize(final long size) {
        this.size = size;
        AppUtils.formatSize(size);
    }

    public void setVersionCode(final int code) {
        this.versionCode = code;
    }

    public void setSystemApp(final boolean systemApp) {
        this.systemApp = systemApp;
    }

    public void setPath(final String path) {
        this.path = path;
    }

    public String getApkPath() {
        return path;
    }

    public void setApkPath(final String apkPath) {
        this.path = apkPath;
    }

    public long getApkSize() {
        return size;
    }

    public void setApkSize(final long apkSize) {
        setSize(apkSize);
    }

    public long getInstallTime() {
        return firstInstallTime;
    }

    public void setInstallTime(final long installTime) {
        this.firstInstallTime = installTime;
    }

    /**
     * Starts with an empty name and path, no icon, zero size and both flags false; permissions
     * start as an empty buffer.
     */
    public AppInfo(final String packageName) {
        this.packageName = packageName;
        this.appName = "";
        this.icon = null;
        this.iconDrawable = null;
        this.size = 0;
        this.path = "";
        this.installed = false;
        this.systemApp = false;
    }

}
