/*
 * Wraps the inflated app_bar_wa_home layout and keeps references to a few of its descendant views
 * as final fields. inflate and inflateAndAttach inflate the layout and pass its root to bind, and
 * bind can also be called on a view that is already inflated. bind looks up each required id in a
 * fixed order. It either builds the binding or throws a NullPointerException naming the first id
 * it could not find. Nothing changes after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import com.app.batterysaver.R;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class AppBarWaHomeBinding {
    private final RelativeLayout rootView;

    public final LinearLayout adsBanner;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    /**
     * bind passes in every view it checked, but only the root, adsBanner, tabLayout and viewPager
     * are kept; adscontainer, appBarLayout and mainContent are dropped after their presence check.
     */
    private AppBarWaHomeBinding(RelativeLayout rootView, LinearLayout adsBanner, LinearLayout adscontainer,
            AppBarLayout appBarLayout, RelativeLayout mainContent, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.adsBanner = adsBanner;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static AppBarWaHomeBinding bind(View rootView) {
        int id;
        // id always holds the last id tried, so after a break the code below the block reports
        // exactly the view that was missing.
        missingId:
        {
            id = ResourceIds.adsbanner;
            LinearLayout adsBanner = ViewBindings.findChildViewById(rootView, id);
            if (adsBanner == null) {
                break missingId;
            }
            id = ResourceIds.adscontainer;
            LinearLayout adscontainer = ViewBindings.findChildViewById(rootView, id);
            if (adscontainer == null) {
                break missingId;
            }
            id = ResourceIds.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            // mainContent is not looked up: it is the root itself, cast to RelativeLayout. A root
            // of another ViewGroup type throws ClassCastException here, after the first three
            // lookups have passed.
            RelativeLayout mainContent = (RelativeLayout) rootView;
            id = ResourceIds.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = ResourceIds.viewpager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            return new AppBarWaHomeBinding((RelativeLayout) rootView, adsBanner, adscontainer, appBarLayout, mainContent,
                    tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static AppBarWaHomeBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static AppBarWaHomeBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attachToRoot false, so parent only supplies layout params,
        // and the view is attached by hand below. attachToParent true with a null parent throws
        // NullPointerException at addView.
        View rootView = inflater.inflate(R.layout.app_bar_wa_home, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
