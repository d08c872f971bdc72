/*
 * Refreshes the app cache from the installed packages once, off the main thread. startScan runs
 * the task on the shared thread pool from Honeycomb on, and with plain execute() before that.
 * doInBackground scans only while the fetch flag in BackupPreferences is false, and the scan sets
 * that flag when it ends, so every later run skips the work.
 */
package app.nordalor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;

import java.util.List;

import app.info.AppCacheDBHelper;

public class InstalledAppsScanTask extends AsyncTask<Void, Void, Void> {

    private Context context;

    public InstalledAppsScanTask(Context context) {
        this.context = context;
    }

    private void scanInstalledApps() {
        AppCacheDBHelper appCacheDBHelper = AppCacheDBHelper.getInstance(context);
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS);
        for (PackageInfo info : packageInfos) {
            try {
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(info.packageName);
                // Only packages with a launcher entry are cached; the others are passed over.
                if (launchIntent != null) {
                    appCacheDBHelper.refreshApp(info);
                }
            }catch (Exception e){
                // A failure on one package is printed and the loop goes on to the next.
                e.printStackTrace();
            }
        }

        // Set after the loop even when some packages failed, so those are not retried.
        BackupPreferences.getInstance(context).setFetchInfo(true);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        if(!BackupPreferences.getInstance(context).getFetchInfo()){
            scanInstalledApps();
        }
        return null;
    }

    public void startScan(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } else {
            execute();
        }
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

    }
}
