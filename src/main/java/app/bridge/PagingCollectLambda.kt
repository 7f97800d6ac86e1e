/*
 * Holds seven suspend lambda bodies that each take three parameters. invoke never runs the body on
 * its own instance: it builds a fresh instance with the same kind and captured value, puts the
 * collector (or previous Generation) in target or payload, and calls invokeSuspend. Each body is a
 * small state machine driven by label. Kinds 0 and 2 emit one wrapped paging value. Kind 1 builds
 * the next Generation from the previous one. Kinds 3 and 4 forward a repository flow for a folder.
 * Kinds 5 and 6 combine array values and emit the result.
 */
@file:Suppress("UNCHECKED_CAST")

package app.bridge

import albums.MediaFolder
import combine.TransformedFlow
import combine.TripleTransform
import control.FetcherController
import coroutines.SuspendLambdaBase
import flow.FlowCollector
import flow.ThrowingCollector
import functions.MethodReference
import gallery.MediaViewModel
import jobs.JobFactory
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import model.MediaType
import photos.PhotoViewModel
import scope.PagingScope
import sources.PagingSourceImpl
import util.CoroutineUtils

// Several suspend lambdas share this class; kind selects which body runs.
class PagingCollectLambda : SuspendLambdaBase, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Resume point: 0 is the first run, and 1 or 2 follow a suspension point. Any other value
     * makes invokeSuspend throw.
     */
    @JvmField var label = 0
    /**
     * Collector to emit into for most kinds. In kind 1 it holds the PagingSourceImpl while waiting
     * at label 2. Kinds 5 and 6 clear it before their final emit.
     */
    @JvmField var target: Any? = null
    /**
     * Second argument of invoke: a PagingDataSnapshot, Generation, MediaFolder or values array,
     * depending on kind. Kind 1 rewrites it before each suspension so it survives resumption.
     */
    @JvmField var payload: Any? = null
    @JvmField val kind: Int
    /**
     * Closed-over object cast per kind: PagingScope (0), PagingFetcher (1, 2), MediaViewModel (3),
     * PhotoViewModel (4), TripleTransform (5), or another three-argument suspend lambda (6).
     */
    @JvmField val captured: Any?

    constructor(kind: Int, continuation: Continuation<Any?>?, captured: Any?) : super(3, continuation) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Kind 1 constructor, capturing the fetcher whose createSource and config build each new
     * Generation.
     */
    constructor(fetcher: PagingFetcher, continuation: Continuation<Any?>?) : super(3, continuation) {
        kind = 1
        captured = fetcher
    }

    /**
     * Kind 6 constructor. The cast throws unless block is a SuspendLambdaBase, which invokeSuspend
     * relies on when calling it.
     */
    constructor(block: Function3<Any?, Any?, Any?, Any?>, continuation: Continuation<Any?>?) : super(3, continuation) {
        kind = 6
        captured = block as SuspendLambdaBase
    }

    /**
     * Every call starts a new instance, so concurrent or repeated calls never share label, target
     * or payload.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (kind) {
            0 -> {
                val collector = first as FlowCollector<Any?>
                val continuation = third as Continuation<Any?>
                val lambda = PagingCollectLambda(0, continuation, captured as PagingScope)
                lambda.target = collector
                lambda.payload = second
                return lambda.invokeSuspend(Unit)
            }
            1 -> {
                // Kind 1 gets the previous Generation, or null on the first load. The second
                // argument is not used.
                val generation = first as Generation?
                val continuation = third as Continuation<Any?>
                val lambda = PagingCollectLambda(captured as PagingFetcher, continuation)
                lambda.payload = generation
                return lambda.invokeSuspend(Unit)
            }
            2 -> {
                val collector = first as FlowCollector<Any?>
                val continuation = third as Continuation<Any?>
                val lambda = PagingCollectLambda(2, continuation, captured as PagingFetcher)
                lambda.target = collector
                lambda.payload = second
                return lambda.invokeSuspend(Unit)
            }
            3 -> {
                val collector = first as FlowCollector<Any?>
                val continuation = third as Continuation<Any?>
                val lambda = PagingCollectLambda(3, continuation, captured as MediaViewModel)
                lambda.target = collector
                lambda.payload = second
                return lambda.invokeSuspend(Unit)
            }
            4 -> {
                val collector = first as FlowCollector<Any?>
                val continuation = third as Continuation<Any?>
                val lambda = PagingCollectLambda(4, continuation, captured as PhotoViewModel)
                lambda.target = collector
                lambda.payload = second
                return lambda.invokeSuspend(Unit)
            }
            5 -> {
                val collector = first as FlowCollector<Any?>
                // Kind 5 reads indexes 0 to 2, so the array needs at least three entries.
                val values = second as Array<Any?>
                val continuation = third as Continuation<Any?>
                val lambda = PagingCollectLambda(5, continuation, captured as TripleTransform)
                lambda.target = collector
                lambda.payload = values
                return lambda.invokeSuspend(Unit)
            }
            else -> {
                val collector = first as FlowCollector<Any?>
                // Kind 6 reads indexes 0 and 1, so the array needs at least two entries.
                val values = second as Array<Any?>
                val continuation = third as Continuation<Any?>
                val lambda = PagingCollectLambda(
                    (captured as SuspendLambdaBase) as Function3<Any?, Any?, Any?, Any?>,
                    continuation
                )
                lambda.target = collector
                lambda.payload = values
                return lambda.invokeSuspend(Unit)
            }
        }
    }

    /**
     * The value o is whatever the last suspension point produced. Each branch checks it with
     * throwOnFailure before using it.
     */
    override fun invokeSuspend(o: Any?): Any? {
        when (kind) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineUtils.throwOnFailure(o)
                } else {
                    CoroutineUtils.throwOnFailure(o)
                    val collector = target as FlowCollector<Any?>
                    val data = this.payload as PagingDataSnapshot
                    val scope = captured as PagingScope
                    val scoped = ScopedPagingData(scope, data)
                    // label is set before emit, so a resume after suspension takes the label-1
                    // path and just returns Unit.
                    this.label = 1
                    if (collector.emit(scoped, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                // These locals are rebuilt from payload, target and o on each resumption, because
                // nothing else survives a suspension.
                val fetcher = captured as PagingFetcher
                var generation: Generation? = null
                var state: PagingStateSnapshot? = null
                lateinit var source: PagingSourceImpl
                // Resumption at label 2 already has the source and state, so it skips the loading steps.
                loading@ do {
                    val loadedSource: Any?
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            // Label 2 is the resume after currentState. The source comes back from
                            // target, the generation from payload, and the resumed value is the
                            // state.
                            source = target as PagingSourceImpl
                            generation = this.payload as Generation?
                            CoroutineUtils.throwOnFailure(o)
                            state = o as PagingStateSnapshot?
                            break@loading
                        }
                        // Label 1 is the resume after createSource, and o is the new source.
                        generation = this.payload as Generation?
                        CoroutineUtils.throwOnFailure(o)
                        loadedSource = o
                    } else {
                        CoroutineUtils.throwOnFailure(o)
                        generation = this.payload as Generation?
                        val previousSource = if (generation != null) generation.snapshot.source else null
                        this.payload = generation
                        this.label = 1
                        loadedSource = PagingFetcher.createSource(fetcher, previousSource, this)
                        if (loadedSource === suspended) {
                            return suspended
                        }
                    }
                    source = loadedSource as PagingSourceImpl
                    // Without a previous generation there is no state to carry over, so the
                    // refresh key will fall back to initialKey.
                    if (generation == null) {
                        state = null
                    } else {
                        val snapshot = generation.snapshot
                        this.payload = generation
                        target = source
                        // The source and generation are saved before currentState may suspend, so
                        // the label-2 path can restore them.
                        this.label = 2
                        val loadedState = snapshot.currentState(this)
                        if (loadedState === suspended) {
                            return suspended
                        }
                        state = loadedState as PagingStateSnapshot?
                    }
                } while (false)
                // If the new state has no pages, the previous generation's stored state is used
                // instead when it has pages. For example, an empty current state plus a stored
                // state with 3 pages yields the stored state.
                val pages = (if (state != null) state.pages else null) as Collection<*>?
                if ((pages == null || pages.isEmpty()) && generation != null) {
                    val previousState = generation.state
                    if (previousState != null && !(previousState.pages as Collection<*>).isEmpty()) {
                        state = previousState
                    }
                }
                // If the chosen state has no anchor but the stored state does, the stored state
                // wins. This check runs after the pages check and can replace its choice.
                if ((if (state != null) state.anchorPosition else null) == null) {
                    val previousState = if (generation != null) generation.state else null
                    val previousAnchor: Int? = if (previousState != null) previousState.anchorPosition else null
                    if (previousAnchor != null) {
                        state = generation?.state
                    }
                }
                var refreshKey: Any?
                if (state == null) {
                    // With no state at all, the fetcher's initial key starts the new generation.
                    refreshKey = fetcher.initialKey
                } else {
                    // Both source kinds compute the key the same way. For anchor 45 whose closest
                    // page has prevKey 2, the key is 3. If prevKey is null and nextKey is 4, the
                    // key is 3. With neither key, or no anchor, it stays null.
                    when (source.kind) {
                        0 -> {
                            refreshKey = null
                            val anchorPosition: Number? = state.anchorPosition
                            if (anchorPosition != null) {
                                val position = anchorPosition.toInt()
                                val page = state.closestPage(position)
                                val prevKey: Int? = if (page != null) page.prevKey else null
                                if (prevKey != null) {
                                    refreshKey = prevKey + 1
                                } else {
                                    val closest = state.closestPage(position)
                                    if (closest != null) {
                                        val nextKey: Int? = closest.nextKey
                                        if (nextKey != null) {
                                            refreshKey = nextKey - 1
                                        }
                                    }
                                }
                            }
                        }
                        else -> {
                            refreshKey = null
                            val anchorPosition: Number? = state.anchorPosition
                            if (anchorPosition != null) {
                                val position = anchorPosition.toInt()
                                val page = state.closestPage(position)
                                val prevKey: Int? = if (page != null) page.prevKey else null
                                if (prevKey != null) {
                                    refreshKey = prevKey + 1
                                } else {
                                    val closest = state.closestPage(position)
                                    if (closest != null) {
                                        val nextKey: Int? = closest.nextKey
                                        if (nextKey != null) {
                                            refreshKey = nextKey - 1
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Logging happens only when a state existed and the logger accepts level 3.
                    val logger = PagingLog.logger
                    if (logger != null && logger.isLoggable(3)) {
                        logger.log(3, "Refresh key " + refreshKey + " returned from PagingSource " + source)
                    }
                }
                // The previous generation's fetch job and its own job are cancelled before the
                // replacement is built, so no work from the old generation keeps running alongside
                // the new one.
                if (generation != null) {
                    generation.snapshot.fetchJob.cancel(null)
                }
                if (generation != null) {
                    generation.job.cancel(null)
                }
                val config = fetcher.config
                val fetchState = fetcher.settings.state as FetchState
                val owner = captured as PagingFetcher
                // A bound reference to PagingFetcher.refresh is handed to the new snapshot as its
                // refresh callback.
                val refresh = MethodReference(0, owner, PagingFetcher::class.java, "refresh", "refresh()V", 0, 2)
                val snapshot = ReauthBlock(refreshKey, source, config, fetchState, state, refresh)
                val job = JobFactory.newJob()
                // The chosen state is stored in the Generation, so the next call can fall back to
                // it in the checks above.
                return Generation(snapshot, state, job)
            }
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineUtils.throwOnFailure(o)
                } else {
                    CoroutineUtils.throwOnFailure(o)
                    val collector = target as FlowCollector<Any?>
                    val generation = this.payload as Generation
                    val snapshot = generation.snapshot
                    val fetcher = captured as PagingFetcher
                    // The snapshot's events are mapped through LoadEventLambda kind 2 inside a
                    // TransformedFlow before being exposed.
                    val eventLambda = LoadEventLambda(2, null)
                    val events = snapshot.events
                    val mapped = TransformedFlow(3, events, eventLambda)
                    val settings = fetcher.settings
                    val controller = FetcherController(fetcher, settings)
                    val callback = SnapshotCallback(generation.snapshot, 2)
                    val defaults = PagingDataDefaults.DEFAULT
                    // One PagingDataSnapshot is built from the mapped events, a FetcherController,
                    // a SnapshotCallback on this generation's snapshot and the defaults, and it is
                    // emitted once.
                    val data = PagingDataSnapshot(mapped, controller, callback, defaults)
                    this.label = 1
                    if (collector.emit(data, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineUtils.throwOnFailure(o)
                } else {
                    CoroutineUtils.throwOnFailure(o)
                    val collector = target as FlowCollector<Any?>
                    val folder = this.payload as MediaFolder
                    val viewModel = captured as MediaViewModel
                    // The media type is read from the view model's state at this moment, so later
                    // changes do not affect this collection.
                    val flow = viewModel.repository.observe(folder.id, viewModel.getState().mediaType)
                    this.label = 1
                    // A ThrowingCollector has its stored error rethrown instead of being collected
                    // into.
                    if (collector is ThrowingCollector) {
                        throw collector.error
                    }
                    // All repository values go straight to the outer collector. A result other
                    // than COROUTINE_SUSPENDED is turned into Unit.
                    val result = flow.collect(collector, this)
                    if ((if (result !== suspended) Unit else result) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineUtils.throwOnFailure(o)
                } else {
                    CoroutineUtils.throwOnFailure(o)
                    val collector = target as FlowCollector<Any?>
                    val folder = this.payload as MediaFolder
                    // This does the same as kind 3, but the media type is always PHOTO.
                    val flow = (captured as PhotoViewModel).repository.observe(folder.id, MediaType.PHOTO)
                    this.label = 1
                    if (collector is ThrowingCollector) {
                        throw collector.error
                    }
                    val result = flow.collect(collector, this)
                    if ((if (result !== suspended) Unit else result) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                val collector: FlowCollector<Any?>
                val combined: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Label 2 is the resume after the final emit, so there is nothing left to
                        // do.
                        CoroutineUtils.throwOnFailure(o)
                        return Unit
                    }
                    // Label 1 is the resume after transform, and o is the combined value.
                    collector = target as FlowCollector<Any?>
                    CoroutineUtils.throwOnFailure(o)
                    combined = o
                } else {
                    CoroutineUtils.throwOnFailure(o)
                    collector = target as FlowCollector<Any?>
                    val values = this.payload as Array<Any?>
                    val firstValue = values[0]
                    val secondValue = values[1]
                    val thirdValue = values[2]
                    // The collector is kept in target so it survives a suspension inside
                    // transform.
                    target = collector
                    this.label = 1
                    combined = (captured as TripleTransform).transform(firstValue, secondValue, thirdValue, this)
                    if (combined === suspended) {
                        return suspended
                    }
                }
                // target is cleared before emitting, since the collector is no longer needed after
                // this point.
                target = null
                this.label = 2
                if (collector.emit(combined, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                val collector: FlowCollector<Any?>
                val combined: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        CoroutineUtils.throwOnFailure(o)
                        return Unit
                    }
                    collector = target as FlowCollector<Any?>
                    CoroutineUtils.throwOnFailure(o)
                    combined = o
                } else {
                    CoroutineUtils.throwOnFailure(o)
                    collector = target as FlowCollector<Any?>
                    val values = this.payload as Array<Any?>
                    val firstValue = values[0]
                    val secondValue = values[1]
                    target = collector
                    this.label = 1
                    // The captured lambda is called with two values and this continuation. Its
                    // return value is either the combined result or COROUTINE_SUSPENDED.
                    combined = ((captured as SuspendLambdaBase) as Function3<Any?, Any?, Any?, Any?>)
                        .invoke(firstValue, secondValue, this)
                    if (combined === suspended) {
                        return suspended
                    }
                }
                target = null
                this.label = 2
                if (collector.emit(combined, this) === suspended) {
                    return suspended
                }
                return Unit
            }
        }
    }
}
