/*
 * Robolectric tests of the group screens. CreateGroupActivity lists the groups and starts
 * AppsGroupActivity with the name in the GroupName extra; AppsGroupActivity shows installed apps
 * with switches and saves the checked packages on Done. Saved groups are read back through
 * JunkRepository.getGroups, kept observed so that its value fills. Tests wait with idleUntil
 * because loads and saves finish off the main thread. Because the database outlives each test, the
 * helpers pick groups by name and scroll to rows rather than count every group.
 */
package com.app.batterysaver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.app.batterysaver.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.adapter.GroupListAdapter;
import app.adapter.NotificationAdapter;
import app.junk.JunkRepository;
import app.model.AppFilter;

import static app.nordalor.ScreensTestApps.forgetInstalled;
import static app.nordalor.ScreensTestApps.idleUntil;
import static app.nordalor.ScreensTestApps.install;
import static app.nordalor.ScreensTestApps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App groups: named in CreateGroupActivity's sheet, filled and edited in AppsGroupActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppsGroupActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void forgetApps() {
        // Removes the apps installed by the test from the process-wide cache.
        forgetInstalled(context);
    }

    @Test
    public void editingAGroupKeepsOneRowWithTheNewApps() throws Exception {
        install(context, "com.example.alpha", "Alpha");
        install(context, "com.example.beta", "Beta");
        // Gamma must be installed: saveWithSwitches waits for its row as the sign that the list
        // has loaded.
        install(context, "com.example.gamma", "Gamma");

        CreateGroupActivity groups = Robolectric.setupActivity(CreateGroupActivity.class);
        // The button opens the bottom sheet for naming the group.
        groups.findViewById(R.id.fab).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et)).setText("Work");
        sheet.findViewById(R.id.okay).performClick();
        // Okay is expected to start the editor with the typed name. The intent is only captured
        // here, then passed on to saveWithSwitches.
        Intent create = shadowOf(groups).getNextStartedActivity();
        assertEquals("Work", create.getStringExtra("GroupName"));

        // First save: Alpha and Beta are clicked from off to on.
        saveWithSwitches(create, null, "Alpha", "Beta");
        LiveData<List<AppFilter>> saved = new JunkRepository(context).getGroups();
        // Observed so that getValue is filled; the lambda itself does nothing.
        saved.observeForever(list -> { });
        idleUntil(() -> work(saved).size() == 1);

        // Editing: Alpha off, Gamma on; the saved Alpha and Beta come back switched on first.
        saveWithSwitches(new Intent(context, AppsGroupActivity.class).putExtra("GroupName", "Work"), "Beta",
                "Alpha", "Gamma");
        // Gamma among the packages marks the edit as saved. The same name must still give one
        // group, now holding Beta and Gamma.
        idleUntil(() -> work(saved).get(0).getPackages().contains("com.example.gamma"));
        assertEquals(1, work(saved).size());
        // Compared as sets, so the stored order does not matter.
        assertEquals(new HashSet<>(Arrays.asList("com.example.beta", "com.example.gamma")),
                new HashSet<>(work(saved).get(0).getPackages()));
    }

    @Test
    public void aCustomGroupsDeleteIconRemovesOnlyThatGroup() throws Exception {
        JunkRepository repository = new JunkRepository(context);
        for (String name : new String[]{"Trips", "Family"}) {
            AppFilter group = new AppFilter();
            group.setName(name);
            repository.addFilter(group);
        }
        CreateGroupActivity groups = Robolectric.setupActivity(CreateGroupActivity.class);
        RecyclerView list = groups.findViewById(R.id.recycleView);
        // Both groups must be loaded before one is deleted.
        idleUntil(() -> groupRow(list, "Trips") != null && groupRow(list, "Family") != null);

        LiveData<List<AppFilter>> saved = repository.getGroups();
        saved.observeForever(stored -> { });
        groupRow(list, "Trips").findViewById(R.id.ivDelete).performClick();
        // The row and the stored group must both disappear.
        idleUntil(() -> groupRow(list, "Trips") == null && saved.getValue() != null
                && saved.getValue().stream().noneMatch(group -> "Trips".equals(group.getName())));
        assertNotNull(groupRow(list, "Family"));
        assertTrue(saved.getValue().stream().anyMatch(group -> "Family".equals(group.getName())));
    }

    @Test
    public void aRowReboundToABuiltInGroupOrTheFirstKeepsNoStaleDeleteIconOrClick() throws Exception {
        JunkRepository repository = new JunkRepository(context);
        // The social_media string names a group that the adapter shows without a delete icon.
        String social = context.getString(R.string.social_media);
        for (String name : new String[]{"Hobby", social}) {
            AppFilter group = new AppFilter();
            group.setName(name);
            repository.addFilter(group);
        }
        CreateGroupActivity groups = Robolectric.setupActivity(CreateGroupActivity.class);
        RecyclerView list = groups.findViewById(R.id.recycleView);
        idleUntil(() -> groupRow(list, "Hobby") != null && groupRow(list, social) != null);
        GroupListAdapter adapter = (GroupListAdapter) list.getAdapter();
        // A holder made by hand and bound to several positions in turn, as recycling would do.
        GroupListAdapter.GroupViewHolder row = adapter.createViewHolder(list, 1);

        adapter.bindViewHolder(row, position(adapter, "Hobby"));
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.ivDelete).getVisibility());
        adapter.bindViewHolder(row, position(adapter, social));
        // After the holder is rebound from a custom group to the social-media one, the delete icon
        // must be hidden again.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.ivDelete).getVisibility());

        adapter.bindViewHolder(row, 1);
        assertTrue(row.itemView.findViewById(R.id.cv).hasOnClickListeners());
        adapter.bindViewHolder(row, 0);
        // Position 0 must have no click on cv, so rebinding has to remove the listener set for
        // position 1.
        assertFalse(row.itemView.findViewById(R.id.cv).hasOnClickListeners());
    }

    /** The adapter position of the group with this name, or -1. */
    private static int position(GroupListAdapter groups, String name) {
        // The null check gives -1 while the list has no adapter yet.
        for (int i = 0; groups != null && i < groups.getItemCount(); i++) {
            if (name.equals(groups.getGroup(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    /** The shown row of the group with this name, scrolled to (the database outlives a test). */
    private static View groupRow(RecyclerView list, String name) {
        int i = position((GroupListAdapter) list.getAdapter(), name);
        if (i < 0) {
            return null;
        }
        // The scroll and idle lay the row out, so its holder can be found. It is still null if the
        // row is not laid out.
        list.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
        return row == null ? null : row.itemView;
    }

    @Test
    public void aSlidSwitchJoinsTheGroupAndAnEmptySearchKeepsTheList() throws Exception {
        install(context, "com.example.alpha", "Alpha");
        install(context, "com.example.beta", "Beta");
        AppsGroupActivity editor = Robolectric.buildActivity(AppsGroupActivity.class,
                new Intent(context, AppsGroupActivity.class).putExtra("GroupName", "Slide")).setup().get();
        RecyclerView list = editor.findViewById(R.id.recycleView);
        idleUntil(() -> row(list, "Beta") != null);
        int shown = list.getAdapter().getItemCount();

        boolean[] filtered = {false};
        ((NotificationAdapter) list.getAdapter()).getFilter().filter("", count -> filtered[0] = true);
        idleUntil(() -> filtered[0]);
        // An empty constraint keeps the same number of rows.
        assertEquals(shown, list.getAdapter().getItemCount());

        // A slide sets the switch without a click.
        ((SwitchCompat) row(list, "Beta").findViewById(R.id.enable)).setChecked(true);
        // The selection changes on setChecked without any click, so only Beta is selected.
        assertEquals(Arrays.asList("com.example.beta"),
                ((NotificationAdapter) list.getAdapter()).buildSelection().getSelectedPackages());
    }

    /** The stored groups named "Work" (the database lives as long as the process). */
    private static List<AppFilter> work(LiveData<List<AppFilter>> groups) {
        List<AppFilter> work = new ArrayList<>();
        // A LiveData with no value yet counts as no groups.
        for (AppFilter group : groups.getValue() == null ? new ArrayList<AppFilter>() : groups.getValue()) {
            if ("Work".equals(group.getName())) {
                work.add(group);
            }
        }
        return work;
    }

    /** Opens the group editor, waits until savedOn shows switched on, taps the switches, then Done. */
    private void saveWithSwitches(Intent intent, String savedOn, String... labels) throws Exception {
        AppsGroupActivity editor = Robolectric.buildActivity(AppsGroupActivity.class, intent).setup().get();
        RecyclerView list = editor.findViewById(R.id.recycleView);
        // When editing, this also waits until the saved switch reads on, since clicking any
        // earlier would toggle from the wrong state.
        idleUntil(() -> row(list, "Gamma") != null && (savedOn == null
                || ((SwitchCompat) row(list, savedOn).findViewById(R.id.enable)).isChecked()));
        for (String label : labels) {
            // Each click toggles a switch. New apps go from off to on and saved ones from on to
            // off, so when editing, Alpha goes off and Gamma on.
            row(list, label).findViewById(R.id.enable).performClick();
        }
        editor.findViewById(R.id.btn_done).performClick();
        // Done is expected to save the group and finish the editor.
        assertTrue(editor.isFinishing());
    }
}
