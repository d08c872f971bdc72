/*
 * Shows which apps posted notifications within a chosen time span, as a sorted list plus a pie
 * chart and five text slots for the largest apps. An observer on JunkRepository.getHistory stores
 * each non-empty list in notifications and runs FilterAsyncTask with a one-day cutoff. Picking
 * another span in the filter dialog reruns the task with a different cutoff. The task reads
 * notifications off the main thread and keeps each app with at least one entry posted at or after
 * the cutoff. setData then sorts those apps by entry count, fills the RecyclerView and puts the
 * top five into the slots and the chart.
 */
package com.app.batterysaver.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HistoryAdapter;

import ads.AdManager;

import com.app.batterysaver.R;
import com.app.batterysaver.battery_module.BaseActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import app.nordalor.NotificationDividerDecoration;

import model.HistoryItem;
import model.NotificationEntry;

import app.junk.JunkRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryActivity extends BaseActivity {

    /**
     * Index of the checked dialog item, 0 to 3, in the order today, yesterday, monthly, yearly. It
     * starts at 0, which matches the one-day filter run on first load.
     */
    int selectedFilter = 0;

    private RecyclerView recyclerView;
    private LinearLayout slot1Layout, slot2Layout, slot3Layout, slot4Layout, slot5Layout;
    private TextView slot1Text, slot2Text, slot3Text, slot4Text, slot5Text;
    private RelativeLayout filterLayout;
    private PieChart pieChart;
    private TextView filterText;

    /**
     * The full, unfiltered history. Tasks read it from a background thread, and each repository
     * delivery replaces the reference rather than changing the list.
     */
    private ArrayList<HistoryItem> notifications;


    /**
     * Sets the slot text and visibility.
     *
     * @param slot the slot index (0-4)
     * @param value the display name for the slot
     */
    private void showSlot(int slot, String value) {
        // Indexes outside 0 to 4 match no case and change nothing; setData only passes 0 to 4.
        switch (slot) {
            case 0:
                slot1Layout.setVisibility(View.VISIBLE);
                slot1Text.setText( value );
                break;
            case 1:
                slot2Layout.setVisibility(View.VISIBLE);
                slot2Text.setText( value );
                break;
            case 2:
                slot3Layout.setVisibility(View.VISIBLE);
                slot3Text.setText( value );
                break;
            case 3:
                slot4Layout.setVisibility(View.VISIBLE);
                slot4Text.setText( value );
                break;
            case 4:
                slot5Layout.setVisibility(View.VISIBLE);
                slot5Text.setText( value );
                break;
        }
    }

    /**
     * Returns a cutoff timestamp, now minus the offset. With now at 1,000,000,000 and
     * DAY_IN_MILLIS at 86,400,000 it gives 913,600,000, and entries posted at or after that pass
     * the filter.
     */
    private long elapsedSince(long offsetMs) {
        return System.currentTimeMillis() - offsetMs;
    }

    /**
     * Shows the filter options dialog for history entries.
     */
    private void showFilterDialog() {
        // The order of these four items sets the indexes that onFilterSelected handles.
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.select_dialog_filter);
        arrayAdapter.add(getResources().getString(R.string.today));
        arrayAdapter.add(getResources().getString(R.string.yesterday));
        arrayAdapter.add(getResources().getString(R.string.monthly));
        arrayAdapter.add(getResources().getString(R.string.yearly));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // selectedFilter is preselected, so reopening the dialog shows the last choice.
        builder.setSingleChoiceItems(arrayAdapter, selectedFilter, (dialogInterface, which) -> onFilterSelected(arrayAdapter, dialogInterface, which));
        Dialog dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The attributes are changed before show, placing the dialog from the top-left at x 600, y
        // 400 pixels. The 800-pixel width is applied after show, through setLayout.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.gravity = Gravity.TOP | Gravity.LEFT;
        attributes.x = 600;
        attributes.y = 400;
        dialog.show();
        dialog.getWindow().setLayout(800,Toolbar.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The label comes from the same adapter, so the filter text always matches the row that was
     * clicked. Each choice starts a new task with its own cutoff. The empty array only fills
     * execute's varargs, and doInBackground never reads it.
     */
    private void onFilterSelected(ArrayAdapter<String> arrayAdapter, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        selectedFilter = which;
        filterText.setText(arrayAdapter.getItem(which));
        switch (selectedFilter) {
            case 0:
                new FilterAsyncTask(this, elapsedSince(DateUtils.DAY_IN_MILLIS)).execute(new ArrayList[0]);
                return;
            case 1:
                new FilterAsyncTask(this, elapsedSince(DateUtils.WEEK_IN_MILLIS)).execute(new ArrayList[0]);
                return;
            case 2:
                new FilterAsyncTask(this, elapsedSince(2592000000L)).execute(new ArrayList[0]);
                return;
            case 3:
                new FilterAsyncTask(this, elapsedSince(31104000000L)).execute(new ArrayList[0]);
                return;
            default:
                return;
        }
    }

    /**
     * A null or empty delivery changes nothing, so earlier results stay on screen. The cast
     * assumes the repository delivers an ArrayList; any other List type throws ClassCastException
     * here. Each non-empty delivery reruns the one-day filter.
     */
    private void onHistoryLoaded(List list) {
        if (list != null && list.size() > 0) {
            filterLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.ll).setVisibility(View.VISIBLE);
            notifications = (ArrayList) list;
            new FilterAsyncTask(this, elapsedSince(DateUtils.DAY_IN_MILLIS)).execute(new ArrayList[0]);
        }
    }

    private void onFilterClick(View view) {
        showFilterDialog();
    }

    /**
     * The arguments are swapped so the sort is descending. For example, an app with 7 entries
     * compared with one with 3 gives Integer.compare(3, 7), which is negative, so the larger app
     * comes first.
     */
    private static int compareByCount(HistoryItem first, HistoryItem second) {
        return Integer.compare( second.getEntries().size(), first.getEntries().size() );
    }

    /**
     * Set the selected notifications/apps in pie chart and in recycler view.
     *
     * @param historyItems the source array
     */
    private void setData(ArrayList<HistoryItem> historyItems) {
        // All five slots are hidden first. When fewer than five apps match, say three, only slots
        // 0 to 2 become visible again, and labels left over from an earlier filter stay hidden.
        slot1Layout.setVisibility(View.GONE);
        slot2Layout.setVisibility(View.GONE);
        slot3Layout.setVisibility(View.GONE);
        slot4Layout.setVisibility(View.GONE);
        slot5Layout.setVisibility(View.GONE);
        // Sorts the passed list in place, so the adapter and the chart both see the same order.
        Collections.sort(historyItems, (first, second) -> compareByCount(first, second));
        recyclerView.setAdapter(new HistoryAdapter(this, historyItems));
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        for (int i = 0; i < historyItems.size(); i++) {
            // Only the five largest apps get a slot and a slice, one for each of the five colors
            // below. The list adapter still gets every app.
            if (i <= 4) {
                String appLabel = getAppLabel(this, historyItems.get(i).getAppName());
                showSlot(i, appLabel);
                System.out.println("HistoryActivity.setData "+historyItems.get(i).getAppName());
                // Each slice's value is the raw entry count. With setUsePercentValues below,
                // counts of 6, 3 and 1 show as 60%, 30% and 10%.
                pieEntries.add(new PieEntry(historyItems.get(i).getEntries().size(), appLabel));
            }
        }
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#055ED7"));
        colors.add(Color.parseColor("#B30195FE"));
        colors.add(Color.parseColor("#B3055ED7"));
        colors.add(Color.parseColor("#66055ED7"));
        colors.add(Color.parseColor("#33055ED7"));
        PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
        ChartData<IPieDataSet> pieData = new PieData(pieDataSet);
        pieDataSet.setSliceSpace(3.0f);
        pieData.setValueFormatter(new PercentFormatter());
        pieDataSet.setColors(colors);
        pieData.setValueTextSize(11.0f);
        pieData.setValueTextColor(Color.WHITE);
        pieChart.setUsePercentValues(true);
        pieChart.setDrawMarkers(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(false);
        pieChart.setDrawHoleEnabled(false);
        pieChart.setDrawCenterText(false);
        pieChart.setRotationEnabled(false);
        pieChart.getLegend().setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        pieChart.animateY(1400);
        // Flips whatever the current entry-label setting is, rather than setting a fixed value.
        pieChart.setDrawEntryLabels(!pieChart.isDrawEntryLabelsEnabled());
        pieChart.setData(pieData);
        pieChart.invalidate();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are looked up, the RecyclerView configured and notifications set before the
        // observer is registered. That order matters because a delivery leads to setData, which
        // uses all of these.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        filterLayout = findViewById(R.id.rlFilter);
        filterText = findViewById(R.id.tvFilter);
        slot1Layout = findViewById(R.id.ll1);
        slot2Layout = findViewById(R.id.ll2);
        slot3Layout = findViewById(R.id.ll3);
        slot4Layout = findViewById(R.id.ll4);
        slot5Layout = findViewById(R.id.ll5);
        slot1Text = findViewById(R.id.tv1);
        slot2Text = findViewById(R.id.tv2);
        slot3Text = findViewById(R.id.tv3);
        slot4Text = findViewById(R.id.tv4);
        slot5Text = findViewById(R.id.tv5);
        pieChart = findViewById(R.id.pieChart);
        recyclerView = findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new NotificationDividerDecoration(this));
        recyclerView.setHasFixedSize(true);
        notifications = new ArrayList<>();
        new JunkRepository(this).getHistory().observe(this, list -> onHistoryLoaded(list));
        findViewById(R.id.ivFilter).setOnClickListener(view -> onFilterClick(view));


        ((LinearLayout) findViewById(R.id.adsbanner_history)).addView(AdManager.getInstance().getBannerView(this));
    }

    /**
     * Up navigation acts like Back and consumes the event.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        int id = menuItem.getItemId();

        if (id == android.R.id.home) {

            onBackPressed();
            return true;

        }


        return super.onOptionsItemSelected(menuItem);

    }


    /**
     * Holds the activity only through a WeakReference, so a running task doesn't keep a finished
     * activity from being collected. Each filter choice creates a fresh task with its own empty
     * matches list.
     */
    private static class FilterAsyncTask extends AsyncTask<ArrayList<HistoryItem>, ArrayList<HistoryItem>, ArrayList<HistoryItem>> {
        private ProgressDialog progressDialog;
        private final WeakReference<HistoryActivity> activityRef;

        private ArrayList<HistoryItem> matches;
        private long timeThreshold;

        FilterAsyncTask(HistoryActivity historyActivity, long checkFromTime) {
            activityRef = new WeakReference<>(historyActivity);
            matches = new ArrayList<>();
            timeThreshold = checkFromTime;
        }

        // Collects every app that has at least one notification at or after the threshold
        @SafeVarargs
        @Override
        protected final ArrayList<HistoryItem> doInBackground(ArrayList<HistoryItem>... params) {
            List<NotificationEntry> entries;

            // If the activity has been collected, activityRef.get() returns null. The
            // NullPointerException that follows is caught, and the task returns whatever it had
            // already collected. The contains check adds each app only once, even when several of
            // its entries pass the cutoff.
            try {
                for (int i = 0; i < activityRef.get().notifications.size(); i++) {
                    entries = activityRef.get().notifications.get(i).getEntries();
                    for (int j = 0; j < entries.size(); j++) {
                        System.out.println("FilterAsyncTask.doInBackground "+timeThreshold +" "+entries.get(j).postTime);
                        if (entries.get(j).postTime >= timeThreshold) {
                            if (!matches.contains(activityRef.get().notifications.get(i))) {
                                matches.add( activityRef.get().notifications.get(i));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return matches;
        }

        /**
         * Runs on the main thread. The progress dialog is dismissed first, and the results are
         * drawn only if the activity still exists.
         */
        @Override
        protected void onPostExecute(ArrayList<HistoryItem> arrayList) {
            super.onPostExecute(arrayList);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            HistoryActivity activity = activityRef.get();
            if (activity != null) {
                activity.setData(arrayList);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (activityRef.get() != null) {
                progressDialog = new ProgressDialog(activityRef.get());
                progressDialog.setMessage("Loading...");
                progressDialog.show();
            }
        }
    }
}
