/*
 * Holds a flat set of compile-time string constants: log and error message text, map or preference
 * keys, and type labels, with no behavior of its own. Each is a const val in a Kotlin object, so
 * its value is inlined where it is read, and a changed value only reaches callers that are
 * recompiled.
 */
package com.iab.omid.library.mmadbridge.weakreference.strings

object StringConstants {
    const val marketingLabel = "MARKETING"
    const val timeoutLabel = "TIMEOUT"
    const val argIsSampleImage = "ARG_IS_SAMPLE_IMAGE"
    /**
     * Ends in a colon and space so the failure reason can be appended directly, e.g. "SMS
     * verification code request failed: timeout".
     */
    const val smsCodeRequestFailedMessage = "SMS verification code request failed: "
    const val accelerationAllowlistLogEvent = "accelerationAllowlistLogEvent"
    const val cpuArchitecture = "i686"
    const val sensorService = "sensor"
    /**
     * Holds source-expression text verbatim; nothing here evaluates it.
     */
    const val getBytesExpression = "(this as java.lang.String).getBytes(charset)"
    const val emptyProductTypeMessage = "Product type can't be empty."
    const val closeParen = ")"
    const val activityService = "activity"
    const val indexKey = "index"
    const val noNextCallAfterRemoveMessage = "no calls to next() since the last call to remove()"
    const val unitSetting = "unitSetting"
    const val zzjLabel = "zzj"
    const val emptyStringA = ""
    const val closeBrace = "}"
    const val marginLayoutParamsCastMessage = "null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams"
    const val nextLabel = "NEXT"
    const val metadataPrefix = "metadata_"
    const val devicePushTokenKey = "device_push_token"
    const val hostedDomainFilterKey = "hostedDomainFilter"
    const val emptyStringB = ""
    const val unknownValue = "unknown"
    const val groupKey = "group"
    /**
     * Begins with a space so it reads correctly after a preceding value, e.g. "500
     * querySignalsTimeoutMs".
     */
    const val querySignalsTimeoutSuffix = " querySignalsTimeoutMs"
    const val placementKey = "placement"
    const val shieldLogPrefix = "shield_log_"
    const val tmKey = "tm"
    const val notVisibleReasonKey = "notVisibleReason"
    const val coverClickAreaKey = "cover_click_area"
    const val code501 = "501"
    /**
     * Padded with spaces on both sides because it sits between two other message fragments.
     */
    const val serializedBodySuffix = " as the serialized body of "
    const val remainingDiskGbSuffix = "_remainingDiskGB"
    const val multiplePrimaryKeysMessage = "keyset contains multiple primary keys"
    /**
     * A fully qualified class name kept as plain text, so a mismatch with a real class name is not
     * caught at compile time.
     */
    const val descriptorMessageInfoFactoryName = "com.google.protobuf.DescriptorMessageInfoFactory"
    const val webviewCacheCountKey = "perf_con_webview_cache_count_v3"
    const val indexValue = "index"
    const val descriptorKey = "descriptor"
    const val qualityKey = "quality"
    const val int64ListType = "INT64_LIST"
    const val u0Value = "U0"
    /**
     * Uses the six-digit #RRGGBB form with all three channels equal, which gives a neutral gray.
     */
    const val grayColor = "#cacaca"
    const val getSupportFragmentManagerExpr = "getSupportFragmentManager(...)"
    const val emptyStringC = ""
    const val requestHashTooLongCode = "REQUEST_HASH_TOO_LONG"
    const val requestKey = "request"
}
