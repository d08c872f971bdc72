/*
 * Shows the chat threads that the presenter loads in a list, where a tap opens a conversation and
 * a long press starts a multi-select action mode for deleting threads. The presenter is created
 * once in onCreate. It is attached again whenever the view is created, the list is pulled to
 * refresh, or refreshPending is set at resume, and it reports back through showChatRooms.
 * Selection lives in selectionMode, actionMode and selectedChatIds, and onDestroyActionMode resets
 * all three together. Deletion goes through a confirmation screen started with request code 601;
 * onActivityResult then removes the selected threads from the repository and the adapter, and asks
 * the presenter to load again.
 */
package app.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ChatFragmentBinding;
import app.presenter.ChatRoomsPresenter;
import app.presenter.ChatRoomsPresenterImpl;
import app.presenter.ChatRoomsView;
import com.app.batterysaver.R;
import app.resources.ResourceIds;
import app.resources.StringResources;

import com.dorvitra.whatsdelete.activities.ChatItemDeleteActivity;
import com.dorvitra.whatsdelete.activities.ConversationActivity;
import com.dorvitra.whatsdelete.activities.HomeActivity;

import app.adapter.ChatAdapter;
import app.listener.RecyclerItemClickListener;
import app.model.ChatThread;
import app.repository.MessageRepository;

import java.util.ArrayList;
import java.util.List;

public class ChatFragment extends BaseFragment implements ChatRoomsView, ActionMode.Callback {
    /**
     * Static, so it is shared by every instance. Inside this class it is only read and reset in
     * onResume, where a true value makes the presenter attach again.
     */
    public static boolean refreshPending;
    private ChatAdapter adapter;
    private ChatFragmentBinding binding;
    /**
     * Null whenever no contextual bar is showing; toggleSelection changes nothing while it is
     * null.
     */
    private ActionMode actionMode = null;
    /**
     * Decides whether a tap toggles a row's selection or opens the conversation.
     */
    private boolean selectionMode = false;
    /**
     * Toggling removes an id that is already present, so each id appears at most once.
     */
    private List<String> selectedChatIds = new ArrayList<>();
    private ChatRoomsPresenter presenter;

    /**
     * Pull-to-refresh handler. It attaches the presenter again to reload the list, and
     * showChatRooms stops the spinner when the result arrives.
     */
    private void refreshChats() {
        presenter.attach(getActivity());
    }

    @SuppressLint("StringFormatInvalid")
    private void toggleSelection(int pos) {

        try {
            ChatThread chat = adapter.getChat(pos);
            if (chat != null && actionMode != null) {
                if (selectedChatIds.contains(chat.getId())) {
                    selectedChatIds.remove(chat.getId());
                } else {
                    selectedChatIds.add(chat.getId());
                }

                if (selectedChatIds.size() > 0) {
                    actionMode.setTitle(getResources().getString(StringResources.action_mode_item_selected, selectedChatIds.size()));
                } else {
                    actionMode.setTitle("");
                    // Finishing the mode calls onDestroyActionMode, which turns selectionMode off
                    // and replaces the selection list.
                    actionMode.finish();
                }

                // Handing the list to the adapter after every toggle keeps its highlighted rows
                // matched to the selection.
                adapter.setSelectedIds(selectedChatIds);

            }
        } catch (Exception e) {
        }
    }

    @Override
    public void showChatRooms(List<ChatThread> items) {
        // The refresh spinner is stopped whatever the result holds.
        binding.refreshLayout.setRefreshing(false);
        // On an empty result the adapter is emptied too and the empty view is shown.
        if (items.size() > 0) {
            adapter.setChats(items);
            binding.parentEmpty.setVisibility(View.GONE);
        } else {
            adapter.setChats(items);
            binding.parentEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        // Every path that ends the mode (an emptied selection, clearSelection, onResume or a
        // finished delete) arrives here, so this is the single place where selection state is
        // reset.
        this.actionMode = null;
        selectionMode = false;
        ((HomeActivity) getActivity()).setActionModeActive(false);
        this.selectedChatIds = new ArrayList<>();
        adapter.setSelectedIds(new ArrayList<>());
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {

        try {
            ((HomeActivity) getActivity()).setActionModeActive(true);
            mode.getMenuInflater().inflate(R.menu.menu_delete, menu);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Does nothing when no action mode is open. Finishing the mode empties the selection through
     * onDestroyActionMode before the adapter redraws.
     */
    public void clearSelection() {
        if (actionMode != null) {
            actionMode.finish();
            adapter.refresh();
        }
    }



    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

        // The delete item opens the confirmation screen with the number of selected chats. Request
        // code 601 is the one onActivityResult checks for. False is returned in both branches.
        if (item.getItemId() == ResourceIds.menu_delete) {
            Intent intent = new Intent(getActivity(), ChatItemDeleteActivity.class);
            intent.putExtra("count", selectedChatIds.size());
            startActivityForResult(intent, 601);
        }

        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // From Lollipop on, the status bar loses its translucent flag and is given a colour while
        // the contextual bar is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.trans));
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Chats are removed only when the confirmation screen returns RESULT_OK for request 601.
        if (requestCode == 601 && resultCode == Activity.RESULT_OK) {
            try {
                // The loop walks a copy because the adapter's own list is changed inside it;
                // removing from a list while iterating it directly throws
                // ConcurrentModificationException.
                for (ChatThread chat : new ArrayList<>(adapter.getChats())) {
                    if (selectedChatIds.contains(chat.getId())) {
                        // Each selected thread is deleted by id in the repository, then removed
                        // from the adapter's list, with one toast per chat; three selected chats
                        // give three toasts.
                        MessageRepository.getInstance(getActivity()).deleteMessage(chat.getId());
                        adapter.getChats().remove(chat);
                        ((HomeActivity) getActivity()).showToast(getActivity().getResources().getString(StringResources.deleted_media));
                    }

                }

                // After the removals, the empty view is shown or hidden according to how many
                // items remain.
                adapter.refresh();
                if (adapter != null && adapter.getItemCount() > 0) {
                    binding.parentEmpty.setVisibility(View.GONE);
                } else {
                    binding.parentEmpty.setVisibility(View.VISIBLE);
                }

                if (actionMode != null) {
                    actionMode.finish();
                }

                disableAds();

            } catch (Exception e) {
            }
        }

        // This runs for every request code and result, including a cancelled confirmation, so the
        // list is requested again after any returned result.
        if (presenter != null) {
            presenter.loadChatRooms();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, so the presenter and adapter made here are
        // reused. onCreateView makes a new binding each time.
        setRetainInstance(true);
        this.presenter = new ChatRoomsPresenterImpl(this);
        adapter = new ChatAdapter(getActivity());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = ChatFragmentBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The presenter is cleared only when the fragment itself is destroyed, not when its
            // view is.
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
        // Any open selection is ended on resume, so a selection never survives leaving the screen
        // and coming back.
        if (actionMode != null) {
            actionMode.finish();
        }

        adapter.refresh();

        // When the flag is set, the presenter is attached again. If the adapter holds exactly one
        // chat at that moment, that chat is dropped from the adapter's list. The flag is then
        // cleared so this runs only once per setting.
        if (refreshPending) {
            presenter.attach(getActivity());
            if (adapter.getItemCount() == 1) {
                try {
                    adapter.getChats().remove(0);
                    adapter.refresh();
                } catch (Exception e) {

                }

            }
            refreshPending = false;
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        // Pull-to-refresh goes through refreshChats.
        binding.refreshLayout.setOnRefreshListener(this::refreshChats);
        // The first load happens each time a view is created, including on a retained instance
        // after a configuration change.
        presenter.attach(getActivity());

        binding.recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), binding.recyclerView, new RecyclerItemClickListener.ItemClickCallback() {
                    @Override
                    public void onItemClick(View view, int position) {

                        System.out.println("ChatFragment.onItemClick" + position);
                        // While selecting, a tap toggles the row. Otherwise it opens the
                        // conversation for that chat's id. Ads are turned off after every tap, in
                        // either mode.
                        if (selectionMode) {
                            toggleSelection(position);
                        } else {
                            try {
                                ConversationActivity.start(getActivity(), adapter.getChat(position).getId());
                            } catch (Exception e) {

                            }

                        }
                        setAdsEnabled(false);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                        // Only the first long press starts the mode. Later long presses only
                        // toggle, just as taps do.
                        if (!selectionMode) {
                            selectionMode = true;
                            //re-acquire the action mode
                            if (actionMode == null) {
                                // startSupportActionMode uses this fragment as the callback, so
                                // onCreateActionMode and onPrepareActionMode run next.
                                actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(ChatFragment.this);
                            }
                        }

                        toggleSelection(position);


                    }
                })
        );
    }
}
