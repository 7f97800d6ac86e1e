/*
 * Composes an ad banner. A dirty mask built from changed decides whether the group is skipped.
 * Otherwise the function remembers a default action and a state, emits a node laid out by
 * BoxLayout with Alignments.CENTER, and hosts a view whose factory captures that state and action.
 * It then passes an effect over the same state together with the ad unit id string. Both paths
 * store a ComposableRestart so the group can run again.
 */
package app.ads

import androidx.compose.runtime.H
import androidx.compose.runtime.N
import androidx.compose.runtime.O
import androidx.compose.runtime.P
import androidx.compose.runtime.T
import androidx.compose.runtime.V
import androidx.compose.runtime.X
import androidx.compose.runtime.a0_2
import androidx.compose.runtime.d
import androidx.compose.runtime.e0
import androidx.compose.runtime.g
import androidx.compose.runtime.h0
import androidx.compose.runtime.l
import androidx.compose.runtime.m
import androidx.compose.runtime.p
import androidx.compose.runtime.r
import androidx.compose.runtime.x
import androidx.compose.ui.Modifier
import androidx.compose.runtime.k
import androidx.compose.runtime.o_2
import androidx.compose.runtime.v_2
import box.BoxLayout
import composition.ModifierMaterializer
import effects.StateEffectLambdas
import functions.ActionCallback
import callbacks.ValueCallback2
import groups.ComposerGroups
import lambdas.StateBoundLambdas
import lambdas.ZeroArgLambdas
import modifier.Alignments
import modifier.EmptyViewModifier
import modifier.ViewModifier
import nodes.NodeSetters
import screens.ComposableRestart
import updates.NodeUpdates

fun AdBanner(changed: Int, composer: o_2, onAction: ActionCallback, modifier: ViewModifier) {
    composer.V(76324953)
    // When changed leaves mask 6 clear, the ad unit id check supplies 4 or 2 for those bits, and
    // 0x1b0 is always added. With changed = 0 and the check giving 2, dirty is 0x1b2, or 434.
    val dirty = (if ((changed and 6) == 0) (if (composer.g("YOUR_AD_UNIT_ID")) 4 else 2) or changed else changed) or 0x1b0
    val action: ActionCallback
    val appliedModifier: ViewModifier
    // Nothing changed since the last composition: skip the whole group
    if ((dirty and 0x93) == 146 && composer.x()) {
        // Trace: 0x1b2 and 0x93 is 0x92, which is 146, so that case may skip. Had the check given
        // 4, dirty would be 0x1b4, the masked value would be 144, and the full pass would run.
        composer.N()
        action = onAction
        appliedModifier = modifier
    } else {
        appliedModifier = EmptyViewModifier
        val empty = k.a
        composer.T(-748330334)
        var defaultAction = composer.H()
        // Created once: later passes get back a value other than the empty one from k.a and reuse
        // the same ZeroArgLambdas(16).
        if (defaultAction === empty) {
            defaultAction = ZeroArgLambdas(16)
            composer.e0(defaultAction)
        }
        action = defaultAction as ActionCallback
        var viewState = ComposerGroups.switchGroup(-748329462, composer, false)
        // The same create-once rule applies here, so the view factory and the effect below share
        // one a0_2 state.
        if (viewState === empty) {
            viewState = v_2.w(null)
            composer.e0(viewState)
        }
        val state = viewState as a0_2
        composer.p(false)
        val fill: Modifier = androidx.compose.foundation.layout.d_2.a
        val boxModifier = androidx.compose.foundation.layout.c_2.k(
            androidx.compose.foundation.layout.d_2.a(fill, Float.NaN, 56f), 0.0f, 2f, 0.0f, 0.0f, 13)
        val measurePolicy = BoxLayout.measurePolicy(Alignments.CENTER, false)
        val keyHash = composer.P
        val localMap = composer.m()
        val materialized = ModifierMaterializer.materialize(composer, boxModifier)
        val createNode = NodeSetters.createNode
        composer.X()
        if (composer.O) {
            composer.l(createNode)
        } else {
            composer.h0()
        }
        v_2.A(composer, NodeSetters.setMeasurePolicy, measurePolicy)
        v_2.A(composer, NodeSetters.setLocalMap, localMap)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        // The key hash is only written when inserting or when it differs from the stored one
        if (composer.O || composer.H() != keyHash) {
            NodeUpdates.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        v_2.A(composer, NodeSetters.setModifier, materialized)
        composer.T(-187308589)
        // With changed = 0 and the check giving 4, dirty and 0xe is 4, so invalid is 1 and a new
        // StateBoundLambdas(8, state, action) replaces the stored factory. Otherwise the stored
        // one is reused.
        val invalid = (if ((dirty and 0x380) == 256) 1 else 0) or (if ((dirty and 0xe) == 4) 1 else 0)
        var viewFactory = composer.H()
        if (invalid != 0 || viewFactory === empty) {
            viewFactory = StateBoundLambdas(8, state, action)
            composer.e0(viewFactory)
        }
        val factory = viewFactory as ValueCallback2
        composer.p(false)
        androidx.compose.ui.viewinterop.a_2.a(factory, fill, null, composer, 48, 4)
        var disposeEffect = ComposerGroups.switchGroup(-748287704, composer, true)
        if (disposeEffect === empty) {
            disposeEffect = StateEffectLambdas(state, 1)
            composer.e0(disposeEffect)
        }
        val effect = disposeEffect as ValueCallback2
        composer.p(false)
        v_2.c("YOUR_AD_UNIT_ID", effect, composer)
    }
    // On the full pass, appliedModifier is EmptyViewModifier and action is the remembered default
    // rather than onAction. Those values, with the original changed, are what the restart
    // captures; when no scope comes back, nothing is stored.
    val scope = composer.r()
    if (scope != null) {
        scope.d = ComposableRestart(appliedModifier, action, changed, 1)
    }
}
