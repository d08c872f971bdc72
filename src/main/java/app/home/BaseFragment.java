package app.home;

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

}
