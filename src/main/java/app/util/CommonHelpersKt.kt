/*
 * Top-level helpers for several unrelated parts of the app: Compose banner screens (a carousel
 * with a page indicator, plus Lottie, video and static-image banner bodies), handle and button
 * composables, accessibility collection info taken from semantics nodes, JSON event-mapping
 * parsing, ad error objects, subscription period text and price formatting, and small numeric and
 * bit-packing helpers. Most functions stand alone. BannerCarousel draws PagerIndicator,
 * RtlAwareContainer feeds SurfaceWithContent, and both collection-info setters rely on
 * isVerticallyAligned. parseEventMappings loops over parseEventMapping, getChildNodes asks
 * isNodeIdle, and minusDuration uses signedInfinity. The only state shared between calls is the
 * bitmap, canvas holder and drawer that renderBitmap keeps in ComposeUtilsKt fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.util

import accessibility.AccessibilityBridge
import accessibility.ItemInfoFactory
import accessinfo.CollectionInfoFactory
import android.content.Context
import android.content.res.Resources
import android.graphics.PointF
import android.hardware.display.DisplayManager
import android.icu.text.RelativeDateTimeFormatter
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.view.Display
import android.view.View
import android.view.ViewParent
import androidx.compose.runtime.I0_2
import androidx.compose.runtime.O0_2
import androidx.compose.runtime.a0_2
import androidx.compose.runtime.a1_2
import androidx.compose.runtime.k
import androidx.compose.runtime.o_2
import androidx.compose.runtime.v_2
import androidx.compose.runtime.H
import androidx.compose.runtime.K
import androidx.compose.runtime.N
import androidx.compose.runtime.O
import androidx.compose.runtime.P
import androidx.compose.runtime.T
import androidx.compose.runtime.V
import androidx.compose.runtime.X
import androidx.compose.runtime.e
import androidx.compose.runtime.e0
import androidx.compose.runtime.g
import androidx.compose.runtime.h
import androidx.compose.runtime.h0
import androidx.compose.runtime.i
import androidx.compose.runtime.l
import androidx.compose.runtime.m
import androidx.compose.runtime.p
import androidx.compose.runtime.q
import androidx.compose.runtime.r
import androidx.compose.runtime.w
import androidx.compose.runtime.x
import androidx.compose.ui.platform.LocalContext
import bannerdata.LottieBannerData
import bannerdata.StaticImageData
import bannerdata.VideoBannerData
import banners.BannerPageContent
import banners.BannerProgress
import banners.IndicatorOffset
import banners.StaticImageEffect
import banners.VideoBannerEndedHandler
import banners.VideoBannerPlayer
import bannerui.ButtonContent
import boxes.MeasurePolicyHolder
import callbacks.ActionCallbackHolder
import callbacks.ClickHandler
import checks.AndroidLog
import collect.BannerModifiers
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.internal.P_2
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.MobileAds
import app.core.CodedException
import coroutines.CoroutineScopeHolder
import drawcache.DrawScopeHolder
import drawing.DrawCommands
import drawing.TextureDrawer
import durations.DurationValue
import durations.TimeUnitValue
import app.editor.databinding.TypedHolder
import elevation.ScrollBoundsData
import eventmapping.EventMapping
import eventmapping.JsonParameter
import eventmapping.JsonPath
import eventmapping.MappingEventType
import eventmapping.MappingMethod
import filters.BrightnessFilter
import filters.ContrastFilter
import filters.SaturationFilter
import filters.SharpnessFilter
import filters.VignetteFilter
import filters.WarmthFilter
import geometry.PackedOffset
import app.passport.ui3.SizeValue
import graphics.CanvasHolder
import graphics.ColorUtil
import graphics.ImageLoader2
import graphics.StateColorDefaults
import images.AsyncImages
import imageviews.ImageViews
import lambdas.ComposableLambdaHolder
import lambdas.ComposableLambdaValue
import logging.AppLogger
import lottiespec.LottieSpec
import lottieui.LottieViews
import materialshape.CutCorner
import materialshape.RoundedCorner
import materialshape.ScrollHolder
import measure.AlignmentHolder
import measure.MeasureScopeHolder
import modifiers.ComposedModifierHolder
import nodes.ComposeScopeHolder
import pager.PagerStateHolder
import pager.PagerStates
import pagerui.PaywallBannerHolder
import periods.BillingPeriod
import periods.PeriodUnits
import app.view.CompositionLocals
import platform.HandleConfig
import popup.LottieAnimationHolder
import popup.XOptions
import popup.YMode
import prefs.DefaultValueHolder
import app.passport.ui2.SupportScreensKt
import selection.ClickableHandler
import selection.HandleSemantics
import selection.QAMetrics
import selection.QEffectHolder
import selection.QLayout
import selection.RtlContent
import semantics.RowRangeInfo
import semantics.SemanticsKeys
import semantics.SemanticsModifiers
import semantics.SemanticsNodeHolder
import serial.ComposeTypeHolder
import serialimpl.ConfigStore
import serialimpl.FaceCrop
import serialimpl.TypedNullable
import shapes.Shapes
import ixvelio.app.remove.screen.editor.adjustment.AdjustItem
import stacks.ObjectStack
import app.remove.compose2.ComposeUtilsKt
import androidx.compose.ui.text.style.TextIndent as OffsetValue
import textlayout.TextDirection
import textunits.TextUnitLerp
import theme.ButtonColorSet
import theme.ContentLocals
import theme.ThemeColors
import theme.ThemeLocals
import ui.AlignmentValue
import ui.Alignments
import ui.HandleAlignments
import ui.ModifierHolder
import ui.PaddingHolder
import uinode.LayoutDirectionScope
import uinode.LayoutNodeHolder
import uinode.NodeOps
import video.FeatureSet
import viewcompat.ViewElevation
import widgets.Widgets
import java.io.File
import java.io.FileNotFoundException
import java.io.Serializable
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.NoSuchElementException
import java.util.logging.Level
import java.util.logging.LogRecord
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Draws into one square bitmap that is cached in ComposeUtilsKt fields together with its canvas
 * holder and a TextureDrawer. Every call therefore draws into and returns the same object until a
 * larger size is needed. The diameter is twice the rounded-up radius: radius 10.2 gives ceil 11
 * and a request of 22. A 40x40 bitmap kept from an earlier call stays in use for that request, so
 * the returned bitmap can be larger than the diameter.
 */
fun renderBitmap(drawScope: DrawScopeHolder, radius: Float): ImageLoader2 {
        val diameter: Int = Math.ceil(radius.toDouble()).toFloat().toInt() * 2
        var renderer: ImageLoader2? = ComposeUtilsKt.cachedRenderer
        var bitmapHolder: CanvasHolder? = ComposeUtilsKt.cachedBitmapHolder
        var renderTextureHolder: TextureDrawer? = ComposeUtilsKt.cachedTextureHolder
        // The cached bitmap is reused only while it is large enough
        if (renderer == null || bitmapHolder == null || diameter > renderer.bitmap.width || diameter > renderer.bitmap.height) {
            // The bitmap and its canvas holder are replaced together, so the cached canvas holder
            // always wraps the cached bitmap.
            renderer = ColorUtil.createBitmap(diameter, diameter, 1)
            ComposeUtilsKt.cachedRenderer = renderer
            bitmapHolder = ColorUtil.createCanvas(renderer)
            ComposeUtilsKt.cachedBitmapHolder = bitmapHolder
        }
        // The drawer does not depend on size, so it is created once and then reused whatever the
        // bitmap dimensions.
        if (renderTextureHolder == null) {
            renderTextureHolder = TextureDrawer()
            ComposeUtilsKt.cachedTextureHolder = renderTextureHolder
        }
        val renderLayoutDirection = drawScope.params.layoutDirection

        val bitmap = renderer.bitmap
        // renderSize spans the whole cached bitmap, which may exceed diameter x diameter, rather
        // than just the requested square.
        val renderSize = packFloats(bitmap.width.toFloat(), bitmap.height.toFloat())
        val textureState = renderTextureHolder.drawState
        // The drawer is shared through the cache, so its density, layout direction, canvas and
        // size are saved here before it is pointed at the bitmap. The same four fields are written
        // back after drawing, leaving the drawer as it was found.
        val savedDensity = textureState.density
        val savedLayoutDirection = textureState.layoutDirection
        val savedCanvas = textureState.canvas
        val savedSize = textureState.size

        // The draw scope itself serves as the density for the duration of these draw calls.
        textureState.density = drawScope
        textureState.layoutDirection = renderLayoutDirection
        textureState.canvas = bitmapHolder
        textureState.size = renderSize

        // save and restore bracket the three draw calls, keeping any canvas state they change from
        // outliving this call.
        bitmapHolder.save()

        // The same packed pair of radius values goes to the second rect and to the circle, whose
        // own radius argument is radius as well.
        val textureCenter = packFloats(radius, radius)
        // The CLEAR rect is issued first, over the drawer's full size, so it lies beneath the two
        // shapes drawn next.
        DrawCommands.drawRect(renderTextureHolder, StateColorDefaults.CLEAR, renderTextureHolder.size(), 0.0f, 0, 58)
        DrawCommands.drawRect(renderTextureHolder, ColorUtil.color(4278190080L), textureCenter, 0.0f, 0, 120)
        DrawCommands.drawCircle(renderTextureHolder, ColorUtil.color(4278190080L), radius, textureCenter, null, 120)

        bitmapHolder.restore()

        // Restore the drawer's previous state
        textureState.density = savedDensity
        textureState.layoutDirection = savedLayoutDirection
        textureState.canvas = savedCanvas
        textureState.size = savedSize

        // The returned renderer is the cached one, so a later call to this function redraws the
        // same bitmap.
        return renderer
    }

/**
 * Wraps a code and message in an AdError whose domain string marks it as coming from the Pangle
 * SDK side.
 */
fun createPangleSdkError(errorCode: Int, message: String): AdError {
        return AdError(errorCode, message, "com.pangle.ads")
    }

/**
 * Looks up display id 0 through the display service. It returns true only when that display
 * reports HDR and lists type 1 among its supported HDR types. A missing service, a missing display
 * or a non-HDR display all give false.
 */
fun isHdrSupported(context: Context): Boolean {
    val systemService = context.getSystemService("display") as DisplayManager?
    val display: Display? = systemService?.getDisplay(0)
    if (display != null && display.isHdr) {
        // The loop returns on the first match, so the rest of the supported types are not read.
        for (supportedHdrType in display.hdrCapabilities.supportedHdrTypes) {
            if (supportedHdrType == 1) { // Dolby Vision
                return true
            }
        }
    }
    return false
}

fun areIntsEqual(a: Int, b: Int): Boolean {
	return a == b
}

/**
 * Returns the signed angle from vector1 to vector2 in degrees: the difference of the two atan2
 * angles, in radians, is scaled by 57.2957…, which is 180/π. For vector1 (1, 0) and vector2 (0, 1)
 * the result is (π/2 − 0) × 57.2958 = 90; swapping them gives −90. The difference is not wrapped,
 * so results fall between −360 and 360. Both PointF arguments are normalised in place, which
 * changes the caller's objects. A zero-length vector divides by zero and yields NaN.
 */
fun angleBetween(vector1: PointF, vector2: PointF): Float {
	val length1 = Math.sqrt((vector1.y * vector1.y + vector1.x * vector1.x).toDouble()).toFloat()
	vector1.x /= length1
	vector1.y /= length1

	val length2 = Math.sqrt((vector2.y * vector2.y + vector2.x * vector2.x).toDouble()).toFloat()
	vector2.x /= length2
	vector2.y /= length2

	return ((Math.atan2(vector2.y.toDouble(), vector2.x.toDouble()) - Math.atan2(
		vector1.y.toDouble(),
		vector1.x.toDouble()
	)) * 57.29577951308232).toFloat()
}

/**
 * Collects one measurement delegate per child of the scope's layout node, in child order. The
 * parent's state picks the kind for all children at once: lookaheadDelegate() when isNodeIdle is
 * true for the parent, measureDelegate() otherwise. The scope must be a LayoutDirectionScope or
 * the cast throws ClassCastException, and isNodeIdle can throw for the parent's state.
 */
fun getChildNodes(measureScope: MeasureScopeHolder): ArrayList<Any?> {
	val layoutNode: LayoutNodeHolder = (measureScope as LayoutDirectionScope).layoutNode()
	val lookahead = isNodeIdle(layoutNode)
	val children = layoutNode.children()
	// The list is presized to the child count because exactly one entry is added per child.
	val dimensions = ArrayList<Any?>(children.size)
	val size = children.size
	for (index in 0 until size) {
		val child = children[index] as LayoutNodeHolder
		dimensions.add(
			if (lookahead)
				child.lookaheadDelegate()
			else
				child.measureDelegate())
	}
	return dimensions
}

/**
 * Builds one EventMapping from a JSON object. event_name, method, event_type, app_version and path
 * are required; a missing one makes getString or getJSONArray throw JSONException. method and
 * event_type are upper-cased with Locale.ENGLISH before valueOf, so lowercase input matches
 * upper-case enum names whatever the device locale. A name with no matching constant throws
 * IllegalArgumentException.
 */
@Throws(JSONException::class)
fun parseEventMapping(element: JSONObject): EventMapping {
	val eventName: String = element.getString("event_name")
	val method: String = element.getString("method")
	val methodType: MappingMethod = MappingMethod.valueOf(method.uppercase(Locale.ENGLISH))
	val eventType: String = element.getString("event_type")
	val eventTypeValue: MappingEventType =
		MappingEventType.valueOf(eventType.uppercase(Locale.ENGLISH))
	val appVersion: String = element.getString("app_version")
	val pathArray: JSONArray = element.getJSONArray("path")
	val pathFragments: MutableList<JsonPath> = ArrayList<JsonPath>()
	var i = 0
	val count: Int = pathArray.length()
	while (i < count) {
		// Each path entry must be a JSON object; getJSONObject throws JSONException for any other
		// element.
		pathFragments.add(JsonPath(pathArray.getJSONObject(i)))
		i++
	}
	// path_type is optional and falls back to "absolute".
	val pathType: String = element.optString("path_type", "absolute")
	val parameters: MutableList<JsonParameter> = ArrayList<JsonParameter>()
	// parameters is optional: when absent the mapping gets an empty parameter list rather than
	// null.
	val parametersArray: JSONArray? = element.optJSONArray("parameters")
	if (parametersArray != null) {
		var j = 0
		val countParams: Int = parametersArray.length()
		while (j < countParams) {
			parameters.add(JsonParameter(parametersArray.getJSONObject(j)))
			j++
		}
	}
	// component_id and activity_name are optional; optString gives an empty string for a missing
	// key, never null.
	val componentId: String = element.optString("component_id")
	val activityName: String = element.optString("activity_name")
	// The constructor takes componentId before pathType, which is not the order in which they were
	// read, so keep the argument order in step with EventMapping.
	return EventMapping(
		eventName,
		methodType,
		eventTypeValue,
		appVersion,
		pathFragments,
		parameters,
		componentId,
		pathType,
		activityName
	)
}

/**
 * A holder whose descriptor already reports nullable is returned as the same object; any other
 * holder is wrapped in a new TypedNullable.
 */
fun makeNullable(typed: ComposeTypeHolder): ComposeTypeHolder {
	return if (!typed.descriptor.isNullable()) TypedNullable(
		typed
	) else typed
}

/**
 * Unlike optString, which returns a fallback string, this gives null when the key is absent.
 * Presence is checked with has, so a present key still goes through getString, which can throw
 * JSONException. Note the argument order: key first, then the object.
 */
@Throws(JSONException::class)
fun optStringOrNull(key: String, json: JSONObject): String? {
	return if (json.has(key)) json.getString(key) else null
}

/**
 * Builds a path string starting with "$". Types 1 and 2 append "[n]" from intParams, types 3, 4
 * and 5 append "." plus the string param, and any other type appends nothing. Example: pathCount
 * 2, pathTypes [3, 1], stringParams ["items", null], intParams [0, 4] gives "$.items[4]". Only the
 * first pathCount entries are read, and all three arrays must hold at least that many or indexing
 * throws.
 */
fun buildJsonPath(
	pathCount: Int,
	pathTypes: IntArray,
	stringParams: Array<String?>,
	intParams: IntArray
): String {
	val builder = StringBuilder("$")
	for (i in 0 until pathCount) {
		when (pathTypes[i]) {
			1, 2 -> builder.append('[').append(intParams[i]).append(']')
			3, 4, 5 -> {
				builder.append('.')
				val param: String? = stringParams[i]
				// A null string param still leaves its "." behind, so a single type-3 step with
				// null gives "$.".
				if (param != null) {
					builder.append(param)
				}
			}
		}
	}
	return builder.toString()
}

/**
 * Returns true exactly when the node's config carries COLLECTION_INFO or SELECTABLE_GROUP, the
 * same two properties setCollectionInfo acts on. The second lookup runs only when the first finds
 * nothing.
 */
fun hasTextOrEditableProperty(node: SemanticsNodeHolder): Boolean {
	val collectionInfo = node.config().props.getOrNull(SemanticsKeys.COLLECTION_INFO)
	if (collectionInfo == null) {
		val selectableGroup = node.config().props.getOrNull(SemanticsKeys.SELECTABLE_GROUP)
		if (selectableGroup == null) {
			return false
		}
	}
	return true
}

/**
 * Folds the high 32 bits onto the low 32 and keeps the low half, the same scheme as
 * java.lang.Long.hashCode. Example: 0x0000000100000002 xor 0x1 is 0x0000000100000003, which
 * truncates to 3. ushr shifts in zeros, so −1L becomes 0xFFFFFFFF00000000 after the xor and hashes
 * to 0.
 */
fun hashLong(l: Long): Int {
	val b = l xor (l ushr 32)
	return b.toInt()
}

/**
 * Only the sign of l matters: negative values give DurationValue.NEG_INFINITE, and zero or
 * positive values give DurationValue.INFINITE.
 */
fun signedInfinity(l: Long): Long {
	return if (l < 0) {
		DurationValue.NEG_INFINITE
	} else {
		DurationValue.INFINITE
	}
}

/**
 * Reads the global MobileAds request configuration. It returns true when the child-directed tag or
 * the under-age-of-consent tag equals 1, and false for any other pair of values.
 * createChildUserAdError's message describes this same condition.
 */
fun isChildUser(): Boolean {
	val requestConfiguration = MobileAds.getRequestConfiguration()
	return requestConfiguration.tagForChildDirectedTreatment == 1 ||
			requestConfiguration.tagForUnderAgeOfConsent == 1
}

/**
 * Maps the ordinal of the node's layout state: 0 and 2 give false, 1 and 3 give true, 4 defers to
 * the parent, and any other ordinal throws CodedException(false, 5). The answer depends on the
 * declaration order of the layout state enum, so reordering its constants changes the result.
 */
fun isNodeIdle(layoutNode: LayoutNodeHolder): Boolean {
	return when (layoutNode.layoutDelegate.layoutState.ordinal) {
		0, 2 -> false
		1, 3 -> true
		// The recursion climbs until it meets a node whose state is not ordinal 4. Reaching a node
		// without a parent while still in that state throws IllegalArgumentException.
		4 -> isNodeIdle(
			layoutNode.parent()
				?: throw IllegalArgumentException("no parent for idle node")
		)
		else -> throw CodedException(false, 5)
	}
}

/**
 * Reads the same ReporterHolder.enabled flag that createOptionalReporter checks, so the two always
 * agree.
 */
fun isDebugMode(): Boolean = ReporterHolder.enabled

/**
 * The two components of the TextIndent, imported here as OffsetValue, are each passed with the
 * same fraction t to TextUnitLerp.lerp and rebuilt into a new value.
 */
fun lerpOffset(a: OffsetValue, b: OffsetValue, t: Float): OffsetValue {
	return OffsetValue(
		TextUnitLerp.lerp(a.first, b.first, t),
		TextUnitLerp.lerp(a.second, b.second, t)
	)
}

@Throws(FileNotFoundException::class)
fun createGraphRequestForImage(accessToken: AccessToken, imageUri: Uri, callback: P_2?): GraphRequest {
	val filePath = imageUri.path
	val isFile = "file".equals(imageUri.scheme, ignoreCase = true)

	val resource = if (isFile && filePath != null) {
		val file = File(filePath)
		val fileDescriptor = ParcelFileDescriptor.open(file, 268435456)
		GraphRequest.ParcelableResourceWithMimeType(fileDescriptor)
	} else {
		if (!"content".equals(imageUri.scheme, ignoreCase = true)) {
			throw FacebookException("The image Uri must be either a file:// or content:// Uri")
		}
		GraphRequest.ParcelableResourceWithMimeType(imageUri)
	}

	// The Bundle is sized for its single entry.
	val parameters = Bundle(1)
	parameters.putParcelable("file", resource)

	return GraphRequest(
		accessToken,
		"me/staging_resources",
		parameters,
		HttpMethod.POST,
		callback
	)
}

/**
 * Parses each array element with parseEventMapping into a new list; null input gives an empty
 * list. Parsing stops at the first element that throws JSONException or IllegalArgumentException,
 * and the exception is swallowed. Entries before it are kept and all later ones are dropped: a bad
 * element at index 1 of 3 yields a list of size 1.
 */
fun parseEventMappings(data: JSONArray?): ArrayList<EventMapping> {
	val mappings = ArrayList<EventMapping>()
	if (data != null) {
		try {
			var i = 0
			val count: Int = data.length()
			while (i < count) {
				mappings.add(parseEventMapping(data.getJSONObject(i)))
				i++
			}
		} catch (ignored: JSONException) {
		} catch (ignored: IllegalArgumentException) {
		}
	}
	return mappings
}

/**
 * Stores value under key with the Bundle setter that fits its runtime type. The branches are tried
 * in order, which matters where types overlap: a String takes putString before the CharSequence
 * branch, a Bundle takes putBundle before the Parcelable branch, and a Parcelable is caught before
 * Serializable. Types without their own branch, such as Double or IntArray, are Serializable and
 * land in putSerializable. null matches no branch and throws IllegalStateException.
 */
fun putBundleValue(bundle: Bundle, key: String, value: Any?) {
	when (value) {
		is Boolean -> bundle.putBoolean(key, value)
		is String -> bundle.putString(key, value)
		is Int -> bundle.putInt(key, value)
		is Short -> bundle.putShort(key, value)
		is Long -> bundle.putLong(key, value)
		is Byte -> bundle.putByte(key, value)
		is ByteArray -> bundle.putByteArray(key, value)
		is Char -> bundle.putChar(key, value)
		is CharArray -> bundle.putCharArray(key, value)
		is CharSequence -> bundle.putCharSequence(key, value)
		is Float -> bundle.putFloat(key, value)
		is Bundle -> bundle.putBundle(key, value)
		is Parcelable -> bundle.putParcelable(key, value)
		is Serializable -> bundle.putSerializable(key, value)
		else -> throw IllegalStateException("Type of property $key is not supported")
	}
}

/**
 * Pops the top of the stack: reads the element at size − 1, removes it and returns it. An empty
 * stack throws NoSuchElementException instead of returning null.
 */
fun removeLastElement(stack: ObjectStack<Any?>): Any? {
	if (stack.isEmpty()) {
		throw NoSuchElementException("List is empty.")
	} else {
		val lastElementIndex = stack.size - 1
		val element = stack.get(lastElementIndex)
		stack.removeAt(lastElementIndex)
		return element
	}
}

/**
 * Returns a − b for targetUnit. The overflow test is negative only when the result's sign differs
 * from a's and matches b's, which happens exactly when a and b have opposite signs and the true
 * difference does not fit in a Long. Example: a = Long.MAX_VALUE, b = −1 wraps to Long.MIN_VALUE.
 * resultMillis xor a is −1, the inverse of resultMillis xor b is MIN_VALUE, and their AND is
 * negative, so the overflow path runs.
 */
fun minusDuration(a: Long, b: Long, targetUnit: TimeUnitValue): Long {
	val resultMillis = a - b
	// The subtraction overflowed
	return if (((resultMillis xor a) and (resultMillis xor b).inv()) < 0) {
		// Units ordered before MILLISECONDS take the split path; MILLISECONDS and every later unit
		// take the infinity branch.
		if (targetUnit.compareTo(TimeUnitValue.MILLISECONDS) < 0) {
			// Subtract whole milliseconds and the remainders separately
			val conversionFactor = com.facebook.appevents.o_2.t(1L, TimeUnitValue.MILLISECONDS, targetUnit)
			// Quotient and remainder differences are each far smaller than a and b. With a factor
			// of 1000, a = Long.MAX_VALUE and b = −1 split into whole parts MAX/1000 − 0 and
			// remainders 807 − (−1) = 808.
			val wholePart = a / conversionFactor - b / conversionFactor
			val fractionalPart = a % conversionFactor - b % conversionFactor
			DurationValue.plus(com.facebook.appevents.k.J(wholePart, TimeUnitValue.MILLISECONDS), com.facebook.appevents.k.J(fractionalPart, targetUnit))
		} else {
			// The wrapped resultMillis has the opposite sign of the true difference. In the
			// example above it is MIN_VALUE although the real result is positive, so the infinity
			// picked from it goes through DurationValue.negate.
			DurationValue.negate(signedInfinity(resultMillis))
		}
	} else {
		// Without overflow the plain difference goes with targetUnit to the same k.J call that the
		// split path uses for its parts.
		com.facebook.appevents.k.J(resultMillis, targetUnit)
	}
}

/**
 * When the node has COLLECTION_INFO, its row and column counts (then 0 and false) go to the bridge
 * and the function returns. Otherwise, for a node with SELECTABLE_GROUP, it gathers the children
 * that carry a SELECTED property. If there are any, it reports create(1, n, …) when
 * isVerticallyAligned is true and create(n, 1, …) otherwise. A node with neither property, or a
 * group with no such child, gets no collection info.
 */
fun setCollectionInfo(h: AccessibilityBridge, m: SemanticsNodeHolder) {
	val rowRangeInfo = m.config().props.getOrNull(SemanticsKeys.COLLECTION_INFO) as RowRangeInfo?
	if (rowRangeInfo != null) {
		val columnCount = rowRangeInfo.columnCount
		h.setCollectionInfo(CollectionInfoFactory.create(rowRangeInfo.rowCount, columnCount, 0, false))
		return
	}
	val g = ArrayList<SemanticsNodeHolder>()
	val o2 = m.config().props.getOrNull(SemanticsKeys.SELECTABLE_GROUP)
	if (o2 != null) {
		// The child lookup matches the one setCollectionItemInfo uses, so the group size here and
		// the item positions there are counted over the same children.
		val list = children(m, true, 4)
		val size = list.size
		for (index in 0 until size) {
			val element = list[index] as SemanticsNodeHolder
			// contains checks that the property is present, not its value, so a child whose
			// SELECTED is false still counts.
			if (element.config().props.contains(SemanticsKeys.SELECTED)) {
				g.add(element)
			}
		}
	}
	if (g.isNotEmpty()) {
		val verticallyAligned: Boolean = isVerticallyAligned(g)
		// Example: three qualifying children that isVerticallyAligned reports as aligned give
		// create(1, 3, 0, false).
		val visibleChildrenCount = if (verticallyAligned) 1 else g.size
		val visibleGridCount = if (verticallyAligned) g.size else 1
		h.setCollectionInfo(CollectionInfoFactory.create(
			visibleChildrenCount,
			visibleGridCount,
			0,
			false
		))
	}
}

/**
 * Gives a node its collection item info: its own when it carries one, else, for a selected child of
 * a selectable group, its position counted among its SELECTED siblings. Nodes without a parent are
 * left alone.
 */
fun setCollectionItemInfo(h: AccessibilityBridge, m: SemanticsNodeHolder) {
	val g = m.config().props.getOrNull(SemanticsKeys.COLLECTION_ITEM_INFO)
	if (g != null) {
		// A node's own COLLECTION_ITEM_INFO wins. Its selected flag is the SELECTED value, or
		// false when that property is missing.
		h.setCollectionItemInfo(ItemInfoFactory.create(g.rowIndex, g.rowSpan, g.columnIndex, g.columnSpan, (m.config().props.getOrNull(SemanticsKeys.SELECTED) ?: false) as Boolean))
	} else {
		// Without COLLECTION_ITEM_INFO, only a node with a parent can get positional info; a root
		// returns with nothing set.
		val m1 = m.parent() ?: return
		val o2 = m1.config().props.getOrNull(SemanticsKeys.SELECTABLE_GROUP)
		if (o2 != null) {
			val rowRangeInfo = m1.config().props.getOrNull(SemanticsKeys.COLLECTION_INFO) as RowRangeInfo?
			if (rowRangeInfo != null && (rowRangeInfo.rowCount < 0 || rowRangeInfo.columnCount < 0)) {
				return
			}
			// Only a node that carries a SELECTED property, whatever its value, gets a position
			// among its siblings.
			if (m.config().props.contains(SemanticsKeys.SELECTED)) {
				val g4 = ArrayList<SemanticsNodeHolder>()
				var k = 0
				val list = children(m1, true, 4)
				val size = list.size
				// k counts siblings with a SELECTED property whose placeOrder is lower than this
				// node's; the node itself never counts, since its placeOrder is not lower than its
				// own. Example: siblings at placeOrder 0, 1 and 2 with this node at 2 give k = 2.
				// In an aligned group that makes it row 0, column 2, matching the create(1, 3, …)
				// that setCollectionInfo reports for the parent.
				for (index in 0 until size) {
					val m3 = list[index] as SemanticsNodeHolder
					if (m3.config().props.contains(SemanticsKeys.SELECTED)) {
						g4.add(m3)
						if (m3.layoutNode.placeOrder() < m.layoutNode.placeOrder()) {
							k++
						}
					}
				}
				if (g4.isNotEmpty()) {
					val verticallyAligned: Boolean = isVerticallyAligned(g4)
					// Each item spans one row and one column; only the index along the group's
					// axis varies.
					val rowIndex = if (verticallyAligned) 0 else k
					val columnIndex = if (verticallyAligned) k else 0
					val o4 = m.config().props.getOrNull(SemanticsKeys.SELECTED)
					h.setCollectionItemInfo(ItemInfoFactory.create(
						rowIndex,
						1,
						columnIndex,
						1,
						(o4 ?: false) as Boolean
					))
				}
			}
		}
	}
}

/**
 * Acts only when the state's overlay exists and is enabled. It sums the elevation of every View
 * ancestor, stopping at the first parent that is not a View, and stores the sum as
 * parentElevation. updateElevation runs only when that sum differs from the stored value, so
 * repeated calls on an unchanged hierarchy do no further work.
 */
fun updateScrollOffset(view: View, h: ScrollHolder) {
	val b: ScrollBoundsData? = h.state.overlay
	if (b != null && b.enabled) {
		var parent: ViewParent? = view.parent
		var yOffset = 0.0f
		while (parent is View) {
			yOffset += ViewElevation.elevationOf(parent)
			parent = parent.parent
		}
		val state = h.state
		if (state.parentElevation != yOffset) {
			state.parentElevation = yOffset
			h.updateElevation()
		}
	}
}

/**
 * Packs val1's raw float bits into the high 32 bits and val2's into the low 32. Example: 1f and 2f
 * give 0x3F80000040000000. The mask matters for negative floats: −1f's bits 0xBF800000 sign-extend
 * to 0xFFFFFFFFBF800000, and the mask cuts that back so the high half still holds val1.
 */
fun packFloats(val1: Float, val2: Float): Long {
	val bits1 = java.lang.Float.floatToRawIntBits(val1).toLong() shl 32
	return bits1 or (java.lang.Float.floatToRawIntBits(val2).toLong() and 4294967295L)
}

/**
 * Builds a QEffectHolder from k and l and shows it through LottieAnimationHolder.show with fixed
 * XOptions and e as content. i carries three-bit slots per parameter: mask 6 for l, 0x30 for k,
 * 0x180 for e, and bit 0 is passed to composer.K. A slot that is zero on entry is filled here from
 * composer.g or composer.i: the higher value (4, 32, 256) when the call returns true, the lower
 * one (2, 16, 128) otherwise.
 */
fun SurfaceWithContent(
	l: QLayout,
	k: AlignmentValue,
	e: ComposableLambdaValue,
	composer: o_2,
	i: Int
) {
	composer.V(476043083)
	// For l, bit 8 of i decides whether composer.i or composer.g is asked.
	var adjustedI = if ((i and 6) == 0) {
		(if (if ((i and 8) == 0) composer.g(l) else composer.i(l)) 4 else 2) or i
	} else {
		i
	}
	if ((i and 0x30) == 0) {
		adjustedI = adjustedI or (if (composer.g(k)) 32 else 16)
	}
	if ((i and 0x180) == 0) {
		adjustedI = adjustedI or (if (composer.i(e)) 256 else 128)
	}
	// (adjustedI and 0x93) != 146 is false only when all three slots hold their lower value. That
	// result and bit 0 go to composer.K, and when K returns false, composer.N() replaces the body.
	if (composer.K(adjustedI and 1, (adjustedI and 0x93) != 146)) {
		// The effect is rebuilt when k's slot is 32, when l's slot is 4, or when bit 8 is set and
		// composer.g(l) returns true. In every other case the object from composer.H() is reused
		// unless it is the k.a marker.
		val keyChanged = ((adjustedI and 0x70) == 32) or
			((adjustedI and 0xe) == 4 || ((adjustedI and 8) != 0 && composer.g(l)))

		var surfaceEffect = composer.H()
		if (keyChanged || surfaceEffect === androidx.compose.runtime.k.a) {
			surfaceEffect = QEffectHolder(k, l)
			composer.e0(surfaceEffect)
		}

		// The shift and mask move e's slot (0x180) three bits up into 0x1c00, where show takes it,
		// and 0x180 is or-ed in beside it.
		LottieAnimationHolder.show(
			surfaceEffect as QEffectHolder, null, XOptions(false, true, true, YMode.Inherit, true, false), e, composer,
			((adjustedI shl 3) and 0x1c00) or 0x180, 2
		)
	} else {
		composer.N()
	}

	// When composer.r() returns a scope, its d gets a lambda that calls this function again with
	// the same arguments and bit 0 of i set; every composable in this file ends this way.
	val endRestartGroup = composer.r()
	if (endRestartGroup != null) {
		endRestartGroup.d = { composer3, _ ->
			SurfaceWithContent(l, k, e, composer3, i or 1)
		}
	}
}

/**
 * Shows banners in a horizontal pager inside a box, with PagerIndicator aligned to
 * Alignments.INDICATOR. An empty list instead shows a placeholder image from a drawable resource,
 * with a 16-high rounded footer bar aligned to Alignments.FOOTER.
 */
fun BannerCarousel(
	banners: List<*>,
	contentPadding: PaddingHolder,
	composer: o_2,
	i: Int
) {
	composer.V(-1392785067)
	val adjustedI = if ((i and 6) == 0) {
		(if (composer.i(banners)) 4 else 2) or i
	} else {
		i
	}
	// The body is skipped through composer.N() only when the banners and contentPadding slots
	// together equal 18, both at their lower values, and composer.x() returns true.
	if (((if ((i and 0x30) == 0) adjustedI or (if (composer.g(contentPadding)) 32 else 16) else adjustedI) and 0x13) == 18 && composer.x()) {
		composer.N()
	} else {
		val empty = banners.isEmpty()
		val boxScope = androidx.compose.foundation.layout.b_2.a
		val contentAlignment = Alignments.BOX_CONTENT
		val root = ModifierHolder
		if (!empty) {
			composer.T(-1421352129)

			// Integer arithmetic: 3 banners give 1000 / 3 = 333, halved to 166, so pageCount = 3 ×
			// 166 = 498; one banner gives 500. pageCount is always a whole multiple of
			// banners.size. Above 500 banners both delay and pageCount become 0.
			val delay = 1000 / banners.size / 2
			val pageCount = banners.size * delay

			composer.T(-322938683)
			// ActionCallbackHolder(6) is built only when composer.H() returns the k.a marker and
			// is then handed to composer.e0; other passes take whatever H() returns.
			var pageCountProvider = composer.H()
			val emptyMarker = k.a
			if (pageCountProvider === emptyMarker) {
				pageCountProvider = ActionCallbackHolder(6)
				composer.e0(pageCountProvider)
			}
			composer.p(false)
			val pagerState = PagerStates.remember(pageCount, pageCountProvider as ActionCallbackHolder, composer, 432, 0)

			// The coroutine scope follows the same pattern: v_2.m(composer) runs only when H()
			// returns the marker.
			var scope = composer.H()
			if (scope === emptyMarker) {
				scope = v_2.m(composer)
				composer.e0(scope)
			}
			val coroutineScope = scope as CoroutineScopeHolder

			val measurePolicy = MeasurePolicyHolder.measurePolicy(contentAlignment, false)
			// This node setup is repeated in every box in this file. It reads composer.P and
			// composer.m() and materializes the modifier. It then calls composer.l with
			// NodeOps.CONSTRUCTOR when composer.O is true, or composer.h0() otherwise. Finally it
			// applies measure policy, locals, key hash and modifier in that order, setting the key
			// hash only when O is true or H() differs from P.
			val currentCompositeKeyHash = composer.P
			val localMap = composer.m()
			val modifier = ComposedModifierHolder.materialize(composer, contentPadding)
			val factory = NodeOps.CONSTRUCTOR
			composer.X()
			if (composer.O) {
				composer.l(factory)
			} else {
				composer.h0()
			}
			v_2.A(composer, NodeOps.SET_MEASURE_POLICY, measurePolicy)
			v_2.A(composer, NodeOps.SET_LOCALS, localMap)
			val block = NodeOps.SET_KEY_HASH
			if (composer.O || composer.H() != currentCompositeKeyHash) {
				ComposeScopeHolder.setKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, block)
			}
			v_2.A(composer, NodeOps.SET_MODIFIER, modifier)

			// The page content receives the full banner list, the pager state, the coroutine scope
			// and pageCount, so what a page shows depends on all four.
			PaywallBannerHolder.horizontalPager(
				pagerState, androidx.compose.foundation.layout.d_2.c, null, null, 0, 0.0f, null, null, true, false,
				null, null, null, null,
				ComposableLambdaHolder.remember(-1591849549, BannerPageContent(banners, pagerState, coroutineScope, pageCount), composer),
				composer, 100663344, 24576, 16124
			)

			// The indicator is given banners.size, not pageCount, as its total.
			val size = banners.size
			val indicatorBoxModifier = boxScope.a(root, Alignments.INDICATOR)
			// 16f goes into two of the four padding arguments and 0f into the other two.
			val inset = 16f
			PagerIndicator(
				size, pagerState,
				androidx.compose.foundation.layout.c_2.k(indicatorBoxModifier, inset, 0.0f, 0.0f, inset, 6),
				composer, 0
			)
			composer.p(true)
			composer.p(false)
		} else {
			composer.T(-1417377154)
			val fillWidth = androidx.compose.foundation.layout.d_2.a
			val boxModifier = contentPadding.then(fillWidth)
			val measurePolicy = MeasurePolicyHolder.measurePolicy(contentAlignment, false)
			val currentCompositeKeyHash = composer.P
			val localMap = composer.m()
			val modifier = ComposedModifierHolder.materialize(composer, boxModifier)
			val factory = NodeOps.CONSTRUCTOR
			composer.X()
			if (composer.O) {
				composer.l(factory)
			} else {
				composer.h0()
			}
			v_2.A(composer, NodeOps.SET_MEASURE_POLICY, measurePolicy)
			v_2.A(composer, NodeOps.SET_LOCALS, localMap)
			val block = NodeOps.SET_KEY_HASH
			if (composer.O || composer.H() != currentCompositeKeyHash) {
				ComposeScopeHolder.setKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, block)
			}
			v_2.A(composer, NodeOps.SET_MODIFIER, modifier)

			// The empty state draws a drawable resource through SupportScreensKt.painterResource
			// with fill sizing and AlignmentHolder.DEFAULT.
			ImageViews.image(
				SupportScreensKt.painterResource(6, composer, 2131231991), null,
				androidx.compose.foundation.layout.d_2.c, null, AlignmentHolder.DEFAULT, 0.0f, null, composer, 25008, 104
			)

			val footerModifier = boxScope.a(root, Alignments.FOOTER).then(fillWidth)
			val footerHeight = 16f
			// The footer is 16 high and uses Shapes.roundedPair with 16 for both of its values.
			MeasurePolicyHolder.box(
				androidx.compose.foundation.a_2.b(
					androidx.compose.foundation.layout.d_2.c(footerModifier, footerHeight),
					StateColorDefaults.HIGHLIGHT,
					Shapes.roundedPair(footerHeight, footerHeight)
				),
				composer, 0
			)
			composer.p(true)
			composer.p(false)
		}
	}

	val endRestartGroup = composer.r()
	if (endRestartGroup != null) {
		endRestartGroup.d = { composer3, _ ->
			BannerCarousel(banners, contentPadding, composer3, i or 1)
		}
	}
}

/**
 * Draws a 30-wide, 2-high rounded track filled with a copy of StateColorDefaults.HIGHLIGHT made
 * with 0.2f. Inside it goes an 8-wide dot in the unmodified HIGHLIGHT colour, positioned by an
 * IndicatorOffset built from pagerState and totalPages.
 */
fun PagerIndicator(
	totalPages: Int,
	pagerState: PagerStateHolder,
	modifier: PaddingHolder,
	composer: o_2,
	i: Int
) {
	composer.V(1714562582)
	var adjustedI = if ((i and 6) == 0) {
		(if (composer.e(totalPages)) 4 else 2) or i
	} else {
		i
	}
	if ((i and 0x30) == 0) {
		adjustedI = adjustedI or (if (composer.g(pagerState)) 32 else 16)
	}
	if ((i and 0x180) == 0) {
		adjustedI = adjustedI or (if (composer.g(modifier)) 256 else 128)
	}
	if ((adjustedI and 0x93) == 146 && composer.x()) {
		composer.N()
	} else {
		val trackWidth = androidx.compose.foundation.layout.d_2.m(modifier, 30)
		val height = 2f
		val track = androidx.compose.foundation.layout.d_2.c(trackWidth, height)
		val trackShape = Shapes.rounded(height)
		val dotColor = StateColorDefaults.HIGHLIGHT
		val trackModifier = androidx.compose.foundation.a_2.b(track, StateColorDefaults.copy(dotColor, 14, 0.2f), trackShape)
		val measurePolicy = MeasurePolicyHolder.measurePolicy(Alignments.BOX_CONTENT, false)
		val currentCompositeKeyHash = composer.P
		val localMap = composer.m()
		val materialized = ComposedModifierHolder.materialize(composer, trackModifier)
		val factory = NodeOps.CONSTRUCTOR
		composer.X()
		if (composer.O) {
			composer.l(factory)
		} else {
			composer.h0()
		}
		v_2.A(composer, NodeOps.SET_MEASURE_POLICY, measurePolicy)
		v_2.A(composer, NodeOps.SET_LOCALS, localMap)
		val block = NodeOps.SET_KEY_HASH
		if (composer.O || composer.H() != currentCompositeKeyHash) {
			ComposeScopeHolder.setKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, block)
		}
		v_2.A(composer, NodeOps.SET_MODIFIER, materialized)

		val root = ModifierHolder
		composer.T(-1807890191)
		// The offset object is rebuilt when pagerState's slot is 32 or totalPages' slot is 4, so a
		// new page count or state always yields a fresh IndicatorOffset.
		val offsetChanged = ((adjustedI and 0x70) == 32) or ((adjustedI and 0xe) == 4)
		var effect = composer.H()
		if (offsetChanged || effect === k.a) {
			effect = IndicatorOffset(pagerState, totalPages)
			composer.e0(effect)
		}
		composer.p(false)

		MeasurePolicyHolder.box(
			androidx.compose.foundation.a_2.b(
				androidx.compose.foundation.layout.d_2.c(
					androidx.compose.foundation.layout.d_2.m(
						androidx.compose.foundation.layout.a_2.c(root, effect as IndicatorOffset),
						8
					),
					height
				),
				dotColor,
				Shapes.rounded(height)
			),
			composer, 0
		)
		composer.p(true)
	}

	val endRestartGroup = composer.r()
	if (endRestartGroup != null) {
		endRestartGroup.d = { composer3, _ ->
			PagerIndicator(totalPages, pagerState, modifier, composer3, i or 1)
		}
	}
}

/**
 * Runs the Lottie composition loaded from lottieBanner.source inside a clickable box; a click
 * calls onClick with the banner through ClickHandler(3, …). While visible, progress comes from
 * ComposeUtilsKt.animateProgress. While hidden, it is a value created once from 0.0f.
 * BannerProgress joins visible, onAnimationEnded and that progress, and is what
 * LottieViews.animation receives.
 */
fun LottieBanner(
	lottieBanner: LottieBannerData,
	onAnimationEnded: () -> Unit,
	visible: Boolean,
	onClick: (LottieBannerData) -> Unit,
	padding: PaddingHolder,
	composer: o_2,
	i: Int
) {
	composer.V(-760302663)
	var adjustedI = if ((i and 6) == 0) {
		(if (composer.g(lottieBanner)) 4 else 2) or i
	} else {
		i
	}
	if ((i and 0x30) == 0) {
		adjustedI = adjustedI or (if (composer.i(onAnimationEnded)) 32 else 16)
	}
	if ((i and 0x180) == 0) {
		adjustedI = adjustedI or (if (composer.h(visible)) 256 else 128)
	}
	// The padding slot is forced to 0x6000 instead of being compared. The skip test (dirty and
	// 0x2493) == 9362 then needs every slot, that one included, to hold its lower value, and
	// composer.x() to return true.
	val dirty = (if ((i and 0xc00) == 0) adjustedI or (if (composer.i(onClick)) 2048 else 1024) else adjustedI) or 0x6000
	val contentPadding: PaddingHolder
	if ((dirty and 0x2493) == 9362 && composer.x()) {
		composer.N()
		// On the skip path the incoming padding is kept for the restart lambda; after a full pass
		// contentPadding becomes ModifierHolder.
		contentPadding = padding
	} else {
		val root = ModifierHolder
		val composition = android.support.v4.media.session.a_2.T(LottieSpec(lottieBanner.source), composer)
		val emptyMarker = k.a
		val progress: androidx.compose.runtime.State<Float>
		if (visible) {
			composer.T(-825922420)
			progress = ComposeUtilsKt.animateProgress(composition.value as com.airbnb.lottie.k, 0, composer, 1022)
			composer.p(false)
		} else {
			composer.T(-825857196)
			composer.T(804643742)
			var idleProgress = composer.H()
			if (idleProgress === emptyMarker) {
				idleProgress = v_2.s(0.0f)
				composer.e0(idleProgress)
			}
			progress = idleProgress as I0_2
			composer.p(false)
			composer.p(false)
		}

		val fill = androidx.compose.foundation.layout.d_2.c
		val framed = BannerModifiers.frame(fill)
		composer.T(804648796)
		// The click handler is rebuilt when the banner's slot is 4 or onClick's slot is 2048.
		val clickChanged = ((dirty and 0xe) == 4) or ((dirty and 0x1c00) == 2048)
		var clickHandler = composer.H()
		if (clickChanged || clickHandler === emptyMarker) {
			clickHandler = ClickHandler(3, onClick, lottieBanner)
			composer.e0(clickHandler)
		}
		composer.p(false)
		val clickable = androidx.compose.foundation.a_2.e(framed, false, null, clickHandler as ClickHandler, 7)

		val measurePolicy = MeasurePolicyHolder.measurePolicy(Alignments.BOX_CONTENT, false)
		val currentCompositeKeyHash = composer.P
		val localMap = composer.m()
		val materialized = ComposedModifierHolder.materialize(composer, clickable)
		val factory = NodeOps.CONSTRUCTOR
		composer.X()
		if (composer.O) {
			composer.l(factory)
		} else {
			composer.h0()
		}
		v_2.A(composer, NodeOps.SET_MEASURE_POLICY, measurePolicy)
		v_2.A(composer, NodeOps.SET_LOCALS, localMap)
		val block = NodeOps.SET_KEY_HASH
		if (composer.O || composer.H() != currentCompositeKeyHash) {
			ComposeScopeHolder.setKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, block)
		}
		v_2.A(composer, NodeOps.SET_MODIFIER, materialized)

		val value = composition.value as com.airbnb.lottie.k
		composer.T(-1815051475)
		// BannerProgress is rebuilt when onAnimationEnded's slot is 32, visible's slot is 256, or
		// composer.g(progress) returns true, so switching between the animated and the fixed
		// progress always yields a new one.
		val progressChanged = ((dirty and 0x70) == 32) or (composer.g(progress) or ((dirty and 0x380) == 256))
		var progressProvider = composer.H()
		if (progressChanged || progressProvider === emptyMarker) {
			progressProvider = BannerProgress(visible, onAnimationEnded, progress)
			composer.e0(progressProvider)
		}
		composer.p(false)
		LottieViews.animation(
			value, progressProvider as BannerProgress, fill, false, false, false, null, false, null,
			AlignmentHolder.DEFAULT, false, false, null, null, composer, 384, 6
		)
		composer.p(true)
		contentPadding = root
	}
	val endRestartGroup = composer.r()
	if (endRestartGroup != null) {
		endRestartGroup.d = { composer3, _ ->
			LottieBanner(lottieBanner, onAnimationEnded, visible, onClick, contentPadding, composer3, i or 1)
		}
	}
}

/**
 * Shows a video banner. The player reference starts as v_2.w(null) and is created once.
 * VideoBannerEndedHandler, built from the context, the banner, onVideoEnded and that reference,
 * goes to ImageLoader.disposableEffect. VideoBannerPlayer goes to v_2.f keyed on visible. The
 * video gets an aspect-ratio modifier from Widgets.rememberVideoSize, and a click calls onClick
 * through ClickHandler(1, …).
 */
fun VideoBanner(
	videoBanner: VideoBannerData,
	visible: Boolean,
	onVideoEnded: () -> Unit,
	onClick: (VideoBannerData) -> Unit,
	padding: PaddingHolder,
	composer: o_2,
	i: Int
) {
	composer.V(1015622423)
	var adjustedI = if ((i and 6) == 0) {
		(if (composer.g(videoBanner)) 4 else 2) or i
	} else {
		i
	}
	if ((i and 0x30) == 0) {
		adjustedI = adjustedI or (if (composer.h(visible)) 32 else 16)
	}
	if ((i and 0x180) == 0) {
		adjustedI = adjustedI or (if (composer.i(onVideoEnded)) 256 else 128)
	}
	val dirty = (if ((i and 0xc00) == 0) adjustedI or (if (composer.i(onClick)) 2048 else 1024) else adjustedI) or 0x6000
	val contentPadding: PaddingHolder
	if ((dirty and 0x2493) == 9362 && composer.x()) {
		composer.N()
		contentPadding = padding
	} else {
		val root = ModifierHolder
		val context = composer.k(LocalContext) as Context

		composer.T(-1394490526)
		var playerHolder = composer.H()
		val emptyMarker = k.a
		if (playerHolder === emptyMarker) {
			playerHolder = v_2.w(null)
			composer.e0(playerHolder)
		}
		val videoPlayer = playerHolder as a0_2
		composer.p(false)

		composer.T(-1394487596)
		// The ended handler is rebuilt when onVideoEnded's slot is 256, composer.i(context)
		// returns true, or the banner's slot is 4.
		val contextChanged = ((dirty and 0x380) == 256) or composer.i(context)
		val bannerBits = dirty and 0xe
		val listenerChanged = contextChanged or (bannerBits == 4)
		var videoListener = composer.H()
		if (listenerChanged || videoListener === emptyMarker) {
			videoListener = VideoBannerEndedHandler(context, videoBanner, onVideoEnded, videoPlayer, 0)
			composer.e0(videoListener)
		}
		composer.p(false)

		ImageLoader.disposableEffect(null, videoListener as VideoBannerEndedHandler, composer, 6)

		composer.T(-1394467766)
		// VideoBannerPlayer depends only on visible's slot; a new banner alone does not rebuild
		// it.
		val visibleChanged = (dirty and 0x70) == 32
		var playback = composer.H()
		if (visibleChanged || playback === emptyMarker) {
			playback = VideoBannerPlayer(visible, videoPlayer, null)
			composer.e0(playback)
		}
		composer.p(false)

		v_2.f(composer, playback as VideoBannerPlayer, visible)

		// The size is read from whatever the player reference holds at this pass, which starts out
		// as the null it was created with.
		val contentAspectRatio = Widgets.rememberVideoSize(videoPlayer.value as FeatureSet, composer)

		val fill = androidx.compose.foundation.layout.d_2.c

		composer.T(-1394459399)
		val clickChanged = (bannerBits == 4) or ((dirty and 0x1c00) == 2048)
		var clickHandler = composer.H()
		if (clickChanged || clickHandler === emptyMarker) {
			clickHandler = ClickHandler(1, onClick, videoBanner)
			composer.e0(clickHandler)
		}
		composer.p(false)
		val clickable = androidx.compose.foundation.a_2.e(fill, false, null, clickHandler as ClickHandler, 7)

		val measurePolicy = MeasurePolicyHolder.measurePolicy(Alignments.BOX_CONTENT, false)
		val currentCompositeKeyHash = composer.P
		val localMap = composer.m()
		val materialized = ComposedModifierHolder.materialize(composer, clickable)
		val factory = NodeOps.CONSTRUCTOR
		composer.X()
		if (composer.O) {
			composer.l(factory)
		} else {
			composer.h0()
		}
		v_2.A(composer, NodeOps.SET_MEASURE_POLICY, measurePolicy)
		v_2.A(composer, NodeOps.SET_LOCALS, localMap)
		val block = NodeOps.SET_KEY_HASH
		if (composer.O || composer.H() != currentCompositeKeyHash) {
			ComposeScopeHolder.setKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, block)
		}
		v_2.A(composer, NodeOps.SET_MODIFIER, materialized)

		kotlin.jvm.internal.l_2.o(
			videoPlayer.value as FeatureSet,
			Widgets.aspectRatioModifier(fill, (contentAspectRatio.state as O0_2<*>).value as SizeValue, composer, 54),
			2, composer, 384
		)
		composer.p(true)
		contentPadding = root
	}
	val endRestartGroup = composer.r()
	if (endRestartGroup != null) {
		endRestartGroup.d = { composer3, _ ->
			VideoBanner(videoBanner, visible, onVideoEnded, onClick, contentPadding, composer3, i or 1)
		}
	}
}

/**
 * Shows staticImageBanner.image through AsyncImages.image in a clickable box, passing the same
 * drawable resource as both painter arguments. StaticImageEffect is rebuilt when visible, the
 * banner or onAnimationEnded changes slot, and goes to v_2.f keyed on visible. A click calls
 * onClick through ClickHandler(2, …).
 */
fun StaticImageBanner(
	staticImageBanner: StaticImageData,
	visible: Boolean,
	onAnimationEnded: () -> Unit,
	onClick: (StaticImageData) -> Unit,
	padding: PaddingHolder,
	composer: o_2,
	i: Int
) {
	composer.V(-708048536)
	var adjustedI = if ((i and 6) == 0) {
		(if (composer.g(staticImageBanner)) 4 else 2) or i
	} else {
		i
	}
	if ((i and 0x30) == 0) {
		adjustedI = adjustedI or (if (composer.h(visible)) 32 else 16)
	}
	if ((i and 0x180) == 0) {
		adjustedI = adjustedI or (if (composer.i(onAnimationEnded)) 256 else 128)
	}
	val dirty = (if ((i and 0xc00) == 0) adjustedI or (if (composer.i(onClick)) 2048 else 1024) else adjustedI) or 0x6000
	val contentPadding: PaddingHolder
	if ((dirty and 0x2493) == 9362 && composer.x()) {
		composer.N()
		contentPadding = padding
	} else {
		val root = ModifierHolder

		composer.T(-1147349074)
		val bannerBits = dirty and 0xe
		val effectChanged = ((dirty and 0x70) == 32) or (bannerBits == 4) or ((dirty and 0x380) == 256)
		var modifierElement = composer.H()
		val emptyMarker = k.a
		if (effectChanged || modifierElement === emptyMarker) {
			modifierElement = StaticImageEffect(visible, staticImageBanner, onAnimationEnded, null)
			composer.e0(modifierElement)
		}
		composer.p(false)

		v_2.f(composer, modifierElement as StaticImageEffect, visible)

		val fill = androidx.compose.foundation.layout.d_2.c

		composer.T(-1147342470)
		val clickChanged = ((dirty and 0x1c00) == 2048) or (bannerBits == 4)
		var clickHandler = composer.H()
		if (clickChanged || clickHandler === emptyMarker) {
			clickHandler = ClickHandler(2, onClick, staticImageBanner)
			composer.e0(clickHandler)
		}
		composer.p(false)
		val clickable = androidx.compose.foundation.a_2.e(fill, false, null, clickHandler as ClickHandler, 7)

		val measurePolicy = MeasurePolicyHolder.measurePolicy(Alignments.BOX_CONTENT, false)
		val currentCompositeKeyHash = composer.P
		val localMap = composer.m()
		val materialized = ComposedModifierHolder.materialize(composer, clickable)
		val factory = NodeOps.CONSTRUCTOR
		composer.X()
		if (composer.O) {
			composer.l(factory)
		} else {
			composer.h0()
		}
		v_2.A(composer, NodeOps.SET_MEASURE_POLICY, measurePolicy)
		v_2.A(composer, NodeOps.SET_LOCALS, localMap)
		val block = NodeOps.SET_KEY_HASH
		if (composer.O || composer.H() != currentCompositeKeyHash) {
			ComposeScopeHolder.setKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, block)
		}
		v_2.A(composer, NodeOps.SET_MODIFIER, materialized)

		val resId = SupportScreensKt.painterResource(6, composer, 2131231991)
		val resId2 = SupportScreensKt.painterResource(6, composer, 2131231991)
		val contentScale = AlignmentHolder.DEFAULT
		AsyncImages.image(
			staticImageBanner.image, null, fill, resId, resId2, null, null, null, contentScale, composer, 432, 6, 64480
		)
		composer.p(true)
		contentPadding = root
	}
	val endRestartGroup = composer.r()
	if (endRestartGroup != null) {
		endRestartGroup.d = { composer3, _ ->
			StaticImageBanner(staticImageBanner, visible, onAnimationEnded, onClick, contentPadding, composer3, i or 1)
		}
	}
}

/**
 * Wraps underlyingLayers, which may be null, in a FaceCrop tied to ConfigStore.INSTANCE.
 */
fun createSurfaceHolder(
	underlyingLayers: ComposeTypeHolder?
): FaceCrop {
  return FaceCrop(ConfigStore.INSTANCE, underlyingLayers, 1)
}

/**
 * The slots follow the parameters' roles, not their order in the signature: modifier uses mask 6
 * and onClick 0x30. The button colours are built as follows. The content colour comes from
 * ThemeLocals.contentColorFor. The disabled container is onSurface (copied with 0.12f) composited
 * over surface. The disabled content colour is onSurface copied with 0.38f.
 */
fun ServiceItem(
	i: Int,
	composer: o_2,
	onClick: () -> Unit,
	modifier: PaddingHolder,
) {
	composer.V(-1896520521)
	var adjustedI = if ((i and 6) == 0) {
		(if (composer.g(modifier)) 4 else 2) or i
	} else {
		i
	}
	if ((i and 0x30) == 0) {
		adjustedI = adjustedI or (if (composer.i(onClick)) 32 else 16)
	}
	if ((adjustedI and 0x13) == 18 && composer.x()) {
		composer.N()
	} else {
		var containerColor = StateColorDefaults.CLEAR
		if ((0xe and 1) != 0) {
			containerColor = (composer.k(ThemeLocals.COLORS) as ThemeColors).containerColor()
		}
		val contentColor = ThemeLocals.contentColorFor(containerColor, composer)
		val colorsLocal = ThemeLocals.COLORS
		val disabledContainerColor = ColorUtil.compositeOver(
			StateColorDefaults.copy((composer.k(colorsLocal) as ThemeColors).onSurfaceColor(), 14, 0.12f),
			(composer.k(colorsLocal) as ThemeColors).surfaceColor()
		)
		val onSurfaceColor = (composer.k(colorsLocal) as ThemeColors).onSurfaceColor()
		val localContentColor = (composer.k(ContentLocals.CONTENT_COLOR) as StateColorDefaults).value
		if ((composer.k(colorsLocal) as ThemeColors).isLight()) {
			ColorUtil.luminance(localContentColor)
		} else {
			ColorUtil.luminance(localContentColor)
		}
		val disabledContentColor = StateColorDefaults.copy(onSurfaceColor, 14, 0.38f)
		val buttonColors = ButtonColorSet(containerColor, contentColor, disabledContainerColor, disabledContentColor)
		// (adjustedI shr 3) and 0xe moves onClick's slot down to the first position, and
		// (adjustedI shl 3) and 0x70 moves modifier's slot up to the second, matching button's
		// argument order.
		Widgets.button(
			onClick, modifier, false, null, null, Shapes.rounded(30), null, buttonColors, null, ButtonContent.INSTANCE,
			composer, (0xe and (adjustedI shr 3)) or 0x30000000 or ((adjustedI shl 3) and 0x70), 348
		)
	}
	val endRestartGroup = composer.r()
	if (endRestartGroup != null) {
		endRestartGroup.d = { composer3, _ ->
			ServiceItem(i or 1, composer3, onClick, modifier)
		}
	}
}

/**
 * Places a handle on the left or right and shows RtlContent through SurfaceWithContent. With
 * onRtlHandler true, isLeft holds for (Ltr, alignRtl false) or (Rtl, alignRtl true); with
 * onRtlHandler false the same test is inverted. Example: onRtlHandler false, Ltr and alignRtl
 * false give isLeft false and HandleAlignments.RIGHT.
 */
fun RtlAwareContainer(
	l: QLayout,
	onRtlHandler: Boolean,
	layoutDirection: TextDirection,
	alignRtl: Boolean,
	color: Long,
	f: Float,
	padding: PaddingHolder,
	composer: o_2,
	i: Int
) {
	composer.V(-466280168)
	var adjustedI = if ((i and 6) == 0) {
		(if (if ((i and 8) == 0) composer.g(l) else composer.i(l)) 4 else 2) or i
	} else {
		i
	}
	if ((i and 0x30) == 0) {
		adjustedI = adjustedI or (if (composer.h(onRtlHandler)) 32 else 16)
	}
	if ((i and 0x180) == 0) {
		adjustedI = adjustedI or (if (composer.g(layoutDirection)) 256 else 128)
	}
	if ((i and 0xc00) == 0) {
		adjustedI = adjustedI or (if (composer.h(alignRtl)) 2048 else 1024)
	}
	// The color slot is set to 0x2000 without any comparison.
	if ((i and 0x6000) == 0) {
		adjustedI = adjustedI or 0x2000
	}
	if ((0x180000 and i) == 0) {
		adjustedI = adjustedI or (if (composer.g(padding)) 1048576 else 524288)
	}
	var resolvedColor = color
	// (0x82493 and adjustedI) != 533650 is false only when every compared slot holds its lower
	// value; that result and bit 0 go to composer.K.
	if (composer.K(adjustedI and 1, (0x82493 and adjustedI) != 533650)) {
		composer.P()
		val flags: Int
		// color is kept only when bit 0 of i is set and composer.w() returns false. Otherwise
		// resolvedColor becomes a fixed constant, which the restart lambda then passes on. Either
		// way flags drops the color slot bits (0xe000).
		if ((i and 1) != 0 && !composer.w()) {
			composer.N()
			flags = adjustedI and 0xe000.inv()
		} else {
			flags = adjustedI and 0xe000.inv()
			resolvedColor = 9205357640488583168L
		}
		composer.q()

		val isLeft = if (onRtlHandler) {
			layoutDirection == TextDirection.Ltr && !alignRtl || layoutDirection == TextDirection.Rtl && alignRtl
		} else {
			!(layoutDirection == TextDirection.Ltr && !alignRtl || layoutDirection == TextDirection.Rtl && alignRtl)
		}

		val alignment = if (isLeft) HandleAlignments.LEFT else HandleAlignments.RIGHT

		val aa3 = flags and 0xe
		// HandleSemantics is rebuilt when onRtlHandler's slot is 32, when l's slot is 4, when bit
		// 8 is set and composer.i(l) is true, or when composer.h(isLeft) is true.
		val andFalse2 = ((flags and 0x70) == 32) or
			(aa3 == 4 || ((flags and 8) != 0 && composer.i(l))) or
			composer.h(isLeft)
		var obj3 = composer.H()
		if (andFalse2 || obj3 === k.a) {
			obj3 = HandleSemantics(l, onRtlHandler, isLeft)
			composer.e0(obj3)
		}

		val witha = SemanticsModifiers.semantics(padding, false, obj3 as HandleSemantics)

		// The handle config comes from the HANDLE_CONFIG composition local, so it follows whatever
		// the surrounding tree provides.
		val wrapper = composer.k(CompositionLocals.HANDLE_CONFIG) as HandleConfig

		// Only l's slot is forwarded. e's slot is preset to 0x180, so SurfaceWithContent does not
		// compare the lambda, and the alignment slot is left 0, so SurfaceWithContent checks it
		// itself.
		SurfaceWithContent(
			l,
			alignment,
			ComposableLambdaHolder.remember(
				1365123137,
				RtlContent(wrapper, resolvedColor, isLeft, witha, l),
				composer
			),
			composer,
			aa3 or 0x180
		)
	} else {
		composer.N()
	}

	val endRestartGroup = composer.r()
	if (endRestartGroup != null) {
		endRestartGroup.d = { composer3, _ ->
			RtlAwareContainer(l, onRtlHandler, layoutDirection, alignRtl, resolvedColor, f, padding, composer3, i or 1)
		}
	}
}

/**
 * Emits a spacer sized QAMetrics.handleWidth by handleHeight on top of the given modifier, which
 * is named color here. drawWithHandle attaches a ClickableHandler built from onClick and enabled,
 * made anew on each pass that is not skipped.
 */
fun ClickableBox(
	color: PaddingHolder,
	onClick: () -> Unit,
	enabled: Boolean,
	composer: o_2,
	i: Int
) {
	composer.V(2111672474)
	var index = if ((i and 6) == 0) {
		(if (composer.g(color)) 4 else 2) or i
	} else {
		i
	}
	if ((i and 0x30) == 0) {
		index = index or (if (composer.i(onClick)) 32 else 16)
	}
	if ((i and 0x180) == 0) {
		index = index or (if (composer.h(enabled)) 256 else 128)
	}
	if (composer.K(index and 1, (index and 0x93) != 146)) {
		ComposedModifierHolder.spacer(
			composer,
			ComposedModifierHolder.drawWithHandle(
				androidx.compose.foundation.layout.d_2.j(
					color,
					QAMetrics.handleWidth,
					QAMetrics.handleHeight
				),
				ClickableHandler(onClick, enabled)
			)
		)
	} else {
		composer.N()
	}
	val endRestartGroup = composer.r()
	if (endRestartGroup != null) {
		endRestartGroup.d = { composer3, _ ->
			ClickableBox(color, onClick, enabled, composer3, i or 1)
		}
	}
}

/**
 * Reads an int presence marker first: 0 gives null and reads nothing more, and any other value
 * lets creator read the object from the bytes that follow. The writer must use the same
 * marker-then-object layout.
 */
fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
    return if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null
}

/**
 * Levels above INFO, such as WARNING (900) and SEVERE (1000), give 5. INFO (800) gives 4. Anything
 * lower, such as CONFIG or FINE, gives 3.
 */
fun toLogPriority(logRecord: LogRecord): Int {
    if (logRecord.level.intValue() > Level.INFO.intValue()) {
        return 5
    }
    return if (logRecord.level.intValue() == Level.INFO.intValue()) 4 else 3
}

/**
 * The arguments arrive as (defaultValue, key) but go to DefaultValueHolder as (key, defaultValue).
 */
fun createKeyWithDefault(defaultValue: Any, key: String): DefaultValueHolder {
	return DefaultValueHolder(key, defaultValue, 1)
}

fun createLabel(label: String): TypedHolder {
	return TypedHolder(6, label, null)
}

/**
 * Returns a new list on each call, in the fixed order Brightness, Contrast, Warmth, Saturation,
 * Vignette, Sharpness. Each item pairs a name, a fresh filter and two resource ids. Only Vignette
 * passes an extra 100F, and its filter is built with PointF(0.5F, 0.5F), a zero float triple and
 * two 1F values.
 */
fun createAdjustments(): List<AdjustItem> {
	return listOf(AdjustItem("Brightness", BrightnessFilter(), 2132017705, 2131231238),
		AdjustItem("Contrast", ContrastFilter(1F), 2132017707, 2131231240),
		AdjustItem("Warmth", WarmthFilter(), 2132017715, 2131231247),
		AdjustItem("Saturation", SaturationFilter(), 2132017711, 2131231243),
		AdjustItem("Vignette", VignetteFilter(PointF(0.5F, 0.5F), floatArrayOf(0F, 0F, 0F), 1F, 1F), 2132017714, 2131231246, 100F),
		AdjustItem("Sharpness", SharpnessFilter(), 2132017706, 2131231239))
}

/**
 * Gives a new ReporterHolder on each call while reporting is enabled, and null otherwise.
 */
fun createOptionalReporter(): ReporterHolder? {
    return if (ReporterHolder.enabled) ReporterHolder() else null
}

/**
 * Same pattern as createOptionalReporter, driven by TrackerHolder.enabled instead.
 */
fun createOptionalTracker(): TrackerHolder? {
	return if (TrackerHolder.enabled) TrackerHolder() else null
}

/**
 * Lists of zero or one node count as aligned. Otherwise it takes the absolute x and y distances
 * between the top-left corners of each pair of neighbours and packs them x-high, y-low. These
 * offsets are summed with PackedOffset's +, and the result is true when the y half is smaller than
 * the x half. Example with one pair: tops at (0, 0) and (0, 50) give (0, 50), and 50 < 0 is false.
 */
fun isVerticallyAligned(list: ArrayList<SemanticsNodeHolder>): Boolean {
	if (list.size < 2) {
		return true
	}
	// Offsets between each pair of neighbouring nodes
	val a: List<PackedOffset> = if (list.size <= 1) emptyList() else {
		val first = ArrayList<PackedOffset>()
		var m1 = list[0]
		val my1 = list.lastIndex
		var index = 0
		while (index < my1) {
			index++
			val m2 = list[index]
			// Absolute values make each offset independent of which neighbour comes first.
			val xDiff = Math.abs(java.lang.Float.intBitsToFloat((m1.bounds().topLeft() shr 32).toInt()) - java.lang.Float.intBitsToFloat((m2.bounds().topLeft() shr 32).toInt()))
			val yDiff = Math.abs(java.lang.Float.intBitsToFloat((m1.bounds().topLeft() and 4294967295L).toInt()) - java.lang.Float.intBitsToFloat((m2.bounds().topLeft() and 4294967295L).toInt()))
			// Same layout as packFloats: x distance in the high 32 bits, y distance in the low 32.
			val offset = (java.lang.Float.floatToRawIntBits(xDiff).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(yDiff).toLong() and 4294967295L)
			first.add(PackedOffset(offset))
			m1 = m2
		}
		first
	}
	val a2: Long
	// A single offset is used as it stands; two or more are reduced from the first element.
	if (a.size == 1) {
		a2 = a.first().packedValue
	} else {
		if (a.isEmpty()) {
			AndroidLog.raise("Empty collection can't be reduced.")
		}
		var subtractedSum = a.first()
		val my2 = a.lastIndex
		if (1 <= my2) {
			var index = 1
			while (true) {
				subtractedSum = subtractedSum + a[index]
				if (index == my2) {
					break
				}
				index++
			}
		}
		a2 = subtractedSum.packedValue
	}
	val intBitsToFloat: Float = java.lang.Float.intBitsToFloat((a2 shr 32).toInt())
	// The comparison is strict, so equal x and y sums give false.
	return java.lang.Float.intBitsToFloat((a2 and 4294967295L).toInt()) < intBitsToFloat
}

/**
 * Joins the arrays in argument order into one new array: sizes 2 and 3 give [a0, a1, b0, b1, b2],
 * and no arguments give an empty array.
 */
fun concatLongArrays(vararg longArr: LongArray): LongArray {
    var requiredCapacity = 0L
    for (arr in longArr) {
        requiredCapacity += arr.size.toLong()
    }
    // The total is summed as a Long so that a count past Int range can be caught. Whether the
    // value survives conversion to Int is passed to c_2.l with the message before anything is
    // allocated.
    val capacityInt = requiredCapacity.toInt()
    com.bumptech.glide.c_2.l(requiredCapacity, "the total number of elements (%s) in the arrays must fit in an int", requiredCapacity == capacityInt.toLong())
    val result = LongArray(capacityInt)
    var index = 0
    for (arr in longArr) {
        // index advances by each array's size, so every array lands right after the previous one.
        System.arraycopy(arr, 0, result, index, arr.size)
        index += arr.size
    }
    return result
}

/**
 * Picks the largest non-zero unit in the order years, months, weeks, then days. A count above 1
 * gives the number plus a unit string from resources: "P2M" gives "2 " followed by that string. A
 * count of 1 uses ICU's plain absolute-unit wording, lowercased with Locale.ROOT. The days branch
 * also catches a period with no unit above zero, so zero or one day both take the ICU wording.
 */
fun formatRelativeTime(resources: Resources, duration: String): String {
    return try {
        val localeFormatter = RelativeDateTimeFormatter.getInstance()
        val isoPeriod = BillingPeriod.parse(duration)
        val abSubNew = isoPeriod.units
        when {
            isoPeriod.years() > 0 -> {
                if (isoPeriod.years() > 1) {
                    "${isoPeriod.years()} ${resources.getString(2132017581)}"
                } else {
                    localeFormatter.format(
                        RelativeDateTimeFormatter.Direction.PLAIN,
                        RelativeDateTimeFormatter.AbsoluteUnit.YEAR
                    ).lowercase(Locale.ROOT)
                }
            }

            isoPeriod.months() > 0 -> {
                if (isoPeriod.months() > 1) {
                    "${isoPeriod.months()} ${resources.getString(2132017579)}"
                } else {
                    localeFormatter.format(
                        RelativeDateTimeFormatter.Direction.PLAIN,
                        RelativeDateTimeFormatter.AbsoluteUnit.MONTH
                    ).lowercase(Locale.ROOT)
                }
            }

            // Weeks are read through the period's units object rather than a direct accessor like
            // years() and months().
            abSubNew.get(isoPeriod, PeriodUnits.WEEKS) > 0 -> {
                if (abSubNew.get(isoPeriod, PeriodUnits.WEEKS) > 1) {
                    "${abSubNew.get(isoPeriod, PeriodUnits.WEEKS)} ${resources.getString(2132017580)}"
                } else {
                    localeFormatter.format(
                        RelativeDateTimeFormatter.Direction.PLAIN,
                        RelativeDateTimeFormatter.AbsoluteUnit.WEEK
                    ).lowercase(Locale.ROOT)
                }
            }

            else -> {
                if (isoPeriod.days() > 1) {
                    "${isoPeriod.days()} ${resources.getString(2132017578)}"
                } else {
                    localeFormatter.format(
                        RelativeDateTimeFormatter.Direction.PLAIN,
                        RelativeDateTimeFormatter.AbsoluteUnit.DAY
                    ).lowercase(Locale.ROOT)
                }
            }
        }
    } catch (e: Exception) {
        // Any exception, including one from BillingPeriod.parse, is logged and the function
        // returns an empty string.
        AppLogger.tree.error(e)
        ""
    }
}

/**
 * Turns a subscription price into a per-month price string, but only for periods longer than one
 * month. Years count as 12 months each, and months are used when there are no years. A period with
 * both takes only its years, so "P1Y6M" counts 12. An unparsable period counts as 0. A period of
 * one month or less, or of weeks or days only, returns null.
 */
fun formatMonthlyPrice(subscriptionPeriod: String, priceMicros: Long, currencyCode: String): String? {
    val months = try {
        val isoPeriod = BillingPeriod.parse(subscriptionPeriod)
        when {
            isoPeriod.years() > 0 -> isoPeriod.years() * 12
            isoPeriod.months() > 0 -> isoPeriod.months()
            else -> 0
        }
    } catch (e: Exception) {
        0
    }

    if (months <= 1) return null

    return try {
        // priceMicros is divided by the months as Longs first, then by 1E6 as a float. Example:
        // 59,990,000 over 12 months is 4,999,166, giving 4.999166.
        val pricePerMonth = priceMicros / months.toLong() / 1E06F
        val format = NumberFormat.getCurrencyInstance().apply {
            // No fraction digits are shown, so 4.999166 is formatted as 5 in the given currency
            // under the formatter's default rounding.
            maximumFractionDigits = 0
            this.currency = Currency.getInstance(currencyCode)
        }
        format.format(pricePerMonth)
    } catch (e: Exception) {
        AppLogger.tree.error(e)
        null
    }
}

/**
 * Domain string of the InMobi mediation adapter, so errors from that adapter can be told apart
 * from the Pangle ones below.
 */
fun createInMobiAdError(errorCode: Int, message: String): AdError {
    return AdError(errorCode, message, "com.google.ads.mediation.inmobi")
}

fun createPangleAdError(errorCode: Int, message: String): AdError {
    return AdError(errorCode, message, "com.google.ads.mediation.pangle")
}

/**
 * Fixed error code 103 in the Pangle mediation domain, for the case isChildUser detects.
 */
fun createChildUserAdError(): AdError {
	return AdError(
		103,
		"MobileAds.getRequestConfiguration() indicates the user is a child. Pangle SDK V71 or higher does not support child users.",
		"com.google.ads.mediation.pangle"
	)
}

/**
 * Index 0 gives a RoundedCorner and 1 a CutCorner; every other index, negatives included, falls
 * back to RoundedCorner, each built with 9.
 */
fun createRenderer(index: Int): com.google.android.material.shape.CornerTreatment {
    return when (index) {
        0 -> RoundedCorner(9)
        1 -> CutCorner(9)
        else -> RoundedCorner(9)
    }
}
