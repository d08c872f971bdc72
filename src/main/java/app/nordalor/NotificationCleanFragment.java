/*
 * Screen listing captured notifications grouped by app, read from JunkRepository, with swipe to
 * remove, clear all, saved package filters and the notification-listener access flow. onCreateView
 * wires the views and a broadcast receiver, then refreshAccessState loads the list through
 * LoadNotificationsTask only when the listener is enabled; the receiver reloads on add and remove
 * events. Choosing a filter observes its LiveData and runs FilterNotificationsTask, which puts the
 * matching groups into the adapter that the load created. Clearing empties the adapter, then after
 * a delay deletes everything in the repository, cancels notification 9090 and opens the completion
 * screen. While access is missing, a runnable on the handler field checks each second and restarts
 * the main activity once access is granted.
 */
package app.nordalor;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.BaseFragment;

import com.app.batterysaver.R;
import com.app.batterysaver.activity.NotiClearComplete;
import com.app.batterysaver.battery_module.New_MainAcitivity;
import com.app.batterysaver.noticleaner.NLService;
import com.dorvitra.whatsdelete.activities.HomeActivity;

import app.info.SwipeRemoveCallback;

import ads.AdManager;
import analytics.AnalyticsLogger;
import app.dialogs.NotificationAccessHelper;
import app.model.AppFilter;
import model.JunkGroup;
import app.junk.JunkRepository;
import app.lifecycle.AppLifecycleFlags;
import app.animation.NotificationItemAnimator;
import app.settings.AppSettings;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NotificationCleanFragment extends BaseFragment {

    private RecyclerView recyclerView;
    /**
     * Created anew by each LoadNotificationsTask; the filter task and swipe callback assume it
     * exists.
     */
    private JunkNotificationAdapter adapter;
    /**
     * Kept so the next setupSwipeToRemove can detach it.
     */
    private ItemTouchHelper swipeHelper;

    private LinearLayout cleanLayout;
    private LinearLayout noDataLayout;
    private RelativeLayout filterLayout;
    private TextView countText;
    private TextView filterText;

    private AppCompatImageView premiumIcon;

    private LinearLayout accessMessageLayout;
    private TextView accessMessageText;
    private NotificationReceiver receiver;
    private boolean receiverRegistered;
    private Context context;
    private JunkRepository repository;
    // From API 33 on, media access is asked for by media type; the storage permissions are never granted there.
    private final String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"}
            : new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Blocks a second clear-all until onClearComplete sets it back to true.
     */
    boolean canClearAll = true;
    /**
     * Main-thread handler for the access polling; onDestroy removes its pending runnable.
     */
    private final Handler handler = new Handler();
    // Polls until notification access is granted, then restarts the main screen.
    private final Runnable accessCheckRunnable = new Runnable() {
        @Override
        @TargetApi(Build.VERSION_CODES.M)
        public void run() {
            // Below API 23 it returns without reposting, so polling stops.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return;
            }
            if (NLService.isListenerEnabled(getActivity())) {
                Intent intent = new Intent(context, New_MainAcitivity.class);
                // NEW_TASK with CLEAR_TASK empties the current task, so the main activity starts
                // as its only screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                // Reposts itself every second until access is granted or onDestroy removes it.
                handler.postDelayed(this, 1000L);
            }
        }
    };
    /**
     * Index of the checked row in the filter dialog; 0 at first.
     */
    private int selectedFilter = 0;
    /**
     * The chosen filter's data; only the latest choice is observed.
     */
    private LiveData<AppFilter> chosenFilter;

    private void refreshAccessState() {
        // Without listener access the list is not loaded; the message is shown and tapping its
        // text opens the settings.
        if (!NLService.isListenerEnabled(context)) {
            accessMessageLayout.setVisibility(View.VISIBLE);
            accessMessageText.setOnClickListener(this::onAccessSettingsClicked);
        } else {
            accessMessageLayout.setVisibility(View.GONE);
            loadNotifications();
        }
    }

    private void clearAllJunk() {
        long delay;
        // The wait grows by 300 ms per item and caps at 3 s. Example: 4 items give 1200 ms, 20
        // items give 3000 ms, and 0 items run onClearComplete at once.
        if (adapter.getItemCount() > 10) {
            delay = 3000L;
        } else {
            delay = adapter.getItemCount() * 300L;
        }
        // Rows are emptied first; repository rows are deleted only later, in onClearComplete.
        adapter.clear();
        new Handler().postDelayed(this::onClearComplete, delay);
    }

    private void setupSwipeToRemove() {
        SwipeRemoveCallback callback = new SwipeRemoveCallback(context) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The item is read at this position before removeItem, since removal shifts the
                // rows that follow.
                int pos = viewHolder.getAdapterPosition();
                // Removes the app's stored notifications before its row leaves the list.
                repository.deleteByPackage(adapter.getItem(pos).getPackageName());
                adapter.removeItem(pos);
                System.out.println("JunkNotificationsActivity.onSwiped " + pos + adapter.getItemCount());
                // For a non-premium user with adInListFlag "1" and more than 2 items, the count
                // shown is one less. Example: 5 items left read "4 Notification Found".
                if (!AppSettings.isPremium(getActivity()) && AppSettings.adInListFlag.equals("1") && adapter.getItemCount() > 2)
                    countText.setText(adapter.getItemCount() - 1 + " Notification Found");
                else
                    countText.setText(adapter.getItemCount() + " Notification Found");
                // Last row gone: the empty view replaces the list, the filter bar is hidden and
                // notification 9090 is cancelled.
                if (adapter.getItemCount() == 0) {
                    showEmptyState();
                    filterLayout.setVisibility(View.GONE);
                    cancelNotification();
                } else {
                    // Otherwise the notification side is told, by broadcast, to refresh its
                    // notification.
                    Intent intent = new Intent("com.quantum.android.NOTIFICATION_ACTION");
                    intent.putExtra("command", "update_notification");
                    context.sendBroadcast(intent);
                }
            }
        };
        // Each load calls this again; the earlier helper is detached so one swipe removes one row.
        if (swipeHelper != null) swipeHelper.attachToRecyclerView(null);
        swipeHelper = new ItemTouchHelper(callback);
        swipeHelper.attachToRecyclerView(recyclerView);
    }

    private void showFilterDialog() {
        // Filled from the observer as the filter list LiveData delivers, not at this point.
        ArrayAdapter<String> filterAdapter = new ArrayAdapter<>(context, R.layout.select_dialog_filter);
        repository.getFilters().observe(getViewLifecycleOwner(), new Observer<List<AppFilter>>() {
            @Override
            public void onChanged(List<AppFilter> filters) {
                for (AppFilter filter : filters) {
                    filterAdapter.add(filter.getName());
                }
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // selectedFilter marks the row chosen last time as checked.
        builder.setSingleChoiceItems(filterAdapter, selectedFilter, (dialog, which) -> onFilterSelected(filterAdapter, dialog, which));

        Dialog dialog = builder.create();
        // FEATURE_NO_TITLE is requested before show().
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is placed 600 px right and 400 px down from the top-left of the screen.
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.TOP | Gravity.LEFT;
        wmlp.x = 600;
        wmlp.y = 400;
        dialog.show();

        // Width of 800 px is set after show(); height wraps the list.
        dialog.getWindow().setLayout(800, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private boolean needsPermission() {
        // True only when premiumLockFlag is "1" and the user is not premium; it shows the premium
        // icon and sends the WhatsDelete card to the premium screen.
        if (AppSettings.premiumLockFlag.equals("1") && !AppSettings.isPremium(context)) {
            return true;
        } else {
            return false;
        }
    }

    private void showAccessHelp() {
        NotificationAccessHelper.show(getActivity(), context.getResources().getString(R.string.notification_access));
    }

    private void onAccessSettingsClicked(View view) {
        // Cleared before leaving for the system settings screen.
        AppLifecycleFlags.suppressAds = false;
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        startActivity(intent);
        // The help is shown 500 ms after the settings screen opens; polling for access starts 500
        // ms after that.
        new Handler().postDelayed(NotificationCleanFragment.this::showAccessHelp, 500);
        handler.postDelayed(accessCheckRunnable, 1000);
    }

    private void onClearComplete() {
        // Repository rows are deleted here, after the delay set in clearAllJunk.
        filterLayout.setVisibility(View.GONE);
        showEmptyState();
        cancelNotification();
        Intent intent = new Intent(context, NotiClearComplete.class);
        context.startActivity(intent);
        repository.deleteAll();
        // Lets the clear button run again.
        canClearAll = true;
    }

    private void onFilterSelected(ArrayAdapter<String> names, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Observers of the previous filter are removed, so only the latest choice can start a
        // task.
        if (chosenFilter != null) chosenFilter.removeObservers(getViewLifecycleOwner());
        chosenFilter = repository.getFilterByName(names.getItem(which));
        chosenFilter.observe(getViewLifecycleOwner(), new Observer<AppFilter>() {
            @Override
            public void onChanged(AppFilter appFilter) {
                // Set on each emission; the dialog index `which` is captured by the observer.
                selectedFilter = which;
                filterText.setText(names.getItem(selectedFilter));
                // A missing filter or package list leaves the current list as it is.
                if (appFilter != null)
                    if (appFilter.getPackages() != null) {
                        new FilterNotificationsTask(NotificationCleanFragment.this, appFilter.getPackages()).execute();
                    }
            }
        });
    }

    private void onCleanClicked(View view) {
        // A second tap during the delay does nothing, and the event is logged only once per clear.
        if (canClearAll) {
            clearAllJunk();
            canClearAll = false;
            AnalyticsLogger.logEvent(context, "AN_FIREBASE_NOTIFICATION_CLEAN_CLEARALL");
        }
    }

    private void showEmptyState() {
        // The filter bar is left to callers, which hide it where needed.
        recyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        cleanLayout.setVisibility(View.GONE);
    }

    private void showListState() {
        recyclerView.setVisibility(View.VISIBLE);
        filterLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        cleanLayout.setVisibility(View.VISIBLE);
    }

    private void loadNotifications() {
        new LoadNotificationsTask(NotificationCleanFragment.this).execute();
    }

    /**
     * Rebuilds the list from the repository, keeping only groups whose package is in the chosen
     * filter. The fragment is held weakly, so the task does not keep a finished fragment from
     * being collected.
     */
    private static class FilterNotificationsTask extends AsyncTask<List<JunkGroup>, List<JunkGroup>, List<JunkGroup>> {

        private final WeakReference<NotificationCleanFragment> fragmentRef;
        private ProgressDialog progressDialog;
        private ArrayList<String> selectedPackages;

        FilterNotificationsTask(NotificationCleanFragment fragment, List<String> list) {
            fragmentRef = new WeakReference<>(fragment);
            // Copied, so later changes to the filter's list do not reach the task.
            selectedPackages = new ArrayList<>(list);
        }

        @SafeVarargs
        @Override
        final protected List<JunkGroup> doInBackground(List<JunkGroup>... lists) {
            List<JunkGroup> result = new ArrayList<>();
            NotificationCleanFragment fragment = fragmentRef.get();
            // Null when the fragment has been collected; onPostExecute then shows nothing.
            if (fragment == null) return null;
            List<JunkGroup> data = fragment.repository.getJunkGroups();
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    // com.whatsapp groups are never kept, even when the filter lists that package.
                    if (!data.get(i).getPackageName().equals("com.whatsapp"))
                        if (selectedPackages.contains(data.get(i).getPackageName())) {
                            result.add(data.get(i));
                        }
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(List<JunkGroup> junkGroups) {
            super.onPostExecute(junkGroups);
            // The progress dialog is closed whatever the result.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Nothing is shown once the fragment or its views are gone.
            NotificationCleanFragment fragment = fragmentRef.get();
            if (junkGroups != null && fragment != null && fragment.getView() != null) {
                fragment.countText.setText(junkGroups.size() + " Notification Found");
                if (junkGroups.size() == 0) {
                    fragment.showEmptyState();
                } else {
                    fragment.showListState();
                    // Reuses the adapter from the last load rather than creating one.
                    fragment.adapter.setItems(junkGroups);
                    fragment.setupSwipeToRemove();
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog is shown only while the fragment is attached to an activity.
            if (fragmentRef.get().getActivity() != null) {
                progressDialog = new ProgressDialog(fragmentRef.get().getActivity());
                progressDialog.setMessage("Loading...");
                progressDialog.show();
            }
        }
    }

    /**
     * Reads every stored group off the main thread and sets a new adapter on the list.
     */
    private static class LoadNotificationsTask extends AsyncTask<List<JunkGroup>, List<JunkGroup>, List<JunkGroup>> {

        private final WeakReference<NotificationCleanFragment> fragmentRef;

        LoadNotificationsTask(NotificationCleanFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @SafeVarargs
        @Override
        final protected List<JunkGroup> doInBackground(List<JunkGroup>... lists) {
            NotificationCleanFragment fragment = fragmentRef.get();
            if (fragment == null) return null;
            List<JunkGroup> data = fragment.repository.getJunkGroups();
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getPackageName().equals("com.whatsapp")) {
                        // Removes the com.whatsapp entry from the list the repository returned.
                        data.remove(i);
                    }
                }
            }
            return data;
        }

        @Override
        protected void onPostExecute(List<JunkGroup> data) {
            // Nothing is shown once the fragment or its views are gone.
            NotificationCleanFragment fragment = fragmentRef.get();
            if (data != null && fragment != null && fragment.getView() != null) {
                fragment.countText.setText(data.size() + " Notification Found");

                if (data.size() == 0) {
                    fragment.showEmptyState();
                } else {
                    fragment.showListState();
                    // Each load replaces the adapter, so any filter shown before is dropped.
                    fragment.adapter = new JunkNotificationAdapter(fragment.context, data);
                    fragment.recyclerView.setAdapter(fragment.adapter);
                    // Reattached for the new adapter, since the swipe callback reads from the
                    // fragment's adapter field.
                    fragment.setupSwipeToRemove();
                }
            }
            super.onPostExecute(data);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only an OK result carrying key_update_data_clear set to true clears the list; it calls
        // clearAllJunk without checking canClearAll.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            if (intent.getBooleanExtra("key_update_data_clear", false)) {
                clearAllJunk();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_notification, container, false);
        // Stored first, since the repository, receiver and helpers below all use it.
        context = getContext();

        filterLayout = view.findViewById(R.id.rlFilter);
        filterText = view.findViewById(R.id.tvFilter);

        noDataLayout = view.findViewById(R.id.txt_nodata);
        cleanLayout = view.findViewById(R.id.btn_clean);
        countText = view.findViewById(R.id.tvCount);

        accessMessageLayout = view.findViewById(R.id.nlMsg);
        accessMessageText = view.findViewById(R.id.tvNL);

        premiumIcon = view.findViewById(R.id.premium_icon);

        // Created before refreshAccessState, which may start a load that reads it.
        repository = new JunkRepository(context);
        recyclerView = view.findViewById(R.id.junk_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        NotificationItemAnimator itemAnimator = new NotificationItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.addItemDecoration(new SpacingItemDecoration(context));
        recyclerView.setHasFixedSize(true);

        // Shown only when needsPermission() is true.
        premiumIcon.setVisibility(needsPermission() ? View.VISIBLE : View.GONE);
        cleanLayout.setOnClickListener(this::onCleanClicked);

        if (receiverRegistered) context.unregisterReceiver(receiver);
        receiver = new NotificationReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.quantum.android.NOTIFICATION_ACTION_ACTIVITY");
        // Registered on the fragment's context here and unregistered in onDestroy, guarded by
        // receiverRegistered; a view created again first drops the receiver of the earlier one.
        // The events come from this app only; from API 33 on it says so.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, intentFilter);
        }
        receiverRegistered = true;

        view.findViewById(R.id.ivFilter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterDialog();
            }
        });

        view.findViewById(R.id.cvWhatsDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When needsPermission() is false: ask for media or storage access with request
                // code 172 if any is missing; else, without listener access, open the settings as
                // onAccessSettingsClicked does; else open HomeActivity.
                if (!needsPermission()) {
                    if (!hasPermissions(permissions)) {
                        requestAppPermissions(permissions, 172);
                    } else {
                        if (!NLService.isListenerEnabled(getActivity())) {
                            AppLifecycleFlags.suppressAds = false;
                            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                            startActivity(intent);
                            new Handler().postDelayed(() -> {
                                NotificationAccessHelper.show(getActivity(), getResources().getString(R.string.notification_access));
                            }, 500);
                            handler.postDelayed(accessCheckRunnable, 1000);
                        } else {
                            Intent intent = new Intent(getActivity(), HomeActivity.class);
                            startActivity(intent);
                            afterActivityLaunch();
                        }
                    }
                } else {
                    // With the premium lock on for a non-premium user, the premium screen opens
                    // instead.
                    AdManager.getInstance().showPremiumScreen(context);
                }
            }
        });

        // Decides between the access message and loading the list.
        refreshAccessState();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (handler != null) {
                // Pending access checks are removed, so the runnable cannot start an activity
                // after the fragment is destroyed.
                handler.removeCallbacks(accessCheckRunnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (receiverRegistered) {
            context.unregisterReceiver(receiver);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up button closes the host activity; the item still goes to the superclass.
            getActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void cancelNotification() {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels this app's notification with id 9090.
        notificationManager.cancel(9090);
    }

    /**
     * Inner class, so it reloads through this fragment; commands other than these two are ignored.
     */
    private class NotificationReceiver extends BroadcastReceiver {

        NotificationReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            System.out.println("NotificationReceiver.onReceive " + intent);
            if (intent.getAction().equals("com.quantum.android.NOTIFICATION_ACTION_ACTIVITY")) {
                String command = intent.getStringExtra("notification_event");
                if (command != null && command.equals("add_notification")) {
                    // Both add and remove events reload the whole list from the repository.
                    loadNotifications();
                } else if (command != null && command.equals("remove_notification")) {
                    loadNotifications();
                }
            }
        }
    }
}
