/*
 * Binds the attachment download layout: inflate creates the view tree and passes it to bind, which
 * checks five child IDs in turn and builds a holder exposing the root plus adsBanner, cancel and
 * save. An absent child stops the lookups and raises a NullPointerException carrying that child's
 * resource name.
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

public final class AttachmentDownloadBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsBanner;

  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final RelativeLayout save;

  /**
   * bind also passes removeAds and the save text view, so the layout must contain them, though the
   * holder exposes only adsBanner, cancel and save.
   */
  private AttachmentDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsBanner, @NonNull RelativeLayout cancel,
      @NonNull RelativeLayout removeAds, @NonNull RelativeLayout save, @NonNull TextView view) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.cancel = cancel;
    this.save = save;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but passing false lets the root take the parent's layout parameters
    // without being attached twice; with attachToParent true the next line adds it, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_attachment_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentDownloadBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the error below can name the missing view.
    int id;
    missingId: {
      id = ResourceIds.ads_banner;
      LinearLayout adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      // Worked case: if this lookup returns null, id already holds attachment_download_cancel, so
      // the message names that ID and the remaining three lookups never run.
      id = ResourceIds.attachment_download_cancel;
      RelativeLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = ResourceIds.attachment_download_removeAds;
      RelativeLayout removeAds = ViewBindings.findChildViewById(rootView, id);
      if (removeAds == null) {
        break missingId;
      }

      id = ResourceIds.attachment_download_save;
      RelativeLayout save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = ResourceIds.tv_attachmentdownload_save;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      return new AttachmentDownloadBinding((RelativeLayout) rootView, adsBanner, cancel, removeAds,
          save, saveText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
