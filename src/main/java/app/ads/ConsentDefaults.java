package app.ads;

import settings.ConsentSettings;

/**
 * Builds the shared ConsentSettings once, when the class is initialised.
 */
public abstract class ConsentDefaults {
    public static final ConsentSettings defaults;

    static {
        AdjustListener adjustListener = new AdjustListener(0);
        ConsentSettings consentDefaults = new ConsentSettings(false);
        // The listener adjusts the settings before they are published, so readers never see the
        // unadjusted object.
        adjustListener.invoke(consentDefaults);
        defaults = consentDefaults;
    }
}
