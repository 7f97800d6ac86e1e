/*
 * Defines compile-time string constants for state suffixes, keys, labels, format patterns and
 * error message text. Several long values are written as literals joined with +, which Kotlin
 * still folds into one constant, so callers see a single string. Values are inlined where read,
 * with no state or call order involved.
 */
package com.mbridge.msdk.playercommon.exoplayer2.upstream.cache.messages

object CacheStrings {
    /**
     * Begins with a space so a name can precede it, e.g. "Loader" + this gives "Loader state -
     * FAILED".
     */
    const val failedStateSuffix = " state - FAILED"
    const val clickType = "CLICK"
    const val mbridgeDataKey = "mbridgeData"
    const val rewardedAdLoaderOnFailureTag = "RewardedAdLoader.onFailure"
    const val byteCastMessage = "null cannot be cast to non-null type kotlin.Byte"
    /**
     * Takes three char arguments; String.format with 'a', 'b', 'c' gives "abc".
     */
    const val charFormat = "%c%c%c"
    const val defaultBufferProperty = "kotlinx.coroutines.channels.defaultBuffer"
    const val muValue = "MU"
    const val errorMsgKey = "error_msg"
    const val dotSeparator = "."
    const val nullLiteral = "null"
    const val twelveValue = "12"
    /**
     * Joined literals form one constant expression, so the value is
     * "SNAP_BG_TEMPLATE_SELECT_CLICK_MORE_TEMPLATE".
     */
    const val snapTemplateSelectClickMore = "SNAP_BG_TEMPL" +
        "ATE_SELECT_CLICK_MORE_TEMPLATE"
    const val mismatchedAccessorsMessage = "Internal error: mismatched accessor" +
        "s, property: "
    const val paidCreationTimeKey = "paidv1_creation_time"
    const val splashExpandDialogName = "SplashExpandDialog"
    const val suggestedObjectIdsKey = "suggestedObjectIds"
    const val emptyStringD = ""
    const val statusKey = "status"
    const val osVersionKey = "os_version"
    /**
     * The backslash escapes the dollar sign so Kotlin does not read a string template; the stored
     * value is this$0.
     */
    const val outerInstanceName = "this\$0"
    const val sValue = "S"
    /**
     * Ends with an opening quote, so a caller that appends the id must supply the closing quote.
     */
    const val unityAdsInitFailedMessage = "Unity Ads initialization failed for game" +
        " ID '"
    const val itemKey = "item"
    const val creativeIdKey = "creativeId"
    const val rawSizeMaskEnabledKey = "rawSizeMaskEnabled"
    const val apiValue = "API"
    const val emptyStringE = ""
    const val emptyStringF = ""
    const val iabTcfTcStringKey = "IABTCF_TCString"
    /**
     * Ends after "storage=", so a closing ")" must be appended after the contents.
     */
    const val uIntArrayPrefix = "UIntArray(storage="
    const val nativeDisplayType = "NATIVE_DISPLAY"
    const val pawCacheEnabledKey = "gads:paw_cache:enabled"
    const val emptyStringG = ""
    const val santosValue = "santos"
    const val serviceVersionUpdateRequiredCode = "SERVICE_VE" +
        "RSION_UPDATE_REQUIRED"
    const val osVersionName = "osVersion"
    const val didSendCountKey = "did_send_count"
    const val commaSeparator = ", "
    const val multiRowAlignKey = "multiRowAlign"
    const val adChoicesUrlKey = "adchoices_url"
    const val baValue = "BA"
    const val analyticsWorkerThreadMessage = "Cannot get user properties from" +
        " analytics worker thread"
    const val finishComposingTextCommandName = "FinishComposingTextCommand()"
    const val nullPurchaseDataMessage = "Received a null purchase data."
    const val unknownCueSettingMessage = "Unknown cue setting "
}
