/*
 * Bundles many small callbacks into one Function1 whose invoke picks a behaviour by caseId and
 * returns that branch's result, or Unit. The branches cover drag and scroll deltas, zoom animation
 * frames, pointer interop, navigation options and back stack entries, lazy grid line and item
 * measuring, layout placement, frame clock teardown, future completion, key handling, selection
 * clipping on text layers, semantics, ring drawing and insets merging. owner and state hold the
 * captured values and p1 is the call argument. Each branch casts them to the types it expects, so
 * a caseId paired with the wrong owner or state fails with ClassCastException on first use.
 * ScopeCollectSuspendLambda builds case 1 with a drag scope as owner and a DraggableNode as state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.lambda

import android.animation.ValueAnimator
import android.graphics.Matrix
import android.os.CancellationSignal
import android.view.Choreographer
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.m
import androidx.compose.runtime.setValue
import anim.AnimatedValue
import anim.currentValue
import content.ContentSlot
import coroutines.CancellableJob
import coroutines.DeferredValue
import coroutines.completedValue
import drawing.DrawingScope
import drawing.drawCircle
import drawing.toPx
import drawing.FillStyle
import drawing.StrokeStyle
import effects.EffectHandle
import entries.BackStackEntryFactory
import errors.UnmatchedBranchException
import focus.FocusController
import focus.FocusOwnerImpl
import futures.FutureCompleter
import geometry.Bounds
import graphics.ColorValue
import graphics.LayerScope
import graphics.PathShape
import graphics.TransformOrigins
import graphics.androidPath
import graphics.matrix
import graphics.setClip
import graphics.setScaleX
import graphics.setScaleY
import graphics.setShape
import graphics.setTransformOrigin
import input.KeyEventWrapper
import input.KeyEvents
import insets.InsetsUnion
import insets.InsetsValue
import interop.DispatchStateRef
import items.ItemMapper
import layout.PlacedItem
import layout.PlacementLambda
import layout.PlacementScope
import layout.isPlacing
import layout.placeAt
import lazygrid.GridItemFactory
import lazygrid.GridMeasureHelper
import lazygrid.GridSpan
import lazygrid.GridSpanLayout
import matching.TextMatch
import matching.span
import material.ActionCallback
import material.IndicatorScale
import material.PullState
import material.RingDefaults
import merge.SideStyle
import merge.combine
import navigation.NavControllerCore
import navigation.NavEntry
import navigation.NavGraphNode
import navigation.NavNode
import navigation.NavOptionsScope
import navigation.NavOptionsSpec
import navigation.NavigatorBase
import observers.FrameObserver
import pan.AbsolutePoint
import pan.ScaledPoint
import platform.AndroidFrameClock
import platform.FrameCallbackAdapter
import platform.FrameClockBridge
import platform.FrameClockOwner
import platform.SoftwareKeyboardImpl
import recording.FrameRecording
import refs.TrackedReference
import selection.SelectionManager
import semantics.ActionValue
import semantics.SemanticsActions
import semantics.SemanticsKeys
import semantics.SemanticsProps
import semantics.SemanticsReceiver
import semantics.setValue
import styling.InsetsSource
import styling.OutlineShape
import styling.Side
import styling.SideSet
import styling.SideValue
import styling.DEFAULT
import styling.copy
import styling.end
import styling.start
import textfield.FieldCondition
import textfield.HandleState
import textfield.KeyChecks
import textfield.TextFieldLayoutState
import textfield.TextFieldState
import textfield.TextPlacementHost
import textfield.offsetProvider
import textlayout.TextLayout
import textlayout.boxFor
import textlayout.lineForOffset
import textlayout.paragraphs
import textlayout.pathForRange
import textlayout.TextSpan
import tokens.RingTokens
import touch.DispatchState
import touch.PointerInteropFilter
import units.DpValue
import units.PackedConstraints
import units.PackedIntOffset
import util.ValueChecks
import widgets.AnchoredDragScope
import widgets.AnchoredDragTarget
import widgets.InsetsHolder
import zoom.ZoomTarget
import zoom.ZoomUpdate
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.min
import java.util.ArrayList
import java.util.concurrent.CancellationException

// One Function1 body shared by several captured behaviours; caseId selects the branch.
class DispatchingLambda(val caseId: Int, val owner: Any?, val state: Any?) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Runs the branch chosen by caseId, and any caseId outside 0 to 28 runs the insets branch at
     * the end, so an unknown id merges insets instead of failing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Branches that produce nothing return Unit, while cases 7, 8, 9, 11, 12, 13, 17, 19, 20,
        // 23 and 25 return a computed value that callers read.
        return when (caseId) {
            // Drops the captured pending request from the registry once this callback fires.
            0 -> {
                (owner as RequestRegistry).pending.remove(state as PendingRequest)
                Unit
            }
            // Applies one drag delta to an anchored drag target, flipping its sign first when the
            // node drags in reverse.
            1 -> {
                val delta = (p1 as DragVelocity).value
                val node = state as DraggableNode
                val directed = if (node.reverseDirection) {
                    delta.scaleBy(-1.0f)
                } else {
                    delta.scaleBy(1.0f)
                }
                // A packed offset keeps x in the high 32 bits and y in the low 32 bits, so a
                // vertical node reads the low half and any other axis reads the high half; for
                // example, with x = 3f and y = -5f, a vertical node moves by -5f.
                val axis = node.orientation
                DragDefaults.noOpDragScope
                val axisDelta = Float.fromBits(
                    (if (axis == DragAxis.Vertical) directed.packedValue and 0xffffffffL else directed.packedValue shr 32).toInt()
                )
                val dragState = (owner as AnchoredDragScope).dragState
                val target = dragState.dragTarget as AnchoredDragTarget
                // The drag state turns the axis delta into an absolute offset, and velocity is set
                // to 0 so a direct drag does not carry an old speed into the next settle.
                val newOffset = dragState.offsetForDelta(axisDelta)
                val targetState = target.dragState
                (targetState.offsetState as androidx.compose.runtime.I0_2).m(newOffset)
                (targetState.velocityState as androidx.compose.runtime.I0_2).m(0.0f)
                Unit
            }
            // Keeps only the motion along the scrolling axis: horizontal logic zeroes y and any
            // other orientation zeroes x, then the result goes to the dispatcher with source code
            // 1.
            2 -> {
                val delta = (p1 as DragVelocity).value
                val axisOnly = if ((state as ScrollingLogic).orientation == DragAxis.Horizontal) {
                    delta.copy(y = 0.0f)
                } else {
                    delta.copy(x = 0.0f)
                }
                (owner as ScrollDispatcher).dispatchScroll(1, axisOnly)
                Unit
            }
            // Reads the accumulated delta and resets it to 0 before calling the consumer, so a
            // delta that arrives during the call starts a new total instead of being erased
            // afterwards.
            3 -> {
                val accumulator = owner as DeltaAccumulator
                val value = accumulator.pendingDelta
                accumulator.pendingDelta = 0.0f
                (state as (Float) -> Any?).invoke(value)
                Unit
            }
            // Copies one frame of a zoom and pan animation into the update; zoom is copied only
            // when the target zoom is not NaN.
            4 -> {
                val update = p1 as ZoomUpdate
                val target = owner as ZoomTarget
                val animator = state as ValueAnimator
                if (!target.zoom.isNaN()) {
                    update.zoom = animator.getAnimatedValue("zoom") as Float
                    update.zoomRelative = target.zoomRelative
                }
                val notifyListeners = target.notifyListeners
                // Absolute and scaled pan exclude each other: whichever the target uses is filled
                // from the animated panX and panY, the other is cleared, and if the target uses
                // neither, the pan fields are left as they were.
                if (target.absolutePan != null) {
                    val nextX = animator.getAnimatedValue("panX") as Float
                    val nextY = animator.getAnimatedValue("panY") as Float
                    update.scaledPan = null
                    update.absolutePan = AbsolutePoint(nextX, nextY)
                    update.panRelative = false
                    update.notifyListeners = notifyListeners
                } else if (target.scaledPan != null) {
                    val nextX = animator.getAnimatedValue("panX") as Float
                    val nextY = animator.getAnimatedValue("panY") as Float
                    update.scaledPan = ScaledPoint(nextX, nextY)
                    update.absolutePan = null
                    update.panRelative = false
                    update.notifyListeners = notifyListeners
                }
                // Pivot and overscroll are copied on every frame, whether or not zoom or pan were
                // updated.
                update.pivotX = target.pivotX
                update.pivotY = target.pivotY
                update.overScroll = target.overScroll
                Unit
            }
            // Only ACTION_DOWN decides the dispatch state for the gesture, using the boolean the
            // filter returns; later events still reach the filter, but its return value is
            // ignored.
            5 -> {
                val event = p1 as MotionEvent
                val actionMasked = event.actionMasked
                val filter = state as PointerInteropFilter
                if (actionMasked == MotionEvent.ACTION_DOWN) {
                    val dispatchState = if (filter.onTouchEvent.invoke(event) as Boolean) {
                        DispatchState.Dispatching
                    } else {
                        DispatchState.NotDispatching
                    }
                    (owner as DispatchStateRef).current = dispatchState
                } else {
                    filter.onTouchEvent.invoke(event)
                }
                Unit
            }
            // Clears enter and exit animations, then for a graph destination searches the sequence
            // derived from it for the current destination's parent.
            6 -> {
                val builder = p1 as NavOptionsScope
                val options = builder.options
                options.enterAnim = 0
                options.exitAnim = 0
                val destination = owner as NavNode
                if (destination is NavGraphNode) {
                    androidx.navigation.NavDestination.Companion
                    val iterator = com.bumptech.glide.c_2.D(destination).iterator()
                    do {
                        val hasNext = iterator.hasNext()
                        val controller = state as NavControllerCore
                        // If the search runs out without a match, the options pop up to the
                        // controller graph's start id, inclusive; a match leaves popUpTo unset.
                        if (!hasNext) {
                            androidx.navigation.NavGraph.Companion
                            builder.popUpToId = com.bumptech.glide.d_2.l(controller.graph()).id
                            builder.inclusive = true
                            break
                        }
                        val next = iterator.next() as NavNode
                        val current = controller.currentDestination()
                    } while (next != current?.parent)
                }
                Unit
            }
            // Navigates with the entry's destination and returns null when the entry has no
            // destination or the navigator declines.
            7 -> {
                val entry = p1 as NavEntry
                var result: Any? = null
                val destination = entry.destination
                if (destination != null) {
                    val arguments = entry.arguments
                    val navOptions = state as NavOptionsSpec?
                    val navigator = owner as NavigatorBase
                    val target = navigator.navigate(destination, arguments, navOptions)
                    if (target != null) {
                        // If the navigator returns the same destination, the original entry is
                        // reused; otherwise a new back stack entry is built for the returned
                        // target, with its default arguments merged into the entry's arguments.
                        if (target == destination) {
                            result = entry
                        } else {
                            val navigatorState = navigator.state()
                            val newArguments = target.addInDefaultArgs(entry.arguments)
                            val controller = navigatorState.controller
                            result = BackStackEntryFactory.create(
                                controller.context,
                                target,
                                newArguments,
                                controller.hostLifecycleState(),
                                controller.viewModel
                            )
                        }
                    }
                }
                result
            }
            // Builds one grid line as a list of (item index, child constraints) pairs, one per
            // span in the line.
            8 -> {
                val lineIndex = (p1 as Number).toInt()
                val line = (owner as GridSpanLayout).lineConfiguration(lineIndex)
                val spans = line.spans
                val size = (spans as List<*>).size
                val list = ArrayList<Pair<Int, PackedConstraints>>(size)
                val count = (spans as Collection<*>).size
                var itemIndex = line.firstItemIndex
                var startSpan = 0
                // startSpan adds up the spans already placed; for example, spans [2, 1] with
                // firstItemIndex 5 give item 5 constraints over slots 0 to 2 and item 6
                // constraints from slot 2 with width 1.
                for (index in 0 until count) {
                    val span = ((spans as List<*>)[index] as GridSpan).packedValue.toInt()
                    val key = itemIndex
                    val constraints = (state as GridMeasureHelper).childConstraints(startSpan, span)
                    list.add(Pair(key, PackedConstraints(constraints)))
                    itemIndex++
                    startSpan += span
                }
                list
            }
            // Measures a single item on its own, with constraints starting at span slot 0 and as
            // wide as that item's span.
            9 -> {
                val index = (p1 as Number).toInt()
                val helper = owner as GridMeasureHelper
                val layout = helper.spanLayout
                layout.slotsPerLine
                val span = layout.spanOf(index)
                val constraints = helper.childConstraints(0, span)
                val factory = state as GridItemFactory
                factory.createItem(index, 0, span, factory.lineSpacing, constraints)
            }
            // Places every captured placeable, setting isPlacing only for the duration of that
            // placement pass.
            10 -> {
                val scope = p1 as PlacementScope
                val placeables = state as ArrayList<*>
                val placeAll = PlacementLambda(1, placeables)
                scope.isPlacing = true
                placeAll.invoke(scope)
                scope.isPlacing = false
                (owner as androidx.compose.runtime.a0_2).getValue()
                Unit
            }
            // A missing source falls back to the default side sets; the side's ordinal picks which
            // component of start becomes active, and end is passed on unchanged.
            11 -> {
                val source = p1 as InsetsSource?
                val start = source?.start ?: SideSet.DEFAULT
                val end = source?.end ?: SideSet.DEFAULT
                val side = owner as Side
                val active = SideValue.ACTIVE
                // Only ordinals 0, 1 and 2 are handled; any other ordinal throws
                // UnmatchedBranchException.
                val updated = when (side.ordinal) {
                    0 -> start.copy(first = active)
                    1 -> start.copy(second = active)
                    2 -> start.copy(third = active)
                    else -> throw UnmatchedBranchException(false, 5)
                }
                (state as SideStyle).combine(source, updated, end)
            }
            // Maps a list index to its item through the mapper; an index outside the list throws
            // from List.get.
            12 -> {
                val index = (p1 as Number).toInt()
                val item = (state as List<*>)[index]
                (owner as ItemMapper).invoke(item)
            }
            // Wraps the clock owner in an OwnerCallback of kind 18 and returns a new
            // FrameClockBridge for the observer.
            13 -> {
                val clockOwner = state as FrameClockOwner
                val callback = OwnerCallback(clockOwner, 18)
                FrameClockBridge(owner as FrameObserver, callback)
            }
            // Shuts the bridge down: while holding its lock it marks it finished and releases the
            // pending value of every recording still reachable, then it empties the awaiters.
            14 -> {
                val bridge = owner as FrameClockBridge
                synchronized(bridge.lock) {
                    bridge.finished = true
                    val awaiters = bridge.awaiters
                    val content = awaiters.content
                    val count = awaiters.size
                    for (index in 0 until count) {
                        // Weak references that were already cleared return null and are skipped; a
                        // recording with no pending value is left as it is.
                        val recording = (content[index] as TrackedReference).get() as FrameRecording?
                        if (recording != null) {
                            val pending = recording.pending
                            if (pending != null) {
                                recording.release(pending)
                                recording.pending = null
                            }
                        }
                    }
                    bridge.awaiters.clear()
                }
                // The tracker is cleared after the lock is released, so this step does not hold
                // the bridge lock.
                val tracker = (state as FrameClockOwner).tracker
                tracker.activeRef.set(null)
                tracker.registry.reset()
                Unit
            }
            // Unregisters the captured frame callback from the choreographer.
            15 -> {
                ((owner as AndroidFrameClock).choreographer as Choreographer).removeFrameCallback(state as FrameCallbackAdapter)
                Unit
            }
            // Completes a future from a coroutine result: null means success with the deferred
            // value, and a CancellationException cancels the future with interruption.
            16 -> {
                val throwable = p1 as Throwable?
                val completer = owner as FutureCompleter
                if (throwable != null) {
                    if (throwable is CancellationException) {
                        completer.cancelled = true
                        val future = completer.future
                        // References are cleared only when cancel(true) succeeds; if the future
                        // had already completed, they are kept.
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        completer.setException(throwable)
                    }
                } else {
                    completer.set((state as DeferredValue).completedValue())
                }
                Unit
            }
            // Consumes a back key of event type 1 while the field shows a selection by
            // deselecting; every other key returns false.
            17 -> {
                val nativeKeyEvent = (p1 as KeyEventWrapper).nativeEvent
                var handled = false
                if ((owner as TextFieldState).handleState() == HandleState.Selection &&
                    nativeKeyEvent.keyCode == KeyEvent.KEYCODE_BACK &&
                    ValueChecks.sameValue(KeyEvents.typeOf(nativeKeyEvent), 1)
                ) {
                    (state as SelectionManager).deselect(null)
                    handled = true
                }
                handled
            }
            // Places each computed item at the offset its provider returns; an item without a
            // provider goes to packed offset 0, and a null result places nothing.
            18 -> {
                val scope = p1 as PlacementScope
                val offsetProvider = (state as TextPlacementHost).offsetProvider
                val placements = com.facebook.appevents.h_2.i(owner as List<*>, offsetProvider)
                if (placements != null) {
                    for (index in 0 until placements.size) {
                        val pair = placements[index] as Pair<*, *>
                        val placeable = pair.first as PlacedItem
                        val position = pair.second as (() -> Any?)?
                        placeAt(
                            scope,
                            placeable,
                            if (position != null) (position.invoke() as PackedIntOffset).packedValue else 0L
                        )
                    }
                }
                Unit
            }
            // Moves focus with D-pad keys only for a physical, non-virtual D-pad device, for event
            // type 2, and when the source is not a plain keyboard.
            19 -> {
                val event = (p1 as KeyEventWrapper).nativeEvent
                val device = event.device
                var handled = false
                if (device != null && device.supportsSource(InputDevice.SOURCE_DPAD) &&
                    !device.isVirtual &&
                    ValueChecks.sameValue(KeyEvents.typeOf(event), 2) &&
                    event.source != InputDevice.SOURCE_KEYBOARD
                ) {
                    val upPressed = KeyChecks.isKeyDown(KeyEvent.KEYCODE_DPAD_UP, event)
                    val focus = owner as FocusController
                    if (upPressed) {
                        handled = (focus as FocusOwnerImpl).moveFocus(5)
                    } else if (KeyChecks.isKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, event)) {
                        handled = (focus as FocusOwnerImpl).moveFocus(6)
                    } else if (KeyChecks.isKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, event)) {
                        handled = (focus as FocusOwnerImpl).moveFocus(3)
                    } else if (KeyChecks.isKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, event)) {
                        handled = (focus as FocusOwnerImpl).moveFocus(4)
                    } else if (KeyChecks.isKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, event)) {
                        val keyboard = (state as TextFieldState).keyboardController
                        if (keyboard != null) {
                            (keyboard as SoftwareKeyboardImpl).show()
                        }
                        handled = true
                    }
                }
                handled
            }
            // Returns a new effect handle of kind 1 that ties the root to the content slot.
            20 -> {
                val root = owner as androidx.compose.runtime.a0_2
                val slot = state as ContentSlot
                EffectHandle(1, root, slot)
            }
            // Clips the layer to the path of the selected text range; when the condition fails, or
            // there is no layout or clipped span, the layer is left untouched.
            21 -> {
                val layer = p1 as LayerScope
                val field = owner as TextFieldLayoutState
                var path: PathShape? = null
                if (FieldCondition(field, 2).invoke() as Boolean) {
                    val layoutResult = (field.layoutState as androidx.compose.runtime.O0_2<Any?>).getValue() as TextLayout?
                    if (layoutResult != null) {
                        val span: TextSpan? = TextFieldLayoutState.clipToLayout(state as TextSpan, layoutResult)
                        if (span != null) {
                            val start = span.start
                            val end = span.end
                            path = layoutResult.pathForRange(start, end)
                            val startBox: Bounds = layoutResult.boxFor(start)
                            // The box at end - 1 is that of the last offset inside the span.
                            val lastIndex = end - 1
                            val endBox: Bounds = layoutResult.boxFor(lastIndex)
                            val paragraphs = layoutResult.paragraphs
                            // On a single line, the path is shifted by the smaller of the two left
                            // edges; a span across lines starts at x = 0, since its lines can
                            // begin at the left edge.
                            val left = if (paragraphs.lineForOffset(start) == paragraphs.lineForOffset(lastIndex)) {
                                min(endBox.left, startBox.left)
                            } else {
                                0.0f
                            }
                            // Packed (-left, -top) offset that moves the selection path to the origin.
                            val packed = ((left.toRawBits().toLong() shl 32) or
                                (startBox.top.toRawBits().toLong() and 0xffffffffL)) xor 0x8000000080000000UL.toLong()
                            val matrix = path.matrix
                            // The path's matrix is created once and reset afterwards, so repeated
                            // calls do not stack translations.
                            if (matrix == null) {
                                path.matrix = Matrix()
                            } else {
                                matrix.reset()
                            }
                            val translation = path.matrix!!
                            translation.setTranslate(
                                Float.fromBits((packed shr 32).toInt()),
                                Float.fromBits((packed and 0xffffffffL).toInt())
                            )
                            val transform = path.matrix!!
                            path.androidPath.transform(transform)
                        }
                    }
                }
                var shape: OutlineShape? = null
                if (path != null) {
                    shape = OutlineShape(path, 14)
                }
                if (shape != null) {
                    layer.setShape(shape)
                    layer.setClip(true)
                }
                Unit
            }
            // Places the fixed-offset items first, then the items whose position comes from a
            // provider; a null provider means packed offset 0, and a null list is skipped.
            22 -> {
                val scope = p1 as PlacementScope
                val fixedPlacements = owner as ArrayList<*>?
                if (fixedPlacements != null) {
                    for (index in 0 until fixedPlacements.size) {
                        val pair = fixedPlacements[index] as Pair<*, *>
                        placeAt(scope, pair.first as PlacedItem, (pair.second as PackedIntOffset).packedValue)
                    }
                }
                val deferredPlacements = state as ArrayList<*>?
                if (deferredPlacements != null) {
                    for (index in 0 until deferredPlacements.size) {
                        val pair = deferredPlacements[index] as Pair<*, *>
                        val placeable = pair.first as PlacedItem
                        val position = pair.second as (() -> Any?)?
                        placeAt(
                            scope,
                            placeable,
                            if (position != null) (position.invoke() as PackedIntOffset).packedValue else 0L
                        )
                    }
                }
                Unit
            }
            // Records where the first match starts, using -1 as the unset marker, and stores the
            // offset just past each match; for example, matches at 2..4 and 7..9 leave first = 2
            // and next = 10.
            23 -> {
                val match = p1 as TextMatch
                val firstStart = owner as Ref.IntRef
                if (firstStart.element == -1) {
                    firstStart.element = match.span().first
                }
                val nextStart = match.span().last + 1
                (state as Ref.IntRef).element = nextStart
                ""
            }
            // Cancels the platform signal and then the job, so both sides see the cancellation.
            24 -> {
                (owner as CancellationSignal).cancel()
                (state as CancellableJob).cancel(null)
                Unit
            }
            25 -> {
                val index = (p1 as Number).toInt()
                val item = (state as List<*>)[index]
                (owner as ItemMapper).invoke(item)
            }
            // Scales the pull indicator by the animated fraction and moves its pivot with the pull
            // position.
            26 -> {
                val layer = p1 as LayerScope
                val position = (owner as PullState).progressState.position()
                val height = layer.size.height
                // The NaN and zero-height checks protect the division below; for example, position
                // 20 and height 40 put the pivot y at 1.5 of the height.
                if (!position.isNaN() && !height.isNaN() && height != 0.0f) {
                    val fraction = ((state as AnimatedValue).currentValue() as Number).toFloat()
                    layer.setScaleX(IndicatorScale.scaleX(layer, fraction))
                    layer.setScaleY(IndicatorScale.scaleY(layer, fraction))
                    layer.setTransformOrigin(TransformOrigins.of(0.5f, (position + height) / height))
                }
                Unit
            }
            // Exposes a full progress value, a label and a primary action that runs the captured
            // lambda.
            27 -> {
                val receiver = p1 as SemanticsReceiver
                SemanticsKeys.progress.setValue(receiver, 1.0f)
                SemanticsProps.setLabel(receiver, owner as String)
                val action = state as () -> Any?
                val callback = ActionCallback(action, 1)
                receiver.set(SemanticsActions.primaryAction, ActionValue(null, callback))
                Unit
            }
            // A stroke is centred on its radius, so half the stroke width is taken off to keep the
            // outer edge at half the diameter; for example, a 12 px radius with a 2 px stroke
            // draws at 11 px.
            28 -> {
                val draw = p1 as DrawingScope
                val strokeWidth = draw.toPx(RingDefaults.strokeWidth)
                val colorState = owner as androidx.compose.runtime.a1_2<Any?>
                val color = (colorState.getValue() as ColorValue).packedValue
                val diameter = RingTokens.diameter
                val two = 2f
                val outerRadius = draw.toPx(diameter / two)
                val halfStroke = strokeWidth / two
                draw.drawCircle(color, outerRadius - halfStroke, style = StrokeStyle(strokeWidth))
                val dotState = state as androidx.compose.runtime.a1_2<Any?>
                // The inner dot is drawn only when its size is above 0, and its radius is also
                // reduced by half the stroke width.
                if ((dotState.getValue() as DpValue).value.compareTo(0.0f) > 0) {
                    draw.drawCircle(
                        (colorState.getValue() as ColorValue).packedValue,
                        draw.toPx((dotState.getValue() as DpValue).value) - halfStroke,
                        style = FillStyle.INSTANCE
                    )
                }
                Unit
            }
            else -> {
                // Stores the union of the captured base insets and the newly added insets in the
                // holder's state.
                val added = p1 as InsetsValue
                val base = state as InsetsValue
                val union = InsetsUnion(base, added)
                ((owner as InsetsHolder).insetsState as androidx.compose.runtime.O0_2<Any?>).setValue(union)
                Unit
            }
        }
    }
}
