/*
 * Holds a fixed table of text constants on one shared object. Each field is a @JvmField var, so
 * Java code reads it as a public static field with no getter. A reassignment from anywhere changes
 * the value that every later reader sees.
 */
package com.bykv.vk.openvk.preload.falconx.a.ErG

object fcsmjz {
    /**
     * The same text appears in the other constant objects of this set, but each copy is its own
     * field and can be reassigned on its own.
     */
    @JvmField var AiQC = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var BYVirsHFyqYy = ""
    @JvmField var ClzVveOBq = "_carrier"
    @JvmField var CxOXRkSlSzboh = "onBackPressed"
    @JvmField var DgCjlfTW = "text/html"
    @JvmField var ExpQiMiYGIrMjr = "nodeConsumer"
    @JvmField var FRMkeEJqwRYufp = ""
    @JvmField var KwbJwszF = "keyframes"
    @JvmField var LSDaPvwlBvjGZEQ = "d-w-h"
    @JvmField var MNj = "videoViewed"
    /**
     * This field has the same text as UGbxaS, yet the two are separate fields, so reassigning one
     * leaves the other unchanged.
     */
    @JvmField var MiFHOUzL = "errorCode"
    @JvmField var MqMDhQ = "fb_state_of_vehicle"
    @JvmField var OpEX = "measurement.upload.stale_data_deletion_interval"
    @JvmField var PKMHaq = "dsf"
    @JvmField var PTDmaxCNQOHXBG = "&"
    @JvmField var Pbj = "Mismatching names ("
    @JvmField var QXq = "eventTime"
    @JvmField var SWd = "IGNORE_UNKNOWN"
    @JvmField var UGbxaS = "errorCode"
    @JvmField var UIpPaqElCHoLj = "InMobi"
    @JvmField var VclalfWfMDiFbG = "Polka"
    @JvmField var Xlr = "em"
    @JvmField var YnArfivjiLpS = "bn"
    @JvmField var aYXxaTKOjDmYni = "express"
    @JvmField var chsdtusSQGiM = "unknown EC point format"
    @JvmField var dRNI = "bs"
    @JvmField var dSHwQ = "clientLanguage"
    @JvmField var eGUoXGDey = "AD_BLOCKER_DETECTED"
    @JvmField var iXRo = "tt_sdk_event_db_state"
    @JvmField var jaT = "ERROR_WEAK_PASSWORD"
    /**
     * Splitting this value on commas yields three entries, and each one starts with a dot.
     */
    @JvmField var kIXcU =
        ".doubleclick.net,.googleadservices.com,.googlesyndication.com"
    @JvmField var mJixYyrSGIVyjOc = "sessionRepository"
    @JvmField var mUnTVDuHyQk = "CommonClickControl"
    /**
     * This single character is a value of its own, so no other field changes when it is
     * reassigned.
     */
    @JvmField var myK = ")"
    @JvmField var nmNmEWw = "ai_expression"
    @JvmField var nwMGvZOWgwDpM = "Version is null or empty"
    @JvmField var oGJTkbQVbM = "closeIconEnabled"
    @JvmField var rZBANKqwdloGEQX = "app_set_id"
    @JvmField var sHdyZSMtyzzXsC = "_builder.getFileName()"
    @JvmField var tJwJwbRFN = "fitCenter"
    @JvmField var xiNGQzf = "_"
    @JvmField var xlZItjuxNIv = "com.google.android.gms.dynamic.IObjectWrapper"
    @JvmField var yJIO = "_npa"
}
