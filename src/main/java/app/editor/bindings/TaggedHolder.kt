/*
 * TaggedHolder keeps an integer kind and two untyped slots, first and second, and the constructor
 * called decides what the slots hold. Each method casts the slots back to the types its
 * constructor stored, so a method works only on a holder built for that role; any other kind fails
 * at the first cast with ClassCastException. The roles include an undo/redo history of editor
 * states, a keyed lock registry with a pool of spare locks, an edit buffer that turns command
 * batches into a new editor value, and word-boundary search over text. Others limit slot reuse in
 * lazy layouts, route load callbacks, react to channel-state changes for a pick-first balancer,
 * and handle task completion, failure and continuation.
 */
package app.editor.bindings

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import anchors.HorizontalAnchor
import appcore.CoreApp
import autherrors.AuthError
import blob.BlobEntry
import blob.BlobQueue
import checks.Checks
import collection.ObjectIntTable
import com.facebook.login.LoginClient
import com.facebook.login.WebLoginMethodHandler
import com.facebook.login.WebViewLoginMethodHandler
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.consent_sdk.zzcm
import com.google.android.gms.internal.consent_sdk.zzcu
import com.google.android.gms.internal.firebase_auth_api.zzab
import com.google.android.gms.internal.firebase_auth_api.zzac
import com.google.android.gms.internal.firebase_auth_api.zzadt
import com.google.android.gms.internal.firebase_auth_api.zzj
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.auth.internal.GenericIdpActivity
import consent.DebugSettings
import consentforms.TaskTracker
import constraintjson.JsonArrayNode
import constraintjson.JsonContainer
import constraintjson.JsonNumberNode
import constraintjson.JsonObjectNode
import constraintjson.JsonStringNode
import contracts.ActivityContracts
import customtabs.TabIntentBuilder
import editing.EditBuffer
import editing.EditCommand
import editing.EditorValue
import emoji.EmojiEditables
import emoji.EmojiInputWatcher
import history.EditorState
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.ArrayDeque
import java.util.Collections
import java.util.Stack
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicLong
import joining.Joins
import launchers.LaunchCallbacks
import loadbalancing.PickFirstBalancer
import loading.SourceFetcher
import locks.WriteLock
import locks.WriteLockPool
import modelload.LoadData
import net.Url
import requestdata.RequestParts
import requestparts.PartsBuilder
import rpc.AddressGroup
import rpc.Attributes
import rpc.ChannelState
import rpc.ChannelStateInfo
import rpc.ChannelStateListener
import rpc.ScheduledTask
import rpc.Subchannel
import sitekeys.SiteKeyCache
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockImagesAdapter
import snapshots.Snapshot
import subcompose.SlotIdSet
import subcompose.SlotReusePolicy
import support.LogLineTransform
import support.StateWrapper
import tables.TableEntry
import tables.TableSlot
import text.TextBuffer
import textmodel.AnnotatedText
import textmodel.SelectionRange
import textsegment.BoundaryFinder

// Multi-role holder (collection/resource/lock), branched on `kind`.
class TaggedHolder(@JvmField val kind: Int, @JvmField var first: Any?, @JvmField var second: Any?) :
    OnCompleteListener<Any?>, BoundaryFinder, SlotReusePolicy, com.facebook.internal.O_2, ChannelStateListener,
    com.bumptech.glide.load.data.d_2<Any?>, OnFailureListener, Continuation<Any?, Any?>, com.airbnb.epoxy.f_2 {

    // 10: undo/redo stacks, 18: name and items, 21: two counters, 24: lock registry, otherwise a byte stream.
    constructor(kind: Int) : this(kind, null, null) {
        // Any kind not listed falls to the else branch, where the DataOutputStream wraps the
        // 512-byte-initial buffer, so bytes written through second collect in first.
        when (kind) {
            10 -> {
                // first is the undo stack and second the redo stack; undo, redo and record all
                // depend on this order.
                first = Stack<EditorState?>()
                second = Stack<EditorState?>()
            }
            18 -> {
                // Kind 18 starts with an empty name and an empty item list, which toSnapshot later
                // exposes read-only.
                first = ""
                second = ArrayList<Any?>()
            }
            21 -> {
                first = AtomicLong()
                second = AtomicLong()
            }
            24 -> {
                // Kind 24 pairs a key-to-WriteLock map with a pool of spare locks; release reads
                // both.
                first = HashMap<Any?, Any?>()
                second = WriteLockPool(0)
            }
            else -> {
                val stream = ByteArrayOutputStream(512)
                first = stream
                second = DataOutputStream(stream)
            }
        }
    }

    /**
     * Kind 20: side 1 gives "bottom" and every other value, 0 included, gives "top". The string
     * becomes the key under which appendRange stores its array in the target object.
     */
    constructor(side: Int, target: JsonObjectNode) : this(20, target, if (side != 0 && side == 1) "bottom" else "top")

    /**
     * The flag is not used; both slots start null and are left for the caller to fill.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null, null)

    constructor(source: StateSource) : this(6, StateWrapper(source), source)

    /**
     * Kind 19: pair.first must be a Url and pair.second a PartsBuilder, or the casts throw;
     * getFirst, getSecond and toString read these slots.
     */
    constructor(pair: ValuePair) : this(19, pair.first as Url, RequestParts(pair.second as PartsBuilder))

    /**
     * Kind 5 stores the application context rather than the given one; buildConsentState reads the
     * list and this context.
     */
    constructor(context: Context) : this(5, ArrayList<String>(), context.applicationContext)

    /**
     * parent and otherView are not kept; only view and container go into the slots.
     */
    constructor(parent: ViewGroup, view: View, otherView: View, container: ViewGroup, kind: Int) :
        this(kind, view, container)

    /**
     * Kind 16: the watcher is attached to the EditText before the shared editable factory is
     * installed.
     */
    constructor(editText: EditText) : this(16, editText, EmojiInputWatcher(editText)) {
        editText.addTextChangedListener(second as EmojiInputWatcher)
        // Double-checked locking: the outer check skips the lock once the factory exists, and the
        // inner check stops two threads from each creating one.
        if (EmojiEditables.instance == null) {
            synchronized(EmojiEditables.LOCK) {
                if (EmojiEditables.instance == null) {
                    val factory = EmojiEditables()
                    // If the reflective lookup throws, the error is swallowed and watcherClass
                    // keeps its previous value.
                    try {
                        EmojiEditables.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            EmojiEditables::class.java.classLoader
                        )
                    } catch (ignored: Throwable) {
                    }
                    // The instance is published only after watcherClass is set, so a thread that
                    // sees a non-null instance also sees the lookup's result.
                    EmojiEditables.instance = factory
                }
            }
        }
        editText.setEditableFactory(EmojiEditables.instance)
    }

    /**
     * Kind 8: the table counts slots per stored-factory value inside retainSlots.
     */
    constructor(factory: androidx.compose.foundation.lazy.layout.u_2) : this(8, factory, ObjectIntTable())

    constructor(task: ScheduledTask, future: ScheduledFuture<*>?) : this(15, task, future) {
        com.bumptech.glide.c_2.q(future, "future")
    }

    /**
     * The parameters arrive as second, then first; they are swapped back into slot order here.
     */
    constructor(second: Any?, first: Any?, flag: Boolean, kind: Int) : this(kind, first, second)

    /**
     * Kind 11: registerForActivityResult runs inside the constructor, so this holder must be built
     * before the activity is started, as AndroidX requires.
     */
    constructor(activity: HomeComposeActivity) : this(11, activity,
        activity.registerForActivityResult(ActivityContracts(1), LaunchCallbacks(20))
    )

    /**
     * Kind 0: the adapter is not stored; only the image and label are kept.
     */
    constructor(adapter: StockImagesAdapter?, image: ShapeableImageView, label: TextView) : this(0, image, label)

    /**
     * Kind 13 keeps the entry array next to a new table of 16 empty slots.
     */
    constructor(resources: Array<TableEntry?>) : this(13, resources, arrayOfNulls<TableSlot>(16))

    companion object {
        // Only checks that the argument is not null.
        @JvmStatic
        fun requireNonNull(holder: TaggedHolder) { }
    }

    /**
     * Returns the newest saved state and pushes the caller's current state z onto the redo stack.
     * Example: with undo [A, B], undo(C) returns B, leaving undo [A] and redo [C]. On an empty
     * undo stack it returns null and z is not stored.
     */
    fun <T : EditorState> undo(z: T?): T? {
        val undoStack = this.first as Stack<EditorState?>
        if (undoStack.isEmpty()) return null
        val entry = undoStack.pop()
        (this.second as Stack<EditorState?>).add(z)
        return entry as T?
    }

    /**
     * Mirror of undo: with redo [C] and undo [A], redo(B) returns C, leaving redo empty and undo
     * [A, B]. On an empty redo stack it returns null.
     */
    fun <T : EditorState> redo(z: T?): T? {
        val redoStack = this.second as Stack<EditorState?>
        if (redoStack.isEmpty()) return null
        val entry = redoStack.pop()
        (this.first as Stack<EditorState?>).add(z)
        return entry as T?
    }

    /**
     * Recording a new state clears the redo stack, so after an undo any fresh edit discards the
     * forward history. Example: undo [A], redo [C]; record(D) gives undo [A, D] and redo [].
     */
    fun record(z: EditorState?) {
        (this.first as Stack<EditorState?>).add(z)
        (this.second as Stack<EditorState?>).clear()
    }

    /** The form the background-removal editor records a state in (see [record]). */
    fun push(z: EditorState?) = record(z)

    /**
     * hasPending reads the redo stack and hasQueued reads the undo stack.
     */
    fun hasPending(): Boolean = !(this.second as Stack<*>).isEmpty()
    fun hasQueued(): Boolean = !(this.first as Stack<*>).isEmpty()

    /** Kind 10: a saved state is there to go back to. */
    fun canUndo(): Boolean = hasQueued()

    /** Kind 10: an undone state is there to go forward to. */
    fun canRedo(): Boolean = hasPending()
    fun getFirst(): Url = this.first as Url
    fun getSecond(): RequestParts = this.second as RequestParts
    /**
     * A kind 15 task counts as idle only while it has neither started nor been cancelled.
     */
    fun isIdle(): Boolean { val s = this.first as ScheduledTask; return !s.started && !s.cancelled }
    /**
     * The flag is set before the future is cancelled. cancel(false) does not interrupt a run in
     * progress, so the flag is what makes isIdle report false from then on.
     */
    fun cancelTask() {
        (this.first as ScheduledTask).cancelled = true
        (this.second as ScheduledFuture<*>).cancel(false)
    }

    /**
     * Builds a new array one shorter that holds every entry except the one at index_r, and wraps
     * it in a new kind 13 holder with a fresh slot table; this holder is left unchanged. Example:
     * [a, b, c] with removeAt(1) gives [a, c]. An index at or past the end throws, including index
     * 0 on an empty array.
     */
    fun removeAt(index_r: Int): TaggedHolder {
        val list_r = this.first as Array<TableEntry?>
        val size_r = list_r.size
        if (index_r >= size_r) throw IndexOutOfBoundsException()
        val res_r = arrayOfNulls<TableEntry>(size_r - 1)
        var k_r = 0
        for (i_r in 0 until size_r) {
            if (i_r != index_r) { res_r[k_r] = list_r[i_r]; k_r++ }
        }
        return TaggedHolder(res_r)
    }

    /**
     * Kind 24: under this holder's monitor, lowers the key's hold count. At zero it removes the
     * map entry and returns the lock to the pool.
     */
    fun release(str_r: String) {
        val safeKeyLock_r: WriteLock = synchronized(this) {
            val keyLock_r = (this.first as java.util.HashMap<String, Any?>)[str_r]
            // A key with no registered lock is rejected here before any count changes.
            Checks.checkNotNull(keyLock_r, "Argument must not be null")
            val heldLock_r = keyLock_r as WriteLock
            val newHoldCount_r = heldLock_r.interestedThreads
            // A count below 1 means a release with no matching acquire, which is reported together
            // with the key.
            if (newHoldCount_r < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + str_r
                        + ", interestedThreads: " + heldLock_r.interestedThreads
                )
            }
            val internalNewHoldCount_r = newHoldCount_r - 1
            heldLock_r.interestedThreads = internalNewHoldCount_r
            // When the last holder leaves, the entry is removed, so the next use of this key works
            // with a different lock object.
            if (internalNewHoldCount_r == 0) {
                val removed_r = (this.first as java.util.HashMap<String, Any?>).remove(str_r)
                    as WriteLock
                // The identity check makes sure the map entry removed is the same lock whose count
                // just reached zero.
                if (removed_r != heldLock_r) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + heldLock_r
                            + ", but actually removed: " + removed_r + ", safeKey: " + str_r
                    )
                }
                val cVar_r = this.second as WriteLockPool
                // The pool has its own monitor, taken inside this holder's. It keeps at most 10
                // spare locks, and any extra lock is dropped.
                synchronized(cVar_r.pool as ArrayDeque<Any?>) {
                    if ((cVar_r.pool as ArrayDeque<Any?>).size < 10) {
                        (cVar_r.pool as ArrayDeque<Any?>).offer(removed_r)
                    }
                }
            }
            heldLock_r
        }
        // The lock itself is released outside the registry's monitor.
        safeKeyLock_r.lock.unlock()
    }

    /**
     * Applies each command in order to the shared buffer in second. If one throws, the
     * RuntimeException message gives the buffer length, composition and selection and joins the
     * whole batch, passing along the last command reached, which is the one that failed. Commands
     * applied before the failure stay applied, and first is not updated.
     */
    fun applyEdits(list_r: List<EditCommand>): EditorValue {
        val buffer_r = this.second as EditBuffer
        var lastCommand_r: EditCommand? = null
        try {
            for (element_r in list_r) {
                lastCommand_r = element_r
                element_r.applyTo(buffer_r)
            }
        } catch (e_r: Exception) {
            val builder_r = StringBuilder()
            builder_r.append(
                "Error while applying EditCommand batch to buffer (length=${(buffer_r.content as TextBuffer).length()}, " +
                    "composition=${buffer_r.composition()}, selection=${SelectionRange.format(
                        com.facebook.appevents.h_2.g(buffer_r.selectionStart, buffer_r.selectionEnd)
                    )}):"
            )
            builder_r.append('\n')
            Joins.joinTo(list_r, builder_r, LogLineTransform(2, lastCommand_r, this), 60)
            val message_r = builder_r.toString()
            throw RuntimeException(message_r, e_r)
        }
        // The new value copies the buffer's current text and composition.
        val text_r = AnnotatedText((buffer_r.content as TextBuffer).toString())
        val selection_r = com.facebook.appevents.h_2.g(buffer_r.selectionStart, buffer_r.selectionEnd)
        val range_r = SelectionRange(selection_r)
        var keptRange_r: SelectionRange? = null
        // If the previous value's selection was not reversed, the buffer selection is kept as it
        // is. Otherwise the new one is built from its end, then its start, so the direction
        // carries over; for example, a buffer selection of 2..5 is rebuilt from 5 and 2.
        if (!SelectionRange.isReversed((this.first as EditorValue).selection)) {
            keptRange_r = range_r
        }
        val newSelection_r = if (keptRange_r != null) keptRange_r.packed
            else com.facebook.appevents.h_2.g(SelectionRange.endOf(selection_r), SelectionRange.startOf(selection_r))
        val state_r = EditorValue(text_r, newSelection_r, buffer_r.composition())
        // Storing the result lets the next batch compare against this value's selection direction.
        this.first = state_r
        return state_r
    }

    fun buildConsentState(): DebugSettings {
        // The device counts as a test device when the first check passes or the stored list
        // contains the value computed from the stored context.
        val isTestDevice = zzcu.zza(true) || (this.first as ArrayList<*>).contains(zzcm.zza(this.second as Context))
        return DebugSettings(isTestDevice, this)
    }

    fun createModel(): BlobEntry = BlobEntry(this.first as String, this.second as BlobQueue)

    /**
     * Collections.unmodifiableList is a view, so later additions to the backing list still appear
     * in the snapshot.
     */
    fun toSnapshot(): Snapshot = Snapshot(this.first as String, Collections.unmodifiableList(this.second as List<Any?>))

    /**
     * Kind 20: anchor index 1 maps to "bottom" and everything else to "top". The array [id, edge,
     * carryOver, ratio] is put under the holder's key; for example, anchor 7 with index 1, 8f and
     * 0.5f gives ["7", "bottom", 8.0, 0.5].
     */
    fun appendRange(anchor: HorizontalAnchor, carryOver: Float, ratio: Float) {
        val edge = if (anchor.index == 0) "top" else if (anchor.index == 1) "bottom" else "top"
        val seq: JsonContainer = JsonArrayNode(CharArray(0))
        seq.add(JsonStringNode.from(anchor.id.toString()))
        seq.add(JsonStringNode.from(edge))
        seq.add(JsonNumberNode(carryOver))
        seq.add(JsonNumberNode(ratio))
        (this.first as JsonObjectNode).put(second as String, seq)
    }

    /**
     * Keeps at most 7 slots for each value the stored factory maps slot ids to, and removes the
     * rest from slotIds through the iterator. The counts are cleared first, so the limit applies
     * per call: with nine slots of one type, the first seven stay and two are removed.
     */
    override fun retainSlots(slotIds: SlotIdSet) {
        val counts = this.second as ObjectIntTable
        counts.clear()
        val iterator = slotIds.iterator()
        while (iterator.hasNext()) {
            val slotId = iterator.next()
            val contentType = (this.first as androidx.compose.foundation.lazy.layout.u_2).b(slotId)
            val index = counts.indexOf(contentType)
            var count = if (index >= 0) counts.values[index] else 0
            if (count == 7) {
                iterator.remove()
                continue
            }
            count++
            counts.set(count, contentType)
        }
    }

    /**
     * Two slots are compatible when the stored factory maps both ids to equal values through the
     * same call that retainSlots uses.
     */
    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean {
        val factory = this.first as androidx.compose.foundation.lazy.layout.u_2
        return factory.b(slotId) == factory.b(reusableSlotId)
    }

    /**
     * Walks forward through the buffer's following positions and returns the first one that sits
     * on a non-whitespace character. It returns -1 when no position is left or the end of the text
     * is reached.
     */
    override fun nextStartBoundary(offset: Int): Int {
        var position = offset
        while (true) {
            position = (this.second as TextBuffer).following(position)
            if (position == -1) return -1
            val text = this.first as CharSequence
            if (position == text.length) break
            if (!Character.isWhitespace(text[position])) return position
        }
        return -1
    }

    /**
     * Walks backward until the character at the position is not whitespace; -1 means no earlier
     * start exists.
     */
    override fun previousStartBoundary(offset: Int): Int {
        var position = offset
        do {
            position = (this.second as TextBuffer).preceding(position)
            if (position == -1) return -1
        } while (Character.isWhitespace((this.first as CharSequence)[position]))
        return position
    }

    /**
     * A position counts as an end only when the character just before it is not whitespace; the
     * loop keeps advancing past positions that follow whitespace.
     */
    override fun nextEndBoundary(offset: Int): Int {
        var position = offset
        do {
            position = (this.second as TextBuffer).following(position)
            if (position == -1) return -1
        } while (Character.isWhitespace((this.first as CharSequence)[position - 1]))
        return position
    }

    override fun previousEndBoundary(offset: Int): Int {
        var position = offset
        do {
            position = (this.second as TextBuffer).preceding(position)
            // Position 0 cannot be an end because no character precedes it, so the search stops
            // with -1 there.
            if (position == -1 || position == 0) return -1
        } while (Character.isWhitespace((this.first as CharSequence)[position - 1]))
        return position
    }

    /**
     * The failure is forwarded only while this load is still the fetcher's active load; failures
     * from a stale load are dropped.
     */
    override fun c(exception: Exception) {
        val fetcher = this.second as SourceFetcher
        val load = this.first as LoadData
        val active = fetcher.activeLoad
        if (active != null && active === load) {
            fetcher.callback.onFetchFailed(fetcher.originalKey, exception, load.fetcher, load.fetcher.dataSource)
        }
    }

    /**
     * For the active load, non-null data that the disk cache strategy marks cacheable is stored on
     * the fetcher and a reschedule is requested. Anything else, null included, is delivered
     * straight to onFetchReady.
     */
    override fun j(data: Any?) {
        val fetcher = this.second as SourceFetcher
        val load = this.first as LoadData
        val active = fetcher.activeLoad
        if (active != null && active === load) {
            val strategy = fetcher.helper.diskCacheStrategy
            if (data != null && strategy.isDataCacheable(load.fetcher.dataSource)) {
                fetcher.dataToCache = data
                fetcher.callback.reschedule()
            } else {
                fetcher.callback.onFetchReady(load.sourceKey, data, load.fetcher, load.fetcher.dataSource, fetcher.originalKey)
            }
        }
    }

    /**
     * Hands the result bundle and error to the stored handler along with the stored login request.
     */
    override fun g(bundle: Bundle?, error: com.facebook.k?) {
        val handler: WebLoginMethodHandler = this.first as WebViewLoginMethodHandler
        val request = this.second as LoginClient.Request
        handler.A(request, bundle, error)
    }

    /**
     * Acts only if the balancer's map still holds this exact subchannel for its addresses, looked
     * up with empty attributes, so events from a replaced subchannel are ignored.
     * TRANSIENT_FAILURE or IDLE triggers name re-resolution, and IDLE also triggers a reconnect.
     */
    override fun onStateChanged(stateInfo: ChannelStateInfo) {
        val balancer = this.second as PickFirstBalancer
        val subchannels = balancer.subchannels
        val subchannel = this.first as Subchannel
        val addressGroup = subchannel.addresses()
        if (subchannels[AddressGroup(addressGroup.addresses, Attributes.EMPTY)] === subchannel) {
            val state = stateInfo.state
            val failure = ChannelState.TRANSIENT_FAILURE
            val idle = ChannelState.IDLE
            if (state == failure || state == idle) {
                balancer.helper.refreshNameResolution()
            }
            val newState = stateInfo.state
            if (newState == idle) {
                subchannel.requestConnection()
            }
            val data = PickFirstBalancer.stateOf(subchannel)
            // A subchannel already in TRANSIENT_FAILURE keeps that state while it moves to
            // CONNECTING or IDLE; every other change is recorded and the balancing state is
            // refreshed.
            if (data.stateInfo.state != failure || newState != ChannelState.CONNECTING && newState != idle) {
                data.stateInfo = stateInfo
                balancer.updateBalancingState()
            }
        }
    }

    /**
     * Kind 3 drops the completed source from the tracker's pending set under the tracker's lock.
     * Other kinds open the result Uri from the stored activity: a plain view intent with the
     * stored name as extra when no custom tabs service is found, a custom tab otherwise. If no
     * activity handles a view intent, the stored name is passed to the activity instead.
     */
    override fun onComplete(task: Task<Any?>) {
        if (kind != 3) {
            val osrLauncher = Intent(Intent.ACTION_VIEW)
            val signInActivity = this.first as GenericIdpActivity
            val activityName = signInActivity.packageManager.resolveActivity(osrLauncher, 0)
            val signInActivityName = second as String
            if (activityName != null) {
                val servicePackages = signInActivity.packageManager.queryIntentServices(Intent("android.support.customtabs.action.CustomTabsService"), 0)
                if (servicePackages == null || servicePackages.isEmpty()) {
                    val intent64 = Intent(Intent.ACTION_VIEW, task.result as Uri)
                    intent64.putExtra("com.android.browser.application_id", signInActivityName)
                    intent64.addFlags(1073741824)
                    intent64.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    signInActivity.startActivity(intent64)
                } else TabIntentBuilder().build().launchUrl(signInActivity, task.result as Uri)
            } else signInActivity.zze(signInActivityName, null)
        } else {
            val tracker_r = this.first as TaskTracker
            val taskSource_r = this.second as TaskCompletionSource<*>
            synchronized(tracker_r.lock) {
                tracker_r.pending.remove(taskSource_r)
            }
        }
    }

    /**
     * The stored completion source fails with the same exception; the stored context is then
     * passed on.
     */
    override fun onFailure(exception: Exception) {
        (this.first as TaskCompletionSource<*>).setException(exception)
        com.android.billingclient.api.s_2.c(this.second as Context)
    }

    /**
     * A failed task becomes a failed task carrying an AuthError with the exception's message.
     * Otherwise the site key is read from the response string and is taken only when the split
     * result has exactly four parts, using the fourth. A key string that fails the first check, or
     * an empty fourth part, each yields its own failed task.
     */
    override fun then(task: Task<Any?>): Any? {
        if (!task.isSuccessful) {
            return Tasks.forException<RecaptchaTasksClient>(
                AuthError(
                    Preconditions.checkNotNull(
                        Preconditions.checkNotNull(task.exception).message
                    )
                )
            )
        }

        val getRecaptchaConfigResponse = task.result as zzadt
        val str: String? = getRecaptchaConfigResponse.zzb()

        return if (zzac.zzd(str)) {
            Tasks.forException<RecaptchaTasksClient>(AuthError("No Recaptcha Enterprise siteKey configured for tenant/project ".plus(first as String?)))
        } else {
            val split = zzab.zzb(zzj.zzb('/')).zzd(str)
            val siteKey: String? = if (split.size != 4) null else split[3] as String?
            if (TextUtils.isEmpty(siteKey)) {
                val str2 = str.toString()
                Tasks.forException<RecaptchaTasksClient>(Exception("Invalid siteKey format ".plus(str2)))
            } else {
                if (Log.isLoggable("RecaptchaHandler", 4)) {
                    "Successfully obtained site key for tenant ".plus(first as String?)
                }

                // The config is cached and the app checked as active before a tasks client is
                // requested. The client task is stored under the tenant name held in first and
                // returned, so this continuation's result is that task.
                val handler = second as SiteKeyCache
                handler.config = getRecaptchaConfigResponse
                val app = handler.app as CoreApp
                app.ensureActive()
                val clientTask = Recaptcha.getTasksClient(app.application as Application, siteKey!!)
                (handler.clients as java.util.HashMap<String?, Task<RecaptchaTasksClient>>)[first as String?] = clientTask
                clientTask
            }
        }
    }

    /**
     * Only kind 19 prints its URL; every other kind uses the default Object text.
     */
    override fun toString(): String = if (kind != 19) super.toString() else "Request{url=${first as Url}}"
}
