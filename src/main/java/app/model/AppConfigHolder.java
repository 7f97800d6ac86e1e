/*
 * Holds one mutable AdConfig2 reference, which is null until a caller assigns it.
 */
package app.model;

import ads.AdConfig2;

public final class AppConfigHolder {
    public AdConfig2 config;
}
