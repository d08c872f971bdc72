/*
 * Supplies a fragment pager's pages: index 1 gets one NotificationCleanerFragment built in the
 * constructor and returned every time, index 2 a new HomeFragment, and index 0 or any other index
 * a new NotificationCleanFragment.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.nordalor.NotificationCleanFragment;
import app.nordalor.NotificationCleanerFragment;
import app.home.HomeFragment;

public class TabsPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Page count comes from the caller; above 3, the extra pages are filled by the default case.
	 */
	private int pageCount;
	private NotificationCleanerFragment fragment;

	public TabsPagerAdapter(FragmentManager fm,int pageCount) {
		// the pages are told when they are shown through setUserVisibleHint
		super(fm,BEHAVIOR_SET_USER_VISIBLE_HINT);
		this.pageCount = pageCount;
		fragment = new NotificationCleanerFragment();
	}

	@Override
	public int getCount() {
		return pageCount;
	}

	@Override
	public Fragment getItem(int index) {

		switch (index) {
		case 0:
			return new NotificationCleanFragment();

		case 1:
		    return fragment;
		case 2:
			return new HomeFragment();

		}

		return new NotificationCleanFragment();
	}

}
