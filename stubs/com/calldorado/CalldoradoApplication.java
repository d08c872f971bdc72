// Stand-in for the caller-ID SDK's application object (com.calldorado), under the short names its callers use: its
// configuration, consent state and customisation, as a device without the SDK's server has them.
package com.calldorado;

import android.content.Context;

import com.calldorado.android.R;

public final class CalldoradoApplication {

    private static CalldoradoApplication instance;

    private final Configs configs = new Configs();
    private final Customization customization = new Customization();

    private CalldoradoApplication() {
    }

    public static synchronized CalldoradoApplication e(Context context) {
        if (instance == null) {
            instance = new CalldoradoApplication();
        }
        return instance;
    }

    /** The SDK's configuration. */
    public Configs r() {
        return configs;
    }

    /** Whether ads must ask the user's consent first: without the SDK's server no consent was given, so they must. */
    public boolean Q() {
        return true;
    }

    /** The SDK's look. */
    public Customization j() {
        return customization;
    }

    public static final class Configs {
        private final AdConfig adConfig = new AdConfig();
        private final ConsentConfig consentConfig = new ConsentConfig();

        /** Ad settings. */
        public AdConfig h() {
            return adConfig;
        }

        /** Consent settings. */
        public ConsentConfig a() {
            return consentConfig;
        }
    }

    public static final class AdConfig {
        /** Whether personalised ads are allowed: not without consent. */
        public boolean p() {
            return false;
        }

        /** Whether ad events are reported: the stand-in reports nothing. */
        public boolean Q() {
            return false;
        }
    }

    public static final class ConsentConfig {
        /** Whether the user consented to personalised ads: no consent was given. */
        public Boolean f0() {
            return false;
        }
    }

    public static final class Customization {
        /** The SDK's primary colour. */
        public int k(Context context) {
            return context.getColor(R.color.cdo_primary);
        }
    }
}
