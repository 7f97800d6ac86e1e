/*
 * Renders a transition's states inside one layout node and keeps each state's content composed
 * while it animates in or out. Changed parameters are recorded in a bit mask. Four remembered
 * objects persist across compositions: a ContentTransitionScope, a SnapshotStateList of visible
 * states, a map from state to composable content, and the ContentTransform from transitionSpec.
 * The visible list is matched against the transition's current and target states, the content map
 * is rebuilt when it lacks either state, and a size animation with optional clipping is added
 * while the transition runs. Each visible state is then emitted in a movable group keyed by
 * contentKey, and a restarter is stored so the call can recompose alone.
 */
package androidx.compose.animation

import animatedcontent.AnimatedContentRestarter
import animatedcontent.ContentItem
import animatedcontent.ContentMeasurePolicy
import animatedcontent.ContentTransform
import animatedcontent.ContentTransitionScope
import animatedcontent.SizeTransform
import androidx.compose.runtime.ComposeState
import androidx.compose.runtime.ComposerScope
import androidx.compose.runtime.ComposerUtils
import androidx.compose.runtime.RuntimeHelpers
import androidx.compose.runtime.StateHolder
import collection.MutableScatterMap
import collection.ScatterMaps
import common.ArrayUtils
import common.ContextHelper
import functions.BrushSizeCallback
import functions.ValueCallback2
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import modifiers.ContextRunner
import node.UiNodeProperties
import app.view.CompositionLocals
import shared.ConfigStore
import snapshots.SnapshotStateList
import transition.DeferredAnimation
import transition.Transition
import transition.Transitions
import transition.VectorConverters
import ui.Alignment
import ui.Modifier
import ui.Modifiers
import unit.LayoutDirection

@JvmField
val DefaultIntValue: Int = 0

/** Int.MIN_VALUE packed into both 32-bit halves of a long. */
@JvmField
val UnspecifiedPackedValue: Long = run {
    // Worked example: l is 0xFFFFFFFF80000000. Masking keeps 0x80000000 in the low half, and
    // shifting by 32 pushes the sign-extended high bits out, leaving 0x8000000000000000. The
    // result is 0x8000000080000000.
    val l = Int.MIN_VALUE.toLong()
    (l and 0xffffffffL) or (l shl 32)
}

/** 通过不同的动画在布局中自动显示与目标状态对应的内容。 */
fun AnimatedContent(
    transition: Transition,
    modifier: Modifier,
    transitionSpec: ValueCallback2,
    contentAlignment: Alignment,
    contentKey: ValueCallback2,
    content: ComposableLambda,
    composer: ComposerScope,
    changed: Int
) {
    // The restart group wraps the whole body, so endRestartGroup at the end can return a scope for
    // recomposing this call alone.
    composer.startRestartGroup(-114689412)
    var dirty: Int
    // Each parameter owns a 3-bit slot in changed and dirty: transition uses mask 6, modifier
    // 0x30, and so on up to content at 0x30000. A slot the caller already filled is kept, and an
    // empty one gets 4 when the composer reports a change or 2 when it does not. Example: with
    // changed 0, a changed transition and everything else equal, dirty becomes 4 | 16 | 128 | 1024
    // | 8192 | 65536.
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(transition)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // The three callbacks are compared with changedInstance, while the transition, modifier
        // and alignment use changed.
        dirty = dirty or (if (composer.changedInstance(transitionSpec)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(contentAlignment)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(contentKey)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 131072 else 65536)
    }
    // Mask 0x12493 picks bit 0 plus the low bit of each slot, and 74898 is that same set without
    // bit 0. The second argument is therefore false only when bit 0 is clear and every slot holds
    // the unchanged value 2; otherwise the body runs.
    if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
        val layoutDirection = composer.consume(CompositionLocals.LocalLayoutDirection) as LayoutDirection
        // Only an exact 4 in the transition slot counts, and it makes the three remember blocks
        // below build fresh objects.
        val transitionChanged = (dirty and 0xe) == 4
        val empty = ComposerUtils.Empty

        // rememberedValue and updateRememberedValue read slots by position, so these remember
        // blocks must run in the same order on every composition.
        var scopeValue = composer.rememberedValue()
        if (transitionChanged || scopeValue === empty) {
            scopeValue = ContentTransitionScope(transition, contentAlignment, layoutDirection)
            composer.updateRememberedValue(scopeValue)
        }
        val rootScope = scopeValue as ContentTransitionScope

        var listValue = composer.rememberedValue()
        if (transitionChanged || listValue === empty) {
            // The list starts with only the transition's current state.
            val initialStates = arrayOf<Any?>(transition.currentState())
            val list = SnapshotStateList()
            listValue = list
            list.addAll(ArrayUtils.asList(initialStates))
            composer.updateRememberedValue(listValue)
        }
        val currentlyVisible = listValue as SnapshotStateList

        var mapValue = composer.rememberedValue()
        if (transitionChanged || mapValue === empty) {
            val emptyGroup = ScatterMaps.EmptyGroup
            mapValue = MutableScatterMap()
            composer.updateRememberedValue(mapValue)
        }
        val contentMap = mapValue as MutableScatterMap

        // Keeps the current state visible; if it was missing, every other entry is dropped.
        if (!currentlyVisible.contains(transition.currentState())) {
            currentlyVisible.clear()
            currentlyVisible.add(transition.currentState())
        }
        val currentState = transition.currentState()
        val targetState = transition.targetStateValue as StateHolder
        // When the transition is idle, the list collapses to just the current state and the scope
        // picks up the latest alignment and layout direction.
        if (currentState == targetState.value) {
            if (currentlyVisible.size != 1 || currentlyVisible[0] != transition.currentState()) {
                currentlyVisible.clear()
                currentlyVisible.add(transition.currentState())
            }
            // Clearing the map here makes the check below fail, so the content lambdas are built
            // again.
            if (contentMap.size != 1 || contentMap.containsKey(transition.currentState())) {
                contentMap.clear()
            }
            rootScope.contentAlignment = contentAlignment
            rootScope.layoutDirection = layoutDirection
        }
        // The loop leaves index at the first entry whose contentKey matches the target's, or sets
        // it to -1. Worked example: with visible [A] and target B, B replaces A at index 0 if
        // contentKey(A) equals contentKey(B); otherwise the list becomes [A, B].
        if (transition.currentState() != targetState.value && !currentlyVisible.contains(targetState.value)) {
            val iterator = currentlyVisible.listIterator()
            var index = 0
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1
                    break
                }
                if (contentKey.invoke(iterator.next()) == contentKey.invoke(targetState.value)) {
                    break
                }
                index++
            }
            if (index == -1) {
                currentlyVisible.add(targetState.value)
            } else {
                currentlyVisible.set(index, targetState.value)
            }
        }
        // Existing lambdas are reused only when both the target and the current state have one;
        // both branches still open and close a replace group.
        if (contentMap.containsKey(targetState.value) && contentMap.containsKey(transition.currentState())) {
            composer.startReplaceGroup(919489879)
            composer.end(false)
        } else {
            composer.startReplaceGroup(916905750)
            contentMap.clear()
            // Builds one remembered lambda per visible state, each wrapping a ContentItem that
            // gets the transition, spec, scope, visible list and content.
            val size = currentlyVisible.size
            for (i in 0 until size) {
                val stateForContent = currentlyVisible[i]
                contentMap.set(
                    stateForContent,
                    ComposableLambdas.rememberComposableLambda(
                        885640742,
                        ContentItem(transition, stateForContent, transitionSpec, rootScope, currentlyVisible, content),
                        composer
                    )
                )
            }
            composer.end(false)
        }

        val segment = transition.segment()
        // Each changed call reads its own slot, and the transform is recomputed when either the
        // segment or the scope differs.
        val scopeChanged = composer.changed(rootScope)
        val specChanged = composer.changed(segment) or scopeChanged
        var transformValue = composer.rememberedValue()
        if (specChanged || transformValue === empty) {
            transformValue = transitionSpec.invoke(rootScope) as ContentTransform
            composer.updateRememberedValue(transformValue)
        }
        val contentTransform = transformValue as ContentTransform

        val scopeChangedAgain = composer.changed(rootScope)
        var activeValue = composer.rememberedValue()
        if (scopeChangedAgain || activeValue === empty) {
            activeValue = RuntimeHelpers.mutableStateOf(false)
            composer.updateRememberedValue(activeValue)
        }
        val sizeAnimationActive = activeValue as ComposeState
        val sizeTransformState = RuntimeHelpers.rememberUpdatedState(contentTransform.sizeTransform, composer)
        val scopeTransition = rootScope.transition
        // The flag turns off when the scope's transition is idle and turns on when it runs with a
        // SizeTransform present. Otherwise it keeps its previous value.
        if (scopeTransition.currentState() == (scopeTransition.targetStateValue as StateHolder).value) {
            sizeAnimationActive.value = false
        } else if (sizeTransformState.value != null) {
            sizeAnimationActive.value = true
        }
        val animateSize = sizeAnimationActive.value as Boolean
        var sizeModifier: Modifier = Modifiers.Empty
        val sizeAnimation: DeferredAnimation?
        if (animateSize) {
            composer.startReplaceGroup(249676467)
            // The deferred animation runs on the scope's transition with the size converter.
            sizeAnimation = Transitions.createDeferredAnimation(scopeTransition, VectorConverters.SizeConverter, null, composer, 0, 2)
            val animationChanged = composer.changed(sizeAnimation)
            var clipValue = composer.rememberedValue()
            // The clip modifier is recomputed only when the animation object changes; clipping is
            // added when there is no SizeTransform or its clip is true.
            if (animationChanged || clipValue === empty) {
                val transform = sizeTransformState.value as SizeTransform?
                if (transform == null || transform.clip) {
                    sizeModifier = ContextHelper.clip(sizeModifier)
                }
                composer.updateRememberedValue(sizeModifier)
                clipValue = sizeModifier
            }
            sizeModifier = clipValue as Modifier
            composer.end(false)
        } else {
            composer.startReplaceGroup(249942509)
            composer.end(false)
            sizeAnimation = null
            rootScope.sizeAnimation = null
        }
        // The chain is the caller's modifier, then the optional clip, then the size element, which
        // reads the animation, the SizeTransform state and the scope.
        val layoutModifier = modifier.then(
            sizeModifier.then(
                AnimatedContentTransitionScopeImpl.SizeModifierElement(sizeAnimation, sizeTransformState, rootScope)
            )
        )

        var policyValue = composer.rememberedValue()
        // The measure policy is created once, on the first composition, with no key to rebuild it.
        if (policyValue === empty) {
            policyValue = ContentMeasurePolicy(rootScope)
            composer.updateRememberedValue(policyValue)
        }
        val measurePolicy = policyValue as ContentMeasurePolicy
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap()
        val materializedModifier = ContextRunner.materializeModifier(composer, layoutModifier)
        val nodeFactory = UiNodeProperties.Constructor
        // The node is created on first insertion and reused afterwards. Its measure policy,
        // locals, key hash and modifier are then set in that order, and the key hash only when
        // inserting or when the remembered value differs.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.set(composer, UiNodeProperties.SetMeasurePolicy, measurePolicy)
        RuntimeHelpers.set(composer, UiNodeProperties.SetCompositionLocalMap, localMap)
        val setKeyHash = UiNodeProperties.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            ConfigStore.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
        }
        RuntimeHelpers.set(composer, UiNodeProperties.SetModifier, materializedModifier)

        composer.startReplaceGroup(-1490874326)
        val visibleCount = currentlyVisible.size
        // Each visible state gets a movable group keyed by contentKey, so its content keeps its
        // composition when the list order changes. A state with no lambda gets an empty replace
        // group.
        for (i in 0 until visibleCount) {
            val stateForContent = currentlyVisible[i]
            composer.startMovableGroup(1908442329, contentKey.invoke(stateForContent))
            val itemContent = contentMap.get(stateForContent) as BrushSizeCallback?
            if (itemContent == null) {
                composer.startReplaceGroup(-967793488)
            } else {
                composer.startReplaceGroup(1908443505)
                itemContent.invoke(composer, 0)
            }
            composer.end(false)
            composer.end(false)
        }
        composer.end(false)
        // end(true) closes the node opened by startReusableNode, while the replace and movable
        // groups above close with false.
        composer.end(true)
    } else {
        // Nothing relevant changed, so the previous output is kept.
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restarter holds the same arguments and the original changed mask, so this call can
        // recompose by itself.
        scope.block = AnimatedContentRestarter(transition, modifier, transitionSpec, contentAlignment, contentKey, content, changed)
    }
}
