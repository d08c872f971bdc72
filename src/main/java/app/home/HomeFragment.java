/*
 * A fragment page whose single button starts HomeActivity, plus a static helper that goes straight
 * to that screen's media tab.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.batterysaver.R;
import com.dorvitra.whatsdelete.activities.HomeActivity;

import app.media2.AppPreferences;

/**
 * The main screen's recovery page, which opens the recovery home.
 */
public class HomeFragment extends BaseFragment {

    /**
     * Leaves the media type for the media tab to open, and shows that tab of the recovery home.
     */
    public static void openForMedia(Activity activity, String mediaType) {
        // The type is stored before the tab is shown, so the tab can read it as it opens; the
        // activity must be a HomeActivity, or the cast below throws ClassCastException.
        new AppPreferences(activity).setNotification(mediaType);
        ((HomeActivity) activity).showMediaTab();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // getActivity is read when the button is clicked, which is while the fragment is attached.
        view.findViewById(R.id.open_recovery).setOnClickListener(
                v -> startActivity(new Intent(getActivity(), HomeActivity.class)));
        return view;
    }
}
