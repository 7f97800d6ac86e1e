/*
 * The companion object gathers independent static helpers. They look up ViewModels in a store by a
 * qualifier value, an explicit key or a default class-based key. They pack and unpack two 32-bit
 * values in one Long, with the first value in the high half and the second in the low half. They
 * also decode base64 images, build Compose card colours, elevation and a navigation host, search a
 * layout node's modifier chain for semantics modifiers, merge cached and network HTTP headers,
 * drop Room FTS sync triggers and hash the app's signing certificates. Concrete subclasses must
 * supply the abstract compare-and-set operations on futures and waiters, which no companion helper
 * calls, and the volatile sharedHolder field is neither read nor written here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.util2

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import collection.MutableVector
import com.facebook.internal.r_2
import compat.BundleApi34
import app.factory.ScopedViewModelFactory
import font.AndroidFontLoader
import font.AndroidFontResolveInterceptor
import font.FontFamilyResolverImpl
import font.FontWeightAdjustmentApi31
import future.AbstractFuture
import future.Listener
import future.Waiter
import graphics.ColorBlending
import graphics.ColorValues
import holder.SharedHolder
import http.Headers
import httpheaders.HeadersBuilder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.reflect.KClass
import material.CardColors
import material.CardElevation
import material.ColorScheme
import material.LocalColorScheme
import material.contentColorFor
import material.contentColorIn
import material.fromToken
import modifier.ModifierNode
import navcompose.rememberNavController
import navhost.NavHost
import navigation.NavControllerViewModel
import node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import node.SemanticsModifierNode
import node.pop
import qualifier.StringQualifier
import app.dispatch.Scope
import semantics.SemanticsConfiguration
import semantics.SemanticsNode
import sqlite.SupportDatabase
import surveynav.SurveyNavGraph
import tokens.FilledCardTokens
import transition.NavTransition
import viewmodel.CreationExtras
import viewmodel.EmptyCreationExtras
import viewmodel.ViewModelProviderImpl

abstract class BitmapDecoder {
    companion object {
        @JvmField
        @Volatile
        var sharedHolder: SharedHolder? = null

        /**
         * Picks the store key in a fixed order: a non-null qualifier's value wins, then the
         * explicit key, then the default key built from the class's qualified name. For example,
         * qualifier "main" with key "x" uses "main" and ignores "x".
         */
        @JvmStatic
        fun resolveViewModel(
            vmClass: KClass<out ViewModel>,
            viewModelStore: ViewModelStore,
            key: String?,
            extras: CreationExtras,
            qualifier: StringQualifier?,
            scope: Scope,
            parameters: (() -> Any?)?
        ): ViewModel {
            val modelClass = vmClass.java
            // One factory carries the scope, qualifier and parameters, and the provider pairs it
            // with the store and extras, so all three key branches below go through the same
            // provider.
            val factory = ScopedViewModelFactory(vmClass, scope, qualifier, parameters)
            val provider = ViewModelProviderImpl(viewModelStore, factory, extras)
            return if (qualifier != null) {
                provider.getViewModel(qualifier.value, modelClass.kotlin)
            } else if (key != null) {
                provider.getViewModel(key, modelClass.kotlin)
            } else {
                val kClass = modelClass.kotlin
                // Local and anonymous classes have no qualified name, so they fail here with
                // IllegalArgumentException before the store is touched.
                val canonicalName = kClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                provider.getViewModel("androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", kClass)
            }
        }

        /**
         * Passes no key, qualifier or parameters, so the lookup always falls through to the
         * default class-name key.
         */
        @JvmStatic
        fun getViewModelDefault(
            vmClass: KClass<out ViewModel>,
            viewModelStore: ViewModelStore,
            extras: CreationExtras,
            scope: Scope
        ): ViewModel = resolveViewModel(vmClass, viewModelStore, null, extras, null, scope, null)

        // Sizes are packed as two 32-bit halves: width in the high bits, height in the low bits.
        @JvmStatic
        fun roundSize(size: Long): Long {
            // Each half is read back as float bits and rounded to an Int, so a packed (3.6f, 2.4f)
            // becomes the int pair (4, 2).
            val width = Math.round(Float.fromBits((size shr 32).toInt()))
            // The height is masked to 32 bits so a negative rounded value cannot sign-extend into
            // the width's high half.
            return (Math.round(Float.fromBits((size and 0xffffffffL).toInt())).toLong() and 0xffffffffL) or
                (width.toLong() shl 32)
        }

        /**
         * Returns true for both null and "".
         */
        @JvmStatic
        fun String?.isNullOrEmpty(): Boolean = this == null || this.isEmpty()

        /**
         * Base64.DEFAULT decoding throws IllegalArgumentException on malformed input;
         * BitmapFactory returns null when the bytes are not a decodable image. The no-context
         * variant below performs the same two steps.
         */
        @JvmStatic
        fun decodeBase64ToBitmap(
            context: Context,
            base64: String
        ): Bitmap {
            val decodeBytes = Base64.decode(base64, Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(
                decodeBytes,
                0,
                decodeBytes.size
            )
        }

        @JvmStatic
        fun decodeBase64BitmapNoContext(base64: String): Bitmap {
            val decodeBytes = Base64.decode(base64, Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(
                decodeBytes,
                0,
                decodeBytes.size
            )
        }

        /**
         * toIntOrNull gives null for "", "12a", "+" and values outside the Int range, and each of
         * these becomes 0.
         */
        @JvmStatic
        fun parseIntOrZero(
            input: String
        ): Int = input.toIntOrNull() ?: 0

        @JvmStatic
        fun truncateSize(size: Long): Long {
            // Float.toInt truncates toward zero, so 3.9f becomes 3, -2.7f becomes -2 and NaN
            // becomes 0.
            val width = Float.fromBits((size shr 32).toInt()).toInt()
            return (Float.fromBits((size and 0xffffffffL).toInt()).toInt().toLong() and 0xffffffffL) or
                (width.toLong() shl 32)
        }

        // Turns a packed pair of ints into a packed pair of floats.
        @JvmStatic
        fun intSizeToSize(size: Long): Long {
            // For example, the int pair (10, 20) becomes the raw bits of 10.0f in the high half
            // and 20.0f in the low half. The same mask keeps the low half from sign-extending.
            val width = (size shr 32).toInt().toFloat().toRawBits().toLong()
            return ((size and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (width shl 32)
        }

        /**
         * The mask matters for negative values: packInts(1, -1) gives 0x00000001FFFFFFFF, whereas
         * without it the sign extension of -1 would turn the whole Long into -1.
         */
        @JvmStatic
        fun packInts(first: Int, second: Int): Long = (second.toLong() and 0xffffffffL) or (first.toLong() shl 32)

        @Composable
        @JvmStatic
        fun CustomSection(onExit: () -> Unit) {
            val navController = rememberNavController()
            // The transitions are remembered, so NavHost receives the same objects on every
            // recomposition instead of new ones.
            val enterTransition = remember { NavTransition(1) }
            val exitTransition = remember { NavTransition(2) }
            val popEnterTransition = remember { NavTransition(3) }
            val popExitTransition = remember { NavTransition(4) }
            // The graph builder is rebuilt only when onExit or the nav controller changes. NavHost
            // requires the start destination "survey" to match a route this builder registers.
            val graphBuilder = remember(onExit, navController) { SurveyNavGraph(0, navController, onExit) }
            NavHost(
                navController = navController,
                startDestination = "survey",
                enterTransition = enterTransition,
                exitTransition = exitTransition,
                popEnterTransition = popEnterTransition,
                popExitTransition = popExitTransition,
                builder = graphBuilder
            )
        }

        // Builds the semantics node from the first semantics modifier in the node chain.
        @JvmStatic
        fun createSemanticsNode(layoutNode: LayoutNode, mergingEnabled: Boolean): SemanticsNode {
            // The walk visits the chain from its head and enters only nodes whose kindSet has bit
            // 8. It stops as soon as a node's aggregateChildKindSet shows no later node with that
            // bit, or when a SemanticsModifierNode is found.
            val first = layoutNode.nodes.head as ModifierNode
            var head: ModifierNode? = first
            var found: ModifierNode? = null
            if ((first.aggregateChildKindSet and 8) != 0) {
                outer@ while (head != null) {
                    if ((head.kindSet and 8) != 0) {
                        var current: ModifierNode? = head
                        var stack: MutableVector<ModifierNode>? = null
                        while (current != null) {
                            if (current is SemanticsModifierNode) {
                                found = current
                                break@outer
                            }
                            // When a delegating node is entered, its delegate chain is searched as
                            // well. A single matching delegate simply replaces current, so no
                            // stack is needed.
                            if ((current.kindSet and 8) != 0 && current is DelegatingNode) {
                                var delegate = current.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 8) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegate
                                        } else {
                                            // On a second match, the stack is created lazily, the
                                            // first match held in current is moved onto it, and
                                            // every further match is pushed after it.
                                            if (stack == null) {
                                                stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                            }
                                            if (current != null) {
                                                stack.add(current)
                                                current = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                // With exactly one match, the loop restarts on that delegate
                                // without popping.
                                if (count == 1) {
                                    continue
                                }
                            }
                            // The search of this head node ends once pop yields null.
                            current = pop(stack)
                        }
                    }
                    if ((head.aggregateChildKindSet and 8) == 0) {
                        break
                    }
                    head = head.child
                }
            }
            // If no semantics modifier was found, the !! throws NullPointerException, so this
            // function is only usable on layout nodes that carry one.
            val semanticsModifier = found!! as SemanticsModifierNode
            val outerNode = (semanticsModifier as ModifierNode).node
            // When the node has no collapsed semantics, an empty SemanticsConfiguration is used.
            val config = layoutNode.collapsedSemantics() ?: SemanticsConfiguration()
            return SemanticsNode(outerNode, mergingEnabled, layoutNode, config)
        }

        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            // Raw float bits are stored, so packFloats(1f, 2f) gives 0x3F80000040000000. halveSize
            // and intSizeToSize use the same layout.
            val high = first.toRawBits().toLong()
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        // "1.2.3" -> 1 * 1000 + 2 * 100 + 3; later parts are added as they are.
        @JvmStatic
        fun parseVersionCode(newVersion: String?): Int = (newVersion?.split(".")?.mapIndexed { index, part ->
            when (index) {
                0 -> {
                    parseIntOrZero(part) * 1000
                }

                1 -> {
                    parseIntOrZero(part) * 100
                }

                else -> parseIntOrZero(part)
            }
        } ?: emptyList()).sum()

        @Composable
        @JvmStatic
        fun resolveTextColors(
            textColor: Long
        ): CardColors {
            // Each of the four slots uses the computed colour unless it equals 16L, in which case
            // the matching slot of defaultCardColors for the current scheme is used.
            val iColor = contentColorFor(textColor)
            val disabledContainerColor = ColorValues.Unspecified
            // The disabled content colour is derived from the content colour with the same 14 and
            // 0.38f arguments that defaultCardColors uses for its own disabled content colour.
            val altIColor = ColorValues.copy(iColor, 14, 0.38f)
            val colors = defaultCardColors(LocalColorScheme.current)

            return CardColors(
                textColor.takeIf(predicate = { it != 16L }) ?: colors.containerColor,
                iColor.takeIf(predicate = { it != 16L }) ?: colors.contentColor,
                disabledContainerColor.takeIf(predicate = { it != 16L }) ?: colors.disabledContainerColor,
                altIColor.takeIf(predicate = { it != 16L }) ?: colors.disabledContentColor
            )
        }

        /** [resolveTextColors] in its compiled form: the card colours of a [containerColor] card. */
        @JvmStatic
        fun cardColors(containerColor: Long, composer: androidx.compose.runtime.Composer, changed: Int): CardColors {
            var colors: CardColors? = null
            // The result is captured from inside the composable call made with the given composer.
            // If that lambda did not run, the !! below throws.
            lambdas.invokeComposable(composer) { colors = resolveTextColors(containerColor) }
            return colors!!
        }

        /** [cardElevation] with a defaults mask: bit 0 leaves the resting elevation at the token's. */
        @JvmStatic
        fun cardElevation(defaultElevation: Float, mask: Int): CardElevation =
            cardElevation(if (mask and 1 != 0) FilledCardTokens.ContainerElevation else defaultElevation)

        /**
         * Only the resting elevation can be chosen; the pressed, focus, hover, dragged and
         * disabled elevations always come from FilledCardTokens.
         */
        @JvmStatic
        fun cardElevation(defaultElevation: Float = FilledCardTokens.ContainerElevation): CardElevation =
            CardElevation(
                defaultElevation,
                FilledCardTokens.PressedContainerElevation,
                FilledCardTokens.FocusContainerElevation,
                FilledCardTokens.HoverContainerElevation,
                FilledCardTokens.DraggedContainerElevation,
                FilledCardTokens.DisabledContainerElevation
            )

        // Merges cached and network headers: drops "1xx" warnings and lets end-to-end network headers win.
        @JvmStatic
        fun combineHeaders(cachedHeaders: Headers, networkHeaders: Headers): Headers {
            // Cached headers are copied first and network headers are appended after them, so the
            // output keeps that order.
            val result = HeadersBuilder(1)
            val cachedSize = cachedHeaders.size
            for (index in 0 until cachedSize) {
                val fieldName = cachedHeaders.name(index)
                val value = cachedHeaders.value(index)
                // A cached header is kept when it is not a Warning starting with "1" and either is
                // one of the three content headers, is hop-by-hop, or is absent from the network
                // response. For example, a cached ETag survives only if the network response has
                // no ETag, while a cached Connection header always survives.
                if ((!"Warning".equals(fieldName, ignoreCase = true) || !value.startsWith("1")) &&
                    ("Content-Length".equals(fieldName, ignoreCase = true) ||
                        "Content-Encoding".equals(fieldName, ignoreCase = true) ||
                        "Content-Type".equals(fieldName, ignoreCase = true) ||
                        !isEndToEnd(fieldName) ||
                        networkHeaders.get(fieldName) == null)
                ) {
                    result.addLenient(fieldName, value)
                }
            }
            val networkSize = networkHeaders.size
            for (index in 0 until networkSize) {
                val fieldName = networkHeaders.name(index)
                // Network headers add only end-to-end names other than the three content headers,
                // so Content-Length, Content-Encoding and Content-Type always come from the cache.
                if (!"Content-Length".equals(fieldName, ignoreCase = true) &&
                    !"Content-Encoding".equals(fieldName, ignoreCase = true) &&
                    !"Content-Type".equals(fieldName, ignoreCase = true) &&
                    isEndToEnd(fieldName)
                ) {
                    result.addLenient(fieldName, networkHeaders.value(index))
                }
            }
            return result.build()
        }

        @JvmStatic
        fun createFontFamilyResolver(context: Context): FontFamilyResolverImpl {
            val loader = AndroidFontLoader(context, 0)
            val fontWeightAdjustment =
                if (Build.VERSION.SDK_INT >= 31) FontWeightAdjustmentApi31.fontWeightAdjustment(context) else 0
            val interceptor = AndroidFontResolveInterceptor(fontWeightAdjustment)
            return FontFamilyResolverImpl(loader, interceptor)
        }

        @JvmStatic
        fun dropFtsSyncTriggers(db: SupportDatabase) {
            // All trigger names are collected, and the sqlite_master cursor is closed by use,
            // before any DROP runs, so the schema is not changed while the query is still being
            // read.
            val existingTriggers = buildSet {
                db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
                    while (cursor.moveToNext()) {
                        add(cursor.getString(0))
                    }
                }
            }
            for (triggerName in existingTriggers) {
                // Only triggers whose names start with the Room FTS sync prefix are dropped. IF
                // EXISTS keeps a trigger that is already gone from raising an error.
                if (triggerName.startsWith("room_fts_content_sync_")) {
                    db.execSQL("DROP TRIGGER IF EXISTS $triggerName")
                }
            }
        }

        @JvmStatic
        fun isSameInt(i: Int, j: Int): Boolean = i == j

        /**
         * The values are scanned in declaration order, so if two entries share the same a, the
         * earlier one wins; when no entry matches, Unknown is returned.
         */
        @JvmStatic
        fun fromValue(
            v1: Int
        ): r_2 = r_2.values().firstOrNull(predicate = {
            it.a == v1
        }) ?: r_2.Unknown

        @JvmStatic
        fun halveSize(size: Long): Long {
            // Both halves are divided as floats, so a packed (10f, 7f) becomes (5f, 3.5f) with
            // nothing lost to integer division.
            val width = Float.fromBits((size shr 32).toInt()) / 2.0f
            val height = Float.fromBits((size and 0xffffffffL).toInt()) / 2.0f
            val high = width.toRawBits().toLong()
            return (height.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @SuppressLint("PackageManagerGetSignatures")
        @JvmStatic
        fun getAppSignatureHash(ctx: Context): String {
            try {
                val appInfo: PackageInfo = ctx.packageManager
                    .getPackageInfo(ctx.packageName,
                        PackageManager.GET_SIGNATURES)
                val result = StringBuilder()

                // digest() resets the MessageDigest after each call, so every signature is hashed
                // on its own rather than together with the previous ones.
                val digest = MessageDigest.getInstance("SHA1")
                for (signature in appInfo.signatures.orEmpty()) {
                    digest.update(signature.toByteArray())
                    // Base64.DEFAULT ends each encoded hash with a line break, so two signatures
                    // yield "h1\n:h2\n" before the trailing colon is cut.
                    result.append(Base64.encodeToString(digest.digest(), Base64.DEFAULT))
                    result.append(":")
                }
                val resultString = result.toString()
                // This removes the final ":". If there are no signatures, the builder stays empty
                // and the method falls through to "".
                if (resultString.isNotEmpty()) return resultString.substring(
                    startIndex = 0,
                    endIndex = resultString.length - 1
                )
            } catch (ignore: PackageManager.NameNotFoundException) {
            } catch (ignore: NoSuchAlgorithmException) {
            }
            // An unknown package name, or a platform without SHA1, also ends here with "".
            return ""
        }

        // Default card colors, built once per color scheme and cached on it.
        @JvmStatic
        fun defaultCardColors(colorScheme: ColorScheme): CardColors {
            // The colours are built on the first call for a scheme and stored on it; later calls
            // return the stored object, so a changed token is not seen on a scheme that already
            // holds one.
            var colors = colorScheme.defaultCardColorsCached
            if (colors == null) {
                val containerElevation = FilledCardTokens.ContainerElevation
                val containerColor = fromToken(colorScheme, 39)
                val contentColor = contentColorIn(colorScheme, fromToken(colorScheme, 39))
                // The disabled container colour is the disabled-container token, copied with the
                // token's opacity, composited over the container colour built from token 39.
                val disabledContainerColor = ColorBlending.compositeOver(
                    ColorValues.copy(
                        fromToken(colorScheme, FilledCardTokens.DisabledContainerColor),
                        14,
                        FilledCardTokens.DisabledContainerOpacity
                    ),
                    fromToken(colorScheme, 39)
                )
                val disabledContentColor =
                    ColorValues.copy(contentColorIn(colorScheme, fromToken(colorScheme, 39)), 14, 0.38f)
                colors = CardColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)
                colorScheme.defaultCardColorsCached = colors
            }
            return colors
        }

        @JvmStatic
        fun getNavControllerViewModel(viewModelStore: ViewModelStore): NavControllerViewModel {
            // This uses the same default-key scheme as the fallback in resolveViewModel, so it
            // reads the same store slot that a default lookup of NavControllerViewModel would use.
            val factory = NavControllerViewModel.FACTORY
            val extras = EmptyCreationExtras
            val provider = ViewModelProviderImpl(viewModelStore, factory, extras)
            val modelClass = NavControllerViewModel::class
            val canonicalName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            return provider.getViewModel(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName",
                modelClass
            ) as NavControllerViewModel
        }

        // Finds the first semantics modifier in the node chain that merges its descendants.
        @JvmStatic
        fun findMergingSemanticsNode(layoutNode: LayoutNode): SemanticsModifierNode? {
            // This walk matches createSemanticsNode, with two differences: a semantics modifier
            // that does not merge its descendants is skipped, and its delegates are not searched.
            // It returns null instead of throwing when nothing matches.
            val first = layoutNode.nodes.head as ModifierNode
            var head: ModifierNode? = first
            var found: ModifierNode? = null
            if ((first.aggregateChildKindSet and 8) != 0) {
                outer@ while (head != null) {
                    if ((head.kindSet and 8) != 0) {
                        var current: ModifierNode? = head
                        var stack: MutableVector<ModifierNode>? = null
                        while (current != null) {
                            if (current is SemanticsModifierNode) {
                                if (current.shouldMergeDescendants()) {
                                    found = current
                                    break@outer
                                }
                            } else if ((current.kindSet and 8) != 0 && current is DelegatingNode) {
                                var delegate = current.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 8) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                            }
                                            if (current != null) {
                                                stack.add(current)
                                                current = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = pop(stack)
                        }
                    }
                    if ((head.aggregateChildKindSet and 8) == 0) {
                        break
                    }
                    head = head.child
                }
            }
            return found as SemanticsModifierNode?
        }

        @JvmStatic
        fun getActivityResult(bundle: Bundle, key: String): Any? {
            // On API 34 and above, the typed platform getter is used. Older releases read an
            // untyped Parcelable and return null for a missing key or for a value of any class
            // other than ActivityResult.
            if (Build.VERSION.SDK_INT >= 34) {
                return BundleApi34.getParcelable(bundle, key, ActivityResult::class.java)
            }
            val resultClass = ActivityResult::class.java
            val parcelable: Parcelable? = bundle.getParcelable(key)
            return if (!resultClass.isInstance(parcelable)) null else parcelable
        }

        // Hop-by-hop headers are not end-to-end.
        @JvmStatic
        fun isEndToEnd(fieldName: String): Boolean =
            !"Connection".equals(fieldName, ignoreCase = true) &&
                !"Keep-Alive".equals(fieldName, ignoreCase = true) &&
                !"Proxy-Authenticate".equals(fieldName, ignoreCase = true) &&
                !"Proxy-Authorization".equals(fieldName, ignoreCase = true) &&
                !"TE".equals(fieldName, ignoreCase = true) &&
                !"Trailers".equals(fieldName, ignoreCase = true) &&
                !"Transfer-Encoding".equals(fieldName, ignoreCase = true) &&
                !"Upgrade".equals(fieldName, ignoreCase = true)

        /**
         * Passing the result to resolveViewModel makes its value the store key in place of the key
         * argument.
         */
        @JvmStatic
        fun named(name: String): StringQualifier = StringQualifier(name)
    }

    /**
     * Every concrete subclass must supply these waiter, listener and value operations on
     * AbstractFuture; each compare-and-set reports its outcome as a Boolean.
     */
    abstract fun setWaiterThread(waiter: Waiter?, thread: Thread?)

    abstract fun compareAndSetListeners(future: AbstractFuture<*>?, expect: Listener?, update: Listener?): Boolean

    abstract fun compareAndSetValue(future: AbstractFuture<*>?, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetWaiters(future: AbstractFuture<*>?, expect: Waiter?, update: Waiter?): Boolean

    abstract fun takeListeners(future: AbstractFuture<*>?): Listener?

    abstract fun takeWaiters(future: AbstractFuture<*>?): Waiter?

    abstract fun setNextWaiter(waiter: Waiter?, next: Waiter?)
}
