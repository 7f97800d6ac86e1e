/*
 * Holds shared text constants as public static fields that other code reads by name: log and error
 * messages, map and bundle keys, type names, suffixes and format strings. No method is declared;
 * each value is set in its initializer, and because the fields are not final, any class that can
 * see them can also reassign them, so readers get whatever value was last stored.
 */
package app.picker.ui.strings;

public class AppStringConstants {

    /**
     * Format string with one %s slot; String.format(contentEncodingHeaderFormat, "gzip") yields
     * "Content-Encoding: gzip".
     */
    public static String contentEncodingHeaderFormat = "Content-Encoding: %s";
    public static String geckoLoadPrefix = "GeckoResLoader ready to load, file:";
    public static String failedTpatClassName = "com.vungle.ads.internal.network.FailedTpat";
    /**
     * Begins with a comma and space so it follows text already built, e.g. "size=4" +
     * flippedSuffix + "true" gives "size=4, isFlipped=true".
     */
    public static String flippedSuffix = ", isFlipped=";
    public static String uploadStartSuffix = "_upload_start";
    public static String facebookResultArgsKey = "com.facebook.platform.protocol.RESULT_ARGS";
    public static String animationSeparator = ". Animation: ";
    public static String pnSuffix = "_pn";
    public static String idTokenKey = "idToken";
    public static String currentUnitBidingMessage = "current unit is biding";
    public static String toStringPlaceholder = "toString(...)";
    public static String useExternalSurroundSoundFlag = "use_external_surround_sound_flag";
    public static String reportInfoBackgroundKey = "tt_ad_report_info_bg";
    public static String componentNameKey = "componentName";
    public static String currentResultsKey = "current_results";
    public static String impressionTypeKey = "impressionType";
    public static String audioRawMime = "audio/raw";
    public static String updateLockFile = "update.lock";
    public static String zzkName = "zzk";
    public static String bottomBarKey = "bottomBar";
    public static String piplConsentKey = "pipl.consent";
    public static String aidKey = "aid";
    public static String requestModelBuildMessage = "You cannot call `requestModelBuild` directly. Call `setData` instead to trigger a model refresh with new data.";
    public static String aggregatedInferenceType = "AGGREGATED_CUSTOM_OBJECT_INFERENCE";
    public static String inLineType = "InLine";
    public static String unitCacheControllerName = "UnitCacheCtroller";
    public static String limitAdTrackingKey = "limit_ad_tracking";
    public static String parentContextMessage = "Parent context used since this context was created. Cannot use this context anymore.";
    public static String ellipsisValue = "ellipsis";
    public static String netCancelMessage = "net is cancel";
    public static String thisPlaceholder = "<this>";
    public static String onDismissName = "onDismiss";
    /**
     * A method name followed by a JVM descriptor: no parameters, returning
     * android.widget.ImageView.
     */
    public static String getIconSignature = "getIcon()Landroid/widget/ImageView;";
    public static String injectJsName = "$injectJs";
    public static String eofToken = "EOF";
    public static String providerKey = "provider";
    public static String lightSettingsMessage = "lightSettings don't have all three fields";
    public static String zzaName = "zza";
    public static String knValue = "KN";
    /**
     * Ends with a colon and space so a count can be appended directly, as in expectedDataMessage +
     * 16.
     */
    public static String expectedDataMessage = "Failed to read all expected data, expected: ";
    public static String zzfName = "zzf";
    public static String doubleType = "DOUBLE";
}
