/*
 * Binds the post-status layout: inflate builds the tree and bind checks four child IDs in order.
 * bind returns a holder with the root, rlPostStatus and rlPostStatusCancel, or throws a
 * NullPointerException that names the first missing ID.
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

public final class PostStatusBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlPostStatus;

  @NonNull
  public final RelativeLayout rlPostStatusCancel;

  /**
   * adsBanner and postStatusPrompt arrive from bind so the layout is required to contain them, but
   * the holder exposes only the two RelativeLayouts.
   */
  private PostStatusBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adsBanner,
      @NonNull RelativeLayout rlPostStatus, @NonNull RelativeLayout rlPostStatusCancel,
      @NonNull TextView postStatusPrompt) {
    this.rootView = rootView;
    this.rlPostStatus = rlPostStatus;
    this.rlPostStatusCancel = rlPostStatusCancel;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent, if any, only supplies layout parameters; a
    // true flag then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_post_wa__status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostStatusBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the error below can name the missing view.
    int id;
    // Example: a layout lacking rl_post_status_cancel passes the first two lookups and breaks at
    // the third with id set to it, so tv_post_as_status_prompt is never searched.
    missingId: {
      id = ResourceIds.ads_banner;
      LinearLayout adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      id = ResourceIds.rl_post_status;
      RelativeLayout rlPostStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlPostStatus == null) {
        break missingId;
      }

      id = ResourceIds.rl_post_status_cancel;
      RelativeLayout rlPostStatusCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlPostStatusCancel == null) {
        break missingId;
      }

      id = ResourceIds.tv_post_as_status_prompt;
      TextView postStatusPrompt = ViewBindings.findChildViewById(rootView, id);
      if (postStatusPrompt == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new PostStatusBinding((RelativeLayout) rootView, adsBanner, rlPostStatus,
          rlPostStatusCancel, postStatusPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
