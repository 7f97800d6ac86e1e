/*
 * Collects static helpers reached through OffsetHolder's companion: ellipsis offsets for text
 * layouts, a reader that locates a metadata payload inside a font buffer, a recursive matcher that
 * finds views along a path of ViewPathNode steps, collection of advertising and attribution
 * identifiers, mapping of service ids to resources and SnapService items, small coroutine and Task
 * adapters, and HTTP cache rules. The attribution path runs getAttributionInfo through
 * readAdvertisingInfo, then readAdvertisingService, then a content provider query. It shares the
 * static AttributionIdentifiers.f as a time-stamped cache and must run off the main thread.
 * findViewsByPath depends on getVisibleChildren for both traversal and index numbering,
 * toServiceItem builds on the icon and title tables, and awaitTask suspends via
 * interceptedContinuation.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.viewutil

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.text.Layout
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.o_2
import androidx.compose.runtime.U
import androidx.compose.runtime.k
import androidx.compose.runtime.p
import androidx.compose.ui.platform.LocalContext
import cancellation.CancellableWaiter
import com.bykv.vk.openvk.preload.falconx.a.ErG.fcsmjz
import com.facebook.FacebookException
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.FacebookSignatureValidator
import com.facebook.internal.Utility
import com.facebook.internal.a_2
import com.facebook.internal.b_2
import com.google.android.gms.tasks.Task
import com.mbridge.msdk.advanced.common.Kf.pDCd
import com.unity3d.services.core.sensorinfo.rBsZ.MqadZBOpc
import common.NullSafe
import continuations.ContinuationCreator
import continuations.ContinuationImpl
import executors.DirectExecutor
import factories.FragmentHostInit
import app.passport.ui3.SemanticsRect
import hierarchy.ViewNode
import http.HttpRequest
import http.HttpResponse
import insets.EdgeInsets
import intrinsics.DispatchedCompletion
import intrinsics.DispatchedCoroutine
import intrinsics.RestrictedCompletion
import intrinsics.RestrictedCoroutine
import labels.ClassLabel
import listeners.TaskCallback
import metadata.MetadataTable
import navhost.BackStackCallback
import navhost.ControllerRestorer
import navhost.ErrorKind
import navhost.FragmentStateCallback
import navhost.FragmentTransitionRunner
import navigation.BridgeMessage
import navigation.NavController
import navigation.add
import navigation.callbacks
import pathmatch.MatchKind
import pathmatch.ViewPathNode
import pathmatch.ViewPropertyReader
import saveable.SaveableState
import scaling.ScaleFactor
import app.model2.MediaType
import app.model2.ServiceCategory
import app.model2.ServiceSection
import app.model2.ServiceTag
import app.model2.SnapService
import ixvelio.app.remove.data.ServiceConfig
import strings.keys.LayoutKeys
import windowinsets.IntInsets
import java.io.Closeable
import java.io.IOException
import java.net.HttpURLConnection
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Both open getters return null here; a subclass that has an empty or default string must override
 * them, so callers should expect null from the base class.
 */
abstract class OffsetHolder {
    open fun getEmptyValue(): String? {
        return null
    }

    open fun getDefaultValue(): String? {
        return null
    }

    companion object {
        @JvmStatic
        fun toIntRect(insets: EdgeInsets): IntInsets {
            // Copies the four sides unchanged in left, top, right, bottom order; IntInsets takes
            // them positionally, so swapping arguments would silently mirror the insets.
            return IntInsets(insets.left, insets.top, insets.right, insets.bottom)
        }

        @JvmStatic
        fun simpleNameOf(o: Any): ClassLabel = ClassLabel(o.javaClass.simpleName)

        /**
         * Returns how far to shift a left-to-right ellipsized line whose content starts left of
         * zero, so the ellipsis lands inside the layout width; other lines get 0.
         */
        @JvmStatic
        fun getEllipsisOffsetLeft(layout: Layout, i: Int, textPaint: Paint): Float {
            val abs2: Float
            val f2: Float
            val lineLeft: Float = layout.getLineLeft(i)
            // Three conditions must all hold: the line has ellipsized characters, its paragraph
            // direction is 1 (left to right), and getLineLeft is negative; otherwise no shift is
            // needed.
            if (layout.getEllipsisCount(i) <= 0 || layout.getParagraphDirection(i) != 1 || !(lineLeft < 0.0f)) {
                return 0.0f
            }
            val lineStart: Int = layout.getLineStart(i)
            // abs is the drawn width from the line's left edge to the ellipsis start, plus the
            // width of the ellipsis glyph measured with the same paint that draws the text.
            val abs =
                layout.getPrimaryHorizontal(layout.getEllipsisStart(i) + lineStart) - lineLeft + textPaint.measureText(
                    "…"
                )
            // Example: lineLeft -20, ellipsis start at x 60, glyph width 10 and layout width 100
            // give abs 90; the default branch returns 20 + 10 = 30, the centered branch 20 + 5 =
            // 25.
            when (layout.getParagraphAlignment(i)) {
                Layout.Alignment.ALIGN_CENTER -> {
                    abs2 = Math.abs(lineLeft)
                    f2 = (layout.width.toFloat() - abs) / 2.0f
                }
                else -> {
                    abs2 = Math.abs(lineLeft)
                    f2 = layout.width.toFloat() - abs
                }
            }
            return abs2 + f2
        }

        /**
         * Mirror of getEllipsisOffsetLeft for right-to-left paragraphs (direction -1) whose line
         * extends past the layout width; the result combines that overflow with the space left
         * after the ellipsis.
         */
        @JvmStatic
        fun getEllipsisOffsetRight(
            layout: Layout,
            lineIndex: Int,
            textPaint: Paint
        ): Float {
            if (layout.getEllipsisCount(lineIndex) <= 0 ||
                layout.getParagraphDirection(lineIndex) != -1 ||
                !(layout.width < layout.getLineRight(lineIndex))
            ) {
                return 0.0f
            }
            val lineStart = layout.getLineStart(lineIndex)
            val primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(lineIndex) + lineStart)
            // ellipsisWidth spans from the ellipsis start position to the line's right edge, plus
            // the glyph width.
            val ellipsisWidth = layout.getLineRight(lineIndex) - primaryHorizontal + textPaint.measureText("…")
            val overflow: Float
            val shift: Float
            // Example: width 100, getLineRight 120, ellipsis start at x 40 and glyph width 10 give
            // ellipsisWidth 90 and overflow -20; the default branch returns -20 - 10 = -30, the
            // centered branch -20 - 5 = -25.
            when (layout.getParagraphAlignment(lineIndex)) {
                Layout.Alignment.ALIGN_CENTER -> {
                    overflow = layout.width - layout.getLineRight(lineIndex)
                    shift = (layout.width.toFloat() - ellipsisWidth) / 2.0f
                }
                else -> {
                    overflow = layout.width - layout.getLineRight(lineIndex)
                    shift = layout.width.toFloat() - ellipsisWidth
                }
            }
            return overflow - shift
        }

        // Finds the font's 'meta' table and reads the emoji metadata entry from it.
        @JvmStatic
        @Throws(IOException::class)
        fun readMetadata(buffer: MappedByteBuffer): MetadataTable {
            // Works on a duplicate so the caller's buffer keeps its position and byte order; the
            // duplicate still shares the same underlying bytes.
            val slice = buffer.duplicate()
            slice.order(ByteOrder.BIG_ENDIAN)
            // Skips the 4-byte field before the table count; the count is read as an unsigned
            // 16-bit value, and more than 100 tables is rejected with an IOException.
            slice.position(slice.position() + 4)
            val s = slice.short.toInt() and 0xffff
            if (s <= 100) {
                // Skips the 6 bytes that follow the count, leaving the position on the first
                // 16-byte table record.
                slice.position(slice.position() + 6)
                var j2: Long = -1
                var i4: Int
                var j3: Long
                for (i2 in 0 until s) {
                    // Each record is a tag, an ignored 4-byte field, an offset masked to unsigned
                    // 32 bits so large values stay positive, and an ignored length; the loop stops
                    // at the first record whose tag equals the constant and keeps its offset in
                    // j2.
                    i4 = slice.int
                    slice.position(slice.position() + 4)
                    j3 = 4294967295L and slice.int.toLong()
                    slice.position(slice.position() + 4)
                    if (1835365473 == i4) {
                        j2 = j3
                        break
                    }
                }
                // j2 still at -1 means no record matched, which ends in the IOException below.
                if (j2 != -1L) {
                    // Seeks to absolute offset j2, then skips 12 bytes to reach the unsigned
                    // 32-bit count of data map entries, read into j4.
                    slice.position(slice.position() + (j2 - slice.position().toLong()).toInt())
                    slice.position(slice.position() + 12)
                    val j4 = 4294967295L and slice.int.toLong()
                    var i3: Int
                    var j5: Long
                    for (i in 0 until j4) {
                        // Each entry holds a tag, an offset and a length that is read only to
                        // advance the position; entry offsets are relative to the table start,
                        // hence j5 + j2.
                        i3 = slice.int
                        j5 = 4294967295L and slice.int.toLong()
                        slice.int
                        if (1164798569 == i3 || 1701669481 == i3) {
                            val position = (j5 + j2).toInt()
                            slice.position(position)
                            val metadata = MetadataTable()
                            // The payload is read little endian: the int at its start is the
                            // offset to the root table, and the int stored there is subtracted to
                            // find the vtable, whose first short is recorded as its size.
                            slice.order(
                                ByteOrder.LITTLE_ENDIAN
                            )
                            // Example: a payload at 1000 whose first int is 12 gives
                            // bufferPosition 1012; if the int at 1012 is 8, vtableStart is 1004.
                            val i5 = slice.getInt(slice.position())
                            val position2: Int
                            val i6 = slice.position() + i5
                            metadata.buffer = slice
                            metadata.bufferPosition = i6
                            position2 = i6 - slice.getInt(i6)
                            metadata.vtableStart = position2
                            metadata.vtableSize = metadata.buffer.getShort(position2)
                            return metadata
                        }
                    }
                }
                // Thrown when no record or no data map entry matches; the throw after the block
                // covers a table count above 100.
                throw IOException("Cannot read metadata.")
            }
            throw IOException("Cannot read metadata.")
        }

        @JvmStatic
        fun defaultScale(): ScaleFactor {
            // Identity scale, 1 on both axes.
            return ScaleFactor(1.0f, 1.0f)
        }

        @JvmStatic
        fun unpackRect(j: Long, j2: Long): SemanticsRect {
            // j packs left in its high 32 bits and top in its low 32 bits as raw float bits; j2
            // packs width and height the same way, and they are added to get right and bottom.
            val i = (j shr 32).toInt()
            val left = java.lang.Float.intBitsToFloat(i)
            val i2 = (j and 4294967295L).toInt()
            val top = java.lang.Float.intBitsToFloat(i2)
            // Example: left 5 and top 6 with width 10 and height 20 give the rect 5, 6, 15, 26.
            return SemanticsRect(
                left,
                top,
                left + java.lang.Float.intBitsToFloat((j2 shr 32).toInt()),
                top + java.lang.Float.intBitsToFloat((j2 and 4294967295L).toInt())
            )
        }

        @JvmStatic
        fun createImageLoader(context: Context): NavController {
            // The three callbacks are appended in this order, and FragmentStateCallback is handed
            // the same callbacks collection it is being added to.
            return NavController(context).apply {
                callbacks.add(FragmentStateCallback(callbacks))
                callbacks.add(BackStackCallback())
                callbacks.add(FragmentTransitionRunner())
            }
        }

        @JvmStatic
        fun longToUnitDouble(j: Long): Double {
            // Rebuilds the unsigned value of j as a double: the upper 53 bits are scaled by 2048
            // and the low 11 bits added, so values with the top bit set do not turn negative.
            // Example: j = -1 gives (2^53 - 1) * 2048 + 2047, about 1.8447E19.
            return (j ushr 11).toDouble() * 2048 + (j and 2047L)
        }

        @JvmStatic
        fun findViewsByPath(
            view: View?,
            list: List<ViewPathNode>,
            i: Int,
            viewIndex: Int,
            prevPath: String
        ): ArrayList<ViewNode> {
            // str is this view's path label, the parent's label plus a dot and this view's index
            // among visible siblings; for example prevPath "0" and viewIndex 2 give "0.2".
            val str = "$prevPath.$viewIndex"
            val arrayList = ArrayList<ViewNode>()
            if (view == null) {
                return arrayList
            }
            // While path nodes remain, the view is tested against list[i]; once i runs past the
            // end, the view is added unconditionally and its visible subtree keeps being added
            // through the recursion at the bottom.
            if (i < list.size) {
                val viewPathNode = list[i]
                // A ".." node moves up: each visible child of the parent, this view included, is
                // matched against the next node under its index among visible children, and
                // nothing below the current view is searched from here.
                if (viewPathNode.name() == "..") {
                    val parent = view.parent
                    if (parent is ViewGroup) {
                        val visibleChildren = getVisibleChildren(parent)
                        val size = visibleChildren.size
                        if (size > 0) {
                            var i3 = 0
                            while (true) {
                                val i4 = i3 + 1
                                arrayList.addAll(findViewsByPath(visibleChildren[i3], list, i + 1, i3, str))
                                if (i4 >= size) {
                                    return arrayList
                                }
                                i3 = i4
                            }
                        }
                    }
                    return arrayList
                }
                // A "." node accepts the current view as a result and stops without descending.
                if (viewPathNode.name() == ".") {
                    arrayList.add(ViewNode(view, str))
                    return arrayList
                }
                // An index of -1 matches any position; otherwise it must equal the view's position
                // among visible siblings, not its raw child index.
                if (viewPathNode.index() != -1 && viewIndex != viewPathNode.index()) {
                    return arrayList
                }
                // When the canonical class name differs, a node name containing "android." still
                // matches if its last dotted segment equals the view's simple class name, so
                // android.widget.TextView accepts any class named TextView.
                if (view::class.java.canonicalName != viewPathNode.name()) {
                    if (!Pattern.compile(".*android\\..*").matcher(viewPathNode.name())
                            .matches()
                    ) {
                        return arrayList
                    }
                    val splitString = viewPathNode.name().split(".")
                    if (splitString.isEmpty()) {
                        return arrayList
                    }
                    if (view::class.java.simpleName != splitString[splitString.size - 1]) {
                        return arrayList
                    }
                }
                // Each optional check below runs only when its bit is set in flags; a set bit with
                // a mismatching value rejects the view and its subtree.
                if ((viewPathNode.flags() and MatchKind.ID.mask()) > 0 && viewPathNode.viewId() != view.id) {
                    return arrayList
                }
                // The node's text may equal the view text as read or its form after Utility.m0
                // then Utility.n; the description, hint and tag checks below follow the same
                // pattern, with a null description or tag read as an empty string.
                if ((viewPathNode.flags() and MatchKind.TEXT.mask()) > 0) {
                    val text = viewPathNode.text()
                    val textViewText = ViewPropertyReader.text(view)
                    if (text != textViewText && text !=
                        Utility.n(Utility.m0(textViewText))
                    ) {
                        return arrayList
                    }
                }
                if ((viewPathNode.flags() and MatchKind.DESCRIPTION.mask()) > 0) {
                    val contentDescription = viewPathNode.contentDescription()
                    val str2 = if (view.contentDescription == null) {
                        ""
                    } else {
                        view.contentDescription.toString()
                    }
                    if (contentDescription != str2 && contentDescription != Utility.n(
                            Utility.m0(str2)
                        )
                    ) {
                        return arrayList
                    }
                }
                if ((viewPathNode.flags() and MatchKind.HINT.mask()) > 0) {
                    val hint = viewPathNode.hint()
                    val textViewHint = ViewPropertyReader.hint(view)
                    if (hint != textViewHint && hint !=
                        Utility.n(Utility.m0(textViewHint))
                    ) {
                        return arrayList
                    }
                }
                if ((viewPathNode.flags() and MatchKind.TAG.mask()) > 0) {
                    val tag = viewPathNode.tag()
                    val viewTag = if (view.tag == null) {
                        ""
                    } else {
                        view.tag.toString()
                    }
                    if (tag != viewTag && tag != Utility.n(Utility.m0(viewTag))) {
                        return arrayList
                    }
                }
                // A view passing every check becomes a result only at the last node; at earlier
                // nodes it just lets the search continue into its children with the next node.
                if (i == list.size - 1) {
                    arrayList.add(ViewNode(view, str))
                }
            } else {
                arrayList.add(ViewNode(view, str))
            }
            // Children are searched with i + 1; when this view matched the last node, that index
            // is past the end, so all its visible descendants are added as well.
            if (view !is ViewGroup) {
                return arrayList
            }
            val visibleChildren2 = getVisibleChildren(view)
            val size2 = visibleChildren2.size
            if (size2 <= 0) {
                return arrayList
            }
            var i5 = 0
            while (true) {
                val i6 = i5 + 1
                arrayList.addAll(
                    findViewsByPath(
                        visibleChildren2[i5],
                        list,
                        i + 1,
                        i5,
                        str
                    )
                )
                if (i6 >= size2) {
                    return arrayList
                }
                i5 = i6
            }
        }

        @JvmStatic
        fun getVisibleChildren(view: ViewGroup): ArrayList<View> {
            // Keeps children whose visibility is 0, View.VISIBLE, in child order; INVISIBLE and
            // GONE children are skipped, which also shifts the indices findViewsByPath compares.
            val arrayList = ArrayList<View>()
            var i = 0
            val childCount = view.childCount
            if (childCount <= 0) {
                return arrayList
            }
            while (true) {
                val i2 = i + 1
                val childAt = view.getChildAt(i)
                if (childAt.visibility == 0) {
                    arrayList.add(childAt)
                }
                if (i2 >= childCount) {
                    return arrayList
                }
                i = i2
            }
        }

        // Advertising id comes from Play Services first; the Facebook app's attribution
        // provider then adds its values. Results are cached for an hour.
        @JvmStatic
        fun getAttributionInfo(context: Context): AttributionIdentifiers? {
            val attributionColumnName = "aid"
            val androidAdvertiserIdColumnName = LayoutKeys.idColumn
            val limitTrackingColumnName = "limit_tracking"
            var cursor: Cursor? = null
            // Both readers run before the main-thread check below; if neither returns a value, an
            // empty AttributionIdentifiers is filled in by the steps that follow.
            var attributionInfo: AttributionIdentifiers? = readAdvertisingInfo(context)
            if (attributionInfo == null) {
                attributionInfo = readAdvertisingService(context)
                if (attributionInfo == null) {
                    attributionInfo = AttributionIdentifiers()
                }
            }
            try {
                // Calling on the main thread throws FacebookException, which the catch below turns
                // into a null return.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    throw FacebookException("getAttributionIdentifiers cannot be called on the main thread.")
                }
                val identifiers = AttributionIdentifiers.f
                // A cached AttributionIdentifiers.f is returned while its b is less than 3,600,000
                // ms behind the current time, and the values just read are then dropped.
                if (identifiers != null && System.currentTimeMillis() - identifiers.b < 3600000) {
                    return identifiers
                }
                val fb4aProvider = context.packageManager
                    .resolveContentProvider("com.facebook.katana.provider.AttributionIdProvider", 0)
                val fbLiteProvider = context.packageManager
                    .resolveContentProvider("com.facebook.wakizashi.provider.AttributionIdProvider", 0)
                // The katana provider is preferred; the wakizashi provider is used only when the
                // first is missing or fails signature validation, and with neither the values read
                // so far are returned as they stand.
                val contentUri: Uri? =
                    if (fb4aProvider != null &&
                        FacebookSignatureValidator.validateSignature(context, fb4aProvider.packageName)
                    ) {
                        Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider")
                    } else if (fbLiteProvider != null && FacebookSignatureValidator.validateSignature(
                            context, fbLiteProvider.packageName
                        )
                    ) {
                        Uri.parse("content://com.facebook.wakizashi.provider.AttributionIdProvider")
                    } else {
                        null
                    }
                // The installer package name is stored in d whenever the package manager reports
                // one, before any provider query.
                val installerPackageName = context.packageManager?.getInstallerPackageName(context.packageName)
                if (installerPackageName != null) {
                    attributionInfo.d = installerPackageName
                }
                // Each successful exit stamps b with the current time and stores the object in
                // AttributionIdentifiers.f, so later calls within the hour reuse it.
                if (contentUri == null) {
                    attributionInfo.b = System.currentTimeMillis()
                    AttributionIdentifiers.f = attributionInfo
                    return attributionInfo
                }
                cursor = context.contentResolver
                    .query(
                        contentUri, arrayOf(
                            attributionColumnName,
                            androidAdvertiserIdColumnName, limitTrackingColumnName
                        ), null, null, null
                    )
                // A null or empty cursor ends like the no-provider case: stamped, cached and
                // returned without provider values.
                if (cursor == null || !cursor.moveToFirst()) {
                    attributionInfo.b = System.currentTimeMillis()
                    AttributionIdentifiers.f = attributionInfo
                    return attributionInfo
                }
                val attributionColumnIndex = cursor.getColumnIndex(attributionColumnName)
                val androidAdvertiserIdColumnIndex = cursor.getColumnIndex(androidAdvertiserIdColumnName)
                val limitTrackingColumnIndex = cursor.getColumnIndex(limitTrackingColumnName)
                attributionInfo.c = cursor.getString(attributionColumnIndex)
                // The provider's advertiser id and tracking flag are used only when no id was
                // already set and both column indices are above 0; in the requested projection
                // those columns come second and third. parseBoolean gives false for anything but
                // "true" in any case.
                if (androidAdvertiserIdColumnIndex > 0 && limitTrackingColumnIndex > 0 &&
                    attributionInfo.a() == null) {
                    attributionInfo.a = cursor.getString(androidAdvertiserIdColumnIndex)
                    attributionInfo.e = java.lang.Boolean.parseBoolean(
                        cursor.getString(limitTrackingColumnIndex)
                    )
                }
            } catch (e: Exception) {
                // Any failure, including the main-thread exception, yields null rather than
                // partial data; the finally closes the cursor whenever a query returned one.
                return null
            } finally {
                cursor?.close()
            }
            // Normal completion stamps and caches the result the same way as the early exits.
            attributionInfo.b = System.currentTimeMillis()
            AttributionIdentifiers.f = attributionInfo
            return attributionInfo
        }

        @JvmStatic
        fun isPlayServicesAvailable(context: Context): Boolean {
            // Reflection keeps Play Services optional: if the class or method cannot be resolved,
            // the answer is false.
            val getIsGooglePlayServicesAvailable = Utility.getMethodQuietly(
                "com.google.android.gms.common.GooglePlayServicesUtil",
                "isGooglePlayServicesAvailable",
                Context::class.java
            ) ?: return false
            val playServicesResult = Utility.invokeMethodQuietly(null, getIsGooglePlayServicesAvailable, context)
            // Only an Int result of 0, ConnectionResult.SUCCESS, counts as available; null or any
            // error code gives false.
            return playServicesResult is Int && playServicesResult == 0
        }

        /**
         * Reads the advertising id through AdvertisingIdClient.getAdvertisingIdInfo by reflection;
         * it returns null when Play Services is unavailable, the call yields nothing, or either
         * method on the info object cannot be found.
         */
        private fun readAdvertisingInfo(context: Context): AttributionIdentifiers? {
            return try {
                var attributionInfo: AttributionIdentifiers? = null
                if (isPlayServicesAvailable(context)) {
                    val getAdvertisingIdInfoMethod = Utility.getMethodQuietly(
                        "com.google.android.gms.ads.identifier.AdvertisingIdClient",
                        "getAdvertisingIdInfo",
                        Context::class.java
                    )
                    if (getAdvertisingIdInfoMethod != null) {
                        val advertisingInfo = Utility.invokeMethodQuietly(null, getAdvertisingIdInfoMethod, context)
                        if (advertisingInfo != null) {
                            val advertisingInfoObtainedName = "getId"
                            val advertisingInfoClass: Class<*> = advertisingInfo.javaClass
                            val getId = Utility.getMethodQuietly(advertisingInfoClass, advertisingInfoObtainedName)
                            // The second method's name comes from pDCd.NltO; both lookups must
                            // resolve before an AttributionIdentifiers is created.
                            val trackingFlagMethod = Utility.getMethodQuietly(advertisingInfoClass, pDCd.NltO)
                            if (getId != null && trackingFlagMethod != null) {
                                attributionInfo = AttributionIdentifiers()
                                // The id is cast to String? and the flag to Boolean?, with a null
                                // flag stored as false; a result of another type throws
                                // ClassCastException, which the outer catch turns into null.
                                attributionInfo.a = Utility.invokeMethodQuietly(advertisingInfo, getId) as String?
                                val trackingFlag = Utility
                                    .invokeMethodQuietly(advertisingInfo, trackingFlagMethod) as Boolean?
                                attributionInfo.e = trackingFlag ?: false
                            }
                        }
                    }
                }
                attributionInfo
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Reads the advertising id by binding to the Google Play Services identifier service.
         *
         * @param context The application context.
         * @return The attribution Id and the limited ad tracking info, or null if unavailable.
         */
        private fun readAdvertisingService(context: Context): AttributionIdentifiers? {
            // Without Play Services no bind is attempted.
            if (!isPlayServicesAvailable(context)) {
                return null
            }

            val connection = b_2()
            // The explicit package restricts which app can answer the identifier service action.
            val intent = Intent("com.google.android.gms.ads.identifier.service.START")
            intent.setPackage("com.google.android.gms")
            try {
                // A false return from bindService and a SecurityException both end the call with
                // null before any read.
                if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                    return null
                }
            } catch (e: SecurityException) {
                return null
            }
            return try {
                // Any exception while reading gives null; the finally unbinds on both outcomes and
                // is reached only after bindService returned true.
                val adInterface = a_2(connection.a())
                val attributionInfo = AttributionIdentifiers()
                attributionInfo.a = adInterface.a()
                attributionInfo.e = adInterface.b()
                attributionInfo
            } catch (e: Exception) {
                null
            } finally {
                context.unbindService(connection)
            }
        }

        // Drawable resource ids.
        @JvmStatic
        fun getServiceIconRes(service: String): Int? {
            // Unknown ids return null, letting toServiceItem apply its own fallback icon.
            return when (service) {
                "passport_maker" -> 2131231440
                "adjust" -> 2131231345
                "add_text" -> 2131231233
                "ai_skin" -> 2131232002
                "photo_collage" -> 2131232004
                "filters" -> 2131231364
                "enhance_image" -> 2131231350
                "enhance_video" -> 2131231605
                "fit_room" -> 2131231588
                "selective_edit" -> 2131232005
                "remove_text" -> 2131231505
                "remove_wire" -> 2131231503
                "auto_light" -> 2131231275
                "crop" -> 2131231333
                "anime" -> 2131231249
                "remove_background" -> 2131231501
                "blur_background" -> 2131232003
                "restoration" -> 2131231509
                "ai_effect" -> 2131230873
                "hair_ai" -> 2131231253
                "restyle" -> 2131231349
                "sky_wizard" -> 2131231544
                "remove_object" -> 2131231504
                "assistant" -> 2131232001
                "stickers" -> 2131231565
                "ai_expression" -> 2131230874
                "templates" -> 2131231997
                else -> null
            }
        }

        // String resource ids.
        @JvmStatic
        fun getServiceTitleRes(service: String): Int {
            // Two keys come from the constants MqadZBOpc.kwCRCqfr and fcsmjz.nmNmEWw rather than
            // literals; an id not listed falls back to the else resource instead of null, unlike
            // getServiceIconRes.
            return when (service) {
                "passport_maker" -> 2132018002
                "adjust" -> 2132017703
                "add_text" -> 2132017809
                "ai_skin" -> 2132018779
                "photo_collage" -> 2132017803
                "filters" -> 2132017678
                "enhance_image" -> 2132018791
                "enhance_video" -> 2132019167
                "fit_room" -> 2132017796
                "selective_edit" -> 2132017804
                "remove_text" -> 2132018799
                "remove_wire" -> 2132018800
                MqadZBOpc.kwCRCqfr -> 2132017667
                "crop" -> 2132017720
                "anime" -> 2132018014
                "remove_background" -> 2132018796
                "blur_background" -> 2132017333
                "restoration" -> 2132018802
                "ai_effect" -> 2132017716
                "hair_ai" -> 2132018775
                "restyle" -> 2132018803
                "sky_wizard" -> 2132018804
                "assistant" -> 2132017681
                "stickers" -> 2132017808
                fcsmjz.nmNmEWw -> 2132017717
                "templates" -> 2132018890
                else -> 2132018798
            }
        }

        @JvmStatic
        fun toServiceItem(config: ServiceConfig): SnapService {
            val id = config.id
            // A missing icon uses the same resource as "remove_object".
            val iconRes = getServiceIconRes(config.id) ?: 2131231504
            val titleRes = getServiceTitleRes(config.id)
            // Descriptions come from a third table; several ids reuse their title resource, and
            // unknown ids get a separate fallback.
            val descriptionRes = when (config.id) {
                "passport_maker" -> 2132018002
                "adjust" -> 2132017703
                "add_text" -> 2132017809
                "ai_skin" -> 2132018779
                "photo_collage" -> 2132017803
                "filters" -> 2132017678
                "enhance_image" -> 2132017318
                "enhance_video" -> 2132019162
                "fit_room" -> 2132017796
                "selective_edit" -> 2132017804
                "remove_text" -> 2132017284
                "remove_wire" -> 2132017285
                "auto_light" -> 2132017667
                "crop" -> 2132017720
                "anime" -> 2132017314
                "remove_background" -> 2132017320
                "blur_background" -> 2132017332
                "restoration" -> 2132018019
                "ai_effect" -> 2132017716
                "hair_ai" -> 2132018775
                "restyle" -> 2132017322
                "sky_wizard" -> 2132018021
                "assistant" -> 2132017681
                "stickers" -> 2132017808
                "ai_expression" -> 2132017717
                "templates" -> 2132018890
                else -> 2132017319
            }

            // A null key is compared as an empty string and the first entry with an equal key
            // wins; with no match the tag and section fall back to NONE, the media type to PHOTO
            // and the category to Design.
            val tagKey = config.tag ?: ""
            val tag = ServiceTag.all.firstOrNull { it.key == tagKey } ?: ServiceTag.NONE
            val sectionKey = config.section ?: ""
            val section = ServiceSection.all.firstOrNull { it.key == sectionKey } ?: ServiceSection.NONE
            val showInSavedSuccessPopup = NullSafe.isTrue(config.showInSavedSuccessPopup)
            val lottieIcon = config.lottieIcon
            val svgIcon = config.svgIcon
            val isPortrait = NullSafe.isTrue(config.isPortrait)
            val mediaTypeKey = config.mediaType ?: ""
            val mediaType = MediaType.all.firstOrNull { it.key == mediaTypeKey } ?: MediaType.PHOTO
            val isAiTool = NullSafe.isTrue(config.isAiTool)
            val isEditorTools = NullSafe.isTrue(config.isEditorTools)
            val categoryKey = config.category ?: ""
            val category = ServiceCategory.all.firstOrNull { it.key == categoryKey } ?: ServiceCategory.Design

            // SnapService takes its fields positionally, not in the order computed above, so a
            // changed constructor signature must be matched here argument by argument.
            return SnapService(
                id,
                iconRes,
                titleRes,
                descriptionRes,
                showInSavedSuccessPopup,
                section,
                isPortrait,
                isEditorTools,
                category,
                svgIcon,
                lottieIcon,
                tag,
                mediaType,
                isAiTool
            )
        }

        @JvmStatic
        fun createCoroutineFrom(
            receiver: Continuation<Any?>,
            completion: Continuation<Any?>,
            block: (Any?, Any?) -> Any?
        ): Continuation<Any?> {
            // A block implementing ContinuationCreator builds its own continuation; other blocks
            // are wrapped in RestrictedCoroutine when the completion's context is
            // EmptyCoroutineContext and in DispatchedCoroutine otherwise.
            return if (block is ContinuationCreator) {
                @Suppress("UNCHECKED_CAST")
                (block.create(receiver, completion) as Continuation<Any?>)
            } else {
                val context = completion.context
                if (context === EmptyCoroutineContext) {
                    RestrictedCoroutine(completion, receiver, block)
                } else {
                    // The two wrappers take the receiver and block in different argument
                    // positions, so the order here must follow each constructor.
                    DispatchedCoroutine(
                        completion,
                        context,
                        block,
                        receiver
                    )
                }
            }
        }

        @JvmStatic
        fun startCoroutine(
            block: (Any?, Continuation<Any?>) -> Any?,
            receiver: Any?,
            completion: Continuation<Any?>
        ): Any? {
            // Same context split as createCoroutineFrom, but the completion is wrapped and the
            // block is invoked at once with the receiver; whatever the block returns is handed
            // back unchanged.
            val context = completion.context
            val wrapped: ContinuationCreator = if (context === EmptyCoroutineContext) {
                RestrictedCompletion(completion)
            } else {
                DispatchedCompletion(completion, context)
            }
            return block(receiver, wrapped)
        }

        /**
         * Only ContinuationImpl instances are intercepted; any other continuation, or a null from
         * intercepted(), falls back to the argument itself.
         */
        @JvmStatic
        fun interceptedContinuation(continuation: Continuation<Any?>): Continuation<Any?> =
            (continuation as? ContinuationImpl)?.intercepted() ?: continuation

        @JvmStatic
        @Suppress("deprecation")
        fun closeFinally(closeable: Closeable?, cause: Throwable?) = when {
            closeable == null -> {}
            cause == null -> closeable.close()
            else ->
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    cause.addSuppressed(closeException)
                }
        }

        @JvmStatic
        fun awaitTask(task: Task<*>, continuation: ContinuationImpl): Any? {
            // fast path
            if (task.isComplete) {
                // The failure is checked before cancellation, so a completed task with an
                // exception rethrows it as is; a cancelled task without one throws
                // CancellationException, and otherwise its result is returned.
                val e = task.exception
                return if (e == null) {
                    if (task.isCanceled) {
                        throw CancellationException("Task $task was cancelled normally.")
                    } else {
                        task.result
                    }
                } else {
                    throw e
                }
            }
            // The slow path wraps the intercepted continuation in a waiter, initialises its
            // cancellability, then attaches the completion listener; getResult becomes the call's
            // return value.
            val waiter = CancellableWaiter(1, interceptedContinuation(continuation))
            waiter.initCancellability()
            task.addOnCompleteListener(DirectExecutor.INSTANCE, TaskCallback(waiter, 25))
            return waiter.getResult()
        }

        @JvmStatic
        fun rememberImageLoader(
            decoders: Array<BridgeMessage>,
            composer: o_2
        ): NavController {
            composer.U(-312215566)
            // The current Context is taken from LocalContext through the composer.
            val context = composer.k(LocalContext) as Context
            // A copy of decoders is passed to rememberSaved as inputs, along with a StateSaver and
            // a FragmentHostInit built for the same context.
            val inputs = Arrays.copyOf(decoders, decoders.size)
            val errorKind = ErrorKind.FRAGMENT_LAYOUT_INFLATE
            val restorer = ControllerRestorer(context, 0)
            val imageLoader = SaveableState.rememberSaved(
                inputs,
                StateSaver(11, errorKind, restorer),
                FragmentHostInit(context, 1),
                composer, 72, 4
            ) as NavController
            // Each decoder is appended to the returned controller's callbacks after it is
            // obtained, on every call of this function.
            for (decoder in decoders) {
                imageLoader.callbacks.add(decoder)
            }
            composer.p(false)
            return imageLoader
        }

        @JvmStatic
        fun isResponseCacheable(
            response: HttpResponse,
            request: HttpRequest
        ): Boolean {
            // Cacheable by status alone: 200, 203, 204, 300, 301, 404, 405, 410, 414, 501 and 308.
            when (response.code) {
                HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_NOT_AUTHORITATIVE, HttpURLConnection.HTTP_NO_CONTENT,
                HttpURLConnection.HTTP_MULT_CHOICE, HttpURLConnection.HTTP_MOVED_PERM, HttpURLConnection.HTTP_NOT_FOUND,
                HttpURLConnection.HTTP_BAD_METHOD, HttpURLConnection.HTTP_GONE, HttpURLConnection.HTTP_REQ_TOO_LONG,
                HttpURLConnection.HTTP_NOT_IMPLEMENTED, 308 -> {
                    // These responses can be cached by default.
                }
                // 302 and 307 need an explicit freshness signal: an Expires header, a max-age
                // other than -1, or public or private in Cache-Control; with none of these the
                // response is rejected.
                HttpURLConnection.HTTP_MOVED_TEMP, 307 -> {
                    if ((response.header("Expires") == null)
                        && response.cacheControl.maxAgeSeconds == -1
                        && !response.cacheControl.isPublic
                        && !response.cacheControl.isPrivate
                    ) return false
                }
                else -> {
                    // All other codes cannot be cached.
                    return false
                }
            }

            // A no-store directive on either the response or the request vetoes caching. Example:
            // 302 with max-age=60 and no no-store gives true, 302 with none of those headers gives
            // false, and 500 always gives false.
            return !response.cacheControl.noStore && !request.cacheControl.noStore
        }

        // True for every method other than GET and HEAD.
        @JvmStatic
        fun isUnsafeMethod(method: String) = method != "GET" && method != "HEAD"
    }

}
