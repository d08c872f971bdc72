/*
 * Shows media files in a three-column grid and loads them through the presenter by type: all,
 * images, videos, voice or docs. The active filter is stored in AppPreferences under a name, so
 * that swipe refresh and the static filterChanged flag can reload the same type in applyFilter. At
 * resume, a notification name stored in the same preferences can also pick a type. A long press
 * opens an action mode whose selection is kept in two parallel lists, ids and file paths. Those
 * lists feed either the delete prompt screen or a multi-item share chooser. Views are found in
 * onCreateView and wired in onViewCreated, which must therefore run after it.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.media2.AppPreferences;
import app.presenter.MediaPresenter;
import app.presenter.MediaPresenterImpl;
import app.presenter.MediaType;
import app.presenter.MediaView;
import com.app.batterysaver.R;
import app.resources.ResourceIds;
import app.resources.StringResources;

import com.dorvitra.whatsdelete.activities.AttachmentDeletePrompt;
import com.dorvitra.whatsdelete.activities.FileViewActivity;
import com.dorvitra.whatsdelete.activities.HomeActivity;
import com.dorvitra.whatsdelete.model.MediaData;

import app.adapter.MediaAdapter;
import app.listener.RecyclerItemClickListener;
import app.lifecycle.AppLifecycleFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MediaFragment extends BaseFragment implements MediaView, ActionMode.Callback, AdapterView.OnItemSelectedListener {

    /**
     * Static and shared across instances. It is read and cleared in onResume, where a true value
     * makes applyFilter reload.
     */
    public static boolean filterChanged;
    RecyclerView recyclerView;
    LinearLayout emptyView;
    Button showAllButton, imagesButton, videosButton, docsButton, voiceButton;
    /**
     * Labels given to the spinner, in this order.
     */
    String[] spinnerItems = {"All Files", "Images", "Videos", "Voice", "Docs"};
    Spinner spinner;
    SwipeRefreshLayout swipeRefresh;
    private MediaPresenter presenter;
    private MediaAdapter adapter;
    private AppPreferences preferences;
    /**
     * Holds the five filter buttons of the current view. updateButtonStyles matches buttons by
     * view id, not by position.
     */
    private ArrayList<Button> filterButtons;
    private ActionMode actionMode = null;
    private boolean selectionMode = false;
    /**
     * Media ids. selectedFilePaths holds the matching file paths and is changed in the same steps.
     */
    private List<String> selectedIds = new ArrayList<>();
    private List<String> selectedFilePaths = new ArrayList<>();

    /**
     * Looks at the notification name stored in preferences, loads the matching media type and
     * highlights its button. It then sets the stored name to null so the next resume does not
     * repeat the load. Example: "VOICE_Notification" loads TYPE_VOICE and highlights the voice
     * button. A name that matches none of the branches changes nothing.
     */
    private void openMediaTypeFromNotification() {

        System.out.println("MediaFragment.openMediaTypeFromNotification --> IMAGE_Notification");

        if (preferences.getNotification().equalsIgnoreCase("IMAGE_Notification")) {
            System.out.println("MediaFragment.openMediaTypeFromNotification");
            updateButtonStyles(filterButtons, imagesButton.getId());
            presenter.loadMedia(MediaType.TYPE_IMAGE);
            preferences.setNotification(null);
        } else if (preferences.getNotification().equalsIgnoreCase("Video_Notification") || preferences.getNotification().equalsIgnoreCase("Video_Notification")) {
            presenter.loadMedia(MediaType.TYPE_VIDEO);
            updateButtonStyles(filterButtons, videosButton.getId());
            preferences.setNotification(null);
        } else if (preferences.getNotification().equalsIgnoreCase("DOCS_Notification")) {
            presenter.loadMedia(MediaType.TYPE_DOCS);
            updateButtonStyles(filterButtons, docsButton.getId());
            preferences.setNotification(null);
        } else if (preferences.getNotification().equalsIgnoreCase("VOICE_Notification")) {
            presenter.loadMedia(MediaType.TYPE_VOICE);
            updateButtonStyles(filterButtons, voiceButton.getId());
            preferences.setNotification(null);
        }
    }

    /**
     * Opens a chooser to send several files of any type and grants the receiver read access to the
     * URIs. The list passed in is cleared after startActivity, so the caller's list comes back
     * empty.
     */
    public static void shareUris(final ArrayList<Uri> uris, Context ctx) {
        AppLifecycleFlags.suppressAds = false;
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("*/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ctx.startActivity(Intent.createChooser(intent, "Share Image"));
        uris.clear(); //Resetting Arraylist after sharing images
    }


    /**
     * Turns the stored filter name into a load. The tests are separate ifs, but the five names are
     * distinct, so at most one load runs. Example: "filter_voices" loads TYPE_VOICE. A name not
     * listed here loads nothing.
     */
    private void applyFilter() {

        System.out.println("MediaFragment.showFilterData " + preferences.getFilter());

        if (preferences.getFilter().equalsIgnoreCase("filter_all")) {
            presenter.loadAllMedia();
        }

        if (preferences.getFilter().equalsIgnoreCase("filter_images")) {
            presenter.loadMedia(MediaType.TYPE_IMAGE);
        }

        if (preferences.getFilter().equalsIgnoreCase("filter_videos")) {
            presenter.loadMedia(MediaType.TYPE_VIDEO);
        }

        if (preferences.getFilter().equalsIgnoreCase("filter_docs")) {
            presenter.loadMedia(MediaType.TYPE_DOCS);
        }

        if (preferences.getFilter().equalsIgnoreCase("filter_voices")) {
            presenter.loadMedia(MediaType.TYPE_VOICE);
        }


    }

    private void showEmptyState() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * The button whose id matches gets the accent colour, and the others get the unselected look.
     * From Marshmallow on, the chosen button is also made bold and the others normal. Below that,
     * the others turn grey on the inactive strip, and the chosen one's typeface is left as it is.
     */
    private void updateButtonStyles(ArrayList<Button> buttons, int id) {

        for (int i = 0; i < buttons.size(); i++) {

            if (buttons.get(i).getId() != id) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    buttons.get(i).setTextColor(getActivity().getColor(R.color.bottom_navigation_unselected));
                    buttons.get(i).setTypeface(null, Typeface.NORMAL);
                    buttons.get(i).setBackground(getActivity().getDrawable(R.drawable.transparent));
                } else {
                    buttons.get(i).setTextColor(Color.GRAY);
                    buttons.get(i).setBackgroundResource(R.drawable.main_strip_inactive);
                }
            } else {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    buttons.get(i).setTextColor(getActivity().getColor(R.color.wd_colorAccent));
                    buttons.get(i).setTypeface(null, Typeface.BOLD);
                    buttons.get(i).setBackground(getActivity().getDrawable(R.drawable.transparent));
                } else {
                    buttons.get(i).setTextColor(ContextCompat.getColor(getActivity(), R.color.wd_colorAccent));
                    buttons.get(i).setBackgroundResource(R.drawable.transparent);
                }

            }
        }

    }

    private void hideEmptyState() {
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Keeps selectedIds and selectedFilePaths in step and mirrors the state on the MediaData item
     * itself. It does nothing while actionMode is null, and exceptions are ignored.
     */
    private void toggleMediaSelection(int pos) {

        try {
            MediaData media = adapter.getItem(pos);
            if (media != null) {
                System.out.println("MediaFragment.multiSelect " + actionMode);

                if (actionMode != null) {
                    if (selectedIds.contains(media.getId())) {
                        selectedFilePaths.remove(media.getFilePath());
                        selectedIds.remove(media.getId());
                        media.setSelected(false);
                    } else {
                        selectedIds.add(media.getId());
                        selectedFilePaths.add(media.getFilePath());
                        media.setSelected(true);
                    }

                    if (selectedIds.size() > 0) {
                        System.out.println("MediaFragment.multiSelect -- > " + selectedIds.size() + " " + actionMode);
                        actionMode.setTitle(getResources().getString(StringResources.action_mode_item_selected, selectedIds.size()));
                    } else {
                        System.out.println("MediaFragment.multiSelect -- >>> " + selectedIds.size() + " " + actionMode);
                        actionMode.setTitle("");
                        actionMode.finish();
                        // onDestroyActionMode also sets the field to null during finish; setting
                        // it here as well leaves it null after this branch in any case.
                        actionMode = null;
                    }

                    System.out.println("MediaAdapter.refreshSelectedList -->>> ");
                    // The whole id list is passed to the adapter after every change so it can
                    // redraw the selected items.
                    adapter.setSelected(selectedIds, true);
                }

            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        System.out.println("MediaFragment.onDestroyActionMode --> ");
        // Both parallel lists are replaced together so they stay matched in length. The adapter is
        // then told to show nothing selected.
        this.actionMode = null;
        selectionMode = false;
        ((HomeActivity) getActivity()).setActionModeActive(false);
        this.selectedIds = new ArrayList<>();
        this.selectedFilePaths = new ArrayList<>();
        adapter.setSelected(new ArrayList<>(), false);
    }

    @Override
    public void showMedia(List<MediaData> media) {
        // As in ChatFragment, an empty result still replaces the adapter's list.
        swipeRefresh.setRefreshing(false);

        // The empty view follows the size of the list, and the adapter gets the list in both
        // cases.
        if (media.size() == 0) {
            showEmptyState();
        }else{
            hideEmptyState();
        }

        adapter.setMediaList(media);
    }


    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        ((HomeActivity) getActivity()).setActionModeActive(true);
        // Delete and share share one menu resource. onActionItemClicked tells them apart by item
        // id.
        mode.getMenuInflater().inflate(R.menu.menu_delete, menu);
        return true;
    }

    /**
     * Does nothing without an open mode. Unlike the chat list, it also switches selectionMode off
     * itself and passes false to the adapter's setSelected before refreshing.
     */
    public void clearSelection() {
        if (actionMode != null) {
            selectionMode = false;
            actionMode.finish();
            adapter.setSelected(selectedIds, false);
            adapter.refresh();
        }
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {


        try {
            if (item.getItemId() == ResourceIds.menu_delete) {
                // The extra names must match what AttachmentDeletePrompt reads. The cast to
                // ArrayList holds because this class only ever assigns ArrayList instances to
                // selectedIds. The full adapter list is sent along with the selected ids.
                Intent intent = new Intent(getActivity(), AttachmentDeletePrompt.class);
                intent.putExtra("classname", "MediaFragment");
                intent.putExtra("count", selectedIds.size());
                intent.putStringArrayListExtra("mSelectedMedia", (ArrayList<String>) selectedIds);
                Bundle args = new Bundle();
                args.putSerializable("mediaDat_list", (Serializable) adapter.getMediaList());
                intent.putExtras(args);
                // Started without a request code, so no result comes back here. The next onResume
                // finishes the action mode and refreshes the adapter.
                startActivity(intent);
                return true;
            }

            // Sharing uses selectedFilePaths, not the ids.
            if (item.getItemId() == ResourceIds.menu_share) {
                shareSelected();
                return true;
            }
        } catch (Exception e) {

        }

        // Reached for any other item, and also when one of the branches above throws.
        return false;
    }

    /**
     * Each selected path becomes a content URI through FileViewActivity.contentUri, in selection
     * order. With no paths selected, the chooser still opens with an empty list.
     */
    public void shareSelected() {


        ArrayList<Uri> uris = new ArrayList<>();
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            uris.add(FileViewActivity.contentUri(getActivity(), selectedFilePaths.get(i)));

        }
        shareUris(uris, getActivity());

    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {

        // From Lollipop on, the status bar is set the same way as in the chat list while the
        // contextual bar shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.trans));
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps the presenter, adapter, preferences and filterButtons across
        // configuration changes.
        setRetainInstance(true);
        this.presenter = new MediaPresenterImpl(this);
        adapter = new MediaAdapter(getActivity());
        preferences = new AppPreferences(getActivity());
        // Each new fragment instance starts from "filter_all", which matches the show-all button
        // that onViewCreated highlights.
        preferences.setFilter("filter_all");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_media, container, false);

        // The list survives on a retained instance, so it is only created once and emptied for
        // every new view.
        if (filterButtons == null) {
            filterButtons = new ArrayList<>();
        }
        // A retained fragment gets a new view after a configuration change; the old buttons go.
        filterButtons.clear();

        showAllButton = view.findViewById(ResourceIds.show_all);
        imagesButton = view.findViewById(ResourceIds.filter_images);
        videosButton = view.findViewById(ResourceIds.filter_videos);
        voiceButton = view.findViewById(ResourceIds.filter_voice);
        docsButton = view.findViewById(ResourceIds.filter_docs);
        recyclerView = view.findViewById(ResourceIds.mRecyclerView);
        emptyView = view.findViewById(ResourceIds.parentEmpty);
        spinner = view.findViewById(ResourceIds.spinner);
        swipeRefresh = view.findViewById(ResourceIds.refreshLayout);


        // The order here only decides the styling order; matching is done by id.
        filterButtons.add(showAllButton);
        filterButtons.add(imagesButton);
        filterButtons.add(videosButton);
        filterButtons.add(voiceButton);
        filterButtons.add(docsButton);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The presenter is cleared when the fragment is destroyed, not when its view is.
            presenter.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // An open selection is ended on resume, which resets both lists through
        // onDestroyActionMode.
        if (actionMode != null) {
            actionMode.finish();
        }

        System.out.println("MediaFragment.onResume --> " + filterChanged + " " + preferences.getNotification());
        // The stored filter is reapplied only when the flag was set, and the flag is cleared right
        // away.
        if (filterChanged) {
            System.out.println("MediaFragment.onResume " + filterChanged);
            applyFilter();
            filterChanged = false;
        }

        // The notification check runs after the filter, so when both apply, the notification's
        // type is the last load requested.
        openMediaTypeFromNotification();

        adapter.refresh();

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(adapter);
        presenter.attach(getContext());
        // Swipe refresh reloads whatever filter name is currently stored.
        swipeRefresh.setOnRefreshListener(this::applyFilter);

        //set spinner menu
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, spinnerItems);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(this);

        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), recyclerView, new RecyclerItemClickListener.ItemClickCallback() {
                    @Override
                    public void onItemClick(View view, int position) {

                        System.out.println("MediaAdapter.onItemClick " + selectionMode);

                        // While selecting, a tap toggles the item. Otherwise a tap only sets the
                        // adapter's selectionEnabled to false.
                        if (selectionMode) {
                            //multi select media with opened action mode
                            try {
                                toggleMediaSelection(position);
                            } catch (Exception e) {

                            }

                        } else {
                            adapter.selectionEnabled = false;
                        }

                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                        // A long press during selection is ignored; taps do the toggling then.
                        if (selectionMode)
                            return;

                        selectionMode = true;
                        //re-acquire the action mode
                        if (actionMode == null) {
                            // startSupportActionMode uses this fragment as the callback, so
                            // onCreateActionMode runs before the first toggle.
                            actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(MediaFragment.this);
                        }

                        toggleMediaSelection(position);


                    }
                })
        );

        // At setup only the show-all button is styled as active, to match the filter set in
        // onCreate; the others keep their layout style.
        styleActiveButton(showAllButton);
        showAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button first stores its filter name, so that swipe refresh and applyFilter
                // later reload the same type, then restyles the row and loads.
                preferences.setFilter("filter_all");
                updateButtonStyles(filterButtons, showAllButton.getId());
                presenter.loadAllMedia();
            }
        });

        imagesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferences.setFilter("filter_images");
                updateButtonStyles(filterButtons, imagesButton.getId());
                presenter.loadMedia(MediaType.TYPE_IMAGE);
            }
        });

        videosButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferences.setFilter("filter_videos");
                updateButtonStyles(filterButtons, videosButton.getId());
                presenter.loadMedia(MediaType.TYPE_VIDEO);
            }
        });

        docsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferences.setFilter("filter_docs");
                updateButtonStyles(filterButtons, docsButton.getId());
                presenter.loadMedia(MediaType.TYPE_DOCS);
            }
        });

        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferences.setFilter("filter_voices");
                updateButtonStyles(filterButtons, voiceButton.getId());
                presenter.loadMedia(MediaType.TYPE_VOICE);
            }
        });
    }


    /**
     * Gives the same accent look as the chosen button in updateButtonStyles, but keeps the
     * button's current typeface family and leaves the other buttons untouched.
     */
    public void styleActiveButton(Button button) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            button.setTextColor(getActivity().getColor(R.color.wd_colorAccent));
            button.setBackground(getActivity().getDrawable(R.drawable.transparent));
            button.setTypeface(button.getTypeface(), Typeface.BOLD);
        } else {
            button.setTextColor(ContextCompat.getColor(getActivity(), R.color.wd_colorAccent));
            button.setBackgroundResource(R.drawable.transparent);
        }
    }


}
