/*
 * Rebuilds objects from an Android Parcel for thirty different types through a single
 * Parcelable.Creator, where the constructor argument kind picks which branch of both methods runs.
 * createFromParcel reads each type's fields in the exact order they were written, using one of
 * three styles. App and cropper types use plain sequential reads. The Firebase auth and messaging
 * types use SafeParcelReader's header and field-id loop. Other types are handed to their own
 * Parcel constructor or CREATOR. newArray maps the same kind numbers to typed arrays, so the two
 * when blocks must stay in step. Any kind outside 0 to 28, including negative values, falls to the
 * MelvoVanHomeTemplateCategory branch.
 */
package app.parcel

import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageOptions
import com.facebook.ads.internal.util.parcelable.WrappedParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.internal.firebase_auth_api.zzaet
import com.google.android.gms.internal.firebase_auth_api.zzaev
import com.google.android.material.badge.BadgeState
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.EmailAuthCredential
import com.google.firebase.auth.FacebookAuthCredential
import com.google.firebase.auth.GithubAuthCredential
import com.google.firebase.auth.GoogleAuthCredential
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneMultiFactorInfo
import com.google.firebase.auth.PlayGamesAuthCredential
import com.google.firebase.auth.TotpMultiFactorInfo
import com.google.firebase.auth.TwitterAuthCredential
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.auth.zze
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.metrics.Counter

import java.util.ArrayList
import java.util.Locale
import java.util.UUID

import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.data.LorvaRa
import ixvelio.app.remove.norvitra.data.NorviTraEditorConfig
import ixvelio.app.remove.norvitra.data.NorviTraHomeConfig
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.save.SaveResult
import ixvelio.app.remove.screen.editor.addtext.EditorTextAlignment
import ixvelio.app.remove.screen.editor.addtext.EditorTextStyle
import ixvelio.app.remove.melvovan.data.MelvoVanHomeConfig
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.home.list.TemplateItem

// One creator shared by many parcelable types; kind selects the type built.
class MultiParcelCreator(val kind: Int) : Parcelable.Creator<Any?> {
    /**
     * Reads begin at the parcel's current data position, and every read advances it. Reordering,
     * adding or dropping one read in a branch shifts all later fields, so they are read from the
     * wrong bytes. The result comes back as Any?, and the caller must cast it to the type that
     * matches kind.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        // Each branch returns straight from inside the when, so no code runs after it. The else
        // branch makes the when exhaustive for every Int value.
        when (kind) {
            0 -> {
                // Kind 0 builds CropImage.ActivityResult from two nullable Uris, a serialized
                // exception, the crop point array, two Rects, and then rotation and sample size as
                // plain ints.
                val uriContent = parcel.readParcelable<Uri>(Uri::class.java.classLoader)
                val originalUri = parcel.readParcelable<Uri>(Uri::class.java.classLoader)
                // The exception is carried as a Java-serialized object, and the nullable cast lets
                // a result without an error come through as null.
                val exception = parcel.readSerializable() as Exception?
                val cropPoints = parcel.createFloatArray()
                val cropRect = parcel.readParcelable<Rect>(Rect::class.java.classLoader)
                val wholeImageRect = parcel.readParcelable<Rect>(Rect::class.java.classLoader)
                val rotation = parcel.readInt()
                val sampleSize = parcel.readInt()
                // Arguments are passed in the same order they were read, and the constructor's
                // parameter order is what gives each value its meaning.
                var activityResult = CropImage.ActivityResult((uriContent), originalUri, exception, cropPoints as FloatArray, cropRect, wholeImageRect, rotation, sampleSize)
                return activityResult
            }

            1 -> {
                // Kind 1 builds CropImageOptions. Booleans travel as ints, and any nonzero value
                // counts as true, so 0 reads as false while 1 or -1 read as true.
                val flag = 0 != parcel.readInt()
                var flag0: Boolean
                 flag0 = 0 != parcel.readInt()
                var cropShape: CropShapeType?
                cropShape = CropShapeType.valueOf(parcel.readString()!!)
                val cornerShape = CornerShapeType.valueOf(parcel.readString()!!)
                val cropCornerRadius = parcel.readFloat()
                val snapRadius = parcel.readFloat()
                var touchRadius = parcel.readFloat()
                var guidelines: ErrorKind?
                guidelines = ErrorKind.valueOf(parcel.readString()!!)
                // The local names in this branch do not always match the type of the value read.
                // Only the position in the sequence decides which constructor parameter receives
                // each value.
                val aspectRatioX = ScaleType.valueOf(parcel.readString()!!)
                val scaleType = 0 != parcel.readInt()
                val showCropOverlay = 0 != parcel.readInt()
                val showCropLabel = 0 != parcel.readInt()
                // This read is a plain int, not a boolean flag, even though the reads around it
                // are flags. Changing it to a flag read would consume the same four bytes but
                // alter the value passed on.
                val showProgressBar = parcel.readInt()

                val progressBarColor = 0 != parcel.readInt()
                val borderLineThickness =  0 != parcel.readInt()
                val fixAspectRatio =  0 != parcel.readInt()
                val borderCornerThickness = parcel.readInt()

                val borderCornerOffset = parcel.readFloat()
                val imageResource = 0 != parcel.readInt()
                val frameWidth = parcel.readInt()
                val frameWindowRect = parcel.readInt()

                val frameColor = parcel.readFloat()
                val borderLineThicknessLabel = parcel.readInt()

                val borderCornerOffsetLabel = parcel.readFloat()
                val borderCornerThicknessLabel = parcel.readFloat()
                val borderCornerLengthLabel = parcel.readFloat()
                val borderCornerColorLabel = parcel.readInt()

                val circleRadius = parcel.readInt()
                val guidelinesThickness = parcel.readFloat()
                val initialCropWindowPadding = parcel.readInt()

                val initialFrameWidth = parcel.readInt()
                val shapePadEnd = parcel.readInt()
                val shapeRPadTop = parcel.readInt()
                val shapePadStart = parcel.readInt()
                val shapePadBottom = parcel.readInt()

                val borderLineColor = parcel.readInt()
                val backgroundColor = parcel.readInt()

                // The text is rebuilt through the platform CharSequence creator, which reads its
                // own length and content, and any spans, before the next field begins.
                val fixAspectRatioY = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                val fixAspectRatioYColor = parcel.readInt()
                // A nullable Int takes up one int or two. A leading 0 means null with no value
                // following. Any other leading value means the next int is the value. For example,
                // 1 then 42 gives 42, while 0 gives null and the next field starts right after it.
                val aspectRatioYColor = if (0 == parcel.readInt()) null else parcel.readInt()
                // This Uri is resolved with the CropImageOptions class loader. A null Uri passes
                // through to the constructor as null.
                val aspectRatioX0 = parcel.readParcelable<Uri>(CropImageOptions::class.java.classLoader)
                // The bitmap compress format is stored by enum name, for example JPEG or PNG, and
                // valueOf restores the constant.
                val progressBarColor0 = Bitmap.CompressFormat.valueOf(parcel.readString()!!)
                val progressBarColor1 = parcel.readInt()
                val imageToursColor = parcel.readInt()
                val progressBarTrackTourRadius = parcel.readInt()
                val imageResourceTours = parcel.readString()
                // A missing request-size name is rejected with an explicit NullPointerException
                // before the name is matched.
                if (imageResourceTours == null) {
                    throw NullPointerException("Name is null")
                }
                // RequestSizeOptions name to its numeric constant
                var requestSizeOptions: Int
                 // Worked values: "NONE" gives 1 and "RESIZE_INSIDE" gives 3. "RESIZE_EXACT" is
                 // the only name that gets past the negated test, which sends it to the final
                 // branch and gives 5. Any other string throws IllegalArgumentException naming the
                 // bad constant.
                 requestSizeOptions = if (imageResourceTours == "NONE") {
                    1
                } else if (imageResourceTours == "SAMPLING") {
                    2
                } else if (imageResourceTours == "RESIZE_INSIDE") {
                    3
                } else if (imageResourceTours == "RESIZE_FIT") {
                    4
                } else if (imageResourceTours != "RESIZE_EXACT") {
                    throw IllegalArgumentException("No enum constant com.canhub.cropper.CropImageView.RequestSizeOptions.".plus(imageResourceTours))
                } else {
                    5
                }

                // From here the reads alternate between int flags, plain ints, a Rect, a
                // CharSequence and strings. The order must match the writer field for field.
                val imageResourceToursPadding = 0 != parcel.readInt()
                val outputWidthTirPadding = parcel.readParcelable<Rect>(CropImageOptions::class.java.classLoader)
                val outputHeightPadding = parcel.readInt()
                val outputRequestSizeOptionsClean = 0 != parcel.readInt()
                val outputRequestSizeOptionsRemembered0 = 0 != parcel.readInt()
                val requestedWidth = 0 != parcel.readInt()
                val requestedHeight = parcel.readInt()
                val minCropWindowHeight = 0 != parcel.readInt()
                val minCropWindowWidth = 0 != parcel.readInt()
                // This is a second CharSequence in the stream, read with the same platform creator
                // as the first one.
                val minCropWindowHeight0 = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                val multiTouchEnabled = parcel.readInt()
                val centerMoveEnabled = 0 != parcel.readInt()
                val fixAspectRatio0 = 0 != parcel.readInt()
                val multiTouchEnabled0 = parcel.readString()
                // createStringArrayList reads a length followed by that many strings. A null list
                // fails later at the !! in the constructor call.
                val maxCropResultSize = parcel.createStringArrayList()
                val activityResultActivityTitle = parcel.readFloat()
                val activityResultActivityMenuIconColor = parcel.readInt()
                val activityResultHeightRequired = parcel.readString()
                val imageResourcePadding = parcel.readInt()
                // Four nullable Ints in a row, each in the flag-then-value form, so every null one
                // consumes only a single int.
                val autoZoomEnabled = if (0 == parcel.readInt()) null else parcel.readInt()
                val roundedCornerRadius = if (0 == parcel.readInt()) null else parcel.readInt()
                val outputHeightHeightRequired = if (0 == parcel.readInt()) null else parcel.readInt()
                val autoZoomEnabled0 = if (0 == parcel.readInt()) null else parcel.readInt()

                // The cropper type receives exactly the values read above in their read order. Any
                // change in this argument list must be matched by the same change in the reads.
                var cropImageOptions = CropImageOptions(flag, flag0, cropShape!!, cornerShape, cropCornerRadius, snapRadius, touchRadius!!, guidelines!!, aspectRatioX, scaleType, showCropOverlay, showCropLabel, showProgressBar, progressBarColor, borderLineThickness, fixAspectRatio, borderCornerThickness, borderCornerOffset, imageResource, frameWidth, frameWindowRect, frameColor, borderLineThicknessLabel, borderCornerOffsetLabel, borderCornerThicknessLabel, borderCornerLengthLabel, borderCornerColorLabel, circleRadius, guidelinesThickness, initialCropWindowPadding, initialFrameWidth, shapePadEnd, shapeRPadTop, shapePadStart, shapePadBottom, borderLineColor, backgroundColor, fixAspectRatioY, fixAspectRatioYColor, aspectRatioYColor, aspectRatioX0 as Uri?, progressBarColor0!!, progressBarColor1, imageToursColor, progressBarTrackTourRadius, requestSizeOptions, imageResourceToursPadding, outputWidthTirPadding, outputHeightPadding, outputRequestSizeOptionsClean, outputRequestSizeOptionsRemembered0, requestedWidth, requestedHeight, minCropWindowHeight, minCropWindowWidth, minCropWindowHeight0, multiTouchEnabled, centerMoveEnabled, fixAspectRatio0, multiTouchEnabled0, maxCropResultSize!!, activityResultActivityTitle, activityResultActivityMenuIconColor, activityResultHeightRequired, imageResourcePadding, autoZoomEnabled, roundedCornerRadius, outputHeightHeightRequired, autoZoomEnabled0)

                return cropImageOptions


            }

            // Kind 2 builds the androidx ActivityResult from a result code and an optional Intent.
            // The Intent is present only when the flag int before it is nonzero.
            2 -> {
                val resultCode = parcel.readInt()
                val data = if (0 != parcel.readInt()) Intent.CREATOR.createFromParcel(parcel) else null
                var activityResult0 = androidx.activity.result.ActivityResult(resultCode, data)
                return activityResult0
            }

            3 -> {
                // Kind 3 builds IntentSenderRequest. The sender is required, so a null sender
                // throws at the !!. The fill-in Intent may be null, and it is followed by the flag
                // values and the flag mask as two ints.
                val intentSender = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
                val fillInIntent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
                val flagsValues = parcel.readInt()
                val flagsMask =  parcel.readInt()
                val intentSenderRequest = androidx.activity.result.IntentSenderRequest(intentSender, fillInIntent, flagsValues, flagsMask)
                return intentSenderRequest
            }

            4 -> {
                // Kind 4 builds LorvaRa from two nullable strings read one after the other.
                val inputBasicAuth = parcel.readString()
                val outputBasicAuth = parcel.readString()
                 var lorvaRa= LorvaRa(inputBasicAuth, outputBasicAuth)
                return lorvaRa
            }

            5 -> {
                // Kind 5 reads a plain int first. It then reads a nullable Boolean that needs two
                // ints when present: 1 then 0 gives false, 1 then 5 gives true, and a lone 0 gives
                // null.
                val autoZoomEnabled = parcel.readInt()
                val bool = if (0 == parcel.readInt()) null else 0 != parcel.readInt()
                var norviTraEditorConfig = NorviTraEditorConfig(autoZoomEnabled, bool)
                return  norviTraEditorConfig
            }

            6 -> {
                // Kind 6 reads two nullable Booleans in the flag-then-value form. The second test
                // is written the other way round but decodes the same way.
                val bool0 = if (0 == parcel.readInt()) null else 0 != parcel.readInt()
                val bool1 = if (0 != parcel.readInt()) 0 != parcel.readInt() else null
                var norviTraHomeConfig = NorviTraHomeConfig(bool0, bool1)
                return norviTraHomeConfig
            }

            7 -> {
                // Kind 7 reads directly inside the argument list. Kotlin evaluates arguments left
                // to right, so the reads run in parameter order: int, three strings, two floats,
                // three strings, int, two floats, string.
                var passportTemplate = PassportTemplate(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readFloat(), parcel.readFloat(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readFloat(), parcel.readFloat(), parcel.readString())
                return passportTemplate
            }

            8 -> {
                // Kind 8 hands the parcel to the type's own Parcel constructor, which does all of
                // its reading.
                var wrappedParcelable = WrappedParcelable(parcel)
                return wrappedParcelable

            }

            9 -> {
                // Kind 9 uses the SafeParcelReader format. validateObjectHeader reads the object
                // header and returns the end position. Each field header then carries an id and a
                // size, so fields can arrive in any order and unlisted ids are skipped by size. A
                // field that never appears keeps its null default.
                var accessToken : String? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var accessTokenq = accessToken
                while (parcel.dataPosition() < end) {
                    val readHeader = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(readHeader)) {
                        1 -> accessTokenq = SafeParcelReader.createString(parcel, readHeader)
                        else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
                    }
                }
                // ensureAtEnd checks that the reads stopped exactly at the end position from the
                // header, and throws if the field sizes and the header disagree.
                SafeParcelReader.ensureAtEnd(parcel, end)
                var githubAuthCredential = GithubAuthCredential(accessTokenq)
                return githubAuthCredential


            }

            10 -> {

                // Kind 10 reads the id token as field 1 and the access token as field 2. Either
                // one may be missing and then stays null.
                var idToken : String? = null
                var accessToken : String? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var idTokenz = idToken
                var accessTokenz = accessToken
                while (parcel.dataPosition() < end) {
                    val readHeader = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(readHeader)) {
                        1 -> idTokenz = SafeParcelReader.createString(parcel, readHeader)
                        2 -> accessTokenz = SafeParcelReader.createString(parcel, readHeader)
                        else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                var googleAuthCredential =  GoogleAuthCredential(idTokenz, accessTokenz)
                return googleAuthCredential

            }

            11 -> {

                // Kind 11 reads fields 1, 2, 4, 5 and 6. Id 3 is not listed, so a field with that
                // id is skipped like any other unknown one. The auto-retrieval flag stays false if
                // field 5 is missing.
                var verificationId : String? = null
                var smsCode : String? = null
                var temporaryProof : String? = null
                var phoneNumber : String? = null
                var autoRetrievalEnabled = false
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var verificationIdz = verificationId
                var smsCodez = smsCode
                var temporaryProofz = temporaryProof
                var phoneNumberz = phoneNumber
                var autoRetrievalEnabledz = autoRetrievalEnabled
                while (parcel.dataPosition() < end) {
                    val readHeader = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(readHeader)) {
                        1 -> verificationIdz = SafeParcelReader.createString(parcel, readHeader)
                        2 -> smsCodez = SafeParcelReader.createString(parcel, readHeader)
                        4 -> temporaryProofz = SafeParcelReader.createString(parcel, readHeader)
                        5 -> autoRetrievalEnabledz = SafeParcelReader.readBoolean(parcel, readHeader)
                        6 -> phoneNumberz = SafeParcelReader.createString(parcel, readHeader)
                        else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                var phoneAuthCredential =  PhoneAuthCredential(verificationIdz, smsCodez, temporaryProofz, phoneNumberz, autoRetrievalEnabledz)
                return phoneAuthCredential

            }

            12 -> {
               // Kind 12 reads the uid, display name, a Long enrollment timestamp as field 3, and
               // the phone number. The timestamp stays 0 if field 3 is missing.
               var uid : String? = null
                var displayName : String? = null
                var phoneNumber : String? = null
                var enrollmentTimestamp : Long = 0
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var uidz = uid
                var displayNamez = displayName
                var phoneNumberz = phoneNumber
                var enrollmentTimestampz = enrollmentTimestamp
                while (parcel.dataPosition() < end) {
                    val readHeader = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(readHeader)) {
                        1 -> uidz = SafeParcelReader.createString(parcel, readHeader)
                        2 -> displayNamez = SafeParcelReader.createString(parcel, readHeader)
                        3 -> enrollmentTimestampz = SafeParcelReader.readLong(parcel, readHeader)
                        4 -> phoneNumberz = SafeParcelReader.createString(parcel, readHeader)
                        else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                var phoneMultiFactorInfo =  PhoneMultiFactorInfo(uidz, displayNamez, enrollmentTimestampz, phoneNumberz)
                return phoneMultiFactorInfo

            }

            13 -> {
                // Kind 13 reads a single string field, id 1. An empty object yields a credential
                // whose code is null.
                var serverAuthCode : String? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var serverAuthCodez = serverAuthCode
                while (parcel.dataPosition() < end) {
                    val readHeader = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(readHeader)) {
                        1 -> serverAuthCodez = SafeParcelReader.createString(parcel, readHeader)
                        else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                var playGamesAuthCredential =  PlayGamesAuthCredential(serverAuthCodez)

                return playGamesAuthCredential

            }

            14 -> {
                // Kind 14 follows the layout of kind 12, except that field 4 is a nested object
                // built by that type's own CREATOR instead of a string.
                var uid : String? = null
                var displayName : String? = null
                var enrollmentTimestamp : Long = 0
                var totpInfo : zzaet? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var uidz = uid
                var displayNamez = displayName
                var enrollmentTimestampz = enrollmentTimestamp
                var totpInfoz = totpInfo
                while (parcel.dataPosition() < end) {
                    val readHeader = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(readHeader)) {
                        1 -> uidz = SafeParcelReader.createString(parcel, readHeader)
                        2 -> displayNamez = SafeParcelReader.createString(parcel, readHeader)
                        3 -> enrollmentTimestampz = SafeParcelReader.readLong(parcel, readHeader)
                        4 -> totpInfoz = SafeParcelReader.createParcelable(parcel, readHeader, zzaet.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                var totpMultiFactorInfo =  TotpMultiFactorInfo(uidz, displayNamez, enrollmentTimestampz, totpInfoz)
                return totpMultiFactorInfo

            }

            15 -> {
                // Kind 15 reads token and secret strings as fields 1 and 2, and skips all other
                // ids.
                var authToken : String? = null
                var authTokenSecret : String? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var authTokenz = authToken
                var authTokenSecretz = authTokenSecret
                while (parcel.dataPosition() < end) {
                    val readHeader = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(readHeader)) {
                        1 -> authTokenz = SafeParcelReader.createString(parcel, readHeader)
                        2 -> authTokenSecretz = SafeParcelReader.createString(parcel, readHeader)
                        else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                var twitterAuthCredential =  TwitterAuthCredential(authTokenz, authTokenSecretz)
                return twitterAuthCredential

            }

            16 -> {
                // Kind 16 starts its ids at 2, so a field 1 is skipped. The two set flags, fields
                // 4 and 5, default to false when missing.
                var displayName : String? = null
                var photoUri : String? = null
                var displayNameSet = false
                var photoUriSet = false
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var displayNamez = displayName
                var photoUriz = photoUri
                var displayNameSetz = displayNameSet
                var photoUriSetz = photoUriSet
                while (parcel.dataPosition() < end) {
                    val readHeader = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(readHeader)) {
                        2 -> displayNamez = SafeParcelReader.createString(parcel, readHeader)
                        3 -> photoUriz = SafeParcelReader.createString(parcel, readHeader)
                        4 -> displayNameSetz = SafeParcelReader.readBoolean(parcel, readHeader)
                        5 -> photoUriSetz = SafeParcelReader.readBoolean(parcel, readHeader)

                        else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                var userProfileChangeRequest =  UserProfileChangeRequest(displayNamez, photoUriz, displayNameSetz, photoUriSetz)
              return userProfileChangeRequest

            }

            17 -> {

                // Kind 17 reads ten fields with ids 1 to 10. The two booleans default to false and
                // the int version code defaults to 0 when their fields are missing.
                var url : String? = null
                var iOSBundleId : String? = null
                var androidPackageName : String? = null
                var dynamicLinkDomain : String? = null
                var handleCodeInApp = false
                var linkDomain : String? = null
                var iosBundleId = false
                var androidMinimumVersion : String? = null
                var androidMinimumVersionCode = 0
                var tenantId : String? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var urlz = url
                var iOSBundleIdz = iOSBundleId
                var androidPackageNamez = androidPackageName
                var dynamicLinkDomainz = dynamicLinkDomain
                var handleCodeInAppz = handleCodeInApp
                var linkDomainz = linkDomain
                var iosBundleIdz = iosBundleId
                var androidMinimumVersionz = androidMinimumVersion
                var androidMinimumVersionCodez = androidMinimumVersionCode
                var tenantIdz = tenantId
                while (parcel.dataPosition() < end) {
                    val readHeader = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(readHeader)) {

                        1 -> urlz = SafeParcelReader.createString(parcel, readHeader)
                        2 -> iOSBundleIdz = SafeParcelReader.createString(parcel, readHeader)
                        3 -> androidPackageNamez = SafeParcelReader.createString(parcel, readHeader)
                        4 -> dynamicLinkDomainz = SafeParcelReader.createString(parcel, readHeader)
                        5 -> handleCodeInAppz = SafeParcelReader.readBoolean(parcel, readHeader)
                        6 -> linkDomainz = SafeParcelReader.createString(parcel, readHeader)
                        7 -> iosBundleIdz = SafeParcelReader.readBoolean(parcel, readHeader)
                        8 -> androidMinimumVersionz = SafeParcelReader.createString(parcel, readHeader)
                        9 -> androidMinimumVersionCodez = SafeParcelReader.readInt(parcel, readHeader)
                        10 -> tenantIdz = SafeParcelReader.createString(parcel, readHeader)

                        else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                var actionCodeSettings =  ActionCodeSettings(urlz, iOSBundleIdz, androidPackageNamez, dynamicLinkDomainz, handleCodeInAppz, linkDomainz, iosBundleIdz, androidMinimumVersionz, androidMinimumVersionCodez, tenantIdz)
                return actionCodeSettings



            }

            18 -> {
                // Kind 18 lists no field ids, so the loop skips every field by size. It still
                // checks the header and the end position, then returns a new ForceResendingToken
                // that carries nothing read from the parcel.
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val readHeader = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(readHeader)) {

                        else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                var forceResendingToken =  PhoneAuthProvider.ForceResendingToken()

                return forceResendingToken

            }

            19 -> {

                // Kind 19 reads seven fields with ids 1 to 7. Field 4 is a nested object built
                // through its own CREATOR, and the other six fields are strings.
                var uid : String? = null
                var displayName : String? = null
                var email : String? = null
                var providerData : zzaev? = null
                var phoneNumber : String? = null
                var photoUri : String? = null
                var providerId : String? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var uidz = uid
                var displayNamez = displayName
                var emailz = email
                var providerDataz = providerData
                var phoneNumberz = phoneNumber
                var photoUriz = photoUri
                var providerIdz = providerId
                while (parcel.dataPosition() < end) {
                    val readHeader = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(readHeader)) {

                        1 -> uidz = SafeParcelReader.createString(parcel, readHeader)
                        2 -> displayNamez = SafeParcelReader.createString(parcel, readHeader)
                        3 -> emailz = SafeParcelReader.createString(parcel, readHeader)
                        4 -> providerDataz = SafeParcelReader.createParcelable(parcel, readHeader, zzaev.CREATOR)
                        5 -> phoneNumberz = SafeParcelReader.createString(parcel, readHeader)
                        6 -> photoUriz = SafeParcelReader.createString(parcel, readHeader)
                        7 -> providerIdz = SafeParcelReader.createString(parcel, readHeader)

                        else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                var result =  zze(uidz, displayNamez, emailz, providerDataz, phoneNumberz, photoUriz, providerIdz)

                return result


            }

            20 -> {

                // Kind 20 reads four strings as fields 1 to 4 and a linking flag as field 5. The
                // flag defaults to false when missing.
                var email : String? = null
                var password : String? = null
                var cachedState : String? = null
                var tenantId : String? = null
                var forLinking = false
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var emailz = email
                var passwordz = password
                var cachedStatez = cachedState
                var tenantIdz = tenantId
                var forLinkingz = forLinking
                while (parcel.dataPosition() < end) {
                    val readHeader = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(readHeader)) {
                        1 -> emailz = SafeParcelReader.createString(parcel, readHeader)
                        2 -> passwordz = SafeParcelReader.createString(parcel, readHeader)
                        3 -> cachedStatez = SafeParcelReader.createString(parcel, readHeader)
                        4 -> tenantIdz = SafeParcelReader.createString(parcel, readHeader)
                        5 -> forLinkingz = SafeParcelReader.readBoolean(parcel, readHeader)

                        else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                var emailAuthCredential =  EmailAuthCredential(emailz, passwordz, cachedStatez, tenantIdz, forLinkingz)

                return emailAuthCredential


            }

            21 -> {

                // Kind 21 reads one string as field 1, and every other id is skipped.
                var token : String? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var tokenz = token
                while (parcel.dataPosition() < end) {
                    val readHeader = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(readHeader)) {
                        1 -> tokenz = SafeParcelReader.createString(parcel, readHeader)

                        else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                var facebookAuthCredential =  FacebookAuthCredential(tokenz)

                return facebookAuthCredential


            }

            22 -> {

                // Kind 22 reads only field 2 as a Bundle, so any field 1 is skipped. If the Bundle
                // is missing, RemoteMessage is constructed with null.
                var bundle : Bundle? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var bundlez = bundle
                while (parcel.dataPosition() < end) {
                    val readHeader = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(readHeader)) {

                        2 -> bundlez = SafeParcelReader.createBundle(parcel, readHeader)

                        else -> SafeParcelReader.skipUnknownField(parcel, readHeader)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                var remoteMessage =  RemoteMessage(bundlez)


                return remoteMessage


            }

            23 -> {

                // Kind 23 builds SaveResult. Each SaveImageResult is preceded by a presence int
                // and is null when that int is 0. The PassportTemplate has no flag, so it is
                // always read.
                var bitmapResult = if (0 == parcel.readInt()) null else SaveImageResult.CREATOR.createFromParcel(parcel)
                var template = PassportTemplate.CREATOR.createFromParcel(parcel)
                var frontResult = if (0 == parcel.readInt()) null else SaveImageResult.CREATOR.createFromParcel(parcel)
                var backResult = if (0 == parcel.readInt()) null else SaveImageResult.CREATOR.createFromParcel(parcel)
                var croppedBitmapResult = if (0 == parcel.readInt()) null else SaveImageResult.CREATOR.createFromParcel(parcel)
                // The test is written the other way round here, but it means the same thing: a
                // nonzero flag reads a SaveImageResult and zero gives null.
                var printResult = if (0 != parcel.readInt()) SaveImageResult.CREATOR.createFromParcel(parcel) else null
                var saveResult =  SaveResult(bitmapResult, template, frontResult, backResult, croppedBitmapResult, printResult)

                return saveResult


            }

            24 -> {
                // Kind 24 builds EditorTextStyle. The UUID is Java-serialized, and the !! checks
                // on id, text, font and the later string throw NullPointerException if any of them
                // was written as null.
                var id = parcel.readSerializable() as UUID?
                val version = parcel.readInt()
                val text = parcel.readString()
                val color = parcel.readInt()
                val size = parcel.readInt()
                // The alignment travels by enum name and fails on null or on a name the enum does
                // not have.
                val alignment = EditorTextAlignment.valueOf(parcel.readString()!!)
                val weight = 0 != parcel.readInt()
                val opacity = 0 != parcel.readInt()
                val italic = 0 != parcel.readInt()
                val strikeThrough = 0 != parcel.readInt()
                val underline = parcel.readFloat()
                val font = parcel.readString()
                val scale = parcel.readFloat()
                val rotation = parcel.readFloat()
                val blur = parcel.readString()

                val radius = parcel.readFloat()
                val color0= parcel.readFloat()
                val offsetX = parcel.readFloat()
                val offsetY = parcel.readFloat()

                val editorTextStyle =  EditorTextStyle(id!!, version, text!!, color, size, alignment, weight, opacity, italic, strikeThrough, underline, font!!, scale, rotation, blur!!, radius, color0, offsetX, offsetY)

                return editorTextStyle



            }

            25 -> {


                // Kind 25 reads two strings that must not be null, then a Template through its
                // CREATOR. The Template has no presence flag, so it must always have been written.
                val path = parcel.readString()!!
                val trim = parcel.readString()!!
                val alphaMatteUrl = Template.CREATOR.createFromParcel(parcel)
                val templateItem =  TemplateItem(path, trim, alphaMatteUrl)

                return templateItem

            }

            26 -> {
                // Kind 26 first presets four fields. Fields i, j and k are read again further
                // down, so their presets are always replaced, and q is replaced by a serialized
                // Boolean that may be null.
                val state = ( BadgeState.State(0))
                state.i = 255
                state.j = -2
                state.k = -2
                state.q = true
                state.a = parcel.readInt()
                // These values are boxed and Java-serialized one by one, so each can come back as
                // null. The casts to Int? keep those nulls.
                state.b = parcel.readSerializable() as Int?
                state.c = parcel.readSerializable() as Int?
                state.d = parcel.readSerializable() as Int?
                state.e = parcel.readSerializable() as Int?
                state.f = parcel.readSerializable() as Int?
                state.g = parcel.readSerializable() as Int?
                state.h = parcel.readSerializable() as Int?
                state.i = parcel.readInt()
                // These three plain int reads overwrite the 255 and -2 presets set before the
                // reads began.
                state.j = parcel.readInt()
                state.k = parcel.readInt()
                state.m = parcel.readString()
                state.n = parcel.readInt()
                state.p = parcel.readSerializable() as Int?
                state.r = parcel.readSerializable() as Int?
                state.s = parcel.readSerializable() as Int?
                state.t = parcel.readSerializable() as Int?
                state.u = parcel.readSerializable() as Int?
                state.v = parcel.readSerializable() as Int?
                state.w = parcel.readSerializable() as Int?
                state.q = parcel.readSerializable() as Boolean?
                state.l= parcel.readSerializable() as Locale?

                return state
            }

            27 -> {
                // Kind 27 hands the parcel to Counter's own Parcel constructor.
                var counter =   Counter(parcel)

                return counter

            }

            28 -> {
                // Kind 28 builds MelvoVanHomeConfig from nullable Ints and Booleans in the
                // flag-then-value form, with one plain nullable string in the middle. For example,
                // the ints 0, 1, 7 give null for the first field and 7 for the second.
                val trim = if (0 == parcel.readInt()) null else parcel.readInt()
                val trim0 = if (0 == parcel.readInt()) null else parcel.readInt()
                val trim1 = if (0 == parcel.readInt()) null else parcel.readInt()
                val bool = if (0 == parcel.readInt()) null else 0 != parcel.readInt()
                val trim2 = if (0 == parcel.readInt()) null else parcel.readInt()
                val trim3 = if (0 == parcel.readInt()) null else parcel.readInt()
                val trim4 = if (0 == parcel.readInt()) null else parcel.readInt()
                val trim5 = parcel.readString()
                val bool0 = if (0 == parcel.readInt()) null else 0 != parcel.readInt()
                var melvoVanHomeConfig =  MelvoVanHomeConfig(trim, trim0, trim1, bool, trim2, trim3, trim4, trim5, bool0)

                return melvoVanHomeConfig

            }

            else -> {
                // The default kind builds MelvoVanHomeTemplateCategory. It reads four nullable
                // strings, an optional Template list, a topic string and a nullable Float.
                val name = parcel.readString()
                val thumbnailUrl = parcel.readString()
                val overlayUrl = parcel.readString()
                val videoUrl = parcel.readString()
                var templates0: ArrayList<Template>? = null
                // The list has three parts: a presence int, a count, and then that many Templates.
                // For example, 1, 2 and two Templates give a list of two, 1 then 0 gives an empty
                // list, and 0 gives null.
                if (0 != parcel.readInt()) {
                    val i = parcel.readInt()
                    // The count sets the initial capacity, so a negative count makes the ArrayList
                    // constructor throw before any Template is read.
                    templates0 = ArrayList<Template>(i)
                    var i0 = 0
                    // The loop stops exactly when the count is reached, so it reads exactly i
                    // Templates from the stream.
                    while (i0 != i) {
                        templates0.add(Template.CREATOR.createFromParcel(parcel))
                        i0++
                    }
                }

                val topic = parcel.readString()
                // The Float is read only when its flag int is nonzero, and is null otherwise.
                val number = if (0 == parcel.readInt()) null else parcel.readFloat()
                var melvoVanHomeTemplateCategory =  MelvoVanHomeTemplateCategory(name, thumbnailUrl, overlayUrl, videoUrl, templates0, topic, number)


                return melvoVanHomeTemplateCategory

            }
        }
    }

    /**
     * The unchecked cast is needed because each branch builds an array of its own element type,
     * while the interface asks for Array<Any?>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        // JVM arrays are covariant, so the cast succeeds at run time. However, storing an element
        // of the wrong type in the returned array throws ArrayStoreException, so each kind must
        // allocate the same type that createFromParcel builds for it.
        return when (kind) {
            0 -> arrayOfNulls<CropImage.ActivityResult>(size)
            1 -> arrayOfNulls<CropImageOptions>(size)
            // Kind 2 uses the imported androidx ActivityResult, while kind 0 uses the cropper's
            // nested ActivityResult, which matches the two different branches above.
            2 -> arrayOfNulls<ActivityResult>(size)
            3 -> arrayOfNulls<IntentSenderRequest>(size)
            4 -> arrayOfNulls<LorvaRa>(size)
            5 -> arrayOfNulls<NorviTraEditorConfig>(size)
            6 -> arrayOfNulls<NorviTraHomeConfig>(size)
            7 -> arrayOfNulls<PassportTemplate>(size)
            8 -> arrayOfNulls<WrappedParcelable>(size)
            9 -> arrayOfNulls<GithubAuthCredential>(size)
            10 -> arrayOfNulls<GoogleAuthCredential>(size)
            11 -> arrayOfNulls<PhoneAuthCredential>(size)
            12 -> arrayOfNulls<PhoneMultiFactorInfo>(size)
            13 -> arrayOfNulls<PlayGamesAuthCredential>(size)
            14 -> arrayOfNulls<TotpMultiFactorInfo>(size)
            15 -> arrayOfNulls<TwitterAuthCredential>(size)
            16 -> arrayOfNulls<UserProfileChangeRequest>(size)
            17 -> arrayOfNulls<ActionCodeSettings>(size)
            18 -> arrayOfNulls<PhoneAuthProvider.ForceResendingToken>(size)
            19 -> arrayOfNulls<zze>(size)
            20 -> arrayOfNulls<EmailAuthCredential>(size)
            21 -> arrayOfNulls<FacebookAuthCredential>(size)
            22 -> arrayOfNulls<RemoteMessage>(size)
            23 -> arrayOfNulls<SaveResult>(size)
            24 -> arrayOfNulls<EditorTextStyle>(size)
            25 -> arrayOfNulls<TemplateItem>(size)
            26 -> arrayOfNulls<BadgeState.State>(size)
            27 -> arrayOfNulls<Counter>(size)
            28 -> arrayOfNulls<MelvoVanHomeConfig>(size)
            else -> arrayOfNulls<MelvoVanHomeTemplateCategory>(size)
        } as Array<Any?>
    }
}
