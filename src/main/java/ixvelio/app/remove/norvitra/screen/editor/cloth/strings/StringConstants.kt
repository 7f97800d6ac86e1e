/*
 * Holds a flat set of unrelated text values, mostly keys, names, error messages and separators, as
 * properties of one object. @JvmField makes each one a public static field on StringConstants, so
 * Java code reads them without getters. Because each is a var, any code can reassign one at
 * runtime, and every later reader sees the new value.
 */
package ixvelio.app.remove.norvitra.screen.editor.cloth.strings

object StringConstants {

    @JvmField var commaSeparator = ", "
    @JvmField var extrasKey = "extras"
    /**
     * The escaped dollar signs keep the text literal, so the value is $this$items rather than a
     * string template.
     */
    @JvmField var itemsReceiverName = "\$this\$items"
    @JvmField var recycleResKey = "recycleRes"
    /**
     * A standard TLS cipher suite name: ephemeral Diffie-Hellman key exchange, RSA authentication,
     * AES-128 in GCM mode and SHA-256.
     */
    @JvmField var tlsCipherSuite = "TLS_DHE_RSA_WITH_AES_128_GCM_SHA256"
    @JvmField var fileSeparator = ", file="
    @JvmField var emptyString = ""
    @JvmField var idKey = "id"
    @JvmField var ttCacheKey = "tt_72000000"
    @JvmField var firstParamName = "p0"
    @JvmField var colonSeparator = ":"
    @JvmField var jsVideoBridgeName = "JS-Video-Brigde"
    @JvmField var intentKey = "intent"
    @JvmField var secondsSuffix = "s"
    /**
     * A date-time pattern made of an abbreviated weekday, a two-digit day, an abbreviated month
     * name, a four-digit year, 24-hour time with seconds, and then the time zone.
     */
    @JvmField var dateTimePattern = "EEE dd-MMM-yyyy HH:mm:ss z"
    @JvmField var cropRightMode = "crop-right"
    @JvmField var normalMode = "normal"
    @JvmField var nullBinderError = "Received a null binder."
    @JvmField var mofTypeKey = "mof_type"
    @JvmField var gridFlagsError = "Error parsing grid flags "
    @JvmField var billingClientTag = "BillingClient"
    @JvmField var jsEnabledError = "setJavaScriptEnabled error"
    @JvmField var rangeMessagePrefix = "must be in the range ["
    @JvmField var prependHintKey = "prependHint"
    @JvmField var coroutineResumeError = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var alphaKey = "alpha"
    @JvmField var emptyValue = ""
    @JvmField var bracketCommaSeparator = "], "
    @JvmField var videoStopError = "Unable to call stop on video controller."
    @JvmField var adColonyRewardName = "AdColony.v4vc_reward"
    @JvmField var conditionalProcessingName = "ConditionalProcessing"
    @JvmField var filterDefinitionLabel = "Filter definition"
    @JvmField var requestKey = "request"
    @JvmField var appLogName = "applog"
    @JvmField var waitForReadyName = "waitForReady"
    @JvmField var emptyJsonObject = "{}"
    /**
     * A selection clause whose two ? placeholders take their arguments in order: app_id first,
     * then name.
     */
    @JvmField var appNameQuery = "app_id=? and name=?"
    @JvmField var unknownEnumError = "Can't get the number of an unknown enum value."
    @JvmField var measurementDeactivatedMessage = "App measurement deactivated via the init parameters"
    /**
     * Holds the same text as coroutineResumeError. The two are separate fields, so reassigning one
     * leaves the other unchanged.
     */
    @JvmField var coroutineInvokeError = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var keyHandleKey = "keyHandle"
    @JvmField var ntpServerHost = "2.pool.ntp.org"
    @JvmField var triggerTimeoutKey = "triggerTimeoutMillis"
    @JvmField var ttSysErrorKey = "tt_sys_error"
    @JvmField var mp2pMimeType = "video/mp2p"
    @JvmField var mp3ExtractorTag = "Mp3Extractor"
    @JvmField var closeBracketSuffix = ")]"
    @JvmField var unsupportedCharsetError = "Unsupported charset: "
    @JvmField var runnableErrorPrefix = "RuntimeException while executing runnable "
    @JvmField var thisReceiverName = "<this>"
    @JvmField var inMobiName = "InMobi"
    @JvmField var adPreloaderCreatorClass = "com.google.android.gms.ads.internal.client.IAdPreloaderCreator"
    @JvmField var tokenEmptyError = "token cannot be null or empty"
    @JvmField var keyMaterialError = "Cannot build without parameters and/or key material"
    @JvmField var adRepositoryName = "adRepository"
    @JvmField var upperCaseCall = ".upperCase()"
    @JvmField var letterD = "d"

}
