/*
 * Binds the chat item delete layout. Both inflate overloads end in bind, which is the only caller
 * of the private constructor. bind finds five children by ID in order, and the first one missing
 * makes it throw with that ID's resource name instead of returning. The holder keeps the root,
 * adsBanner, cancel, yesDelete and deleteText.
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

public final class ChatItemDeleteBinding {
  /**
   * Filled with the same view bind searched, cast to RelativeLayout, and handed out by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsBanner;

  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final RelativeLayout yesDelete;

  @NonNull
  public final TextView deleteText;

  private ChatItemDeleteBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adsBanner,
      @NonNull RelativeLayout cancel, @NonNull RelativeLayout removeAds,
      @NonNull RelativeLayout yesDelete, @NonNull TextView deleteText) {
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
  public static ChatItemDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_item_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemDeleteBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the error below can name the missing view.
    int id;
    missingId: {
      id = ResourceIds.ads_banner;
      LinearLayout adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      id = ResourceIds.chat_item_cancel;
      RelativeLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // removeAds must be present even though no field keeps it; without it bind throws naming
      // chat_item_removeAds.
      id = ResourceIds.chat_item_removeAds;
      RelativeLayout removeAds = ViewBindings.findChildViewById(rootView, id);
      if (removeAds == null) {
        break missingId;
      }

      id = ResourceIds.chat_item_yes_delete;
      RelativeLayout yesDelete = ViewBindings.findChildViewById(rootView, id);
      if (yesDelete == null) {
        break missingId;
      }

      id = ResourceIds.tv_chat_item_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      // Reaching this return means all five lookups gave non-null views, which is what the
      // @NonNull fields rely on.
      return new ChatItemDeleteBinding((RelativeLayout) rootView, adsBanner, cancel, removeAds,
          yesDelete, deleteText);
    }
    // getResourceName maps the numeric ID back to its resource name; the exception stays a
    // NullPointerException, matching the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
