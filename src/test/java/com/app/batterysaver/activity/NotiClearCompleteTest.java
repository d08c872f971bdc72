/*
 * Checks how the clear-complete screen picks the rating card (rateLL) or the native ad layout from
 * the static AppSettings.showRule, and that each launch counts one clear in DndSettings. Under
 * "5#2", two launches in a row show the card first and the ad second.
 */
package com.app.batterysaver.activity;

import android.view.View;

import com.app.batterysaver.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.settings.AppSettings;
import settings.DndSettings;

import static org.junit.Assert.assertEquals;

/** The clear-complete screen picks the rating card or the ad by the rule "max prompts#every N clears". */
@RunWith(RobolectricTestRunner.class)
public class NotiClearCompleteTest {

    @After
    public void tearDown() {
        // showRule is static and outlives the test, so it is reset here; otherwise "5#2" would
        // leak into later tests in the same process.
        AppSettings.showRule = "0";
    }

    @Test
    public void ratingCardOnEveryNthClearThenTheAd() {
        AppSettings.showRule = "5#2";
        // Each full setup counts as one clear; this first one shows the rating card.
        NotiClearComplete first = Robolectric.buildActivity(NotiClearComplete.class).setup().get();
        assertEquals(View.VISIBLE, first.findViewById(R.id.rateLL).getVisibility());
        // The second clear falls between rating prompts, so the ad layout is shown instead.
        NotiClearComplete second = Robolectric.buildActivity(NotiClearComplete.class).setup().get();
        assertEquals(View.GONE, second.findViewById(R.id.rateLL).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.ll_banner_native_layout).getVisibility());
        // Two launches give a count of 2, starting from the empty preferences of a fresh
        // Robolectric run.
        assertEquals(2, new DndSettings(RuntimeEnvironment.getApplication()).getClearCount());
    }
}
