package com.google.android.material.bottomsheet.yR

/**
 * Holds another shared object of mutable string constants, exposed to Java as static fields. The
 * values range from single characters and empty strings to full messages. No field is read or
 * changed inside this object itself.
 */
object SKsNjpStAhEcmK {
    @JvmField var AFiMPgigg = "context"
    @JvmField var AbRquujmorpB = "item"
    @JvmField var AntdHLtC =
        "Target buffer size reached with less than 500ms of buffered media data."
    @JvmField var BQKpItFyYMyjCgT = "]"
    @JvmField var CGvslisFXKiVpgf = "SameTools"
    @JvmField var CPBDUMPTn = "Unexpected symbol '"
    @JvmField var CpSrWswSr = "fileName"
    @JvmField var DJwlYej = "bridge_send_event_failed"
    @JvmField var EYncdZ = "id"
    @JvmField var FHwdASGWAOeH = "Bandwidth exhausted"
    @JvmField var FOedBuuFHSLLIXf = "work permit"
    @JvmField var FpylLXpLRumIsX = "@click_attok@"
    @JvmField var IcurUANsyplJ = "BaseMBMediaView"
    @JvmField var JSln = "Resolved path jumped beyond configured root"
    /**
     * The spaces on both sides are kept, so joining "a", this value and "b" gives "a to b".
     */
    @JvmField var JYSGFyu = " to "
    @JvmField var JbOSFjKqoWRiPdB = "PRO"
    @JvmField var JoiHBRuiCu = "mbridge_splash_btn_arrow_right"
    @JvmField var KrYmlh = "MEIZU_M5"
    @JvmField var MCgU = "input_image"
    @JvmField var MXHyajmt =
        "Permanently failed to retrieve Deferred Deep Link. Reached maximum retries."
    @JvmField var NDM = "audio/ac4"
    /**
     * This is a digit string stored as text, so numeric use needs parsing, and toInt accepts it
     * because it fits in an Int.
     */
    @JvmField var OgasMs = "2000128"
    /**
     * The value starts with a space, so the text placed before it needs no separator of its own.
     */
    @JvmField var UBCtC = " to a ByteString threw an IOException (should never happen)."
    @JvmField var USEPZ = "mbridge_reward_endcard_h5"
    @JvmField var UlGLlPuPVoVQ = "AdShield2Options{clientVersion="
    @JvmField var VljWbeAI = "mbridge_reward_videoview_item"
    /**
     * This is the same underscore that other tables in this set hold, yet this field can be
     * reassigned independently.
     */
    @JvmField var YQAENyyiyKZr = "_"
    @JvmField var ZaVzySFo = "Failed to find resource id for: "
    @JvmField var aYZc = "mIsExpressAd"
    @JvmField var bcTBdqhkR = ""
    /**
     * The trailing underscore stays in the value, so appending "x" gives "en_x".
     */
    @JvmField var buIkRoZobLPdFX = "en_"
    @JvmField var ckSSoSJkbclFL = ".ae"
    @JvmField var dQXxDhcCVnv = "BH"
    @JvmField var lBsFxIjxAuWeU = "sever_time"
    @JvmField var lzxn = "name == null"
    @JvmField var mPfa = ""
    @JvmField var mcGJNqACqIbveg = "listSelector"
    @JvmField var moGzjAusjuK = "onTwist"
    /**
     * The whole message is held as one literal, and the method names inside it are only text, not
     * references that the compiler checks.
     */
    @JvmField var odAHYFn =
        "The inactive and active ticks are different colors. Use the getTickColorInactive() and getTickColorActive() methods instead."
    @JvmField var ozqacveXNB = "STOPPED"
    @JvmField var pBbXFEUob = "zze"
    @JvmField var pPv = "options"
    @JvmField var pluZoqLuhk = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var qIsDtzo = "session_id"
    @JvmField var qoToarQHxHBthww = "NETWORK_UNAVAILABLE_ERROR"
    @JvmField var qqBrdBsbLqWMH = "tier"
    @JvmField var sPsbH = "gestures"
    @JvmField var sWQJ = "IDEMPOTENT"
    @JvmField var upij = "VideoPath null"
    @JvmField var xYTnfAgvOdz = "w"
    @JvmField var yKSK = ""
    @JvmField var ycKSrj = "info"
    @JvmField var zHTeDayfs = "lrid"
}
