/*
 * Holds app-wide settings: a Theme enum and a Settings singleton exposed as the constant settings.
 * Settings.enabled is static, is seeded from PrefStore when Settings first initializes, and is
 * changed in memory only by setEnabled.
 */
package com.ralvozo.koolive.config;

import com.ralvozo.koolive.prefs.PrefStore;

public interface AppConfig {

    enum Theme {
        DARK, LIGHT, NONE
    }

    Settings settings = Settings.INSTANCE;

    final class Settings {
        static final Settings INSTANCE = new Settings();
        private static boolean enabled;

        static {
            // the build type is fixed here and not read further
            BuildType buildType = BuildType.Staging;
            // PrefStore.kooLivePrefs must be usable before Settings is first used, since that
            // first use runs this block.
            enabled = PrefStore.kooLivePrefs.isHacked();
        }

        private Settings() {
        }

        public final boolean getEnabled() {
            return Settings.enabled;
        }

        public final void setEnabled(boolean value) {
            Settings.enabled = value;
        }
    }

}
