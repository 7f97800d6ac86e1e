/*
 * Dispatches many unrelated zero-argument actions through one Function0 class: each instance
 * stores a case number in kind plus two captured objects, target and payload, and invoke casts
 * them to the types that case expects before running it. The cases show an editor message, prune
 * pointer-input nodes, build an enum descriptor, finish fragment records, create lazy grid and
 * list observers, toggle state, place lookahead children, forward key and motion events, and
 * update accessibility after scrolling. Other cases merge text-field state, compute rects and drag
 * positions, and fetch view models for several fragments and an activity. A case returns the
 * object it builds, or Unit when it only acts. A kind paired with the wrong target or payload
 * types fails with ClassCastException.
 */
package app.editor

import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.compose.foundation.lazy.layout.LazyLayoutNearestRangeState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.State
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.remove.premium.BaseFragment
import base.BaseViewModel
import com.bumptech.glide.ComponentScopes
import com.facebook.appevents.AppEventsMath
import focus.FocusNodeState
import fragments.FragmentTransitionRunner
import app.passport.ui3.OffsetValue
import app.passport.ui3.SemanticsRect
import holder.ValueHolder
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.StateFlow
import lazygrid.GridScope
import lazygrid.StateObserver
import lazygrid.StateOwner
import app.remove.callbacks.StateRecordPair
import lazylist.LazyListAnchor
import lazylist.LazyScopeState
import lazylist.LazyStateValue
import modifier.ModifierNode
import navigation.FragmentRecord
import navigation.FragmentStore
import node.LayoutNode
import node.LookaheadDelegate
import node.LookaheadPassDelegate
import node.NodeCoordinator
import node.NodeOwnerHolder
import node.NodeRulerScope
import node.NodeScopeWrapper
import node.UsageByParent
import observers.NavLifecycleObserver
import options.OptionsFragment
import options.OptionsViewModel
import options.SharedOptionsViewModel
import owners.ViewModelOwnerHolderA
import picker.ActivityAction
import picker.AssetPickerViewModel
import platform.AccessibilityBridge
import platform.AndroidComposeView
import platform.AttachStateListener
import platform.ScrollAnimationState
import platform.SemanticsNodeRecord
import platform.SemanticsOwnerBridge
import pointer.HitNode
import pointer.PendingNode
import producers.OwnerProducer
import selection.TextFieldState
import serialization.EnumDescriptorBuilder
import serialization.EnumSerializer
import shapes.RectBuilders
import shared.SharedViewModel
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity
import subscreen.SubscreenFragment
import subscreen.SubscreenOwnerProducer
import app.templatelist.TemplateListFragment
import templates.TemplateListViewModel
import text.AnnotatedText
import text.TextRange
import textfield.HandleAnchor
import textfield.TextFieldEditBuffer
import textfield.TextFieldStateHolder
import textinput.PointerInputState
import toolpanel.ToolPanelFragment
import toolpanel.ToolPanelViewModel
import toolpanel.ViewModelSupplierA
import tools.ToolsFragment
import tools.ToolsViewModel
import units.SizeValue
import util.BitmapDecoder
import vector.MutableVectorList
import viewinterop.AndroidViewHolder
import java.util.Objects

// One shared closure class; `kind` selects which captured action runs on invoke.
class SwitchLambda(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Builds case 6, with the store as target and the fragment as payload.
     */
    constructor(record: FragmentRecord, store: FragmentStore, fragment: Fragment) : this(6, store, fragment)

    /**
     * Builds case 3, so invoke later hands the record back to store.handleRecord.
     */
    constructor(store: FragmentStore, record: FragmentRecord, flag: Boolean) : this(3, store, record)

    /**
     * Cases that build something return it from inside the when; the others fall through to the
     * final return Unit.
     */
    override fun invoke(): Any? {
        when (kind) {
            // The UI state holds a string resource id, which the activity resolves to text before
            // showing it.
            0 -> { val msg = (payload as RemoveTextWireUiState).loadingMessageRes; (target as MainEditorActivity).let { it.showMessage(it.getString(msg)) } }
            1 -> {
                // Case 1 walks depth-first from the held root, using its removalStack as an
                // explicit stack: a child whose modifierNode equals payload is removed and sent a
                // cancel, and every other child is pushed to be searched later.
                val fragment = (target as ValueHolder).value as PendingNode
                val aSet = fragment.removalStack
                // Cleared first so nodes left from an earlier walk are not revisited.
                aSet.clear()
                aSet.add(fragment)
                while (aSet.size != 0) {
                    val node = aSet.removeAt(aSet.size - 1) as PendingNode
                    var j = 0
                    // j advances only when a child is kept, because a removal shifts the next
                    // child into slot j; with children [A, match, B], A is checked, match is
                    // removed, and B is then checked at index 1.
                    while (j < node.children.size) {
                        val modifierNode = node.children.content[j] as HitNode
                        if (modifierNode.modifierNode == payload as ModifierNode) {
                            node.children.remove(modifierNode)
                            modifierNode.dispatchCancel()
                        } else {
                            aSet.add(modifierNode)
                            j++
                        }
                    }
                }
            }
            2 -> {
                val os = target as EnumSerializer
                val arr = os.values
                // The descriptor is named by payload, sized to the number of enum constants, and
                // gets one element per constant in the order of values, each added with false as
                // its second argument.
                return EnumDescriptorBuilder(payload as String, arr.size).also { desc -> for (enumEntry in arr) desc.addElement(enumEntry.name, false) }
            }
            3 -> (target as FragmentStore).handleRecord(payload as FragmentRecord)
            4 -> (target as FragmentTransitionRunner).onRecordChanged(payload as FragmentRecord, false)
            5 -> {
                val gridScopeObj = (target as State<*>).value as GridScope
                val stateOwner = payload as StateOwner
                // The grid observer starts from the nearest range currently held by the scroll
                // position, paired with the grid scope read from target.
                val stateRecord = stateOwner.scrollPosition.nearestRangeState.value as IntRange
                val pair = StateRecordPair(stateRecord, gridScopeObj)
                return StateObserver(stateOwner, gridScopeObj, pair)
            }
            6 -> {
                val store = target as FragmentStore
                // Finishes each record in the current value of the transitions state flow.
                for (fr in ((store.transitions.state as StateFlow<*>).value as Iterable<*>)) {
                    val record = fr as FragmentRecord
                    if (Log.isLoggable("FragmentManager", 2)) {
                        Objects.toString(record)
                        Objects.toString(payload as Fragment)
                    }
                    // finishRecord runs for every record, whatever the log level.
                    store.finishRecord(record)
                }
            }
            7 -> {
                val scopeStateObj = (target as State<*>).value as LazyStateValue
                val scopeState = payload as LazyScopeState
                // Same setup as case 5, but for a lazy list: the current nearest range and the
                // list state value seed the new anchor.
                val stateRecord = (scopeState.scrollPosition.nearestRangeState as LazyLayoutNearestRangeState).value as IntRange
                val pair = StateRecordPair(stateRecord, scopeStateObj)
                return LazyListAnchor(scopeState, scopeStateObj, pair)
            }
            8 -> {
                val state = target as MutableState<Any?>
                // Flips the stored Boolean, then marks the focus state as handled.
                state.value = !(state.value as Boolean)
                (payload as FocusNodeState).handled = true
            }
            9 -> {
                val block = (target as NodeOwnerHolder).result.rulers()
                // The rulers block may be null, in which case nothing runs; otherwise it gets a
                // ruler scope that wraps payload.
                if (block != null) block(NodeRulerScope(payload as NodeScopeWrapper))
            }
            10 -> {
                // Case 10 places the children of a lookahead layout: it resets each child's place
                // order, lets payload place the children, and then marks as not placed any child
                // that no longer receives an order.
                val owner = target as LookaheadPassDelegate
                val nodeManager = owner.layoutDelegate
                // Resetting the counter lets this pass assign place orders again from 0.
                nodeManager.nextChildLookaheadPlaceOrder = 0
                val children = nodeManager.layoutNode.childrenVector()
                val content = children.content
                val count = children.size
                for (i in 0 until count) {
                    val node = content[i] as LayoutNode
                    val layoutState = node.layoutDelegate.lookaheadPassDelegate
                    layoutState!!.previousPlaceOrder = layoutState.placeOrder
                    // MAX_VALUE means not yet placed in this pass; the old order is kept in
                    // previousPlaceOrder for the check after placement.
                    layoutState.placeOrder = Integer.MAX_VALUE
                    // A child that was measured inside the layout block is reset to NotUsed before
                    // the block runs again.
                    if (layoutState.measuredByParent === UsageByParent.InLayoutBlock) {
                        layoutState.measuredByParent = UsageByParent.NotUsed
                    }
                }
                val nodeManager2 = owner.layoutDelegate
                val children2 = nodeManager2.layoutNode.childrenVector()
                val content2 = children2.content
                val count2 = children2.size
                for (i in 0 until count2) {
                    val node = content2[i] as LayoutNode
                    val layoutState = node.layoutDelegate.lookaheadPassDelegate
                    layoutState!!.alignmentLines.usedDuringParentLayout = false
                }
                val root = owner.innerCoordinator().lookaheadDelegate
                val allNodes = nodeManager2.layoutNode
                if (root != null) {
                    // The parent's isPlacingForAlignment flag is copied to each child's lookahead
                    // delegate only for the duration of placeChildren, and the loop after it sets
                    // them back to false.
                    val enabled = root.isPlacingForAlignment
                    val list = allNodes.children()
                    val size = list.size
                    for (i in 0 until size) {
                        val node = (list as MutableVectorList<*>).get(i) as LayoutNode
                        val delegate = node.nodes.outerCoordinator as NodeCoordinator
                        val modifier = delegate.findLookaheadDelegate()
                        if (modifier != null) modifier.isPlacingForAlignment = enabled
                    }
                }
                (payload as LookaheadDelegate).measureResult().placeChildren()
                if (owner.innerCoordinator().lookaheadDelegate != null) {
                    val list = allNodes.children()
                    val size = list.size
                    for (i in 0 until size) {
                        val node = (list as MutableVectorList<*>).get(i) as LayoutNode
                        val delegate = node.nodes.outerCoordinator as NodeCoordinator
                        val modifier = delegate.findLookaheadDelegate()
                        if (modifier != null) modifier.isPlacingForAlignment = false
                    }
                }
                val allNodes2 = allNodes.childrenVector()
                val content3 = allNodes2.content
                val count3 = allNodes2.size
                for (i in 0 until count3) {
                    val node = content3[i] as LayoutNode
                    val layoutState = node.layoutDelegate.lookaheadPassDelegate
                    // A child is marked not placed only when it still holds MAX_VALUE and its
                    // order changed; previous 2 and now MAX_VALUE means it was placed last pass
                    // but not in this one, while MAX_VALUE in both passes is skipped.
                    if (layoutState!!.previousPlaceOrder != layoutState.placeOrder && layoutState.placeOrder == Integer.MAX_VALUE) layoutState.markNodeAndSubtreeAsNotPlaced(true)
                }
                val allNodes3 = allNodes.childrenVector()
                val content4 = allNodes3.content
                val count4 = allNodes3.size
                for (i in 0 until count4) {
                    val node = content4[i] as LayoutNode
                    val layoutState = node.layoutDelegate.lookaheadPassDelegate
                    val placement = layoutState!!.alignmentLines
                    // Saves this pass's usage so the next pass can compare against it.
                    placement.previousUsedDuringParentLayout = placement.usedDuringParentLayout
                }
            }
            // Cases 11 and 12 send the event to the superclass dispatch of the view and return its
            // result.
            11 -> return AndroidComposeView.dispatchKeyEventToSuper(target as AndroidComposeView, payload as KeyEvent)
            12 -> return AndroidComposeView.dispatchMotionEventToSuper(target as AndroidComposeView, payload as MotionEvent)
            13 -> {
                val view = target as AndroidComposeView
                // Detaches the holder from the view tree, then removes both directions of the
                // mapping: removing the holder from the holder-to-node map returns its layout
                // node, which is the key removed from the node-to-holder map.
                view.`getAndroidViewsHandler$ui_release`().removeViewInLayout(payload as AndroidViewHolder)
                view.`getAndroidViewsHandler$ui_release`().getLayoutNodeToHolder()
                    .remove(view.`getAndroidViewsHandler$ui_release`().getHolderToLayoutNode()
                        .remove(payload))
                // Resets the holder's accessibility importance to the platform's auto value once
                // it has left the tree.
                payload.setImportantForAccessibility(0)
            }
            14 -> {
                val state = target as ScrollAnimationState
                val horizontalAnimation = state.horizontalRange
                val verticalAnimation = state.verticalRange
                val lastX = state.oldXValue
                val lastY = state.oldYValue
                // Each delta is the current scroll value minus the last stored one, or 0 when the
                // range or the stored value is missing; a horizontal value of 120 with oldXValue
                // 100 gives dx 20.
                val dx = if (horizontalAnimation != null && lastX != null) ((horizontalAnimation.value as Function0<*>)
                    .invoke() as Number).toFloat() - lastX.toFloat() else 0f
                val dy = if (verticalAnimation != null && lastY != null) ((verticalAnimation.value as Function0<*>).invoke()
                    as Number).toFloat() - lastY.toFloat() else 0f
                // Accessibility updates run only when the scroll moved on at least one axis.
                if (dx != 0f || dy != 0f) {
                    val nodeId = state.semanticsNodeId
                    val bridge = payload as SemanticsOwnerBridge
                    val toolChild = bridge.toVirtualViewId(nodeId)
                    val focusedRec = bridge.currentSemanticsNodes().get(bridge.focusedVirtualViewId) as SemanticsNodeRecord?
                    if (focusedRec != null) {
                        // An IllegalStateException while refreshing bounds is swallowed, so the
                        // accessibility-focused node, the redraw and the scroll events are still
                        // handled.
                        try {
                            val descriptor = bridge.focusedNodeInfo
                            if (descriptor != null) {
                                descriptor.setBoundsInScreen(bridge.boundsInScreen(focusedRec))
                            }
                        } catch (_: IllegalStateException) {
                        }
                    }
                    val a11yFocusedRec = bridge.currentSemanticsNodes().get(bridge.accessibilityFocusedVirtualViewId) as SemanticsNodeRecord?
                    if (a11yFocusedRec != null) {
                        try {
                            val descriptor = bridge.accessibilityFocusedNodeInfo
                            if (descriptor != null) {
                                descriptor.setBoundsInScreen(bridge.boundsInScreen(a11yFocusedRec))
                            }
                        } catch (_: IllegalStateException) {
                        }
                    }
                    bridge.view.invalidate()
                    // The node is looked up by its virtual view id, which can differ from its
                    // semantics id.
                    val toolChildRec = bridge.currentSemanticsNodes().get(toolChild) as SemanticsNodeRecord?
                    if (toolChildRec != null) {
                        val wrapper = toolChildRec.semanticsNode
                        if (wrapper != null) {
                            val node = wrapper.layoutNode
                            if (node != null) {
                                // Queues the scroll ranges under the node's virtual id, then
                                // reports a subtree change for its layout node.
                                if (horizontalAnimation != null) bridge.pendingHorizontalScrollEvents.set(toolChild, horizontalAnimation)
                                if (verticalAnimation != null) bridge.pendingVerticalScrollEvents.set(toolChild, verticalAnimation)
                                bridge.notifySubtreeChanged(node)
                            }
                        }
                    }
                }
                // Runs even when both deltas were 0, so the next call measures the delta from
                // these values.
                if (horizontalAnimation != null) state.oldXValue = (horizontalAnimation.value as Function0<*>).invoke() as Float?
                if (verticalAnimation != null) state.oldYValue = (verticalAnimation.value as Function0<*>).invoke() as Float?
            }
            // Cases 15 and 16 undo a registration by removing the listener or lifecycle observer
            // held in payload.
            15 -> (target as AccessibilityBridge).removeOnAttachStateChangeListener(payload as AttachStateListener)
            16 -> (target as Lifecycle).removeObserver(payload as NavLifecycleObserver)
            17 -> {
                // The store comes from the owner that the producer returns, while the creation
                // extras and the scope come from this fragment, so the view model lives in that
                // owner's store.
                val viewModelStore = ((payload as OwnerProducer).invoke() as ViewModelStoreOwner).viewModelStore
                val fragment: Fragment = target as ToolsFragment
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = ComponentScopes.fragmentScope(fragment)
                return BitmapDecoder.getViewModel(ToolsViewModel::class, viewModelStore, defaultViewModelCreationExtras, scope)
            }
            18 -> {
                // Same lookup as case 17, for the tool panel fragment.
                val viewModelStore = ((payload as ViewModelSupplierA).invoke() as ViewModelStoreOwner).viewModelStore
                val fragment: Fragment = target as ToolPanelFragment
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = ComponentScopes.fragmentScope(fragment)
                return BitmapDecoder.getViewModel(ToolsViewModel::class, viewModelStore, defaultViewModelCreationExtras, scope)
            }
            19 -> {
                // Unlike case 18, the store is read straight from the supplier's owner field,
                // without invoking it.
                val store = (payload as ViewModelSupplierA).owner.viewModelStore
                val fragment: Fragment = target as ToolPanelFragment
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = ComponentScopes.fragmentScope(fragment)
                return BitmapDecoder.getViewModel(ToolPanelViewModel::class, store, defaultViewModelCreationExtras, scope)
            }
            20 -> {
                val wrapper = target as PointerInputState
                val mutableState = payload as MutableState<Any?>
                val existingPosition = (mutableState.value as PointerInputState).selection
                // The state is written only when the selection or the composition differs from the
                // stored value; when both match, the case returns without a write.
                if (TextRange.areEqual(wrapper.selection, existingPosition)) {
                    val existingComposition = (mutableState.value as PointerInputState).composition
                    if (wrapper.composition == existingComposition) {
                        return Unit
                    }
                }
                mutableState.value = wrapper
            }
            21 -> {
                val holder = target as TextFieldStateHolder?
                if (holder != null) {
                    val changeList = holder.changes
                    // Applies each pending change in list order to an edit buffer seeded with the
                    // current text and stores the result; with no changes the current value is
                    // kept.
                    val newCurrent = if (changeList.isEmpty()) holder.current else {
                        val buffer = TextFieldEditBuffer(holder.current)
                        var idx = 0
                        while (idx < changeList.size) {
                            (changeList[idx] as Function1<Any?, Any?>).invoke(buffer)
                            idx++
                        }
                        buffer.text
                    }
                    holder.current = newCurrent
                    if (newCurrent != null) return newCurrent
                }
                // Reached when the holder is null or the merged text is null, so payload serves as
                // the fallback text.
                return payload as AnnotatedText
            }
            22 -> {
                val rectProvider = target as Function0<*>?
                if (rectProvider != null) {
                    // A non-null rect from the provider is used first; otherwise the coordinator's
                    // measured size gives a rect at offset 0, or null when its tail node is
                    // detached.
                    val rect = rectProvider() as SemanticsRect?
                    if (rect != null) return rect
                }
                val coordinator = payload as NodeCoordinator
                val effective = if (coordinator.tailNode().isAttached) coordinator else null
                return if (effective == null) null else RectBuilders.fromOffsetAndSize(0L, BitmapDecoder.toSize(effective.measuredSize))
            }
            23 -> {
                // Here the store comes from the holder's owner, cast to BaseFragment, rather than
                // from a producer call.
                val viewModelStore = ((payload as ViewModelOwnerHolderA).owner as BaseFragment).viewModelStore
                val fragment: Fragment = target as BaseFragment
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = ComponentScopes.fragmentScope(fragment)
                return BitmapDecoder.getViewModel(BaseViewModel::class, viewModelStore, defaultViewModelCreationExtras, scope)
            }
            24 -> {
                val mutableState = payload as MutableState<*>
                // Packed size of the handle area; its high 32 bits are read as an int width in the
                // check below.
                val lastX = (mutableState.value as SizeValue).packed
                val manager = target as TextFieldState
                val selChange = manager.currentDragPosition()
                val result: Long = run {
                    if (selChange != null) {
                        val layoutCoords = manager.state
                        val editorText = if (layoutCoords != null) layoutCoords.textDelegate.text else null
                        if (editorText != null && editorText.text.length != 0) {
                            val handle = (manager.draggingHandle as SnapshotMutableStateImpl<*>).value as HandleAnchor?
                            if (handle != null) {
                                val edgeBits = when (handle) {
                                    // The cursor and start handles use the high half of the packed
                                    // selection, and the end handle uses the low half.
                                    HandleAnchor.Cursor, HandleAnchor.SelectionStart -> manager.textFieldValue().selection shr 32
                                    HandleAnchor.SelectionEnd -> manager.textFieldValue().selection and 4294967295L
                                }
                                val edgeOffset = edgeBits.toInt()
                                val lines = manager.state
                                if (lines != null) {
                                    val layoutResult = lines.layoutResult()
                                    if (layoutResult != null) {
                                        val textOwner = manager.state
                                        if (textOwner != null) {
                                            val text = textOwner.textDelegate.text
                                            if (text != null) {
                                                // The handle offset is mapped into the transformed
                                                // text and clamped to its length, so lineForOffset
                                                // always gets an offset in range.
                                                val expandedOffset = AppEventsMath.clampInt(manager.offsetMapping.originalToTransformed(edgeOffset), 0, text.text.length)
                                                val x = java.lang.Float.intBitsToFloat((layoutResult.toDecorationPosition(selChange.packed) shr 32).toInt())
                                                val textLayout = layoutResult.value
                                                val paragraph = textLayout.multiParagraph
                                                val offsetOnLine = paragraph.lineForOffset(expandedOffset)
                                                val leftX = textLayout.lineLeft(offsetOnLine)
                                                val rightX = textLayout.lineRight(offsetOnLine)
                                                // Clamps the drag x between the two edges of the
                                                // line; min and max keep the clamp valid whichever
                                                // edge is larger.
                                                val snappedX = AppEventsMath.clampFloat(x, Math.min(leftX, rightX), Math.max(leftX, rightX))
                                                // The snapped point is used when no size is known or
                                                // the drag lies within half the width of it; with
                                                // width 40, x 130 and a line edge at 100, the gap of
                                                // 30 exceeds 20, so the fallback value is returned.
                                                if (SizeValue.areEqual(lastX, 0L) || !(Math.abs(x - snappedX) > (lastX shr 32).toInt() / 2)) {
                                                    val lineTop = paragraph.lineTop(offsetOnLine)
                                                    val centeredY = (paragraph.lineBottom(offsetOnLine) - lineTop) / 2 + lineTop
                                                    // Packs snappedX into the high 32 bits and the
                                                    // vertical middle of the line into the low 32 bits,
                                                    // both as raw float bits.
                                                    return@run ((java.lang.Float.floatToRawIntBits(snappedX).toLong() shl 32)
                                                        or (java.lang.Float.floatToRawIntBits(centeredY).toLong() and 4294967295L))
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Both packed coordinates NaN: no position available.
                    9205357640488583168L
                }
                return OffsetValue(result)
            }
            25 -> {
                val viewModelStore = ((payload as ViewModelOwnerHolderA).invoke() as ViewModelStoreOwner).viewModelStore
                val fragment: Fragment = target as OptionsFragment
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = ComponentScopes.fragmentScope(fragment)
                return BitmapDecoder.getViewModel(OptionsViewModel::class, viewModelStore, defaultViewModelCreationExtras, scope)
            }
            26 -> {
                // The store comes from the holder's owner, cast to TemplateListFragment.
                val viewModelStore = ((payload as ViewModelOwnerHolderA).owner as TemplateListFragment).viewModelStore
                val fragment: Fragment = target as TemplateListFragment
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = ComponentScopes.fragmentScope(fragment)
                return BitmapDecoder.getViewModel(TemplateListViewModel::class, viewModelStore, defaultViewModelCreationExtras, scope)
            }
            27 -> {
                // Cases 27 and 28 fetch different view model types from the same store that the
                // producer provides.
                val viewModelStore = ((payload as SubscreenOwnerProducer).invoke() as ViewModelStoreOwner).viewModelStore
                val fragment: Fragment = target as SubscreenFragment
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = ComponentScopes.fragmentScope(fragment)
                return BitmapDecoder.getViewModel(SharedOptionsViewModel::class, viewModelStore, defaultViewModelCreationExtras, scope)
            }
            28 -> {
                val viewModelStore = ((payload as SubscreenOwnerProducer).invoke() as ViewModelStoreOwner).viewModelStore
                val fragment: Fragment = target as SubscreenFragment
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = ComponentScopes.fragmentScope(fragment)
                return BitmapDecoder.getViewModel(SharedViewModel::class, viewModelStore, defaultViewModelCreationExtras, scope)
            }
            else -> {
                // Every kind outside 0 to 28 ends here: the activity's own store is used, the
                // extras come from payload, and null is passed for the other optional arguments.
                val activity = target as AssetPickerActivity
                val viewModelStore = activity.viewModelStore
                val extras = (payload as ActivityAction).invoke() as CreationExtras
                val scope = ComponentScopes.activityScope(activity)
                val modelClass = AssetPickerViewModel::class
                return BitmapDecoder.resolveViewModel(modelClass, viewModelStore, null, extras, null, scope, null)
            }
        }
        return Unit
    }
}
