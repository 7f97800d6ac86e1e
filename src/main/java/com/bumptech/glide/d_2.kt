/*
 * Gathers unrelated static helpers: component-wise multiplication of packed float pairs, channel
 * construction from capacity and overflow settings, text paragraph setup, release of view
 * listeners, bounds and argument checks, async Handler creation, lenient string formatting,
 * dependency-scope lookup and reflective module loading. The helpers share no fields. The only
 * shared state is a ReleaseListenerHolder stored in a view tag, which o creates on demand and c
 * reads before disposing each listener's composition. x hands reflection failures to z, which
 * always throws, and B relies on k for every comparison.
 */
package com.bumptech.glide

import Ad.ScopeTable
import Bd.DependencyScope
import E3.Destination
import E3.DestinationGraph
import E3.DestinationSteps
import F9.ValueHolder
import K0.ReleaseListener
import L1.HandlerApi28
import N0.AutofillApi26
import R3.DatabaseBuilder
import Rb.EmptyItems
import U0.TextAppearance
import U0.TextParagraph
import W1.ReleaseListenerHolder
import Y0.FontResolver
import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import c1.ParagraphMetrics
import h1.ScreenDensity
import k6.ViewTraversal
import org.koin.core.annotation.KoinInternalApi
import qc.BufferedMessageChannel
import qc.ChannelDefaults
import qc.OverflowMessageChannel
import qc.OverflowPolicy
import rd.ContainerOwner
import sd.GlobalContainer
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger

abstract class d_2 {

    companion object {
        const val a = 0

        // Multiplies two packed float pairs component by component.
        @JvmStatic
        fun A(first: Long, second: Long): Long {
            // The high 32 bits hold x and the low 32 bits hold y, each as raw float bits; for
            // example, (2, 3) times (4, 0.5) packs to (8, 1.5).
            val firstX = Float.fromBits((first shr 32).toInt())
            val x = Float.fromBits((second shr 32).toInt()) * firstX
            val firstY = Float.fromBits((first and 0xffffffffL).toInt())
            val y = Float.fromBits((second and 0xffffffffL).toInt()) * firstY
            val xBits = x.toRawBits().toLong()
            // Masking y's bits before the OR keeps the sign extension of a negative y from
            // overwriting x in the upper half.
            return (y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
        }

        @JvmStatic
        fun B(value: Int): String {
            // Maps 0, 1 and 2 to names; any other value, for example 5, gives "Invalid(value=5)".
            return if (k(value, 0)) "Blocking"
            else if (k(value, 1)) "Optional"
            else if (k(value, 2)) "Async"
            else "Invalid(value=$value)"
        }

        // Bits 1 and 2 of defaultsMask select the default capacity and overflow policy.
        @JvmStatic
        fun <E> a(requestedCapacity: Int, defaultsMask: Int, requestedOverflow: OverflowPolicy?): BufferedMessageChannel<E> {
            var capacity = requestedCapacity
            var onBufferOverflow = requestedOverflow
            // Default bits override the passed values, so mask 3 yields capacity 0 with SUSPEND
            // whatever was requested.
            if ((defaultsMask and 1) != 0) {
                capacity = 0
            }
            if ((defaultsMask and 2) != 0) {
                onBufferOverflow = OverflowPolicy.SUSPEND
            }
            val channel: BufferedMessageChannel<E>
            // Capacity -2 takes ChannelDefaults.capacity when suspending and otherwise a one-slot
            // overflow channel; -1 requires SUSPEND and becomes a one-slot DROP_OLDEST channel;
            // Int.MAX_VALUE ignores the overflow policy.
            if (capacity != -2) {
                if (capacity != -1) {
                    channel = if (capacity != 0) {
                        if (capacity != Int.MAX_VALUE) {
                            if (onBufferOverflow == OverflowPolicy.SUSPEND) BufferedMessageChannel(capacity, null)
                            else OverflowMessageChannel(capacity, onBufferOverflow, null)
                        } else {
                            BufferedMessageChannel(Int.MAX_VALUE, null)
                        }
                    } else {
                        // Zero capacity stays zero only with SUSPEND; any other policy raises it
                        // to a one-slot overflow channel, so (0, DROP_OLDEST) buffers one element.
                        if (onBufferOverflow == OverflowPolicy.SUSPEND) BufferedMessageChannel(0, null)
                        else OverflowMessageChannel(1, onBufferOverflow, null)
                    }
                } else {
                    if (onBufferOverflow != OverflowPolicy.SUSPEND) {
                        throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                    }
                    channel = OverflowMessageChannel(1, OverflowPolicy.DROP_OLDEST, null)
                }
            } else if (onBufferOverflow == OverflowPolicy.SUSPEND) {
                channel = BufferedMessageChannel(ChannelDefaults.capacity, null)
            } else {
                channel = OverflowMessageChannel(1, onBufferOverflow, null)
            }
            return channel
        }

        @JvmStatic
        fun b(
            text: String,
            style: TextAppearance,
            constraints: Long,
            density: ScreenDensity,
            fontResolver: FontResolver,
            spanStyles: EmptyItems,
            maxLines: Int,
            defaultsMask: Int
        ): TextParagraph {
            val emptyItems = EmptyItems.INSTANCE
            // Bit 0x20 of defaultsMask swaps the given span styles for the empty list, and the
            // second list given to ParagraphMetrics is always empty.
            val styles = if ((defaultsMask and 0x20) != 0) emptyItems else spanStyles
            return TextParagraph(ParagraphMetrics(text, style, styles, emptyItems, fontResolver, density), maxLines, 1, constraints)
        }

        @JvmStatic
        fun c(view: View) {
            // Visits every view that ViewTraversal yields from the given view; through o, a view
            // without a holder gets an empty one, so nothing is disposed for it.
            for (child in ViewTraversal.allViews(view)) {
                val listeners = o(child).listeners
                // Listeners are disposed from last to first, and each entry is cast to
                // ReleaseListener, so any other type throws ClassCastException.
                for (i in listeners.lastIndex downTo 0) {
                    (listeners[i] as ReleaseListener).owner.disposeComposition()
                }
            }
        }

        @JvmStatic
        fun d(index: Int, size: Int) {
            // An element index must lie in 0 until size, so size 3 accepts 0 through 2 and rejects
            // 3.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun e(index: Int, size: Int) {
            // Unlike d, an index equal to size passes, as for an insertion position, so size 3
            // accepts 0 through 3.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun f(radix: Int) {
            // Accepts radix 2 through 36 inclusive, so 1 and 37 both throw.
            if (2 > radix || radix >= 37) {
                throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
            }
        }

        @JvmStatic
        fun g(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order, so (6, 5, 3) reports IndexOutOfBoundsException even
            // though fromIndex exceeds toIndex; equal indexes form a valid empty range.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        @JvmStatic
        fun h(looper: Looper): Handler {
            // API 28 and up use HandlerApi28.createAsync; older versions reach the (Looper,
            // Handler.Callback, boolean) constructor by reflection with async set to true.
            if (Build.VERSION.SDK_INT >= 28) {
                return HandlerApi28.createAsync(looper)
            }
            try {
                val parameterTypes = arrayOf(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
                return Handler::class.java.getDeclaredConstructor(*parameterTypes).newInstance(looper, null, true)
            } catch (e: IllegalAccessException) {
                return Handler(looper)
            } catch (e: InstantiationException) {
                return Handler(looper)
            } catch (e: NoSuchMethodException) {
                return Handler(looper)
            } catch (e: InvocationTargetException) {
                // An unchecked exception or Error thrown inside the constructor is rethrown
                // unwrapped, and a checked cause is wrapped in RuntimeException.
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
        }

        @JvmStatic
        fun i(context: Context, databaseClass: Class<*>, name: String): DatabaseBuilder {
            // isBlank rejects both empty and whitespace-only names such as "  ".
            if (name.isBlank()) {
                throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
            }
            return DatabaseBuilder(context, databaseClass, name)
        }

        @JvmStatic
        fun j(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            // Comparing the lowercase forms of the uppercased chars also matches pairs whose
            // uppercase forms differ but whose lowercase forms agree.
            val upperFirst = Character.toUpperCase(first)
            val upperSecond = Character.toUpperCase(second)
            return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
        }

        @JvmStatic
        fun k(value: Int, other: Int): Boolean {
            return value == other
        }

        @JvmStatic
        fun l(graph: DestinationGraph): Destination {
            // Starts at the graph's start node and follows DestinationSteps.nextStart until it
            // yields null, returning the last node reached.
            val start = graph.findNode(graph.startDestinationId)
            return generateSequence(start, DestinationSteps.nextStart).last()
        }

        @JvmStatic
        fun m(view: View): ValueHolder? {
            // Autofill ids exist only from API 26; older versions get null.
            if (Build.VERSION.SDK_INT >= 26) {
                val id = AutofillApi26.getAutofillId(view)
                return ValueHolder(id, 7)
            }
            return null
        }

        @OptIn(KoinInternalApi::class)
        @JvmStatic
        fun n(callbacks: ComponentCallbacks): DependencyScope {
            val scope: DependencyScope
            // A ContainerOwner supplies the root scope of its own container, and anything else
            // falls back to the global container, which must already be started or this throws
            // IllegalStateException.
            if (callbacks is ContainerOwner) {
                scope = (callbacks.getKoin().scopeRegistry as ScopeTable).rootScope
            } else {
                val container = GlobalContainer.getOrNull()
                    ?: throw IllegalStateException("KoinApplication has not been started")
                scope = (container.scopeRegistry as ScopeTable).rootScope
            }
            return scope
        }

        @JvmStatic
        fun o(view: View): ReleaseListenerHolder {
            // Attaches at most one holder per view under a fixed tag id, so repeated calls on the
            // same view return the same holder.
            var tag = view.getTag(2131362896) as ReleaseListenerHolder?
            if (tag == null) {
                tag = ReleaseListenerHolder()
                view.setTag(2131362896, tag)
            }
            return tag
        }

        // True only when every activity handling the redirect URI is this app's CustomTabActivity.
        @JvmStatic
        fun p(context: Context, redirectURI: String): Boolean {
            val packageManager = context.packageManager
            val list: List<ResolveInfo>?
            if (packageManager != null) {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                intent.addCategory("android.intent.category.DEFAULT")
                intent.addCategory("android.intent.category.BROWSABLE")
                intent.data = Uri.parse(redirectURI)
                list = packageManager.queryIntentActivities(intent, 64)
            } else {
                list = null
            }
            // A missing or empty result list leaves found false, and a single non-matching
            // activity, such as a browser that also handles the URI, makes the result false at
            // once.
            var found = false
            if (list != null) {
                for (info in list) {
                    val activityInfo = info.activityInfo
                    if (activityInfo.name == "com.facebook.CustomTabActivity"
                        && activityInfo.packageName == context.packageName
                    ) {
                        found = true
                        continue
                    }
                    return false
                }
            }
            return found
        }

        @JvmStatic
        fun q(hash: Int, shift: Int): Int {
            // Extracts a 5-bit chunk starting at shift, giving 0 to 31; for example, hash 0x3E0
            // with shift 5 gives 31.
            return (hash shr shift) and 0x1f
        }

        @JvmStatic
        fun r(c: Char): Boolean {
            // Combining both checks also counts Unicode space separators such as the no-break
            // space U+00A0, which isWhitespace alone rejects.
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }

        @JvmStatic
        fun s(template: String?, vararg args: Any?): String {
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            // A null template becomes the text "null".
            val text = template.toString()
            for (index in values.indices) {
                val value = values[index]
                values[index] = if (value == null) {
                    "null"
                } else {
                    // A toString that throws is logged and replaced by the class name, identity
                    // hash and exception name, so formatting still completes.
                    try {
                        value.toString()
                    } catch (e: Exception) {
                        val objectToString = value.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(value))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<$objectToString threw ${e.javaClass.name}>"
                    }
                }
            }
            val builder = StringBuilder(values.size * 16 + text.length)
            var i = 0
            var start = 0
            while (i < values.size) {
                // Each %s takes the next argument, and arguments left over are appended in
                // brackets; for example, "a%sb" with (1, 2) gives "a1b [2]".
                val placeholder = text.indexOf("%s", start)
                if (placeholder == -1) {
                    break
                }
                builder.append(text, start, placeholder)
                builder.append(values[i])
                start = placeholder + 2
                i++
            }
            builder.append(text, start, text.length)
            if (i < values.size) {
                builder.append(" [")
                builder.append(values[i])
                for (rest in i + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[rest])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        @JvmStatic
        fun t(c: Char, locale: Locale): String {
            // Lowercasing follows the given locale's rules and returns a String, because a case
            // mapping can yield more than one char.
            return c.toString().lowercase(locale)
        }

        @JvmStatic
        fun u(arg: String, name: String?) {
            // Only an empty string fails, and a null name prints as 'null' in the message.
            if (arg.length <= 0) {
                throw IllegalArgumentException("Argument '$name' cannot be empty")
            }
        }

        @JvmStatic
        fun v(container: com.facebook.x_2) {
            // Nulls are checked before emptiness, so any null entry reports NullPointerException
            // first.
            for (item in container) {
                if (item == null) {
                    throw NullPointerException("Container 'requests' cannot contain null values")
                }
            }
            if (container.isEmpty()) {
                throw IllegalArgumentException("Container 'requests' cannot be empty")
            }
        }

        @JvmStatic
        fun w(value: String?, name: String?) {
            // Unlike u, a null value is accepted by the signature and rejected here.
            if (value == null || value.length <= 0) {
                throw IllegalArgumentException("Argument '$name' cannot be null or empty")
            }
        }

        @JvmStatic
        fun x(className: String): com.bumptech.glide.module.GlideModule {
            val moduleClass: Class<*> = try {
                // A failed class lookup becomes IllegalArgumentException, while construction
                // failures go to z.
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }
            // z always throws, so reaching the check below means the no-argument constructor
            // produced an instance.
            var module: Any? = moduleClass
            try {
                module = moduleClass.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                z(moduleClass, e)
            } catch (e: IllegalAccessException) {
                z(moduleClass, e)
            } catch (e: NoSuchMethodException) {
                z(moduleClass, e)
            } catch (e: InvocationTargetException) {
                z(moduleClass, e)
            }
            // A created instance that is not a GlideModule ends in this exception.
            if (module !is com.bumptech.glide.module.GlideModule) {
                throw RuntimeException("Expected instanceof GlideModule, but found: $module")
            }
            return module
        }

        @JvmStatic
        fun y() {
            // Throws com.facebook.i_2 while com.facebook.p_2.o.get() returns false.
            if (!com.facebook.p_2.o.get()) {
                throw com.facebook.i_2("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.")
            }
        }

        @JvmStatic
        fun z(moduleClass: Class<*>, e: ReflectiveOperationException) {
            // Always throws, so the catch blocks in x that call this never fall through.
            throw RuntimeException("Unable to instantiate GlideModule implementation for $moduleClass", e)
        }
    }
}
