/*
 * Binds the views of the attachment delete prompt layout to fields. inflate builds the view tree
 * and hands it to bind, which looks up five required children by ID in a fixed order. bind either
 * returns a holder or throws a NullPointerException naming the first absent child. Callers read
 * adsBanner, cancel, yesDelete and deleteText from the holder and use getRoot as the view to show.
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

public final class AttachmentDeletePromptBinding {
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

  private AttachmentDeletePromptBinding(@NonNull RelativeLayout rootView,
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
  public static AttachmentDeletePromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentDeletePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater only uses the parent for layout parameters;
    // the root is attached by hand below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_attachment_delete_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentDeletePromptBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the error below can name the missing view.
    int id;
    // Any break leaves this block with id set to the lookup that failed, skipping the constructor
    // and falling through to the throw.
    missingId: {
      id = ResourceIds.ads_banner;
      LinearLayout adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      id = ResourceIds.attachment_cancel;
      RelativeLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = ResourceIds.attachment_removeAds;
      RelativeLayout removeAds = ViewBindings.findChildViewById(rootView, id);
      if (removeAds == null) {
        break missingId;
      }

      id = ResourceIds.attachment_yes_delete;
      RelativeLayout yesDelete = ViewBindings.findChildViewById(rootView, id);
      if (yesDelete == null) {
        break missingId;
      }

      id = ResourceIds.tv_attachment_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; another root type throws
      // ClassCastException here even when every child was found.
      return new AttachmentDeletePromptBinding((RelativeLayout) rootView, adsBanner, cancel,
          removeAds, yesDelete, deleteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
