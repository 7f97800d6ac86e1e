package com.bytedance.sdk.component.adexpress.pf.JP

object PspCHPWC {
    @JvmField var AVxiW = "ME"
    @JvmField var BGUUTTohSWLf = "Reward{name='"
    @JvmField var BTXeyJUXEeub = "index"
    @JvmField var DjehYKfGNs = "params.toString()"
    @JvmField var EAGKZEkbxdw = "VIDEO"
    @JvmField var EIVEhsFuEOc = "fp"
    @JvmField var EijixYTMx = "TLS_ECDHE_RSA_WITH_RC4_128_SHA"
    @JvmField var GsahxyMWJdPRe = "template_url"
    @JvmField var HWDg = "last_deep_link_referrer"
    @JvmField var INHTMSBl = "_"
    @JvmField var IYMykBqxOJuhNiU = "Failed to acquire storage lock"
    /**
     * The value ends in two spaces, and both stay part of it.
     */
    @JvmField var ItFJQE = "load  "
    @JvmField var IwigipjS = "zzc"
    @JvmField var KScR = "KEY_FROM_ONBOARDING"
    @JvmField var KwbS = "LegacyKmsAead Parameters (keyUri: "
    @JvmField var LSTmYJchabXWMLc = "schi atom is mandatory"
    /**
     * The leading and trailing spaces are part of the value.
     */
    @JvmField var MrLs = " duration: "
    /**
     * This field has the same text as PUBW, but the fields are independent, so changing one leaves
     * the other as it is.
     */
    @JvmField var PSAzSrV = "size"
    @JvmField var PUBW = "size"
    @JvmField var PjlDQ = "STORE"
    @JvmField var QXjtBDhhvhICcDs = "TTAD.ToolUtils"
    @JvmField var SQUEjEJGoZsJlh = "."
    @JvmField var SbHvxeH = "navigationIcon"
    @JvmField var SiTsKpLLX = "error"
    @JvmField var TJHvINU = "FAILURE, cause=["
    @JvmField var VKLItbaKDPyKB = "rosybrown"
    @JvmField var VSyA = "friendlyObstructionPurpose"
    @JvmField var VqFyQEYxqwFfxyt = "bytes"
    @JvmField var XrPyRSccFDz = "photo"
    @JvmField var YHUAMvnWRvtgxbq = "Initialized rewarded video mediation adapter "
    @JvmField var Yegx = "marginBottom"
    @JvmField var YvHAxgYdlmB = "no-transform"
    @JvmField var ZkzR = "not_initialized"
    @JvmField var avwdQ = "_CLICK_TEMPLATE"
    @JvmField var cgXp = ", status code: "
    @JvmField var cmLU = "click_jump_error"
    @JvmField var gLGhvdWqLeOYSlB = "created"
    @JvmField var hdNRWOMXMKHj = "left"
    @JvmField var hmHrcwPXOMQ = "id"
    @JvmField var jiybBJcVGQ = "FriendlyObstruction is null"
    @JvmField var kImSCJBQMN = "Downloads are started"
    @JvmField var lOfbN = "ACTION_SCHEDULE_WORK"
    @JvmField var oDTzTrpFJyMZ = "Close region not present, not removing"
    /**
     * The %s takes one argument when the value is passed to String.format, and with no argument
     * the call throws MissingFormatArgumentException.
     */
    @JvmField var oSrvwGUJXpEN = "I/O error: %s"
    @JvmField var pwpytEgRDGYnlIA = "#1A73E8"
    @JvmField var rOjDkPedaUPyC = "-"
    @JvmField var sFVnomsoMX =
        "null cannot be cast to non-null type androidx.compose.ui.Modifier.Node"
    @JvmField var siEqOgkjvrUU = "notify TYPE_NOTIFY_SHOW_NATIVE_ENDCARD"
    /**
     * This is identical to constants in the other objects of this set, and each copy can be
     * reassigned on its own.
     */
    @JvmField var sxFKz = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var tRJYqJVVIdzA = "ocs"
    @JvmField var tjbdKqxz = ", field="
    @JvmField var unmMmpOx = " did not create a view."
    @JvmField var wAfiFXKHzhUrTD = "cbc1"
    /**
     * The angle brackets and the ? are plain characters here, because Kotlin treats only $ and the
     * backslash specially inside strings.
     */
    @JvmField var wIOuYQxgnXlEm = "<set-?>"
    @JvmField var wfiIRpRHy = "Failed to create IDynamiteLoader."
    @JvmField var yZAhy = "trackurl"
}
