/*
 * Wraps many small unrelated actions in one zero-argument function object, choosing the action by
 * an integer kind fixed at construction. Each kind casts the stored target to the type that branch
 * needs, then reads, mutates, builds or delegates from it. The actions include layout and draw
 * invalidation, database and file setup, TLS certificate access, view-model lookup and
 * state-change notification. Most branches touch only their target, but kind 13 also writes to a
 * static set of active file paths under a shared lock.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.dispatch

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.Q_2
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.S
import androidx.compose.runtime.a0_2
import androidx.compose.runtime.i0_2
import androidx.compose.ui.node.invalidateSemantics
import androidx.lifecycle.d0_2
import androidx.lifecycle.o0_2
import collections.MultiMap
import connection.TlsConnection
import errors.Cancellations
import holders.ValueHolder
import injection.ViewModelResolver
import input.TextInputHost
import instances.StoredInstance
import java.io.File
import java.net.URI
import java.security.cert.X509Certificate
import java.util.Collections
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import modifier.StatefulNode
import navigation.NavEntry
import node.LayoutModifierNode
import node.LayoutNode
import node.NodeInvalidator
import node.PendingNodeAction
import nodes.ActionNode
import nodes.WrappedNode
import observation.ScopeMap
import observation.StateChangeObserver
import offsets.OffsetHolder
import org.koin.android.ext.android.getKoinScope
import paths.FilePaths
import persistence.SharedStatement
import platform.PendingHolder
import positioning.PositionedDispatcher
import refs.RefHolder
import resources.ClassLoaderFileSystem
import saveable.SavedValueHolder
import scatter.MutableKeyMap
import ixvelio.app.remove.screen.splash.SplashScreenActivity
import sqlite.HelperConfig
import sqlite.OpenHelper
import storage.SingleFileStore
import tracking.TrackedItem
import values.StoredValue
import viewmodel.SplashViewModel
import wrapping.Unwrapper
import zip.ZipFileSystems

/**
 * A Lambda of arity 0 whose behaviour depends on kind. A wrong target type fails with a
 * ClassCastException only when invoke runs, not at construction. The secondary constructor fixes
 * kind at 3, so a bare callback becomes the certificate-list fetch that tolerates an unverified
 * peer.
 */
class DispatchingLambda(target: Any?, kind: Int) : Lambda<Any?>(0), () -> Any? {

    /**
     * Selects the branch of invoke. Values 0 to 27 have their own branch, and any other value
     * falls through to the WrappedNode unwrap.
     */
    @JvmField
    val kind: Int

    /**
     * The object each branch casts and acts on. It may be null only where the branch casts to a
     * nullable type (kinds 20 and 24).
     */
    @JvmField
    val target: Any?

    constructor(callback: () -> Any?) : this(callback, 3)

    /**
     * Both fields are final, so an instance always runs the same branch on the same target.
     */
    init {
        this.kind = kind
        this.target = target
    }

    /**
     * Dispatches on kind. Branches return Unit, true, a built object or a list, so callers must
     * know which kind they created to use the result.
     */
    override fun invoke(): Any? {
        var i = this.kind
        val obj = this.target
        when (i) {
            0 -> {
                // Yields null both when the thread-local holds no stack for this thread and when
                // the stack is empty.
                val parameterStack = (obj as Scope)._parameterStackLocal.get() ?: return null
                // Takes from the front, so values come out in the order they sit at the head of
                // the stack.
                return if (parameterStack.isEmpty()) null else parameterStack.removeFirst()
            }
            1 -> {
                return OffsetHolder.forContext(obj as Context)
            }
            2 -> {
                // Keeps only entries whose destination navigator name is exactly "composable". The
                // result is a new list, and the source value is left untouched.
                val iterable = (obj as a0_2)
                        .value as List<*>
                val arrayList = ArrayList<Any?>()
                for (o2 in iterable) {
                    if ((o2 as NavEntry).destination.navigatorName == "composable") {
                        arrayList.add(o2)
                    }
                }
                return arrayList
            }
            3 -> {
                // The callback result must be a List, or the cast throws.
                try {
                    return (obj as () -> Any?).invoke()
                            as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    // An unverified TLS peer gives an empty list instead of an exception. Other
                    // exceptions still propagate.
                    return emptyList<Any?>()
                }
            }
            4 -> {
                val layoutDelegate = (obj as LayoutNode).layoutDelegate
                // The measure pass is always marked dirty. The lookahead pass is invalidated only
                // when one exists.
                layoutDelegate.measurePass.dirty = true
                val lookaheadPass = layoutDelegate.lookaheadPass ?: return Unit
                lookaheadPass.invalidate()
                return Unit
            }
            5 -> {
                // The block runs against the single shared layer scope. The outline is rebuilt
                // right after from that scope's shape, size, layout direction and density, so it
                // reflects whatever the block just set.
                val scope = LayoutModifierNode.sharedLayerScope
                (obj as (Any?) -> Any?).invoke(scope)
                scope.outline = scope.shape.createOutline(
                    scope.size,
                    scope.layoutDirection,
                    scope.density
                )
                return Unit
            }
            6 -> {
                (obj as PendingHolder).pending = null
                return Unit
            }
            7 -> {
                // The non-null assertion throws a NullPointerException if no handshake is
                // available. Each peer certificate is cast to X509Certificate, and a non-X.509
                // certificate would fail the cast.
                val handshake = (obj as TlsConnection).handshake()!!
                return handshake.peerCertificates.map { it as X509Certificate }
            }
            8 -> {
                val node = obj as StatefulNode
                // The cache is cleared before semantics, placement and draw are invalidated, so
                // the later passes cannot reuse the old cached value.
                node.cache = null
                node.invalidateSemantics()
                NodeInvalidator.invalidatePlacement(node)
                NodeInvalidator.invalidateDraw(node)
                return true
            }
            9 -> {
                val statement = obj as SharedStatement
                val query = statement.createQuery()
                val database = statement.database
                // Both checks run before the writable database is opened, so a call from the main
                // thread or inside a suspending transaction fails before any statement is
                // compiled.
                database.assertNotMainThread()
                database.assertNotSuspendingTransaction()
                return database.openHelper.writableDatabase.compileStatement(query)
            }
            10 -> {
                val dispatcher = obj as PositionedDispatcher
                // The scheduled reference is cleared before dispatch runs.
                dispatcher.scheduled = null
                Trace.beginSection("OnPositionedDispatch")
                try {
                    dispatcher.dispatch()
                } finally {
                    // The trace section is closed even when dispatch throws, which keeps begin and
                    // end calls paired.
                    Trace.endSection()
                }
                return Unit
            }
            11 -> {
                val config = obj as HelperConfig
                val name = config.name
                val context = config.context
                val supportSQLiteOpenHelper: SQLiteOpenHelper
                // The database is placed under noBackupFilesDir only when a name exists and the
                // flag is set. Otherwise the name, possibly null, is passed through unchanged.
                if (name != null && config.useNoBackupDirectory) {
                    val noBackupFilesDir = context.noBackupFilesDir
                    val absolutePath = File(noBackupFilesDir, name).absolutePath
                    supportSQLiteOpenHelper = OpenHelper(
                        context,
                        absolutePath,
                        RefHolder(8),
                        config.callback,
                        config.allowDataLossOnRecovery
                    )
                } else {
                    supportSQLiteOpenHelper = OpenHelper(
                        context,
                        name,
                        RefHolder(8),
                        config.callback,
                        config.allowDataLossOnRecovery
                    )
                }
                // Write-ahead logging is applied after construction, on whichever helper was
                // built.
                supportSQLiteOpenHelper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                return supportSQLiteOpenHelper
            }
            12 -> {
                val fileSystem = obj as ClassLoaderFileSystem
                val classLoader = fileSystem.classLoader
                // An empty resource name lists every class-path root the loader knows.
                val list = Collections.list(classLoader.getResources(""))
                val fileRoots = ArrayList<Pair<*, *>>()
                val it2 = list.iterator()
                val systemFileSystem = fileSystem.system
                while (true) {
                    var root: Pair<*, *>? = null
                    if (!it2.hasNext()) {
                        break
                    }
                    val url = it2.next()
                    // Only plain directories on the class path become roots here.
                    if (url.protocol == "file") {
                        // Each file URL becomes a root that pairs the system file system with that
                        // directory's path.
                        val uri = url.toURI()
                        root = Pair(
                            systemFileSystem,
                            FilePaths.fromFile(File(uri))
                        )
                    }
                    if (root != null) {
                        fileRoots.add(root)
                    }
                }
                // Each jar on the class path is found through its manifest resource.
                val list2 = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
                val jarRoots = ArrayList<Pair<*, *>>()
                val it3 = list2.iterator()
                while (it3.hasNext()) {
                    val url2 = it3.next()
                    val string = url2.toString()
                    var jarRoot: Pair<*, *>? = null
                    if (string.startsWith("jar:file:")) {
                        val separatorIndex = string.lastIndexOf("!")
                        if (separatorIndex != -1) {
                            // Strips the leading "jar:" and everything from the last "!". For
                            // example, "jar:file:/libs/x.jar!/META-INF/MANIFEST.MF" yields
                            // "file:/libs/x.jar". A URL without "!" is skipped.
                            val uri = URI.create(string.substring(4, separatorIndex))
                            // Opens the jar as a zip file system rooted at
                            // ClassLoaderFileSystem.ROOT.
                            val zipFileSystem = ZipFileSystems.open(
                                systemFileSystem,
                                FilePaths.fromFile(File(uri))
                            )
                            jarRoot = Pair(zipFileSystem, ClassLoaderFileSystem.ROOT)
                        }
                    }
                    if (jarRoot != null) {
                        jarRoots.add(jarRoot)
                    }
                }
                // Directory roots come before jar roots in the returned list.
                return fileRoots + jarRoots
            }
            13 -> {
                val file = (obj as SingleFileStore)
                    .produceFile.invoke() as File
                val absolutePath = file.absolutePath
                // The check and the insert share one lock, so two stores racing on the same
                // absolute path cannot both pass the contains test. The second store to arrive
                // throws.
                synchronized(SingleFileStore.activeFilesLock) {
                    val set = SingleFileStore.activeFiles
                    if (set.contains(absolutePath)) {
                        throw IllegalStateException(
                            "There are multiple DataStores active for the same file: " +
                                    file +
                                    ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                        )
                    }
                    set.add(absolutePath)
                }
                return file
            }
            14 -> {
                // Looks up the input method service through the held view's context. The cast to a
                // non-null InputMethodManager throws if the lookup returns null.
                val systemService = ((obj as ValueHolder)
                    .value as View).context
                    .getSystemService("input_method")
                return systemService as InputMethodManager
            }
            15 -> {
                // The false flag asks for a connection that is not a full editor.
                return BaseInputConnection((obj as TextInputHost).view, false)
            }
            16 -> {
                val group = obj as i0_2
                // Sized up front to the number of entries in group.a.
                val map = MutableKeyMap(
                    group.a.size
                )
                val entries = group.a
                val size = entries.size
                for (i2 in 0..<size) {
                    val s = entries[i2] as S
                    var obj2: Any = s.a
                    // An entry with a non-null b is keyed by a Q_2 built from a and b, and any
                    // other entry by a alone. Entries that produce equal keys land under the same
                    // key in the multimap.
                    if (s.b != null) {
                        obj2 = Q_2(
                            s.a,
                            s.b
                        )
                    }
                    MultiMap.add(map, obj2, s)
                }
                return MultiMap(map)
            }
            17 -> {
                val recomposer = obj as Recomposer
                // The awaiter is taken and the state is checked under the lock on recomposer.b. A
                // state at or below ShuttingDown throws a cancellation carrying recomposer.d
                // instead of returning the awaiter.
                val continuation = synchronized(recomposer.b) {
                    val awaiter = recomposer.u()
                    if ((recomposer.currentState.value as Recomposer.State)
                            .compareTo(
                                Recomposer.State.ShuttingDown
                            ) <= 0
                    ) {
                        throw Cancellations.create(
                            "Recomposer shutdown; frame clock awaiter will never resume",
                            recomposer.d
                        )
                    }
                    awaiter
                }
                // The continuation is resumed only after leaving the synchronized block, so
                // resumed code does not run while that lock is held. A null awaiter resumes
                // nothing.
                continuation?.resume(Unit)
                return Unit
            }
            18 -> {
                return d0_2.h(obj as o0_2)
            }
            19 -> {
                val file2 = (obj as ActionCallback).invoke() as File
                val name = file2.name
                // The extension must be exactly preferences_pb. "settings.preferences_pb" is
                // returned, while "settings", with no dot, gives an empty extension and throws.
                if (name.substringAfterLast('.', "") == "preferences_pb") {
                    return file2
                }
                throw IllegalStateException(
                    "File extension for file: " + file2 + " does not match required extension for Preferences file: preferences_pb"
                )
            }
            20 -> {
                // Returns the target itself. A null target is allowed by the nullable cast.
                return obj as StoredValue?
            }
            21 -> {
                val holder = obj as SavedValueHolder
                val saver = holder.saver
                val value = holder.value
                // Saving runs only for a non-null value. A null value throws instead of saving.
                if (value != null) {
                    return with(saver) { holder.save(value) }
                }
                throw IllegalArgumentException("Value should be initialized")
            }
            22 -> {
                val observer = obj as StateChangeObserver
                // Repeats the send pass while drainChanges reports more work, so changes that
                // arrive during a pass are handled before returning.
                do {
                    synchronized(observer.lock) {
                        // The flag stops a nested call from starting a second send pass while one
                        // is running. The finally block clears it even if an onChanged callback
                        // throws.
                        if (!observer.sendingNotifications) {
                            observer.sendingNotifications = true
                            try {
                                val scopeMaps = observer.scopeMaps
                                val content = scopeMaps.content
                                val count = scopeMaps.size
                                for (index in 0..<count) {
                                    val scopeMap = content[index] as ScopeMap
                                    val invalidated = scopeMap.invalidated
                                    val elements = invalidated.elements
                                    val metadata = invalidated.metadata
                                    // The last metadata word sits at size minus 2. An array of
                                    // fewer than two words means no slots to scan.
                                    val lastIndex = metadata.size - 2
                                    if (lastIndex >= 0) {
                                        // Walks the metadata groups and reports every occupied slot.
                                        var i4 = 0
                                        while (true) {
                                            var slot = metadata[i4]
                                            // Skips the group when this mask test shows no
                                            // occupied byte in the word.
                                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                                // Scans 8 bytes for every word except the last one,
                                                // which gets 7. For i4 below lastIndex the
                                                // difference is negative, its inverse is
                                                // non-negative, and the shift gives 0, so the result
                                                // is 8. For i4 equal to lastIndex the inverse of 0
                                                // is -1, the shift gives 1, and the result is 7.
                                                val i5 = 8 - ((i4 - lastIndex).inv() ushr 31)
                                                for (i6 in 0..<i5) {
                                                    // A byte below 128 marks an occupied slot. Its
                                                    // element index is the group times 8 plus the byte
                                                    // position, so group 2, byte 3 gives index 19.
                                                    if ((slot and 0xffL) < 128L) {
                                                        val i7 = (i4 shl 3) + i6
                                                        scopeMap.onChanged.invoke(elements[i7])
                                                    }
                                                    slot = slot shr 8
                                                }
                                                // A group of fewer than 8 bytes is the last one, so
                                                // the walk ends there.
                                                if (i5 != 8) {
                                                    break
                                                }
                                            }
                                            if (i4 == lastIndex) {
                                                break
                                            }
                                            i4++
                                        }
                                    }
                                    // The invalidated set of each scope map is emptied after its
                                    // callbacks run, so the next pass reports only newer entries.
                                    invalidated.clear()
                                }
                            } finally {
                                observer.sendingNotifications = false
                            }
                        }
                    }
                } while (StateChangeObserver.drainChanges(observer))
                return Unit
            }
            23 -> {
                val splashScreenActivity = obj as SplashScreenActivity
                val viewModelStore = splashScreenActivity.viewModelStore
                val defaultCreationExtras = splashScreenActivity.defaultViewModelCreationExtras
                val scope = splashScreenActivity.getKoinScope()
                // Resolves SplashViewModel from the activity's view-model store, default creation
                // extras and Koin scope, passing null for the remaining arguments.
                return ViewModelResolver.resolve(
                    SplashViewModel::class,
                    viewModelStore,
                    null,
                    defaultCreationExtras,
                    null,
                    scope,
                    null
                )
            }
            24 -> {
                // Returns the target unchanged, and null is allowed.
                return obj as StoredInstance?
            }
            25 -> {
                val item = obj as TrackedItem
                val counter = item.counter
                // Only when item.index equals the value from counter.l() does it pass that value
                // plus one to counter.m(). Any other index leaves the counter as it is.
                if (item.index == counter.l()) {
                    counter.m(
                        counter.l() + 1
                    )
                }
                return Unit
            }
            26 -> {
                return (obj as PendingNodeAction).invoke()
            }
            27 -> {
                (obj as ActionNode).action.invoke()
                return true
            }
            else -> {
                // Every kind outside 0 to 27 reaches this branch, so an unlisted kind with a
                // non-WrappedNode target fails the cast.
                return Unwrapper.unwrap(
                    (obj as WrappedNode).wrapped
                )
            }
        }
    }
}
