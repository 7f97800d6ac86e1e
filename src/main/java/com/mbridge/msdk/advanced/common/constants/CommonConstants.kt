/*
 * Groups compile-time string constants: message fragments, lookup keys, labels, a class name and
 * an action string. Several values are partial fragments meant to be joined with other text, so
 * their leading or trailing spaces and punctuation matter. Being const vals in an object, the
 * values are inlined into callers at compile time.
 */
package com.mbridge.msdk.advanced.common.constants

object CommonConstants {
    const val videoDaoName = "VideoDao"
    const val emptyStringA = ""
    const val emptyStringB = ""
    const val routeKey = "route"
    const val thisTemplateLabel = "<this>"
    /**
     * Ends with a space so a type name can follow directly, as in "? extends Number".
     */
    const val wildcardExtendsPrefix = "? extends "
    const val stylusName = "Stylus"
    const val visitAncestorsUnattachedMessage = "visitAncestors called on an unattached node"
    /**
     * Ends with a space so the leftover input can be appended right after "had ".
     */
    const val expectedEofMessage = "Expected EOF after parsing, but had "
    const val regexKey = "regex"
    const val trackGroupCombinedSuffix = " combined in one TrackGroup: '"
    const val checkFailedMessage = "Check failed."
    const val isLimitAdTrackingEnabledKey = "isLimitAdTrackingEnabled"
    const val skipImpressionMessage = "skipping as Impression is already Called"
    const val instanceKey = "instance"
    const val m8Value = "m8"
    const val withAppendedIdExpr = "withAppendedId(...)"
    /**
     * Same text as Android's Intent.ACTION_BATTERY_CHANGED action string.
     */
    const val batteryChangedAction = "android.intent.action.BATTERY_CHANGED"
    const val textValueKey = "text_value"
    const val packageKey = "package"
    /**
     * Stored as literal text; nothing in this object transforms it.
     */
    const val encodedToken = "a0ivq0U="
    const val reportLoadFailedKey = "report_load_failed"
    const val faceDetectorCreatorClass = "com.google.android.gms.vision.face.ChimeraNativeFaceDetectorCreator"
    const val patternPrefix = "pattern_"
    const val capacityPositiveMessage = "Capacity must be a positive value."
    const val imageCoverKey = "image-cover"
    const val releasedMessage = "released!"
    /**
     * Has one %s placeholder; String.format with one argument fills it, e.g. "Detected rapid
     * put/remove of key1".
     */
    const val rapidPutRemoveMessage = "Detected rapid put/remove of %s"
    const val byteType = "BYTE"
    /**
     * Spaced on both sides so it can join a query and its condition, e.g. "SELECT * FROM t" + this
     * + "id=1".
     */
    const val whereClause = " WHERE "
    const val thisLabel = "<this>"
    const val noActivityForUrlMessage = "Couldn't find an Activity to view url/mimetype: "
    const val versionString = "21.3.0"
    const val missingProfileKeyMessage = "Missing profile key: "
    const val horizontalOrientation = "horizontal"
    const val http2Protocol = "HTTP_2"
    const val errorMessageSuffix = "' with error message: "
    const val displayThisPrefix = "If you wish to display this "
    /**
     * The leading semicolon fits the data URI form "data:image/png;base64,...", where it follows
     * the media type.
     */
    const val base64Suffix = ";base64"
    const val defaultAnnotation = "##default"
    const val bottomSheetDialogCastMessage = "null cannot be cast to non-null type com.google.android.material.bottomsheet.BottomSheetDialog"
    const val actionDestroySuffix = ".action_destroy"
    const val billingClientName = "BillingClient"
    const val mediaUriKey = "android.media.metadata.MEDIA_URI"
    const val emptyStringC = ""
}
