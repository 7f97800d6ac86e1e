/*
 * Groups unrelated keys, labels, messages and format fragments as public static, non-final string
 * fields that callers read by name.
 */
package com.google.android.gms.common.moduleinstall.strings;

public class MiscStrings {
  public static String megatronName = "Megatron";
  public static String lemonChiffonColor = "lemonchiffon";
  public static String minSuggestedVersionSeparator =
      ", minSuggestedAppVersion=";
  public static String closeBracket = "]";
  public static String mvcommonTag = "mvcommon";
  public static String blankValue = "";
  public static String itemKey = "item";
  public static String incompatibleProtocolMessage =
      "Incompatible protocol, are you using an old dumpapp script?";
  public static String subscriptionExpiredAtKey = "SUBSCRIPTION_EXPIRED_AT";
  public static String listenerKey = "listener";
  public static String videoType = "VIDEO";
  public static String directionKey = "direction";
  public static String resourceErrorMessage = "resource error";
  /**
   * Starts with a closing single quote, so it ends the quoted value before it and then introduces
   * the parsedJson value.
   */
  public static String parsedJsonSeparator = "', parsedJson=";
  public static String amountKey = "amount";
  public static String pokeIntMethod = "pokeInt";
  public static String unexpectedErrorMessage = "Unexpected error";
  public static String emptyText = "";
  public static String emptyLabel = "";
  public static String tsseTag = "TSSE";
  public static String mmUnit = "mm";
  /**
   * The name javac gives the synthetic field through which an inner class refers to its enclosing
   * instance.
   */
  public static String outerThisKey = "this$0";
  public static String unrecognizedLabel = "UNRECOGNIZED";
  public static String osVersionKey = "osVersion";
  public static String typePrefix = "type_";
  public static String openUnloadedAdMessage = "open called on unloaded ad";
  public static String buttonTitleSeparator = ", buttonTitle=";
  public static String packageKey = "package";
  public static String encoderKey = "encoder";
  public static String drawableKey = "drawable";
  public static String loadAdDurationKey = "load_ad_duration";
  public static String inMobiDisabledMessage =
      "SDK will not perform this load operation as monetization has been disabled. Please contact InMobi for further info.";
  /**
   * Takes three integer arguments in order; String.format with 10, 3 and 8 gives buffer limit=10,
   * index=3, limit=8.
   */
  public static String bufferLimitFormat = "buffer limit=%d, index=%d, limit=%d";
  public static String newLabel = "New";
  public static String rPrefix = "r: ";
  /**
   * Appended to a name so the result reads like name_builder.build().
   */
  public static String builderBuildSuffix = "_builder.build()";
  public static String clickMaterialKey = "click_material";
  public static String firebaseSamplingRateKey =
      "firebase_sessions_sampling_rate";
  public static String bufferingStateMessage =
      "onPlaybackStateChanged : Buffering";
  public static String showAdUnloadedMessage =
      "Failed to show Ad as creative has called unload() on the Ad";
  public static String widthKey = "width";
  public static String xLabel = "x";
  /**
   * The trailing space separates the message from whatever is appended after it.
   */
  public static String renameFailedMessage = "failed to rename ";
  /**
   * Indexing with a value from 0 to 15 gives that value's lowercase hex digit; for example
   * charAt(11) gives b.
   */
  public static String hexDigits = "0123456789abcdef";
  public static String feedbackAlertStatusMethod =
      "onFeedbackAlertStatusNotify";
  public static String purchaseDataKey = "purchaseData";
  public static String negativePaddingMessage =
      "Padding must be non-negative";
  /**
   * Ends with a space so a size number can follow directly.
   */
  public static String expectedSizePrefix = "Expected size ";
}
