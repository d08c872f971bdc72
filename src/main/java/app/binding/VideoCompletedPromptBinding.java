/*
 * Wraps the activity_video_completed_prompt layout and keeps the banner container and the
 * back-to-list and watch-again containers as final fields. bind requires five descendant ids in a
 * fixed order and throws a NullPointerException naming the first one missing. inflate and
 * inflateAndAttach inflate the layout and then call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.batterysaver.R;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class VideoCompletedPromptBinding {
    private final RelativeLayout rootView;

    public final LinearLayout adsBanner;

    public final RelativeLayout rlBackToList;

    public final RelativeLayout rlWatchAgain;

    /**
     * rlVideoCompletedRemoveAds and tvVideoCompleted are required by bind but discarded here, so
     * callers can reach them only through getRoot().
     */
    private VideoCompletedPromptBinding(RelativeLayout rootView, LinearLayout adsBanner,
            RelativeLayout rlBackToList, RelativeLayout rlVideoCompletedRemoveAds, RelativeLayout rlWatchAgain,
            TextView tvVideoCompleted) {
        this.rootView = rootView;
        this.adsBanner = adsBanner;
        this.rlBackToList = rlBackToList;
        this.rlWatchAgain = rlWatchAgain;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static VideoCompletedPromptBinding bind(View rootView) {
        int id;
        missingId:
        {
            // This binding reads ResourceIds.ads_banner, a different constant from the
            // ResourceIds.adsbanner the other bindings use. The field name adsBanner therefore
            // does not say which id was matched.
            id = ResourceIds.ads_banner;
            LinearLayout adsBanner = ViewBindings.findChildViewById(rootView, id);
            if (adsBanner == null) {
                break missingId;
            }
            id = ResourceIds.rl_back_to_list;
            RelativeLayout rlBackToList = ViewBindings.findChildViewById(rootView, id);
            if (rlBackToList == null) {
                break missingId;
            }
            id = ResourceIds.rl_video_completed_removeAds;
            RelativeLayout rlVideoCompletedRemoveAds = ViewBindings.findChildViewById(rootView, id);
            if (rlVideoCompletedRemoveAds == null) {
                break missingId;
            }
            id = ResourceIds.rl_watch_again;
            RelativeLayout rlWatchAgain = ViewBindings.findChildViewById(rootView, id);
            if (rlWatchAgain == null) {
                break missingId;
            }
            id = ResourceIds.tv_video_completed;
            TextView tvVideoCompleted = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoCompleted == null) {
                break missingId;
            }
            // Every id was found if this line runs. The root cast still throws ClassCastException
            // when the root is a ViewGroup other than RelativeLayout.
            return new VideoCompletedPromptBinding((RelativeLayout) rootView, adsBanner, rlBackToList,
                    rlVideoCompletedRemoveAds, rlWatchAgain, tvVideoCompleted);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName resolves the id through the root's Resources; an id unknown to them
        // throws Resources.NotFoundException instead of this NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static VideoCompletedPromptBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static VideoCompletedPromptBinding inflateAndAttach(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so parent only supplies layout params; with
        // attachToParent true, parent must be non-null or addView throws.
        View rootView = inflater.inflate(R.layout.activity_video_completed_prompt, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
