/*
 * Binds the chat message delete layout to typed fields. inflate produces the view tree, optionally
 * adds it to a parent, then calls bind. bind resolves five child IDs one by one and builds the
 * holder only when all are found; otherwise it throws naming the first missing ID. getRoot returns
 * the RelativeLayout root for use as the content view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.app.batterysaver.R;
import app.resources.ResourceIds;

public final class ChatMessageDeleteBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsBanner;

  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final RelativeLayout yesDelete;

  /**
   * Non-null by construction: bind only calls the constructor after every lookup, this one
   * included, returned a view.
   */
  @NonNull
  public final TextView deleteText;

  private ChatMessageDeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsBanner, @NonNull RelativeLayout cancel,
      @NonNull RelativeLayout removeAds, @NonNull RelativeLayout yesDelete,
      @NonNull TextView deleteText) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.cancel = cancel;
    this.yesDelete = yesDelete;
    this.deleteText = deleteText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false; a true flag with a null parent would fail at
    // addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_message_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageDeleteBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the error below can name the missing view.
    int id;
    // Example: with adsBanner and cancel found but chat_message_removeAds absent, the block exits
    // at the third lookup. yesDelete and deleteText are never searched, and the error names
    // chat_message_removeAds.
    missingId: {
      id = ResourceIds.ads_banner;
      LinearLayout adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      id = ResourceIds.chat_message_cancel;
      RelativeLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = ResourceIds.chat_message_removeAds;
      RelativeLayout removeAds = ViewBindings.findChildViewById(rootView, id);
      if (removeAds == null) {
        break missingId;
      }

      id = ResourceIds.chat_message_yes_delete;
      RelativeLayout yesDelete = ViewBindings.findChildViewById(rootView, id);
      if (yesDelete == null) {
        break missingId;
      }

      id = ResourceIds.tv_chat_message_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      // The cast of rootView assumes a RelativeLayout root, matching the rootView field type.
      return new ChatMessageDeleteBinding((RelativeLayout) rootView, adsBanner, cancel, removeAds,
          yesDelete, deleteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
