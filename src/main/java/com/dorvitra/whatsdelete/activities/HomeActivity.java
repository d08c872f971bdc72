package com.dorvitra.whatsdelete.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.app.batterysaver.R;
import com.google.android.material.tabs.TabLayoutMediator;

import app.binding.AppBarWaHomeBinding;
import app.home.ChatFragment;
import app.home.MediaFragment;
import app.media.IntentInterceptor;
import app.settings.AppSettings;

/**
 * The recovery home: a chats tab and a media tab over an ad banner. A notification tap that opens
 * it goes on to that contact's conversation, or to the media type it names.
 */
public class HomeActivity extends BaseActivity {

    private AppBarWaHomeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppBarWaHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return 2;
            }

            @Override
            public Fragment createFragment(int position) {
                return position == 0 ? new ChatFragment() : new MediaFragment();
            }
        });
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> tab.setText(position == 0 ? R.string.wd_chats : R.string.wd_media)).attach();
        if (!AppSettings.isAdFree(this)) {
            loadBannerAd(binding.adsBanner);
        }
        IntentInterceptor.handleIntent(this);
    }

    /**
     * While a tab selects items, swiping to the other tab is off.
     */
    public void setActionModeActive(boolean active) {
        binding.viewPager.setUserInputEnabled(!active);
    }

    public void showMediaTab() {
        binding.viewPager.setCurrentItem(1, false);
    }
}
