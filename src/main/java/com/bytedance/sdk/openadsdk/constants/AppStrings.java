/*
 * Holds shared string constants used across the SDK, such as keys, event names, log and error
 * messages, MIME types and labels. Each field is public, static and non-final, so any code can
 * reassign it and every reader sees the new value.
 */
package com.bytedance.sdk.openadsdk.constants;

public class AppStrings {
    public static String sdkVersionNameKey = "sdk_version_name";
    public static String wrapKey = "wrap";
    /**
     * These fragments carry their own spaces and punctuation, so they can be concatenated between
     * values without extra separators.
     */
    public static String uniqueIdSeparator = "; uniqueId: ";
    public static String fromIndexLabel = " fromIndex=";
    public static String classLoadErrorPrefix = "Unable to load class named [";
    public static String adViewUnavailableEvent = "AdSession.ad_view_unavailable";
    public static String thisPlaceholder = "<this>";
    public static String lastBundledTimestampKey = "last_bundled_timestamp";
    public static String trueString = "true";
    public static String playingCloseEvent = "mbridge_rl_playing_close";
    /**
     * Written in JVM method descriptor form: the method name, an empty argument list, then L, the
     * slash-separated class name and a semicolon for the return type.
     */
    public static String selectedItemSignature = "getSelectedItem()Lsnapedit/app/remove/melvovan/screen/editor/main/menu/sub/adjustment/FilterItem;";
    public static String itemLabel = "Item";
    public static String restorationSwitchVideo = "RESTORATION_SWITCH_VIDEO";
    public static String volumeChangeEvent = "volumeChange";
    public static String closeClickTypeKey = "close_click_type";
    public static String adObjectNullMessage = "adObject is null. load failed";
    public static String saveContentUnsupportedMessage = "saveContent called despite the fact that it is not supported";
    public static String interstitialConfigPrefix = "InterstitialAdsConfig(enable=";
    public static String pangleHomeUrl = "https://www.pangleglobal.com/";
    public static String webviewPingUrlKey = "URL_WEBVIEW_PING";
    /**
     * Both emptyString and blankString start as the same interned literal, but being non-final
     * either can be reassigned independently.
     */
    public static String emptyString = "";
    /**
     * MIME type strings use the type/subtype form.
     */
    public static String vorbisMimeType = "audio/vorbis";
    public static String greenColorHex = "#00B05C";
    public static String batteryLevelPrefix = "batteryLevel_";
    public static String appValue = "app";
    public static String activityValue = "activity";
    /**
     * HTTP method names are case-sensitive, so this must stay upper case.
     */
    public static String postMethod = "POST";
    public static String imageLoaderNotInitMessage = "ImageLoader not initialized.";
    public static String campaignExValue = "campaignex";
    public static String cbufSeparator = "), cbuf[";
    public static String blankString = "";
    public static String cookieConsentKey = "gad_has_consent_for_cookies";
    public static String hevcDolbyVisionMimeType = "video/hevcdv";
    public static String imageInfoKey = "imageInfo";
    public static String zzcKey = "zzc";
    public static String gaidKey = "gaid";
    public static String pingFailureMessage = "Failed to fire ping; SDK encountered unexpected error";
    public static String renderFailTimeoutEvent = "tt_render_fail_timeout";
    public static String ivrwdKey = "ivrwd";
    public static String outerThisKey = "this$0";
}
