/*
 * Shows the installed apps whose notifications the cleaner may block, with an on/off switch and a
 * search box. onCreateView wires the views and listeners, seeds the stored package list on first
 * use, and starts LoadAppsTask. That task reads the installed apps on a background thread and
 * marks each one allowed when its package is in NotificationDatabase's apps_list. It then saves
 * the rest as blocked. On the main thread, onPostExecute builds the adapter, applies any pending
 * search and creates the default notification groups once. The search and grouping code reads the
 * fields apps, packageNames and adapter only after that task has filled them.
 */
package app.nordalor;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.BaseFragment;

import com.app.batterysaver.R;
import com.app.batterysaver.battery_module.New_MainAcitivity;

import analytics.AnalyticsLogger;
import app.info.AppCacheDBHelper;
import app.info.AppInfo;
import app.info.NotiBlockerPrefs;
import settings.DndSettings;
import app.model.AppFilter;
import app.junk.JunkRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NotificationCleanerFragment extends BaseFragment {
    /**
     * Set from getContext in onCreateView; the listeners and LoadAppsTask all use this copy.
     */
    private Context context;

    private NotificationAdapter adapter;
    private NotificationPrefs prefs;
    public TextView blockedCountView;
    private NotificationDatabase database;
    /**
     * Starts empty; doInBackground replaces it with the cached installed-app list, and filterApps
     * restores it whenever the query is cleared.
     */
    public List<AppInfo> apps;
    private LoadAppsTask loadTask;
    /**
     * Stays false until the switch is turned off; finishWithResult sends it back under
     * "key_update_data_clear".
     */
    private boolean shouldClearData;
    public RecyclerView appsList;
    public TextView noAppsView;
    public EditText searchView;
    public RelativeLayout loadingView;
    private JunkRepository junkRepository;
    /**
     * Package names of every installed app from the last load. doInBackground clears and refills
     * it, and addNotificationGroups sorts it into categories.
     */
    private final ArrayList<String> packageNames = new ArrayList<>();

    public NotificationCleanerFragment() {
        apps = new ArrayList<>();
    }

    /**
     * With no focused view, a new unattached View is used, so there is still a view to ask for a
     * window token.
     */
    private void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusedView = activity.getCurrentFocus();
        if (focusedView == null) {
            focusedView = new View(activity);
        }
        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }

    /**
     * Orders by getAppName using String.compareTo, which is case-sensitive, so "Zoom" sorts before
     * "alarm".
     */
    private void sortAppsByName(List<AppInfo> list) {
        if (list.size() > 0) {
            Collections.sort(list, new Comparator<AppInfo>() {
                public int compare(AppInfo item1, AppInfo item2) {
                    return item1.getAppName().compareTo(item2.getAppName());
                }
            });
        }
    }

    /**
     * Fixed package lists that addNotificationGroups matches installed apps against; Arrays.asList
     * returns fixed-size lists.
     */
    private List<String> getEmailPackages() {
        return Arrays.asList("com.google.android.gm", "com.microsoft.office.outlook", "com.android.email",
                "com.samsung.android.email.provider", "com.yahoo.mobile.client.android.mail", "ch.protonmail.android");
    }

    private List<String> getSocialPackages() {
        return Arrays.asList("com.facebook.katana", "com.facebook.lite", "com.facebook.orca", "com.instagram.android",
                "com.twitter.android", "com.whatsapp", "com.snapchat.android", "com.linkedin.android",
                "com.pinterest", "org.telegram.messenger", "com.zhiliaoapp.musically", "com.reddit.frontpage");
    }

    private List<String> getShoppingPackages() {
        return Arrays.asList("com.amazon.mShop.android.shopping", "com.flipkart.android", "com.ebay.mobile",
                "com.alibaba.aliexpresshd", "com.myntra.android", "com.walmart.android", "com.etsy.android");
    }

    /**
     * Splits packageNames into email, social and shopping lists by membership in the fixed lists,
     * then adds four filters to junkRepository. Example: installed com.whatsapp,
     * com.google.android.gm and com.example.x give social [com.whatsapp], email
     * [com.google.android.gm], an empty shopping list and all three in the "all" group. A package
     * can land in more than one list, because the three checks are independent.
     */
    private void addNotificationGroups() {
        ArrayList<String> emailApps = new ArrayList<>();
        ArrayList<String> socialApps = new ArrayList<>();
        ArrayList<String> shoppingApps = new ArrayList<>();

        for (int i = 0; i < packageNames.size(); i++) {
            if (getEmailPackages().contains(packageNames.get(i))) {
                emailApps.add(packageNames.get(i));
            }
            if (getSocialPackages().contains(packageNames.get(i))) {
                socialApps.add(packageNames.get(i));
            }
            if (getShoppingPackages().contains(packageNames.get(i))) {
                shoppingApps.add(packageNames.get(i));
            }
        }

        // All packages is created as group for notification
        AppFilter filterAll = new AppFilter();
        // setPackages is called only for a non-empty list; a filter whose list is empty is still
        // added, with just its title set.
        if (packageNames.size() > 0) {
            filterAll.setPackages(packageNames);
        }
        filterAll.setTitle(context.getResources().getString(R.string.all_notification));
        junkRepository.addFilter(filterAll);

        AppFilter filterSocial = new AppFilter();
        if (socialApps.size() > 0) {
            filterSocial.setPackages(socialApps);
        }
        filterSocial.setTitle(context.getResources().getString(R.string.social_media));
        junkRepository.addFilter(filterSocial);

        // All email packages is created as group for notification
        AppFilter filterEmail = new AppFilter();
        if (emailApps.size() > 0) {
            filterEmail.setPackages(emailApps);
        }
        filterEmail.setTitle(context.getResources().getString(R.string.emails));
        junkRepository.addFilter(filterEmail);

        AppFilter filterShopping = new AppFilter();
        if (shoppingApps.size() > 0) {
            filterShopping.setPackages(shoppingApps);
        }
        filterShopping.setTitle(context.getResources().getString(R.string.shopping));
        junkRepository.addFilter(filterShopping);
    }

    /**
     * Sets the activity result but does not finish the activity; shouldClearData tells the caller
     * whether the switch was turned off during this visit.
     */
    public void finishWithResult() {
        Intent result = new Intent();
        result.putExtra("key_update_data_clear", shouldClearData);
        getActivity().setResult(Activity.RESULT_OK, result);
    }

    public void filterApps(String query) {
        // Until the apps are loaded there is no list to filter; onPostExecute applies the query.
        if (adapter == null) return;
        // An empty query restores the full list and hides the keyboard, and it also clears any "no
        // apps" message a filter may have shown.
        if (query.length() == 0) {
            hideKeyboard(getActivity());
            noAppsView.setVisibility(View.GONE);
            appsList.setVisibility(View.VISIBLE);
            adapter.updateItems(apps);
        } else {
            // Non-empty queries go to the adapter's own Filter.
            adapter.getFilter().filter(query);
        }
    }

    /**
     * The order matters: views and the repositories must exist before the listeners and
     * LoadAppsTask, which touch them, are set up.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.appsbackup_activity_notification_cleaner, container, false);
        context = getContext();
        loadingView = view.findViewById(R.id.pb_loading);
        blockedCountView = view.findViewById(R.id.tvApps);
        noAppsView = view.findViewById(R.id.no_apps);
        appsList = view.findViewById(R.id.list);
        searchView = view.findViewById(R.id.search_view);

        appsList.setLayoutManager(new LinearLayoutManager(context));
        appsList.setItemAnimator(new DefaultItemAnimator());
        appsList.addItemDecoration(new NotificationDividerDecoration(context));
        appsList.setHasFixedSize(true);

        junkRepository = new JunkRepository(context);
        database = new NotificationDatabase(context);

        prefs = new NotificationPrefs(context);
        SwitchCompat enable = view.findViewById(R.id.enable);
        // The switch and its label show the saved state; setting it here, before the listener is
        // attached, keeps this from firing the listener.
        enable.setChecked(prefs.isNotificationEnabled());
        enable.setText(prefs.isNotificationEnabled() ? getString(R.string.notification_enable) : getString(R.string.notification_disable));


        // Filters on every keystroke; typing done before the adapter exists is applied later by
        // onPostExecute.
        searchView.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterApps(s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });

        enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    AnalyticsLogger.logEvent(context, "AN_FIREBASE_NOTIFICATION_CLEAN_SWITCH_ON");

                    // Turning on broadcasts the "add_existing" command on this action string and
                    // updates both labels and a toast.
                    Intent intent = new Intent("com.quantum.android.NOTIFICATION_ACTION");
                    intent.putExtra("command", "add_existing");
                    context.sendBroadcast(intent);
                    ((TextView) view.findViewById(R.id.tv1)).setText(getActivity().getResources().getString(R.string.notification_hiding));
                    ((TextView) view.findViewById(R.id.tv2)).setText(getActivity().getResources().getString(R.string.hide_app_notifications_in_the_notification_bar));
                    ((New_MainAcitivity) context).showToast(getActivity().getResources().getString(R.string.enabled));
                } else {
                    AnalyticsLogger.logEvent(context, "AN_FIREBASE_NOTIFICATION_CLEAN_SWITCH_OFF");
                    // Turning off marks data for clearing and deletes every row in
                    // junk_notifications. It then cancels this app's notification with id 9090.
                    shouldClearData = true;
                    database.clearJunkNotifications();
                    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    manager.cancel(9090);
                    ((TextView) view.findViewById(R.id.tv1)).setText(getActivity().getResources().getString(R.string.block_notification));
                    ((TextView) view.findViewById(R.id.tv2)).setText(getActivity().getResources().getString(R.string.service_disable));
                    ((New_MainAcitivity) context).showToast(getActivity().getResources().getString(R.string.disabled));
                }

                // Runs for both states and also sets the once-enabled marker, so later opens of
                // this screen skip insertDefaultPackages.
                prefs.setNotificationEnabled(isChecked);
            }
        });

        // The default packages are inserted on every open until the switch has been toggled once;
        // the UNIQUE column keeps repeat inserts from adding duplicate rows.
        if (!prefs.isNotificationOnceEnabled()) {
            database.insertDefaultPackages();
        }
        // The load task runs once the view and the default packages exist. Its results reach the
        // screen only in onPostExecute, on the main thread.
        loadTask = new LoadAppsTask();
        loadTask.execute();
        return view;
    }

    /**
     * Home sets the result through finishWithResult; the info item opens an explanatory dialog;
     * super is called for every item.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId != android.R.id.home) {
            if (itemId == R.id.action_info) {
                new AlertDialog.Builder(context)
                        .setTitle(getString(R.string.notification_info))
                        .setMessage(getResources().getString(R.string.notificationcleaner_prompt_msg))
                        .setPositiveButton(getString(android.R.string.ok), null).show();
            }
        } else {
            finishWithResult();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * onUserVisible runs only when the fragment becomes visible while attached to an activity.
     */
    public void setUserVisibleHint(boolean userVisibleHint) {
        super.setUserVisibleHint(userVisibleHint);
        if (userVisibleHint && getActivity() != null) {
            onUserVisible(getActivity());
        }
    }

    /**
     * Loads and classifies the installed apps off the main thread; onPreExecute and onPostExecute
     * run on the main thread and toggle the spinner and list.
     */
    private class LoadAppsTask extends AsyncTask<Void, Void, Void> {
        protected void onPreExecute() {
            super.onPreExecute();
            loadingView.setVisibility(View.VISIBLE);
            appsList.setVisibility(View.GONE);
        }

        /**
         * Example: with apps_list [android, com.whatsapp] and installed apps com.whatsapp and
         * com.example.x, com.whatsapp gets selected = true. com.example.x gets false and goes into
         * blockedPkgNames.
         */
        protected Void doInBackground(Void... args) {
            final ArrayList<String> blockedPkgNames = new ArrayList<>();

            apps = AppCacheDBHelper.getInstance(context).getInstalledApps();

            List<String> dbPackageNames = database.getPackages();
            packageNames.clear();
            for (AppInfo item : apps) {
                packageNames.add(item.getPackageName());
                // Apps missing from the stored list are saved as blocked
                item.selected = dbPackageNames.contains(item.getPackageName());
                if (!item.selected) {
                    blockedPkgNames.add(item.getPackageName());
                }
            }
            // Collections.sort is stable, so after the second sort the order is AppInfo's natural
            // ordering, with name order kept only among items that compareTo treats as equal.
            sortAppsByName(apps);
            Collections.sort(apps);
            // Stores the blocked packages under "PREF_SAVE_LIST"; the list is rebuilt from
            // apps_list on every load.
            NotiBlockerPrefs.saveList(context, "PREF_SAVE_LIST", blockedPkgNames);
            return null;
        }

        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            loadingView.setVisibility(View.GONE);
            appsList.setVisibility(View.VISIBLE);
            // The adapter is created only here, which is why filterApps does nothing before the
            // load finishes.
            adapter = new NotificationAdapter(NotificationCleanerFragment.this, context, apps);
            appsList.setAdapter(adapter);
            // Example: if the adapter counts 3 blocked out of 40 apps, the label reads "3/40 Apps
            // Blocked".
            blockedCountView.setText(adapter.getBlockedCount() + "/" + apps.size() + " Apps Blocked");
            // Text typed while the apps were loading.
            if (searchView.length() > 0) filterApps(searchView.getText().toString());

            // Groups are created only once: the default-groups marker is set right after, so later
            // loads skip this.
            if (!new DndSettings(context).isDefaultGroupsCreated()) {
                addNotificationGroups();
                new DndSettings(context).setDefaultGroupsCreated(true);
            }
        }
    }
}
