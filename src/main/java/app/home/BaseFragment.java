package app.home;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import androidx.fragment.app.Fragment;

import ads.AdManager;

public class BaseFragment extends Fragment {

    /**
     * Applies the given ad state to the host activity through the shared AdManager instance.
     */
    public void setAdsEnabled(boolean enabled) {
        AdManager.getInstance().applyAds(getActivity(), enabled);
    }

    /**
     * Same as setAdsEnabled(false).
     */
    public void disableAds() {
        AdManager.getInstance().applyAds(getActivity(), false);
    }

    /**
     * True only when every permission is granted. An empty array gives true.
     */
    public boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    /**
     * Asks for the permissions; the answer arrives in this fragment's onRequestPermissionsResult.
     */
    public void requestAppPermissions(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    /**
     * Runs after the fragment has started another screen: the full-screen ad, as the main screen
     * does after its own launches.
     */
    public void afterActivityLaunch() {
        AdManager.getInstance().showInterstitialAd(getActivity(), false);
    }

    /**
     * Runs when the page becomes the visible tab: the host's ads are shown again.
     */
    public void onUserVisible(Activity activity) {
        AdManager.getInstance().applyAds((FragmentActivity) activity, true);
    }

}
