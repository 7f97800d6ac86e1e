// Stands in for the Facebook SDK's feature list (com.facebook.internal.FeatureManager.Feature, shrunk to
// com.facebook.internal.r_2); not served by any registry.
package com.facebook.internal

/** The SDK's features by code ([a]); Unknown when no feature has a code. */
enum class r_2(@JvmField val a: Int) {
    Unknown(-1),
    Core(0x00000000),
    AppEvents(0x00010000),
    CodelessEvents(0x00010100),
    RestrictiveDataFiltering(0x00010200),
    Instrument(0x00020000),
    CrashReport(0x00020100),
    ErrorReport(0x00020200),
    Login(0x01000000),
    Share(0x02000000),
}
