/*
 * Wraps one collaborator object and an integer type code so that a single class can serve many
 * callback and helper roles. Each method casts target to the class its role expects, so a method
 * called on a holder built for a different role fails with ClassCastException. The secondary
 * constructors pick both the collaborator and the code, and the int-only constructor takes a fresh
 * collaborator from initialTarget. Roles include releasing a latch from Tasks callbacks, resuming
 * a continuation from remote call results, hashing ids, building loaders, registering migrations,
 * converting a trace to a proto and editing a draw transform.
 */
package app.support

import analytics.EventReceiver
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.autofill.AutofillManager
import androidx.compose.runtime.v_2
import androidx.lifecycle.k0_2
import androidx.lifecycle.n0_2
import app.config.FrameMetricsListener
import app.config.FrameMetricsTracker
import async.PendingContinuation
import cachekey.CacheKeyUpdater
import caching.BoundedCache
import com.bumptech.glide.h_2
import com.bumptech.glide.load.data.e_2
import com.facebook.F_2
import com.facebook.p_2
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.v1.TraceMetric
import components.ContextComponent
import crash.FileStore
import diagnostics.Errors
import drawing.CreationExtras
import drawing.DrawState
import events.EventLogger
import geometry.Checks
import layout.LayoutNode
import layout.NodeOrdering
import layout.UserInfoFetchBlock
import loaders.FetcherFactory
import loaders.Loader
import loaders.LoaderFactory
import loaders.LoaderRegistry
import loaders.ResourceUriLoader
import loaders.UriFetcherLoader
import migration.Migration
import net.EditorPanelState
import net.PremiumPlanCatalog
import net.RemoteCall
import perf.ScreenMode
import remote.CachedModelLoader
import resolver.AddressResolver
import resolver.ResolverListener
import text.CharTables
import java.io.File
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Objects
import java.util.TreeMap
import java.util.concurrent.CountDownLatch

/** Multi-purpose holder: [type] selects the role and [target] is the collaborator used for that role. */
class TaggedHolder(
    val target: Any,
    val type: Int,
) :
    EditorPanelState, // 0
    OnSuccessListener<Any>, // 1
    OnFailureListener, // 2
    OnCanceledListener, // 3
    ResolverListener, // 4
    FetcherFactory, // 5
    LoaderFactory, // 6
    CacheKeyUpdater, // 7
    EventReceiver { // 8

    /**
     * The collaborator comes from initialTarget, so for example TaggedHolder(5) wraps a new
     * CountDownLatch(1).
     */
    constructor(type: Int) : this(initialTarget(type), type)

    /**
     * Wraps a settings file under the store's root directory, with role code 3.
     */
    constructor(fileStore: FileStore) : this(File(fileStore.rootDir as File, "com.crashlytics.settings.json"), 3)

    /**
     * Type 19 wraps a ContextComponent built with code 21; every other type wraps an m_2 built
     * with a null name.
     */
    constructor(context: Context, type: Int) : this(
        if (type == 19) ContextComponent(context, 21) else com.facebook.appevents.m_2(context, null),
        type
    )

    constructor(context: Context, name: String) : this(com.facebook.appevents.m_2(context, name), 14)

    /**
     * Groups the three view-model arguments into a DrawState, which setBounds, transformAbout and
     * translate then edit.
     */
    constructor(store: n0_2, factory: k0_2, defaultCreationExtras: CreationExtras) : this(
        DrawState(store, factory, defaultCreationExtras),
        12
    )

    /**
     * The builder's map is copied and then made read-only, so later changes to builder.a do not
     * reach this holder.
     */
    constructor(builder: h_2) : this(Collections.unmodifiableMap(HashMap(builder.a)), 13)

    /**
     * Resumes the waiting coroutine with the catalog, which may be null; onError resumes the same
     * continuation with a failure.
     */
    override fun onResult(call: RemoteCall, result: PremiumPlanCatalog?) {
        (target as PendingContinuation<Any?>).resumeWith(Result.success(result))
    }

    /**
     * Only attached nodes may be added; an unattached node raises an illegal-state error before
     * the set is touched.
     */
    fun add2(node: LayoutNode) {
        if (!node.isAttached()) {
            Errors.throwIllegalState("DepthSortedSet.add called on an unattached node")
        }
        (target as UserInfoFetchBlock).add(node)
    }

    /**
     * Feeds the key and then the 8 big-endian bytes of the Long id into the digest, so that equal
     * key and id pairs give equal digest input.
     */
    override fun update(key: ByteArray, value: Any?, messageDigest: MessageDigest) {
        val id = value as Long
        messageDigest.update(key)
        // The 8-byte buffer from type 24 is shared, so the lock stops two threads from writing it
        // at once.
        synchronized(target) {
            with(target as ByteBuffer) {
                // putLong advances the position by 8, so a second call without this reset would
                // overflow the 8-byte buffer.
                position(0)
                messageDigest.update(putLong(id).array())
            }
        }
    }

    /**
     * Each call opens a new fetcher on the wrapped ContentResolver for the given uri.
     */
    override fun buildFetcher(uri: Uri): e_2 {
        return com.bumptech.glide.load.data.a_2(target as ContentResolver, uri, 0)
    }

    override fun onError(call: RemoteCall, t: Throwable) {
        val error = Result.failure<Any?>(t)
        (target as PendingContinuation<Any?>).resumeWith(error)
    }

    /**
     * The parameter shadows the type property, so the role is read from this.type.
     */
    override fun buildLoader(type: LoaderRegistry): Loader {
        return when (this.type) {
            // Type 21 reads resource uris through the registry's Uri to ParcelFileDescriptor
            // loader; type 22 hands this holder to the loader as its fetcher factory; any other
            // type uses the bounded cache that type 23 creates.
            21 -> {
                ResourceUriLoader(target as Resources, type.build(Uri::class.java, ParcelFileDescriptor::class.java))
            }
            22 -> {
                UriFetcherLoader(this)
            }
            else -> CachedModelLoader(target as BoundedCache)
        }
    }

    /**
     * Forwards each received bundle as one event with fixed origin and name strings.
     */
    override fun onEvent(bundle: Bundle) {
        (target as EventLogger).logEvent("clx", "_ae", bundle)
    }

    /**
     * Fills a map from start version to a TreeMap from end version to migration, so the end
     * versions for one start stay sorted; for example 1→3 then 1→2 store {2, 3} under key 1.
     */
    fun putMigrations(vararg migrations: Migration) {
        for (migration in migrations) {
            val startVersion = migration.startVersion
            var targetMap = (target as MutableMap<Int, MutableMap<Int, Any?>>)[startVersion]
            // The inner map is created the first time a start version is seen.
            if (targetMap == null) {
                targetMap = TreeMap()
                (target as MutableMap<Int, MutableMap<Int, Any?>>)[startVersion] = targetMap
            }
            val endVersion = migration.endVersion
            if (targetMap.containsKey(endVersion)) {
                // A migration for this version pair is replaced.
                Objects.toString(targetMap[endVersion])
                migration.toString()
            }
            // A later migration with the same start and end version overwrites the earlier one.
            targetMap[endVersion] = migration
        }
    }

    /**
     * Copies the trace's name, start, duration, counters, attributes and sessions into a new
     * TraceMetric proto.
     */
    fun toProto(): TraceMetric {
        val builder: ScreenMode = TraceMetric.newBuilder()
        val trace = target as Trace
        builder.setName(trace.h)
        builder.setStartTime(trace.o.a)
        builder.setDuration(trace.o.b(trace.p))
        for (counter in trace.i.values) {
            builder.putCounter(counter.a(), counter.b())
        }
        for (subtrace in trace.l) {
            // Subtraces are converted recursively by wrapping each in a temporary holder.
            builder.addSubtrace(TaggedHolder(subtrace, 26).toProto())
        }
        builder.putAttributes(trace.getAttributes())
        // The session list is copied under its own lock with nulls dropped, so changes made during
        // the build do not reach it.
        val perfSessions: List<PerfSession> = synchronized(trace.k) {
            Collections.unmodifiableList(trace.k.filterNotNull())
        }

        val sessions = PerfSession.b(perfSessions)

        // When PerfSession.b returns null, the proto gets no sessions.
        if (sessions != null) {
            builder.addSessions(sessions.asList())
        }

        return builder.build() as TraceMetric
    }

    /**
     * Shrinks the drawing size by the insets and shifts the origin by the left and top insets.
     */
    fun setBounds(
        relativeLeft: Float,
        relativeTop: Float,
        relativeRight: Float,
        relativeBottom: Float
    ) {
        val holder = target as DrawState
        val center = holder.transform()

        // The size is packed as two float bit patterns, with the width in the high 32 bits and the
        // height in the low 32 bits; for example a 100×50 size with insets 10, 5, 20, 5 becomes
        // 70×40.
        val freeWidth = Float.fromBits((holder.size() shr 32).toInt()) - (relativeRight + relativeLeft)
        val freeHeight = Float.fromBits((holder.size() and 0xFFFFFFFFL).toInt()) - (relativeBottom + relativeTop)
        val packed = freeWidth.toRawBits().toLong().shl(32) or (freeHeight.toRawBits().toLong() and 0xFFFFFFFFL)
        val packedWidth = Float.fromBits((packed shr 32).toInt())
        val packedHeight = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        // Negative or NaN results fail this check, and the check runs before the size is changed.
        if (!(packedWidth >= 0f && packedHeight >= 0f)) {
            Checks.throwIllegalArgument("Width and height must be greater than or equal to zero")
        }

        holder.setSize(packed)
        // The translation is applied after the resize, so content starts at (left, top).
        center.translate(relativeLeft, relativeTop)
    }

    fun logEvent(details: Bundle?, placement: String) {
        val needsBypass = p_2.a
        val origin = F_2.c()
        // Events are forwarded only when F_2.c() returns true; otherwise they are dropped.
        if (origin) {
            (target as com.facebook.appevents.m_2).f(details, placement)
        }
    }

    /**
     * Below API 27 this does nothing.
     */
    fun setImportantForAutofill(view: View, value: Int, forceLog: Boolean) {
        if (Build.VERSION.SDK_INT >= 27) {
            com.bumptech.glide.f_2.g0(value, view, target as AutofillManager, forceLog)
        }
    }

    /**
     * Removes the activity from the tracker's weak-reference list and detaches the tracker's frame
     * metrics listener from its window.
     */
    fun unregisterActivity(activity: Activity) {
        val provider = target as FrameMetricsTracker
        val activities = provider.activities as ArrayList<WeakReference<*>>
        val iterator = activities.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            // Matches by identity and removes only the first matching entry; the listener is
            // removed even when no entry matched.
            if (next.get() === activity) {
                iterator.remove()
                break
            }
        }
        activity.window.removeOnFrameMetricsAvailableListener(provider.listener as FrameMetricsListener)
    }

    /**
     * Returns the set's result, presumably whether the node was present; unattached nodes raise an
     * illegal-state error.
     */
    fun remove2(node: LayoutNode): Boolean {
        if (!node.isAttached()) {
            Errors.throwIllegalState("DepthSortedSet.remove called on an unattached node")
        }
        return (target as UserInfoFetchBlock).remove(node)
    }

    /**
     * The pivot packs x into the high 32 bits and y into the low 32 bits as float bit patterns.
     */
    fun transformAbout(scale: Float, angle: Float, pivot: Long) {
        val buffer = (target as DrawState).transform()
        val x = Float.fromBits((pivot shr 32).toInt())
        val y = Float.fromBits((pivot and 0xFFFFFFFFL).toInt())
        // Moving to the pivot, scaling, and moving back makes the scale happen about the pivot
        // instead of the origin.
        buffer.translate(x, y)
        buffer.scale(scale, angle)
        buffer.translate(-x, -y)
    }

    /**
     * Success, failure and cancel each count down once, so a latch of 1 from type 5 is released by
     * whichever outcome comes first.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun onFailure(exception: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    fun translate(offsetX: Float, offsetY: Float) {
        (target as DrawState).transform().translate(offsetX, offsetY)
    }

    /**
     * Stores the flag in the resolver's state store under its own key.
     */
    fun setEnabled(enabled: Boolean) {
        val agent = target as AddressResolver
        agent.stateStore.put(agent.stateKey, enabled)
    }

    /**
     * Only type 6 prints the wrapped depth-sorted set; other types use the default identity
     * string.
     */
    override fun toString(): String {
        return when (type) {
            6 -> (target as UserInfoFetchBlock).toString()
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Volatile, so a holder assigned on one thread is seen by reads on other threads.
         */
        @JvmField
        @Volatile
        var instance: TaggedHolder? = null

        /**
         * Maps a role code to a fresh collaborator; codes not listed get an empty HashSet.
         */
        private fun initialTarget(type: Int): Any {
            return when (type) {
                1 -> {
                    val table = CharTables.table
                    ArrayDeque<Any>(0)
                }
                2 -> FrameMetricsTracker()
                5 -> CountDownLatch(1)
                // Nodes are kept ordered by NodeOrdering.byDepth; add2 and remove2 work on this
                // set.
                6 -> UserInfoFetchBlock(NodeOrdering.byDepth)
                8 -> v_2.w(false)
                9 -> LinkedHashMap<Int, Any?>()
                18 -> {
                    val targetOne = HashMap<Any?, Any?>()
                    HashMap<Any?, Any?>()
                    targetOne
                }
                // A cache bounded to 20, used by buildLoader's default branch.
                23 -> BoundedCache(20)
                // Exactly one Long wide, which is the buffer that update reuses.
                24 -> ByteBuffer.allocate(8)
                else -> HashSet<Any>()
            }
        }
    }
}
