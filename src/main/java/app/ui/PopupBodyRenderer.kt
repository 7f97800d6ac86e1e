/*
 * Draws one of three popup bodies from a single Compose content lambda chosen by kind. Kind 0 is a
 * fixed-height deal card with a background image, deal content, a main button and a close button.
 * Kind 1 is a list of selectable album rows. Any other kind is a full-size column with a top bar
 * over a padded card. Layout nodes are emitted directly through the Composer, so every
 * startReusableNode is paired with an endNode, and the node setters run in the same order each
 * time. Click handlers are cached with rememberedValue and rebuilt only when their captured inputs
 * change.
 */
package app.ui

import W.A1_2
import W.t1_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.v_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.buttons.AppButtons
import app.compose.LayoutHelpers
import app.content.ActionContent
import app.content.ItemContent
import app.editor.DeferredAction
import app.image.RemoteImages
import app.model2.SnapAlbum
import app.nodes.NodeHelpers
import app.palette.AppColors
import app.screen.ScreenComposableSingletons
import app.screen.ScreenState
import app.theme.CardStyles
import app.ui.theme.ColorPalette
import app.widgets.AwaitAll

class PopupBodyRenderer : Function2<Composer, Int, Unit> {
    // 0: limited deal popup, 1: album choice list, otherwise: screen with top bar and card
    val kind: Int
    /**
     * p1 to p3 carry different types per kind. For kind 0, p1 and p2 are lambdas and p3 is the
     * LimitedDeal. For kind 1, they are a SnapAlbum list, the selected album and a selection
     * callback. Otherwise they are a lambda for the top bar, a ScreenState and a callback for the
     * card.
     */
    val p1: Any?
    val p2: Any?
    val p3: Any?

    constructor(content: Function0<*>, onRetry: LimitedDeal, onClose: Function0<*>) {
        kind = 0
        p1 = content
        // renderPrimary reads p3 as the deal, p1 as the lambda used by the deal content and the
        // close button, and p2 as the extra action passed to the main button's handler.
        p3 = onRetry
        p2 = onClose
    }

    /**
     * Serves kind 1 and the top-bar layout; renderPrimary expects a LimitedDeal in p3, which only
     * the first constructor stores.
     */
    constructor(dialogCtor: Any?, dismiss: Any?, content: Function1<*, *>, kind: Int) {
        this.kind = kind
        p1 = dialogCtor
        p2 = dismiss
        p3 = content
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (this.kind) {
            0 -> {
                // Skip check: when the low two bits of changed equal 2 and the composer allows
                // skipping, the previous output is kept. For example, changed = 6 gives 6 and 3 =
                // 2, so with skipping true this branch skips.
                if (((changed and 0x3) != 0x2) || !composer.skipping) {
                    renderPrimary(composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                if (((changed and 0x3) != 0x2) || !composer.skipping) {
                    @Suppress("UNCHECKED_CAST")
                    val items = this.p1 as List<SnapAlbum>
                    // Rows follow list order. Selection uses equals, so an equal but distinct
                    // album instance also shows as selected, and two equal albums in the list are
                    // both highlighted.
                    for (album in items) {
                        val selected = this.p2 as SnapAlbum
                        val isSelected = selected == album
                        val selectedColor = ColorPalette.primary
                        val secondaryColor = AppColors.secondary
                        val rowModifier = androidx.compose.foundation.layout.d_2.b(Modifier, 1.0f)
                        // Each row's click lambda lives in this replace group and is rebuilt only
                        // when onSelect changes or album is a different instance, so a row keeps a
                        // stable handler across recompositions.
                        composer.startReplaceGroup(-1798474254)
                        val onSelect = this.p3 as Function1<*, *>
                        val invalid = composer.changed(onSelect) or composer.changedInstance(album)
                        var clickAction = composer.rememberedValue()
                        if (invalid || clickAction === Composer.Empty) {
                            clickAction = DeferredAction(13, onSelect, album)
                            composer.updateRememberedValue(clickAction)
                        }
                        val onClick = clickAction as Function0<*>
                        composer.endReplaceGroup()
                        A1_2.a(
                            isSelected, onClick, rowModifier, false, selectedColor, secondaryColor, null,
                            g0.f_2.e(593220297, ItemContent(2, selected, album), composer), composer,
                            12607872
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (((changed and 0x3) != 0x2) || !composer.skipping) {
                    val modifier = Modifier
                    val fillSize = Modifier.fillMaxSize()
                    // Column layout node, emitted by hand
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val hash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = LayoutHelpers.materializeModifier(composer, fillSize)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    v_2.A(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy)
                    v_2.A(composer, ComposeUiNode.SetResolvedCompositionLocals, locals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insertion or when the remembered hash
                    // differs, which avoids rewriting it on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        NodeHelpers.setCompositeKeyHash(hash, composer, hash, setKeyHash)
                    }
                    v_2.A(composer, ComposeUiNode.SetModifier, materialized)
                    // The top bar is the column's first child, with its action slot built from p1
                    // through ActionContent.
                    W.r_2.c(
                        ScreenComposableSingletons.topBarTitle, null,
                        g0.f_2.e(1164999164, ActionContent(this.p1 as Function0<*>, 6), composer), null, 0.0f, null,
                        null, composer, 390, 250
                    )
                    val shape = L.e_2.a(12)
                    val colors = CardStyles.cardColors(r0.s_2.d, composer, 6)
                    // The card is the second child below the top bar, inset 16dp on every side,
                    // with its body built from the ScreenState in p2 and the callback in p3.
                    com.bumptech.glide.c_2.c(
                        modifier.padding(16.dp), shape, colors, null, null,
                        g0.f_2.e(
                            -1714721660,
                            ItemContent(5, this.p2 as ScreenState, this.p3 as Function1<*, *>),
                            composer
                        ),
                        composer, 196614, 24
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * Builds the kind 0 popup as three nested nodes. The outer Box is inset 30dp on each side,
     * fills the width and is 474dp tall. The inner Box is inset another 24dp and holds the
     * background image. A Column pinned to the inner box's bottom center holds the deal content
     * and the main button. The close button is emitted after the inner Box closes, so it is a
     * child of the outer Box, aligned to its top end. Because a Box draws later children on top,
     * it appears above the image.
     */
    private fun renderPrimary(c: Composer) {
        val modifier = Modifier
        val outerPadding = modifier.padding(horizontal = 30.dp)
        val fillWidth = Modifier.fillMaxWidth()
        val outerModifier = outerPadding.then(fillWidth).height(474.dp)
        val topStart = Alignment.TopStart

        // Outer Box layout node, emitted by hand
        val outerPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
        val outerHash = c.compoundKeyHash
        val outerLocals = c.currentCompositionLocalMap
        val outerMaterialized = LayoutHelpers.materializeModifier(c, outerModifier)
        val factory = ComposeUiNode.Constructor
        c.startReusableNode()
        if (c.inserting) {
            c.createNode(factory)
        } else {
            c.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        v_2.A(c, setMeasurePolicy, outerPolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        v_2.A(c, setLocals, outerLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (c.inserting || c.rememberedValue() != outerHash) {
            NodeHelpers.setCompositeKeyHash(outerHash, c, outerHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        v_2.A(c, setModifier, outerMaterialized)
        // BoxScopeInstance supplies align for the column and the close button. These alignments
        // only take effect because each of them is a direct child of a Box.
        val boxScope = BoxScopeInstance

        // Inner Box holding the background image and the content column
        val innerModifier = modifier.padding(horizontal = 24.dp).fillMaxSize()
        val innerPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
        val innerHash = c.compoundKeyHash
        val innerLocals = c.currentCompositionLocalMap
        val innerMaterialized = LayoutHelpers.materializeModifier(c, innerModifier)
        c.startReusableNode()
        if (c.inserting) {
            c.createNode(factory)
        } else {
            c.useNode()
        }
        v_2.A(c, setMeasurePolicy, innerPolicy)
        v_2.A(c, setLocals, innerLocals)
        if (c.inserting || c.rememberedValue() != innerHash) {
            NodeHelpers.setCompositeKeyHash(innerHash, c, innerHash, setKeyHash)
        }
        v_2.A(c, setModifier, innerMaterialized)
        val deal = p3 as LimitedDeal
        // The image only fills the width, so the modifier does not fix its height. It sits at the
        // top start of the inner box, underneath the column, which is emitted later.
        RemoteImages.asyncImage(deal.config.iamBgUrl, null, fillWidth, H0.j_2.a, null, c, 1573296, 4024)
        val controllerLocal = PopupLocals.LocalController
        // The controller comes from a composition local and is captured by the main button's
        // handler below.
        val controller = c.consume(controllerLocal) as PopupController

        // Content column aligned to the bottom of the inner box
        val columnModifier = with(boxScope) { modifier.align(Alignment.BottomCenter) }.then(fillWidth)
        val centerHorizontally = Alignment.CenterHorizontally
        val columnPolicy = columnMeasurePolicy(Arrangement.Top, centerHorizontally, c, 48)
        val columnHash = c.compoundKeyHash
        val columnLocals = c.currentCompositionLocalMap
        val columnMaterialized = LayoutHelpers.materializeModifier(c, columnModifier)
        c.startReusableNode()
        if (c.inserting) {
            c.createNode(factory)
        } else {
            c.useNode()
        }
        v_2.A(c, setMeasurePolicy, columnPolicy)
        v_2.A(c, setLocals, columnLocals)
        if (c.inserting || c.rememberedValue() != columnHash) {
            NodeHelpers.setCompositeKeyHash(columnHash, c, columnHash, setKeyHash)
        }
        v_2.A(c, setModifier, columnMaterialized)
        val config = deal.config
        val title = deal.title
        val remainingMillis = deal.remainingMillis
        val totalMillis = deal.totalMillis
        val onDismiss = p1 as Function0<*>
        AwaitAll.dealContent(title, remainingMillis, totalMillis, config, onDismiss, null, c, 0, 32)
        // A 10dp gap separates the deal content from the button.
        LayoutHelpers.spacer(c, modifier.height(10.dp))
        c.startReplaceGroup(1935938933)
        val dismissChanged = c.changed(onDismiss)
        val onAction = p2 as Function0<*>
        // The button handler is remembered and rebuilt only when the dismiss lambda, the action
        // lambda or the controller changes.
        val buttonInvalid = dismissChanged or c.changed(onAction) or c.changed(controller)
        var buttonClick = c.rememberedValue()
        val empty = Composer.Empty
        if (buttonInvalid || buttonClick === empty) {
            buttonClick = PopupButtonClick(onDismiss, onAction, controller, 1)
            c.updateRememberedValue(buttonClick)
        }
        val onButtonClick = buttonClick as Function0<*>
        c.endReplaceGroup()
        AppButtons.primaryButton(
            onButtonClick, fillWidth.height(56.dp), false, null, null, null, null,
            androidx.compose.foundation.layout.c_2.a(3, 0.0f, 0.0f), null, PopupComposableSingletons.buttonContent,
            c, 817889328, 380
        )
        // The first endNode closes the Column and the second closes the inner Box; the outer Box
        // stays open so the close button becomes its child.
        c.endNode()
        c.endNode()

        // Close button in the top end corner of the outer box
        val closeController = c.consume(controllerLocal) as PopupController
        val closeShape = CircleShape
        val closeBackground = r0.s_2.b(r0.s_2.b, 14, 0.4f)
        val closeModifier = with(boxScope) { modifier.align(Alignment.TopEnd) }
        c.startReplaceGroup(-701383443)
        // Keyed on the controller and the dismiss lambda, so the close handler is rebuilt only
        // when one of them changes.
        val closeInvalid = c.changed(closeController) or c.changed(onDismiss)
        var closeClick = c.rememberedValue()
        if (closeInvalid || closeClick === empty) {
            closeClick = PopupCloseClick(closeController, onDismiss, 3)
            c.updateRememberedValue(closeClick)
        }
        val onCloseClick = closeClick as Function0<*>
        c.endReplaceGroup()
        t1_2.b(
            onCloseClick, closeModifier, false, closeShape, closeBackground, 0L, 0.0f, null, null,
            PopupComposableSingletons.closeButtonContent, c, 24576, 996
        )
        // Closes the outer Box, balancing the first startReusableNode of this method.
        c.endNode()
    }
}
