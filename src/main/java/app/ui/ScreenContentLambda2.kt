/*
 * Renders one of several pieces of UI, chosen by kind, from a single data value that each branch
 * casts to its own type, so a kind paired with the wrong data throws on the cast. Kind 0 draws
 * before/after images with a small surface, 1 a clickable container with an image, 2 a spinning
 * icon with an optional message, 3 a media image, 4 an action button, 5 a filter chip label with
 * an optional badge, and 6 a titled count. Any other kind draws a template thumbnail with numbered
 * concept markers. Most branches share one flag check, one cached-slot pattern and one node
 * emission sequence.
 */
package app.ui

import W.Y1_2
import W.f2_2
import W.g2_2
import W.t1_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.o_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.common.ActionLambda
import app.components.Buttons
import app.components.ImageSize
import app.filters.FilterChipItem
import app.lists.ListActionLambda
import app.lists.ListController
import app.media.MediaItem
import app.overlays.OverlayContents
import app.editor.navigation.ConceptComparator
import gb.I1_2
import ixvelio.app.remove.data.FeedItemData
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.Template

/**
 * kind selects the branch and data is read only through casts inside invoke. scope is used only by
 * the else branch, which requires it to be an E.x_2.
 */
class ScreenContentLambda2(val data: Any?,
                           val kind: Int ) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? {
        when (kind) {
            0 -> {
                composer as o_2
                val changed = (flags as Number).toInt()
                // The body is skipped only when bit 0x10 is set, bit 0x01 is clear and x() returns
                // true, in which case N() is called instead. For example, flags 16 or 18 may skip,
                // while 0, 1 or 17 always draw. Kinds 2, 4, 5 and 6 repeat this check.
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    composer.T(-53480089)
                    var showBeforeObj = composer.H()
                    val empty = androidx.compose.runtime.k.a
                    // showBefore is created as false only when the value from H equals the marker
                    // androidx.compose.runtime.k.a. Otherwise the object H returned is used as is.
                    if (showBeforeObj == empty) {
                        showBeforeObj = androidx.compose.runtime.v_2.w(false)
                        composer.e0(showBeforeObj)
                    }
                    // true while the original image is being held on screen
                    val showBefore = showBeforeObj as androidx.compose.runtime.a0_2
                    // This p(false) closes the T group opened above. Every T(...) in this file is
                    // followed by a matching p(false) before the branch continues.
                    composer.p(false)
                    val modifierCompanion = k0.m_2.a
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
                    val measurePolicy = E.r_2.d(k0.c_2.a, false)
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val materialized = g5.a_2.w(composer, fillMaxSize)
                    val constructor = J0.k.b
                    // Starts a layout node: l(constructor) runs when O is true and h0() runs
                    // otherwise. Then the measure policy, local map and materialized modifier are
                    // set. The hash setter runs only when O is true or H differs from keyHash. The
                    // p(true) near the end of the branch closes this node.
                    composer.X()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    androidx.compose.runtime.v_2.A(composer, J0.k.f, measurePolicy)
                    androidx.compose.runtime.v_2.A(composer, J0.k.e, localMap)
                    val setHash = J0.k.g
                    if (composer.O || composer.H() != keyHash) {
                        s7.a_2.o(keyHash, composer, keyHash, setHash)
                    }
                    androidx.compose.runtime.v_2.A(composer, J0.k.d, materialized)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val item = data as FeedItemData
                    // compareViewAssets may be null, and then null is passed as the URL for both
                    // images.
                    val beforeUrl = item.compareViewAssets?.beforeUrl
                    val contentScale = H0.j_2.a
                    x4.o_2.c(beforeUrl, null, fillMaxSize, contentScale, null, composer, 1573296, 4024)
                    composer.T(-151903471)
                    // The after image is emitted after the before image and only while showBefore
                    // is false. When showBefore is true, only the before image is emitted.
                    if (!(showBefore.value as Boolean)) {
                        x4.o_2.c(item.compareViewAssets?.afterUrl, null, fillMaxSize, contentScale,
                            null, composer, 1573296, 4024)
                    }
                    composer.p(false)
                    val handleModifier = androidx.compose.foundation.layout.d_2.i(
                        androidx.compose.foundation.layout.c_2.g(boxScope.a(modifierCompanion, k0.c_2.i), 8f), 32f)
                    composer.T(-151886637)
                    var handlerObj = composer.H()
                    if (handlerObj == empty) {
                        // A.T receives the showBefore object created above, and it is the only
                        // code in this branch that is handed that state.
                        handlerObj = A.T(showBefore, 2)
                        composer.e0(handlerObj)
                    }
                    val handler = handlerObj as PointerInputEventHandler
                    composer.p(false)
                    val pointerModifier = D0.G_2.b(handleModifier, Unit, handler)
                    val shape = L.e_2.a
                    val color = r0.s_2.g
                    composer.T(-151865434)
                    var onClickObj = composer.H()
                    if (onClickObj == empty) {
                        // The click callback is a fixed ActionLambda(16) created only when the
                        // slot holds the marker, and it is not given showBefore.
                        onClickObj = ActionLambda(16)
                        composer.e0(onClickObj)
                    }
                    val onClick = onClickObj as () -> Unit
                    composer.p(false)
                    t1_2.b(onClick, pointerModifier, false, shape, color, 0L, 0.0f, null, null,
                        CompareHandleContent.content, composer, 24582, 996)
                    composer.p(true)
                }
                return Unit
            }

            1 -> {
                composer as o_2
                val alignment = k0.c_2.n
                val modifierCompanion = k0.m_2.a
                composer.T(-467230082)
                var onClickObj = composer.H()
                if (onClickObj == androidx.compose.runtime.k.a) {
                    // data must be an androidx.compose.runtime.a0_2 here. It is handed to
                    // StateToggleLambda with selector 1, and the lambda is created only when the
                    // slot holds the marker.
                    onClickObj = StateToggleLambda(data as androidx.compose.runtime.a0_2, 1)
                    composer.e0(onClickObj)
                }
                val onClick = onClickObj as () -> Unit
                composer.p(false)
                val clickable = androidx.compose.foundation.a_2.e(modifierCompanion, false, null, onClick, 7)
                val measurePolicy = E.y_2.a(E.k.c, alignment, composer, 48)
                val keyHash = composer.P
                val localMap = composer.m()
                val materialized = g5.a_2.w(composer, clickable)
                val constructor = J0.k.b
                composer.X()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.h0()
                }
                androidx.compose.runtime.v_2.A(composer, J0.k.f, measurePolicy)
                androidx.compose.runtime.v_2.A(composer, J0.k.e, localMap)
                val setHash = J0.k.g
                if (composer.O || composer.H() != keyHash) {
                    s7.a_2.o(keyHash, composer, keyHash, setHash)
                }
                androidx.compose.runtime.v_2.A(composer, J0.k.d, materialized)
                t1_2.a(null, L.e_2.a(16f), r0.s_2.d, 0L, 0.0f, 0.0f, null, OverlayContents.surfaceContent,
                    composer, 12583296, 121)
                q9.e_2.a(com.facebook.appevents.o_2.E(2131231923, composer, 6), null, null, null, null, 0.0f,
                    null, composer, 48, 124)
                composer.p(true)
                return Unit
            }

            2 -> {
                composer as o_2
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    val modifierCompanion = k0.m_2.a
                    // The node's modifier is built from 133 and 102, and both the spinning icon
                    // and the optional message sit inside that node.
                    val sized = androidx.compose.foundation.layout.d_2.a(modifierCompanion, 133f, 102f)
                    val alignment = k0.c_2.n
                    val measurePolicy = E.y_2.a(E.k.e, alignment, composer, 54)
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val materialized = g5.a_2.w(composer, sized)
                    val constructor = J0.k.b
                    composer.X()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    androidx.compose.runtime.v_2.A(composer, J0.k.f, measurePolicy)
                    androidx.compose.runtime.v_2.A(composer, J0.k.e, localMap)
                    val setHash = J0.k.g
                    if (composer.O || composer.H() != keyHash) {
                        s7.a_2.o(keyHash, composer, keyHash, setHash)
                    }
                    androidx.compose.runtime.v_2.A(composer, J0.k.d, materialized)
                    val transition = x.t_2.m("loading_dialog", composer, 0)
                    val easing = x.z_2.c
                    // rotation goes from 0 to 360 using a spec built from 1000, 0 and the easing
                    // above. Its value is read on every pass and passed into the icon's modifier.
                    val rotation = x.t_2.f(transition, 0.0f, 360.0f, x.d_2.e(x.m0_2(1000, 0, easing), 0L, 6),
                        "loading_dialog", composer, 29112, 0)
                    val icon = com.facebook.appevents.o_2.E(2131231556, composer, 0)
                    val tint = r0.s_2.h
                    W.c0_2.a(icon, null,
                        android.support.v4.media.session.a_2.U(modifierCompanion, (rotation.value as Number).toFloat()),
                        tint, composer, 3120, 0)
                    composer.T(71861788)
                    val text = data as String
                    // An empty message leaves only the icon. A nonempty one adds a spacer and then
                    // the text with style n from the typography local.
                    if (text.length > 0) {
                        g5.a_2.d(composer, androidx.compose.foundation.layout.d_2.c(modifierCompanion, 12f))
                        val textColor = r0.s_2.d
                        val padded = androidx.compose.foundation.layout.c_2.i(modifierCompanion, 16f, 0.0f, 2)
                        val style = (composer.k(g2_2.a) as f2_2).n
                        Y1_2.b(text, padded, textColor, 0L, null, Y0.z_2.b, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, style, composer, 197040, 0, 65496)
                    }
                    // p(false) closes the T(71861788) group whether or not the text was emitted,
                    // and p(true) then closes the node.
                    composer.p(false)
                    composer.p(true)
                }
                return Unit
            }

            3 -> {
                composer as o_2
                val size = ImageSize.LARGE
                // data must be a MediaItem. Its painter is requested at ImageSize.LARGE and drawn
                // with an empty content description, using a modifier built from r0.s_2.d and
                // r0.I_2.a. This branch emits no node of its own and ignores flags.
                val painter = k6.c_2.U(data as MediaItem, size, null, composer, 4)
                val contentScale = H0.j_2.c
                q9.e_2.a(painter, "",
                    androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c, r0.s_2.d,
                        r0.I_2.a), null, contentScale, 0.0f, null, composer, 25008, 104)
                return Unit
            }

            4 -> {
                composer as o_2
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    composer.T(-1393694638)
                    val controller = data as ListController
                    // The click lambda is rebuilt when i(controller) returns true or the slot
                    // holds the marker, so a new controller gets a new ListActionLambda.
                    val controllerChanged = composer.i(controller)
                    var onClickObj = composer.H()
                    if (controllerChanged || onClickObj == androidx.compose.runtime.k.a) {
                        onClickObj = ListActionLambda(controller, 1)
                        composer.e0(onClickObj)
                    }
                    val onClick = onClickObj as () -> Unit
                    composer.p(false)
                    Buttons.ActionButton(48, composer, onClick,
                        androidx.compose.foundation.layout.c_2.k(k0.m_2.a, 0.0f, 100f, 0.0f, 0.0f, 13))
                }
                return Unit
            }

            5 -> {
                composer as o_2
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    composer.T(1115168937)
                    val item = data as FilterChipItem
                    val label = item.label()
                    composer.p(false)
                    val typography = g2_2.a
                    val labelStyle = (composer.k(typography) as f2_2).h
                    val colorScheme = W.K_2.a
                    Y1_2.b(label, null, (composer.k(colorScheme) as W.I_2).o, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65530)
                    // The badge is a separate node placed after the label and emitted only when
                    // showBadge() is true. Its text is a formatted resource that takes
                    // badgeValue() as its only argument.
                    if (item.showBadge()) {
                        val modifierCompanion = k0.m_2.a
                        val spacing = 4f
                        // spacing 4 feeds the leading padding value, the L.e_2.a shape and the
                        // badge text padding.
                        val badgeModifier = androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.k(modifierCompanion, spacing, 0.0f, 0.0f, 0.0f, 14),
                            r0.I_2.d(4294909376L), L.e_2.a(spacing))
                        val measurePolicy = E.r_2.d(k0.c_2.e, false)
                        val keyHash = composer.P
                        val localMap = composer.m()
                        val materialized = g5.a_2.w(composer, badgeModifier)
                        val constructor = J0.k.b
                        composer.X()
                        if (composer.O) {
                            composer.l(constructor)
                        } else {
                            composer.h0()
                        }
                        androidx.compose.runtime.v_2.A(composer, J0.k.f, measurePolicy)
                        androidx.compose.runtime.v_2.A(composer, J0.k.e, localMap)
                        val setHash = J0.k.g
                        if (composer.O || composer.H() != keyHash) {
                            s7.a_2.o(keyHash, composer, keyHash, setHash)
                        }
                        androidx.compose.runtime.v_2.A(composer, J0.k.d, materialized)
                        val badgeText = com.facebook.internal.L_2.u0(2132018594, arrayOf(item.badgeValue()), composer)
                        val badgeStyle = (composer.k(typography) as f2_2).o
                        val badgeColor = (composer.k(colorScheme) as W.I_2).o
                        Y1_2.b(badgeText, androidx.compose.foundation.layout.c_2.h(modifierCompanion, spacing, 2f),
                            badgeColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, badgeStyle,
                            composer, 0, 0, 65528)
                        // This p(true) closes only the badge node, because the label path emits no
                        // node of its own.
                        composer.p(true)
                    }
                }
                return Unit
            }

            6 -> {
                composer as o_2
                val changed = (flags as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    // data must be a List, and only its size is used. For 3 items, the text is the
                    // resource string followed by " (3)".
                    val text = com.facebook.internal.L_2.t0(2132017509, composer) + " (" + (data as List<*>).size + ")"
                    val style = (composer.k(g2_2.a) as f2_2).k
                    val weight = Y0.z_2.d
                    Y1_2.b(text, null, r0.s_2.d, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 196992, 0, 65498)
                }
                return Unit
            }

            else -> {
                composer as o_2
                val boxScope = scope as E.x_2
                val changed = (flags as Number).toInt()
                // When flags has neither bit 2 nor bit 4 set, dirty gets 4 if g(boxScope) is true
                // and 2 otherwise. For example, flags 0 becomes 4 or 2, and flags 16 becomes 20 or
                // 18. Flags that already carry one of those bits are kept unchanged.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.g(boxScope)) 4 else 2) else changed
                // Skipping needs dirty & 0x13 to equal 18. So dirty 18 may skip, while dirty 20
                // gives 16 and always draws.
                if ((dirty and 0x13) == 18 && composer.x()) {
                    composer.N()
                } else {
                    val template = data as Template
                    val ratioWidth = template.aspectRatio.width
                    val ratioHeight = template.aspectRatio.height
                    val density = composer.k(K0.C0_2.h) as h1.c_2
                    val constraints = boxScope.b
                    val hasBoundedWidth = h1.a_2.d(constraints)
                    // Each side passes the bounded maximum through f0 and G, or infinity when that
                    // side is unbounded, and divides it by the template ratio. Example: 300 by 400
                    // available with ratio 3:4 gives min(100, 100), so 300 by 400. Ratio 1:1 gives
                    // min(300, 400), so 300 by 300.
                    val scopeDensity = boxScope.a
                    // largest scale that fits the template's aspect ratio into the available space
                    val scale = Math.min(
                        density.G(if (hasBoundedWidth) scopeDensity.f0(h1.a_2.h(constraints)) else Float.POSITIVE_INFINITY) / ratioWidth,
                        density.G(if (h1.a_2.c(constraints)) scopeDensity.f0(h1.a_2.g(constraints)) else Float.POSITIVE_INFINITY) / ratioHeight)
                    // Both sides are multiplied by the same scale before g0, so the box keeps the
                    // template's ratio.
                    val width = density.g0(ratioWidth * scale)
                    val height = density.g0(ratioHeight * scale)
                    val thumbnailUrl = template.optimizeThumbnailUrl
                    val contentScale = H0.j_2.b
                    val modifierCompanion = k0.m_2.a
                    val sized = androidx.compose.foundation.layout.d_2.j(modifierCompanion, width, height)
                    val center = k0.c_2.e
                    x4.o_2.c(thumbnailUrl, null,
                        Rb.H_2.e(androidx.compose.foundation.layout.b_2.a.a(sized, center), L.e_2.a(8f)), contentScale,
                        null, composer, 1572912, 4024)
                    composer.T(1142846159)
                    val templateChanged = composer.g(template)
                    var conceptsObj = composer.H()
                    val empty = androidx.compose.runtime.k.a
                    // The concept list is rebuilt when g(template) returns true or the slot holds
                    // the marker. Only concepts whose isReplaceable passes h8.b_2.C are kept. The
                    // kept list and ConceptComparator(0) go to Rb.n_2.C0, and its result is stored
                    // and must be a List.
                    if (templateChanged || conceptsObj == empty) {
                        val replaceable = ArrayList<Concept>()
                        for (concept in template.nonNullConcepts) {
                            if (h8.b_2.C(concept.isReplaceable)) {
                                replaceable.add(concept)
                            }
                        }
                        conceptsObj = Rb.n_2.C0(ConceptComparator(0), replaceable)
                        composer.e0(conceptsObj)
                    }
                    val concepts = conceptsObj as List<*>
                    composer.p(false)
                    // Positions start at 1, so the first concept gets 1 and the third gets 3. A
                    // template with no kept concepts draws only the thumbnail.
                    concepts.forEachIndexed { index, item ->
                        val position = index + 1
                        val concept = item as Concept
                        composer.T(623996443)
                        // The placement lambda is rebuilt when template or concept changes, or
                        // when dirty & 0xe equals 4, which dirty 4 gives. Dirty 2 alone does not
                        // trigger a rebuild.
                        val keysChanged = composer.i(template) or composer.i(concept) or ((dirty and 0xe) == 4)
                        var onPlacedObj = composer.H()
                        if (keysChanged || onPlacedObj == empty) {
                            onPlacedObj = ConceptActionLambda(template, concept, boxScope, 6)
                            composer.e0(onPlacedObj)
                        }
                        val onPlaced = onPlacedObj as (Any?) -> Unit
                        composer.p(false)
                        // I1_2.g receives the position and a modifier built by a_2.c from the
                        // lambda, which holds template, concept and boxScope.
                        I1_2.g(position, 0, composer, androidx.compose.foundation.layout.a_2.c(modifierCompanion, onPlaced))
                    }
                }
                return Unit
            }
        }
    }

}
