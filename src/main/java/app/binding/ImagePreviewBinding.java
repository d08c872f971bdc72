/*
 * Wraps the image_preview layout and gives callers direct references to its banner container, the
 * zoomable XuanImageView, and the back, delete, download, set-as-status and share image views.
 * bind requires ten descendant ids, checked one after another, and the first missing one aborts
 * with a NullPointerException naming it. del_option, text_header and toolbar must exist but are
 * not stored, so the binding does not expose them. inflate and inflateAndAttach both inflate the
 * layout and then finish in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.allenxuan.xuanyihuang.xuanimageview.XuanImageView;

import com.app.batterysaver.R;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class ImagePreviewBinding {
    private final RelativeLayout rootView;

    public final LinearLayout adsBanner;

    public final ImageView delete;

    public final ImageView download;

    public final XuanImageView image;

    public final ImageView priBack;

    public final ImageView setAsStatus;

    public final ImageView share;

    private ImagePreviewBinding(RelativeLayout rootView, LinearLayout adsBanner, RelativeLayout delOption,
            ImageView delete, ImageView download, XuanImageView image, ImageView priBack, ImageView setAsStatus,
            ImageView share, TextView textHeader, Toolbar toolbar) {
        this.rootView = rootView;
        this.adsBanner = adsBanner;
        this.delete = delete;
        this.download = download;
        this.image = image;
        this.priBack = priBack;
        this.setAsStatus = setAsStatus;
        this.share = share;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ImagePreviewBinding bind(View rootView) {
        int id;
        // Example: if a layout lacks both share and toolbar, the break at share fires first. The
        // message is the fixed prefix followed by the resource name of share.
        missingId:
        {
            id = ResourceIds.adsbanner;
            LinearLayout adsBanner = ViewBindings.findChildViewById(rootView, id);
            if (adsBanner == null) {
                break missingId;
            }
            id = ResourceIds.del_option;
            RelativeLayout delOption = ViewBindings.findChildViewById(rootView, id);
            if (delOption == null) {
                break missingId;
            }
            id = ResourceIds.delete;
            ImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }
            id = ResourceIds.download;
            ImageView download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missingId;
            }
            id = ResourceIds.image;
            // The generic lookup is cast to XuanImageView on assignment, so a view of another
            // class under this id throws ClassCastException rather than taking the missing-id
            // path.
            XuanImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = ResourceIds.pri_back;
            ImageView priBack = ViewBindings.findChildViewById(rootView, id);
            if (priBack == null) {
                break missingId;
            }
            id = ResourceIds.set_as_status;
            ImageView setAsStatus = ViewBindings.findChildViewById(rootView, id);
            if (setAsStatus == null) {
                break missingId;
            }
            id = ResourceIds.share;
            ImageView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }
            id = ResourceIds.text_header;
            TextView textHeader = ViewBindings.findChildViewById(rootView, id);
            if (textHeader == null) {
                break missingId;
            }
            id = ResourceIds.toolbar;
            // The Toolbar here is the androidx.appcompat class; a platform Toolbar under this id
            // would fail the same cast on assignment.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Only reached after all ten lookups succeed; the root cast still throws
            // ClassCastException if the root is a ViewGroup other than RelativeLayout.
            return new ImagePreviewBinding((RelativeLayout) rootView, adsBanner, delOption, delete, download, image,
                    priBack, setAsStatus, share, textHeader, toolbar);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message. It runs only after a break, never on success.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ImagePreviewBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static ImagePreviewBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated with attachToRoot false. A non-null parent with attachToParent
        // false still gives the root layout params, but leaves adding it to the caller.
        View rootView = inflater.inflate(R.layout.image_preview, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
