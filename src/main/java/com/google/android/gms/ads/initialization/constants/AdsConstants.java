/*
 * Holds string keys, messages, text fragments and values as public static fields that are not
 * final, so any assignment to one changes what every later reader sees.
 */
package com.google.android.gms.ads.initialization.constants;

public class AdsConstants {
  public static String tmrtsKey = "t_m_r_t_s";
  public static String fisVersion = "FIS_v2";
  public static String invalidPingUrlMessage = "Ping url is invalid";
  public static String failedTpatsStatus = "FAILED_TPATS";
  public static String acceptHeader = "Accept";
  public static String darkColor = "#161823";
  public static String closeParen = ")";
  public static String adjustName = "ADJUST";
  public static String campaignInfoSourceKey = "campaign_info_source";
  /**
   * The four-letter text null, not a null reference.
   */
  public static String nullString = "null";
  public static String dolbyVisionMimeType = "video/dolby-vision";
  public static String videoDownloadStartEvent = "video_download_start";
  public static String deeplinkType = "dl";
  /**
   * Starts with a comma and space and ends with an equals sign, so it goes between an earlier
   * field and the overallTimeout value in built text.
   */
  public static String overallTimeoutSeparator = ", overallTimeout=";
  public static String emptyString = "";
  public static String debugLoggingOutdatedMessage =
      "Ad debug logging enablement is out of date.";
  public static String opaqueString = "H+tU+Fz8";
  public static String urlKey = "url";
  public static String lpClickIntervalKey = "lp_click_interval";
  public static String deeplinkHandlerTag = "DeeplinkHandler";
  public static String nettyProviderNotFoundMessage = "Unable to find NettyChannelProvider";
  public static String nameKey = "name";
  public static String strokeLineJoinAttr = "strokeLineJoin";
  public static String toStringPlaceholder = "toString(...)";
  public static String suggestIntentDataKey = "suggest_intent_data";
  public static String tfliteDynamiteModule = "com.google.android.gms.tflite_dynamite";
  public static String closeButtonIconExtra =
      "android.support.customtabs.extra.CLOSE_BUTTON_ICON";
  public static String lynxPluginExceptionEvent =
      "lynx_page_plugin_exception_event";
  public static String executorKey = "executor";
  public static String phoneNationalKey = "phoneNational";
  /**
   * Written in JVM method descriptor form: the name followed by ()V, which marks a method taking
   * no arguments and returning void.
   */
  public static String dismissPopupSignature = "dismissCurrentPopup()V";
  public static String readOnlyCollectionMessage =
      "Operation is not supported for read-only collection";
  public static String leftDirection = "left";
  public static String imageIdKey = "image_id";
  /**
   * Leading and trailing spaces let it sit between a channel count and an encoding name.
   */
  public static String channelsInEncodingText = " channels in encoding ";
  public static String apiFrameworkKey = "apiFramework";
  public static String callAction = "call";
  /**
   * A fragment of a condition expression: it closes one parenthesized group and opens another that
   * still needs a value and a closing parenthesis appended.
   */
  public static String plctbTsCondition = " ) or (plctb<=0 and ts< ";
  public static String videoDurationKey = "video_duration";
  public static String regexKey = "regex";
  public static String dumpappKillDescription =
      "dumpapp crash kill: Send a signal to this process (simulates the low memory killer)";
  /**
   * A fully qualified class name, in the form a reflective lookup such as Class.forName takes.
   */
  public static String extensionSchemaClassName =
      "com.google.protobuf.ExtensionSchemaFull";
  public static String currentAppOrientationKey = "currentAppOrientation";
  public static String webHttpErrorMessage = "onWebReceivedHttpError error";
  public static String facesKey = "faces";
  public static String imageUrlKey = "image_url";
  public static String objTsKey = "obj_ts";
  /**
   * Ends with 0x, so it is meant to be followed by a character code written in hexadecimal.
   */
  public static String illegalCharacterPrefix = "Illegal character (code 0x";
}
