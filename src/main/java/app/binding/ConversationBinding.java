/*
 * Binds the conversation layout: inflate builds the tree and bind looks up eight children by ID.
 * It returns a holder whose fields give adsBanner, the RecyclerView, the SwipeRefreshLayout and
 * the reply and tracker buttons. The first absent child ends the lookups with a
 * NullPointerException naming it, so each of the eight IDs must exist in that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.app.batterysaver.R;
import app.resources.ResourceIds;

public final class ConversationBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsBanner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Button replyButton;

  @NonNull
  public final Button trackerButton;

  /**
   * Besides the stored views it receives the root a second time and the relativeEdit,
   * conversationHeader and toolbar views, which bind requires to exist.
   */
  private ConversationBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adsBanner,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout root,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RelativeLayout relativeEdit,
      @NonNull Button replyButton, @NonNull RelativeLayout conversationHeader,
      @NonNull Toolbar toolbar, @NonNull Button trackerButton) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.replyButton = replyButton;
    this.trackerButton = trackerButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the error below can name the missing view.
    int id;
    missingId: {
      // This binding looks up adsbanner, not the ads_banner ID used by the other bindings, so the
      // layout must declare this exact ID.
      id = ResourceIds.adsbanner;
      LinearLayout adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      id = ResourceIds.mRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs after two lookups and before the rest; a root that isn't a RelativeLayout
      // throws ClassCastException here and the later IDs are never checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = ResourceIds.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.relative_edit;
      RelativeLayout relativeEdit = ViewBindings.findChildViewById(rootView, id);
      if (relativeEdit == null) {
        break missingId;
      }

      id = ResourceIds.reply_btn;
      Button replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = ResourceIds.rl_ConversationHeader;
      RelativeLayout conversationHeader = ViewBindings.findChildViewById(rootView, id);
      if (conversationHeader == null) {
        break missingId;
      }

      // The view with this ID must be an androidx.appcompat Toolbar or a subclass; a platform
      // Toolbar or any other type makes this assignment throw ClassCastException.
      id = ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Checked last, so if both toolbar and tracker are missing the message names toolbar.
      id = ResourceIds.tracker;
      Button trackerButton = ViewBindings.findChildViewById(rootView, id);
      if (trackerButton == null) {
        break missingId;
      }

      // The same cast root serves as both rootView and root, so getRoot returns the very view that
      // was searched.
      return new ConversationBinding(root, adsBanner, recyclerView, root, refreshLayout,
          relativeEdit, replyButton, conversationHeader, toolbar, trackerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
