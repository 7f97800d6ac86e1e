/*
 * Builds one shared Koin module at class load by letting an AdjustListener fill an empty Module.
 */
package app.ads;

import org.koin.core.module.Module;

public abstract class ConsentDefaults {
    public static final Module defaults;

    static {
        AdjustListener adjustListener = new AdjustListener(0);
        Module consentDefaults = new Module(false);
        adjustListener.invoke(consentDefaults);
        defaults = consentDefaults;
    }
}
