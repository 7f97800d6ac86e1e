/*
 * Rebuilds one of many Parcelable types from a Parcel, chosen by the integer type passed at
 * construction: indices 0 through 28 each map to a concrete class, and any other value reads a
 * support-library ResultReceiver. createFromParcel and newArray share this mapping, so an instance
 * acts as the CREATOR for the single type its index selects. Each branch consumes values in a
 * fixed sequence that must mirror the writer, because a Parcel carries no field names and one
 * misread shifts every later value. The file-level suppression lets Kotlin reach otherwise
 * invisible members such as the m-prefixed FlexboxLayout fields and mDescriptionFwk.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor.listeners2

import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.ParcelableVolumeInfo
import android.support.v4.media.session.PlaybackStateCompat
import androidx.paging.compose.PagingPlaceholderKey
import androidx.versionedparcelable.ParcelImpl
import com.facebook.AuthenticationToken
import com.facebook.AuthenticationTokenClaims
import com.facebook.AuthenticationTokenHeader
import com.facebook.GraphRequest
import com.facebook.Profile
import com.google.android.flexbox.FlexboxLayout
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.material.internal.ParcelableSparseBooleanArray
import com.google.android.material.internal.ParcelableSparseIntArray
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder
import ixvelio.app.remove.data.CompareViewAsset
import ixvelio.app.remove.data.FeedItemData
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem
import ixvelio.app.remove.screen.picker.data.AssetPickerConfig
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow
import ixvelio.app.remove.melvovan.screen.home.MelvoVanRemoveBackgroundItem
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import app.media.gallery.MediaFilter

/**
 * type is fixed for the instance; values outside 0..28 are not rejected but fall through to the
 * ResultReceiver branch.
 */
class ParcelCreator(val type: Int) : Parcelable.Creator<Any> {
  override fun createFromParcel(parcel: Parcel): Any? {
    return when (this.type) {
      0 -> {
        // Reads a string, a nested parcelable, a string, an int, an inline LayerTransformInfo, two
        // int-encoded booleans, an inline shadow and outline, then a string; the nested CREATOR
        // calls read with no presence flag, and each !! throws NullPointerException if a null
        // string was written.
        val pickerFile = EditorMenuBackgroundItem(
          parcel.readString()!!,
          parcel.readParcelable(EditorMenuBackgroundItem::class.java.classLoader),
          parcel.readString()!!,
          parcel.readInt(),
          LayerTransformInfo.CREATOR.createFromParcel(parcel),
          parcel.readInt() != 0,
          parcel.readInt() != 0,
          LayerShadow.CREATOR.createFromParcel(parcel),
          LayerOutline.CREATOR.createFromParcel(parcel),
          parcel.readString()!!
        )
        pickerFile
      }

      1 -> {
        PagingPlaceholderKey(parcel.readInt())
      }

      2 -> {
        // Seven non-null strings and two booleans, each boolean written as an int where any
        // non-zero value means true, so 2 also reads as true.
        HomeServiceUseCaseItem(
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readInt() != 0,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readInt() != 0,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!
        )
      }

      3 -> {
        // In the SafeParcelReader format, validateObjectHeader returns the position where this
        // object ends, and every field carries its own header holding an id and a length.
        val validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel)
        var dynamicLink: String? = null
        var packageName: String? = null
        var minimumVersion = 0
        var timestamp = 0L
        var extras: Bundle? = null
        var deepLink: Uri? = null

        // Fields may arrive in any order; each id fills its local, and absent ids keep the
        // defaults null, 0 or 0L.
        while (parcel.dataPosition() < validateObjectHeader) {
          val header = SafeParcelReader.readHeader(parcel)
          // Unknown ids are skipped by their recorded length, so data with extra fields still
          // parses.
          when (SafeParcelReader.getFieldId(header)) {
            1 -> dynamicLink = SafeParcelReader.createString(parcel, header)
            2 -> packageName = SafeParcelReader.createString(parcel, header)
            3 -> minimumVersion = SafeParcelReader.readInt(parcel, header)
            4 -> timestamp = SafeParcelReader.readLong(parcel, header)
            5 -> extras = SafeParcelReader.createBundle(parcel, header)
            6 -> deepLink = SafeParcelReader.createParcelable(
              parcel,
              header,
              Uri.CREATOR
            )

            else -> SafeParcelReader.skipUnknownField(parcel, header)
          }
        }
        // Throws if the loop stopped anywhere other than the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
        val dynamicLinkData = DynamicLinkData()
        dynamicLinkData.dynamicLink = dynamicLink
        dynamicLinkData.deepLink = packageName
        dynamicLinkData.minVersion = minimumVersion
        dynamicLinkData.clickTimestamp = timestamp
        dynamicLinkData.extensionBundle = extras
        dynamicLinkData.redirectUrl = deepLink
        dynamicLinkData
      }

      4 -> {
        // Both Uris are required by the !! below, so a null written for either throws
        // NullPointerException when the item is built.
        val firstUri = parcel.readParcelable<Uri>(MelvoVanRemoveBackgroundItem::class.java.classLoader)
        val secondUri = parcel.readParcelable<Uri>(MelvoVanRemoveBackgroundItem::class.java.classLoader)
        // The list is prefixed by a presence int: 1, 2, 5, 7 yields [5, 7], while a leading 0
        // yields null and reads no size.
        val list = if (parcel.readInt() != 0) {
          val size = parcel.readInt()
          // A negative size makes the ArrayList constructor throw IllegalArgumentException.
          ArrayList<Int>(size).apply {
            for (i in 0 until size) {
              this.add(parcel.readInt())
            }
          }
        } else {
          null
        }
        // The trailing string is read last and may be null.
        val pickerFile = MelvoVanRemoveBackgroundItem(
          firstUri!!,
          secondUri!!,
          list,
          parcel.readString()
        )
        pickerFile
      }

      5 -> {
        // Each nullable Int is a flag int followed by the value only when the flag is non-zero: 0
        // gives null and consumes one int, while 1, 42 gives 42 and consumes two. Kotlin evaluates
        // the arguments left to right, which keeps the reads in write order.
        TextStyleBuilder(
          parcel.readString()!!,
          parcel.readFloat(),
          parcel.readInt(),
          if (parcel.readInt() != 0) parcel.readInt() else null,
          if (parcel.readInt() != 0) parcel.readInt() else null,
          if (parcel.readInt() != 0) parcel.readInt() else null,
          if (parcel.readInt() != 0) parcel.readInt() else null,
          if (parcel.readInt() != 0) parcel.readInt() else null
        )
      }

      6 -> {
        CompareViewAsset(parcel.readString()!!, parcel.readString()!!)
      }

      7 -> {
        // The third and seventh strings may be null; the trailing CompareViewAsset is read inline
        // only after a non-zero presence flag.
        FeedItemData(
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString(),
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString(),
          parcel.readString()!!,
          if (parcel.readInt() != 0) CompareViewAsset.CREATOR.createFromParcel(parcel) else null
        )
      }

      8 -> {
        // The first parcelable may be null; the second, a Uri, may not.
        SaveImageResult(
          parcel.readParcelable(SaveImageResult::class.java.classLoader),
          parcel.readParcelable<Uri>(SaveImageResult::class.java.classLoader)!!
        )
      }

      9 -> {
        // Five Uris and two Rects are all required; only the trailing string and parcelable may be
        // null.
        RemovedImageData(
          parcel.readParcelable<Uri>(RemovedImageData::class.java.classLoader)!!,
          parcel.readParcelable<Uri>(RemovedImageData::class.java.classLoader)!!,
          parcel.readParcelable<Uri>(RemovedImageData::class.java.classLoader)!!,
          parcel.readParcelable<Uri>(RemovedImageData::class.java.classLoader)!!,
          parcel.readParcelable<Uri>(RemovedImageData::class.java.classLoader)!!,
          parcel.readParcelable<android.graphics.Rect>(RemovedImageData::class.java.classLoader)!!,
          parcel.readParcelable<android.graphics.Rect>(RemovedImageData::class.java.classLoader)!!,
          parcel.readString(),
          parcel.readParcelable(RemovedImageData::class.java.classLoader)
        )
      }

      10 -> {
        // valueOf throws IllegalArgumentException when the stored name matches no MediaFilter
        // constant.
        AssetPickerConfig(
          parcel.readString()!!,
          MediaFilter.valueOf(parcel.readString()!!),
          parcel.readParcelable<ixvelio.app.remove.screen.picker.data.SelectionType>(AssetPickerConfig::class.java.classLoader)!!,
          parcel.readInt() != 0,
          parcel.readInt() != 0
        )
      }

      11 -> {
        // Types 11, 13, 15, 16, 19 and 21 through 25 parse through their own Parcel constructors,
        // so their field order lives in those classes.
        MediaBrowserCompat.MediaItem(parcel)
      }

      12 -> {
        // The framework MediaDescription is read first and then converted field by field into the
        // compat form.
        val descriptionObject = MediaDescription.CREATOR.createFromParcel(parcel)
        var descriptionCompat: MediaDescriptionCompat? = null
        if (descriptionObject != null) {
          val mediaId = descriptionObject.mediaId
          val title = descriptionObject.title
          val subtitle = descriptionObject.subtitle
          val descriptionText = descriptionObject.description
          val iconBitmap = descriptionObject.iconBitmap
          val iconUri = descriptionObject.iconUri
          var extras = descriptionObject.extras
          var mediaUri: Uri? = null
          if (extras != null) {
            // The class loader must be set before getParcelable so the Uri inside the bundle can
            // be unparceled.
            extras.classLoader = MediaSessionCompat::class.java.classLoader
            mediaUri = extras.getParcelable<Uri>("android.support.v4.media.description.MEDIA_URI")
            // The media uri travels inside the extras; strip it back out.
            if (mediaUri != null) {
              // When the bundle holds only the uri and the null-bundle flag, extras become null;
              // otherwise both keys are removed. For example {MEDIA_URI, NULL_BUNDLE_FLAG} gives
              // null, and {MEDIA_URI, k} leaves {k}.
              if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                extras = null
              } else {
                extras.remove("android.support.v4.media.description.MEDIA_URI")
                extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
              }
            }
          }
          // A uri found in the extras wins over the framework description's own mediaUri.
          val uri = mediaUri ?: descriptionObject.mediaUri
          val compat = MediaDescriptionCompat(
            mediaId,
            title,
            subtitle,
            descriptionText,
            iconBitmap,
            iconUri,
            extras,
            uri
          )
          // The framework object is kept on the compat instance alongside the converted fields.
          compat.mDescriptionFwk = descriptionObject
          descriptionCompat = compat
        }
        descriptionCompat
      }

      13 -> {
        MediaMetadataCompat(parcel)
      }

      14 -> {
        // The rating style int is read before the float value.
        val i = parcel.readInt()
        val f = parcel.readFloat()
        RatingCompat(i, f)
      }

      15 -> {
        MediaSessionCompat.QueueItem(parcel)
      }

      16 -> {
        MediaSessionCompat.ResultReceiverWrapper(parcel)
      }

      17 -> {
        // A null class loader makes readParcelable use the framework default loader for the
        // wrapped token.
        MediaSessionCompat.Token(parcel.readParcelable<Parcelable>(null))
      }

      18 -> {
        // The zeros are placeholders; all five fields are then overwritten in write order: type,
        // control, max volume, current volume, audio stream.
        val volumeInfo = ParcelableVolumeInfo(0, 0, 0, 0, 0)
        volumeInfo.volumeType = parcel.readInt()
        volumeInfo.controlType = parcel.readInt()
        volumeInfo.maxVolume = parcel.readInt()
        volumeInfo.currentVolume = parcel.readInt()
        volumeInfo.audioStream = parcel.readInt()
        volumeInfo
      }

      19 -> {
        PlaybackStateCompat(parcel)
      }

      20 -> {
        ParcelImpl.CREATOR.createFromParcel(parcel)
      }

      21 -> {
        AuthenticationToken(parcel)
      }

      22 -> {
        AuthenticationTokenClaims(parcel)
      }

      23 -> {
        AuthenticationTokenHeader(parcel)
      }

      24 -> {
        GraphRequest.ParcelableResourceWithMimeType<Parcelable>(parcel)
      }

      25 -> {
        Profile(parcel)
      }

      26 -> {
        val layoutParams = FlexboxLayout.LayoutParams(0, 0).apply {
          mOrder = 1
          mFlexGrow = 0.0f
          mFlexShrink = 1.0f
          mAlignSelf = -1
          mFlexBasisPercent = -1.0f
          mMinWidth = -1
          mMinHeight = -1
          mMaxWidth = 16777215
          mMaxHeight = 16777215
        }
        // The nine flex fields are read in write order and replace every value set above; margins
        // then come bottom, left, right, top, and height precedes width.
        layoutParams.mOrder = parcel.readInt()
        layoutParams.mFlexGrow = parcel.readFloat()
        layoutParams.mFlexShrink = parcel.readFloat()
        layoutParams.mAlignSelf = parcel.readInt()
        layoutParams.mFlexBasisPercent = parcel.readFloat()
        layoutParams.mMinWidth = parcel.readInt()
        layoutParams.mMinHeight = parcel.readInt()
        layoutParams.mMaxWidth = parcel.readInt()
        layoutParams.mMaxHeight = parcel.readInt()
        // wrapBefore is a single byte rather than an int, unlike the int-encoded booleans in other
        // branches.
        layoutParams.mWrapBefore = parcel.readByte().toInt() != 0
        layoutParams.bottomMargin = parcel.readInt()
        layoutParams.leftMargin = parcel.readInt()
        layoutParams.rightMargin = parcel.readInt()
        layoutParams.topMargin = parcel.readInt()
        layoutParams.height = parcel.readInt()
        layoutParams.width = parcel.readInt()
        layoutParams
      }

      27 -> {
        // The size prefix is followed by keys then values, each written with its own length;
        // readIntArray and readBooleanArray throw when that length differs from size, and a
        // negative size throws before any entry is read.
        val size = parcel.readInt()
        val parcelableSparseBooleanArray = ParcelableSparseBooleanArray(size)
        val keys = IntArray(size)
        val values = BooleanArray(size)
        parcel.readIntArray(keys)
        parcel.readBooleanArray(values)
        // Pairs are inserted by index and a duplicate key keeps the later value; keys [3, 9] with
        // values [true, false] give {3: true, 9: false}.
        for (i in 0 until size) {
          parcelableSparseBooleanArray.put(keys[i], values[i])
        }
        parcelableSparseBooleanArray
      }

      28 -> {
        // Same layout as type 27, with int values in place of booleans.
        val size = parcel.readInt()
        val parcelableSparseIntArray = ParcelableSparseIntArray(size)
        val keys = IntArray(size)
        val values = IntArray(size)
        parcel.readIntArray(keys)
        parcel.readIntArray(values)
        for (i in 0 until size) {
          parcelableSparseIntArray.put(keys[i], values[i])
        }
        parcelableSparseIntArray
      }

      else -> {
        // Any type outside 0..28, including negative values, lands here.
        android.support.v4.os.ResultReceiver.CREATOR.createFromParcel(parcel)
      }
    }
  }

  /**
   * Returns an array of size nulls typed by the same mapping, so type 27 gives an array of
   * ParcelableSparseBooleanArray; type 24 uses a star projection because its class is generic.
   */
  override fun newArray(size: Int): Array<out Any?> {
    return when (this.type) {
      0 -> arrayOfNulls<EditorMenuBackgroundItem>(size)
      1 -> arrayOfNulls<PagingPlaceholderKey>(size)
      2 -> arrayOfNulls<HomeServiceUseCaseItem>(size)
      3 -> arrayOfNulls<DynamicLinkData>(size)
      4 -> arrayOfNulls<MelvoVanRemoveBackgroundItem>(size)
      5 -> arrayOfNulls<TextStyleBuilder>(size)
      6 -> arrayOfNulls<CompareViewAsset>(size)
      7 -> arrayOfNulls<FeedItemData>(size)
      8 -> arrayOfNulls<SaveImageResult>(size)
      9 -> arrayOfNulls<RemovedImageData>(size)
      10 -> arrayOfNulls<AssetPickerConfig>(size)
      11 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
      12 -> arrayOfNulls<MediaDescriptionCompat>(size)
      13 -> arrayOfNulls<MediaMetadataCompat>(size)
      14 -> arrayOfNulls<RatingCompat>(size)
      15 -> arrayOfNulls<MediaSessionCompat.QueueItem>(size)
      16 -> arrayOfNulls<MediaSessionCompat.ResultReceiverWrapper>(size)
      17 -> arrayOfNulls<MediaSessionCompat.Token>(size)
      18 -> arrayOfNulls<ParcelableVolumeInfo>(size)
      19 -> arrayOfNulls<PlaybackStateCompat>(size)
      20 -> arrayOfNulls<ParcelImpl>(size)
      21 -> arrayOfNulls<AuthenticationToken>(size)
      22 -> arrayOfNulls<AuthenticationTokenClaims>(size)
      23 -> arrayOfNulls<AuthenticationTokenHeader>(size)
      24 -> arrayOfNulls<GraphRequest.ParcelableResourceWithMimeType<*>>(size)
      25 -> arrayOfNulls<Profile>(size)
      26 -> arrayOfNulls<FlexboxLayout.LayoutParams>(size)
      27 -> arrayOfNulls<ParcelableSparseBooleanArray>(size)
      28 -> arrayOfNulls<ParcelableSparseIntArray>(size)
      else -> arrayOfNulls<android.support.v4.os.ResultReceiver>(size)
    }
  }
}
