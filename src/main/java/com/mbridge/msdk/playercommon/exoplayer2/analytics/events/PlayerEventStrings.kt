/*
 * Collects compile-time string constants used as event names, keys, log lines and error message
 * text. Some are prefixes or suffixes whose separators decide how they join with appended values,
 * and some are format patterns whose placeholders fix the arguments they take. All are const vals,
 * so their values are inlined at each use site.
 */
package com.mbridge.msdk.playercommon.exoplayer2.analytics.events

object PlayerEventStrings {
    const val startNewSessionKey = "start_new_session"
    /**
     * The trailing underscore marks it as a prefix; appending a placement id gives e.g.
     * "isHbPlacement_123".
     */
    const val isHbPlacementPrefix = "isHbPlacement_"
    const val viewPagerClassName = "android.support.v4.view.ViewPager"
    const val failedFetchAdMessage = "Failed to fetch ad for placement id: "
    const val addToCartEvent = "AddToCart"
    const val inMemoryType = "IN_MEMORY"
    const val osKey = "os"
    const val invalidUtf8Message = "Protocol message had invalid UTF-8."
    /**
     * The text has two spaces after the colon, and any match against this log line must keep them.
     */
    const val playVideoViewLog = "play video view:  videoEvents.start"
    const val activityKey = "activity"
    const val adPlayerScopeNotActiveKey = "ad_player_scope_not_active"
    const val noSuchFileMessage = "no such file: "
    const val reverseKey = "reverse"
    const val updateWebViewLoadedPrefix = "updateWebViewLoaded "
    const val contentValuesKey = "contentValues"
    const val signerFactoryNullMessage = "SignerFactory argument cannot be null."
    const val loadFinishKey = "load_finish"
    const val prefetchKey = "prefetch"
    const val rippleKey = "ripple"
    /**
     * Starts with a semicolon so it can follow an existing field, e.g. "name=a" + this + "100"
     * gives "name=a;modificationTime=100".
     */
    const val modificationTimeSuffix = ";modificationTime="
    const val modelChangedMessage = "The model was changed between being added to the controller and being bound."
    const val emptyStringA = ""
    const val adManagerLoadedState = "AdManager state - LOADED"
    const val substitutionSeparator = ", substitution="
    /**
     * Starts a URL query string, so it fits only a base URL that has no query yet; base + this + 7
     * ends in "?id=7".
     */
    const val idQueryPrefix = "?id="
    const val removeBackgroundKey = "remove_background"
    const val readyTimeoutMessage = "ready timeout"
    const val reportKey = "report"
    const val indexKey = "index"
    const val testTagSemanticsKey = "androidx.compose.ui.semantics.testTag"
    const val applogCountKey = "applog_count"
    const val headersQueueRemoveFirstExpr = "headersQueue.removeFirst()"
    /**
     * One literal with two spaces after "field."; changing the wording changes the message text
     * exactly as written.
     */
    const val truncatedInputMessage = "While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length."
    const val valueKey = "value"
    const val msValue = "MS"
    const val networkExtrasKey = "networkExtras"
    const val destKey = "dest"
    const val vWeightKey = "vWeight"
    const val setDeviceVolumeKey = "setDeviceVolume"
    const val emptyStringB = ""
    const val unverifiedEmailState = "UNVERIFIED_EMAIL"
    const val msgTypeKey = "__msg_type"
    /**
     * Percent-encoded form of '+', which in form-encoded query data would otherwise decode as a
     * space.
     */
    const val plusEncoding = "%2B"
    /**
     * Formats an Int as eight uppercase hex digits, zero-padded, then a colon:
     * String.format("%08X:", 255) gives "000000FF:".
     */
    const val hexFormatPrefix = "%08X:"
    const val jsNormalType = "JS_NORMAL"
    const val msgKey = "msg"
    const val missingRequiredViewMessage = "Missing required view with ID: "
    const val enablePickerKey = "enablePicker"
    const val emptyStringC = ""
    const val resumeBeforeInvokeMessage = "call to 'resume' before 'invoke' with coroutine"
}
