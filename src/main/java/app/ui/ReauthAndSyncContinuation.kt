/*
 * Draws one of six Compose screen bodies from a single callable object. The constructor fixes kind
 * and four untyped slots. invoke casts arg1 to a layout scope, arg2 to the composer o_2 and arg3
 * to an int flag word, then switches on kind. Each branch runs in the same order: it tests the
 * flags and may skip, builds layout nodes through the NodeSetters sequence, keeps callbacks built
 * from the slots, draws text, buttons and images, and closes every node it opened. The slots mean
 * different things per kind, so a caller must pair kind with matching slot types, or a cast inside
 * invoke throws at run time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import actionbuttons.PrimaryActions
import app.editor.DeferredAction
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.a0_2
import androidx.compose.runtime.k
import androidx.compose.runtime.o_2
import androidx.compose.runtime.v_2
import androidx.media3.exoplayer.ExoPlayer
import animation.VisibilityScope
import buttons.FilledButton
import checks.Preconditions
import classic.IconAction
import classic.Label
import app.ui.theme.ColorPalette
import app.viewmodel.factories.Button2
import components.ButtonStyles
import app.viewmodel.factories.LocalTypography
import app.viewmodel.factories.Text2
import app.viewmodel.factories.ThemeHolder
import coroutines.CoroutineScopeHolder
import countries.CountryLabels
import fonts.FontWeights
import functions.ActionCallback
import functions.TriFunction
import functions.ValueCallback2
import graphics.ColorDefaults
import graphics.RectShape
import graphics.TintFilter
import images.PainterImage
import insets.SystemBarPadding
import lambdas.ComposableLambda
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnContent
import layout.ColumnLayout
import layout.InnerPadding
import layout.RowLayout
import layout.RowWeight
import listutil.CollectionUtilKt
import node.NodeSetters
import app.onboarding.ui.OnboardingComposables
import onboarding.OnboardingPage
import overlay.ImageStateHelper
import pagerlayout.PagerLayout
import pages.PageSource
import paging.LazyScopeState
import palette.BrandColors
import app.passport.ui2.HomeCountryClickAction
import app.passport.ui2.HomeLambdas
import app.passport.ui2.PassportHomeScreens
import app.remove.premium.PopupActionClick
import picker.PagerPreviewItem
import picker.PlayerViewFactory
import preview.PreviewComposables
import scroll.ScrollStateHolder
import selection.SelectionAction
import shapes.CornerShapes
import ixvelio.app.remove.norvitra.data.PassportTemplate
import store.ConfigStore
import subscription.SubscriptionComposables
import app.remove.premium.SubscriptionViewModel
import text.TextAlignValue
import ui.Alignments
import ui.ModifierRoot
import app.util.CommonHelpersKt
import widgets.ComposeSupport
import java.util.Locale
import androidx.compose.runtime.H
import androidx.compose.runtime.N
import androidx.compose.runtime.O
import androidx.compose.runtime.P
import androidx.compose.runtime.T
import androidx.compose.runtime.X
import androidx.compose.runtime.e0
import androidx.compose.runtime.g
import androidx.compose.runtime.h0
import androidx.compose.runtime.i
import androidx.compose.runtime.l
import androidx.compose.runtime.m
import androidx.compose.runtime.p
import androidx.compose.runtime.x

/** Several composable bodies in one class; [kind] picks the one that [invoke] runs. */
class ReauthAndSyncContinuation : TriFunction<Any?, Any?, Any?, Any?> {

  /**
   * Selects the branch of invoke. The values 0 to 4 each have their own body, and any other value,
   * such as 5, runs the last body (template list with a country picker). The first constructor
   * always sets 4.
   */
  @JvmField val kind: Int
  /**
   * primary per kind: 0 an OnboardingViewModel, 1 and 3 a LazyScopeState for the pager, 2 an
   * OnboardingPage, 4 a Function1 taking the chosen country string, otherwise a List whose items
   * are cast to PassportTemplate. secondary per kind: 0 a ScrollStateHolder, 1 and 3 a PageSource,
   * 2 the Function1 given to DeferredAction, 4 a String for the close action, otherwise a
   * Function1 receiving the picked PassportTemplate.
   */
  @JvmField val primary: Any?
  @JvmField val secondary: Any?
  @JvmField val fourth: Any?
  @JvmField val extra: Any?

  constructor(primary: Function1<*, *>, secondary: String, fourth: a0_2, extra: a0_2) {
    // Kind 4 shortcut. primary receives the chosen country, and secondary is the string used by
    // the close action. fourth is the picker state handed to the country box's StateAction, and
    // extra is the state whose value is the selected country.
    this.kind = 4
    this.primary = primary
    this.secondary = secondary
    this.fourth = fourth
    this.extra = extra
  }

  /**
   * General form. extra comes before fourth here, while the fields are declared in the other
   * order, so positional callers must follow this parameter order. fourth per kind: 0 state whose
   * value is a HomeUiState, 1 a Function1, 2 the close callback, 3 a SubscriptionViewModel,
   * otherwise the country string used as a filter. extra per kind: 0 a Context, 1 and 3 a
   * Function0, 2 an ExoPlayer, otherwise the Function0 run by the header action.
   */
  constructor(primary: Any?, secondary: Any?, extra: Any?, fourth: Any?, kind: Int) {
    this.kind = kind
    this.primary = primary
    this.secondary = secondary
    this.extra = extra
    this.fourth = fourth
  }

  /**
   * arg1 is the layout scope (VisibilityScope, InnerPadding or ColumnContent, depending on kind),
   * arg2 the composer and arg3 a Number holding flag bits. A value of the wrong type throws
   * ClassCastException at the casts below, because nothing is checked beforehand.
   */
  override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
    val root = ModifierRoot.instance
    val unit = Unit
    val secondary = this.secondary
    val fourth = this.fourth
    val primary = this.primary
    // Marker returned by the composer when nothing has been remembered yet
    val kv = k.a
    val extra = this.extra


    when (kind) {
      0 -> {
        arg1 as VisibilityScope
        val composer = arg2 as o_2
        (arg3 as Number).toInt()
        // The first stored slot is filled with v_2.m(composer) only when it still holds kv and is
        // never recomputed, so later calls reuse the same CoroutineScopeHolder.
        var cached = composer.H()
        if (cached == kv) {
          cached = v_2.m(composer)
          composer.e0(cached)
        }

        val scope = cached as CoroutineScopeHolder

        // Only the overlay field of the current HomeUiState is used, and it is read anew on each
        // invoke.
        val overlay = ((fourth as a0_2).value as HomeUiState).overlay
        // Each T call in this method is matched by a p(false) once the stored value has been
        // taken; these pairs must stay balanced.
        composer.T(-709271620)

        val themeMode = primary as OnboardingViewModel
        // The stored ActionInvoker (variant 0) is reused unless the view model or scope compares
        // as changed through i, the scroll state compares as changed through g, or the slot still
        // holds kv.
        val changed = composer.i(themeMode) or composer.i(scope)
        val scrollState = secondary as ScrollStateHolder
        val used = changed or composer.g(scrollState)
        var cached2 = composer.H()
        if (used || cached2 == kv) {
          cached2 = ActionInvoker(themeMode, scope, scrollState, 0)
          composer.e0(cached2)
        }

        val accountLabel = cached2 as Function0<*>

        composer.p(false)

        composer.T(-709262716)

        // The second callback, EditorViewFactory variant 1, depends only on the Context, so it is
        // rebuilt only when i reports the Context as changed.
        val context = extra as Context
        val configLabel2 = composer.i(context)
        var cached3 = composer.H()
        if (configLabel2 || cached3 == kv) {
          cached3 = EditorViewFactory(context, 1)
          composer.e0(cached3)
        }

        val loadedLabel = cached3 as Function0<*>

        composer.p(false)


        // The overlay and both callbacks go to ImageStateHelper.render with a null fourth argument
        // and zero flags.
        ImageStateHelper.render(overlay, accountLabel, loadedLabel, null, composer, 0)


      }

      1 -> {
        val rowScope = arg1 as InnerPadding
        val composer = arg2 as o_2
        val captureLabel = (arg3 as Number).toInt()
        // The padding argument is only compared when the caller left its change bits unset
        val finalMask = if ((captureLabel and 6) == 0) captureLabel or (if (composer.g(rowScope)) 4 else 2) else captureLabel
        // Worked example. arg3 = 0 has no bits in 6, so g(rowScope) adds 4 or 2. A mask of 2 gives
        // 2 and 0x13 = 2, not 18, so the body runs. With arg3 = 16 and g false the mask is 18,
        // which matches, so N() is called instead of drawing when x() also returns true. With g
        // true the mask is 20, 20 and 0x13 = 16, and the body runs.
        if ((finalMask and 0x13) == 18 && composer.x()) {
          composer.N()
        } else {
          // The column modifier applies the scope's padding values to root and then chains d_2.c.
          // The same d_2.c value is reused below as the base of the pager's weight modifier.
          val paddedBase = androidx.compose.foundation.layout.c_2.f(root, rowScope)
          val column = androidx.compose.foundation.layout.d_2.c
          val padded = paddedBase.then(column)
          val arrangement = Arrangements.columnTop
          val alignment = Alignments.start
          val columnMeasure = ColumnLayout.measurePolicy(arrangement, alignment, composer, 0)
          val localDensity = composer.P
          val scopeManager = composer.m()
          val measured = ComposeSupport.materialize(composer, padded)
          val factory = NodeSetters.factory
          // Every layout node in this method is built with this sequence. First come the measure
          // policy, composer.P and m() captured beforehand, and the materialized modifier. Then
          // X() runs, followed by l(factory) when O is true or h0() otherwise. Each such node is
          // later closed by exactly one p(true).
          composer.X()
          if (composer.O) {
            composer.l(factory)
          } else {
            composer.h0()
          }
          val measurePolicy = NodeSetters.setMeasurePolicy
          // The four setters are applied in a fixed order: measure policy, the locals from m(),
          // the key hash from P (updated only when O is set or the stored value differs), then the
          // materialized modifier.
          v_2.A(composer, measurePolicy, columnMeasure)
          val density = NodeSetters.setLocals
          v_2.A(composer, density, scopeManager)
          val density2 = NodeSetters.setKeyHash
          val finalConfig = composer.O || composer.H() != localDensity
          if (finalConfig) {
            ConfigStore.updateKeyHash(localDensity, composer, localDensity, density2)
          }
          val density3 = NodeSetters.setModifier
          v_2.A(composer, density3, measured)
          if (!(1.0f > 0.0f)) {
            "invalid weight; must be greater than zero"
              .also { Preconditions.illegalArgument(it) }
          }
          // The weight value comes from o_2.j(1.0f, Float.MAX_VALUE) and is wrapped in
          // LayoutWeightElement with fill true. As a result the pager takes the column height left
          // over after the spacer and button.
          val weight = com.facebook.appevents.o_2.j(1.0f, Float.MAX_VALUE)
          val weighted = column.then(LayoutWeightElement(weight, true))

          val pageSource = secondary as PageSource
          val pagerState = primary as LazyScopeState

          // Pages are drawn by PagerPreviewItem variant 0, wrapped in a lambda stored under its
          // own key. The other pager parameters are passed as null, zero or false.
          PagerLayout.horizontal(
            pagerState, weighted, null, null, 0, 0.0f, null, null, false, false, null, null, null, null,
            ComposableLambda.remember(-1668512031, PagerPreviewItem(pageSource, pagerState, 0), composer),
            composer, 0, 24576, 16380
          )

          ComposeSupport.spacer(composer, androidx.compose.foundation.layout.d_2.c(root, 8f))

          composer.T(-619481980)
          // The button callback is rebuilt when the page source (compared by i) or the pager
          // state, onDone or onResult (compared by g) change. PopupActionClick variant 1 receives
          // all four.
          val compare = composer.i(pageSource) or composer.g(pagerState)
          val onDone = extra as Function0<*>
          val compare2 = compare or composer.g(onDone)
          val onResult = fourth as Function1<*, *>
          val compare3 = compare2 or composer.g(onResult)
          var cached = composer.H()
          if (compare3 || cached == kv) {
            cached = PopupActionClick(pageSource, pagerState, onDone, onResult, 1)
            composer.e0(cached)
          }
          val accountLabel = cached as Function0<*>
          composer.p(false)

          val padding2 = 16f
          // The button modifier pads root by 16 through c_2.i, chains d_2.a and ends in d_2.c with
          // 48. padding2 is reused for the 16 spacer after the button.
          val centered = androidx.compose.foundation.layout.d_2.c(
            androidx.compose.foundation.layout.c_2.i(root, padding2, 0f, 2).then(androidx.compose.foundation.layout.d_2.a), 48f
          )
          val contentPadding = ButtonStyles.contentPadding
          // Drawn with the secondaryButton and BrandColors.buttonContent colours and
          // PreviewComposables.buttonContent as its content.
          FilledButton.draw(
            accountLabel, centered, false, null, ButtonStyles.colors(ColorPalette.secondaryButton, BrandColors.buttonContent, composer, 12), null, null, null, null, PreviewComposables.buttonContent, composer, 805306416, 492
          )
          ComposeSupport.spacer(composer, androidx.compose.foundation.layout.d_2.c(root, padding2))
          // Closes the column opened above. Dropping or moving this call would leave the node
          // sequence unbalanced.
          composer.p(true)
        }

      }

      2 -> {
        val colScope = arg1 as ColumnContent
        val composer = arg2 as o_2
        val captureLabel = (arg3 as Number).toInt()
        // Here the skip test is (flags and 0x11) == 16. arg3 = 16 skips when x() is true, while 17
        // or 0 always draw. The ColumnContent scope is never compared.
        if ((captureLabel and 0x11) == 16 && composer.x()) {
          composer.N()
        } else {
          // d_2.a serves as the column and box modifier and is also chained onto the text and
          // button modifiers further down.
          val modifier = androidx.compose.foundation.layout.d_2.a
          val columnMeasure = ColumnLayout.measurePolicy(Arrangements.columnTop, Alignments.start, composer, 0)
          val revision = composer.P
          val snapshot = composer.m()
          val padded = ComposeSupport.materialize(composer, modifier)
          val factory = NodeSetters.factory
          composer.X()
          if (composer.O) {
            composer.l(factory)
          } else {
            composer.h0()
          }
          val defaultKey = NodeSetters.setMeasurePolicy
          v_2.A(composer, defaultKey, columnMeasure)
          val density1 = NodeSetters.setLocals
          v_2.A(composer, density1, snapshot)
          val density2 = NodeSetters.setKeyHash
          val changed = composer.O || composer.H() != revision
          if (changed) {
            ConfigStore.updateKeyHash(revision, composer, revision, density2)
          }
          val density3 = NodeSetters.setModifier
          v_2.A(composer, density3, padded)


          // A box nested in the column holds the player view and the close button. It is opened
          // with the same node sequence and closed by the first p(true) below.
          val alignmentNode = BoxLayout.measurePolicy(Alignments.topStart, false)
          val contextId = composer.P
          val node = composer.m()
          val contextManager = ComposeSupport.materialize(composer, modifier)

          composer.X()
          if (composer.O) {
            composer.l(factory)
          } else {
            composer.h0()
          }
          v_2.A(composer, defaultKey, alignmentNode)
          v_2.A(composer, density1, node)
          if (composer.O || composer.H() != contextId) {
            ConfigStore.updateKeyHash(contextId, composer, contextId, density2)
          }
          v_2.A(composer, density3, contextManager)

          val boxScope = androidx.compose.foundation.layout.b_2.a
          composer.T(2006790203)

          val exoPlayer = extra as ExoPlayer
          // The view factory is rebuilt only when i reports the ExoPlayer as changed or the slot
          // holds kv. A different player instance therefore yields a new PlayerViewFactory
          // (variant 1).
          val cached = composer.i(exoPlayer)
          var res = composer.H()
          if (cached || res == kv) {
            res = PlayerViewFactory(exoPlayer, 1)
            composer.e0(res)
          }
          val factory2 = res as Function1<*, *>
          composer.p(false)

          androidx.compose.ui.viewinterop.a_2.a(
            factory2, androidx.compose.foundation.layout.a_2.a(modifier, 1.0f), null, composer, 48, 4
          )

          // The close button has a black background at 0.4 alpha on a circle and sits at the box's
          // top end through Alignments.topEnd. It calls fourth directly, with no stored wrapper.
          val scrim = ColorDefaults.copy(ColorDefaults.black, 14, 0.4f)
          val circle = CornerShapes.circle
          val corner = boxScope.a(root, Alignments.topEnd)
          val closeIcon = OnboardingComposables.closeIcon
          Button2.draw(
            fourth as Function0<*>, corner, false, circle, scrim, 0L, 0.0f, null, null, closeIcon, composer, 24576, 996
          )
          // Closes the inner box, so the texts and button that follow belong to the outer column.
          composer.p(true)


          val sectionSpacing = 16f
          ComposeSupport.spacer(composer, androidx.compose.foundation.layout.d_2.c(root, sectionSpacing))
          val errorOverlay = primary as OnboardingPage
          // Both texts take their resource ids from the OnboardingPage: titleRes with titleLarge,
          // then messageRes with bodyMedium. Both are drawn in ColorPalette.text with
          // TextAlignValue(3) and padded by 16 through c_2.i.
          val captionText = com.facebook.internal.L_2.t0(errorOverlay.titleRes, composer)
          val typoCompose = LocalTypography.local
          val bodySmallToken = (composer.k(typoCompose) as ThemeHolder).titleLarge
          val white = ColorPalette.text
          Text2.draw(
            captionText, androidx.compose.foundation.layout.c_2.i(root, sectionSpacing, 0f, 2).then(modifier), white, 0L, null, null, null, 0L, null, TextAlignValue(3), 0L, 0, false, 0, 0, null, bodySmallToken, composer, 48, 0, 65016
          )
          ComposeSupport.spacer(composer, androidx.compose.foundation.layout.d_2.c(root, 8f))

          val captionText2 = com.facebook.internal.L_2.t0(errorOverlay.messageRes, composer)
          val bodyLargeToken = (composer.k(typoCompose) as ThemeHolder).bodyMedium
          Text2.draw(
            captionText2, androidx.compose.foundation.layout.c_2.i(root, sectionSpacing, 0f, 2).then(modifier), white, 0L, null, null, null, 0L, null, TextAlignValue(3), 0L, 0, false, 0, 0, null, bodyLargeToken, composer, 48, 0, 65016
          )

          // The action button ends in d_2.c with 56 after c_2.g padding of 16, and uses
          // rounded(30) corners and primaryButton colours.
          val buttonModifier = androidx.compose.foundation.layout.d_2.c(
            androidx.compose.foundation.layout.c_2.g(root, sectionSpacing).then(modifier), 56f
          )
          val contentPadding = ButtonStyles.contentPadding
          val buttonText = ButtonStyles.colors(ColorPalette.primaryButton, 0L, composer, 14)
          val simplePopup = CornerShapes.rounded(30)
          composer.T(1894370053)
          val popupActionClick = secondary as Function1<*, *>
          // DeferredAction variant 15 receives the callback and the page. It is rebuilt when g
          // reports either one as changed.
          val compareResult = composer.g(popupActionClick) or composer.g(errorOverlay)
          var cached4 = composer.H()
          if (compareResult || cached4 == kv) {
            cached4 = DeferredAction(15, popupActionClick, errorOverlay)
            composer.e0(cached4)
          }

          val configLabel3 = cached4 as Function0<*>
          composer.p(false)
          FilledButton.draw(
            configLabel3, buttonModifier, false, simplePopup, buttonText, null, null, null, null, OnboardingComposables.buttonContent, composer, 805306416, 484
          )
          // Closes the outer column of this branch.
          composer.p(true)
        }
      }

      3 -> {
        val rowScope = arg1 as InnerPadding
        val composer = arg2 as o_2
        val firstFlag = (arg3 as Number).toInt()

        // Same flag handling as kind 1. For arg3 = 2, the and-6 test is non-zero, so no comparison
        // is made. 2 and 0x13 = 2, so the body runs.
        val finalFlags = if ((firstFlag and 6) == 0) firstFlag or (if (composer.g(rowScope)) 4 else 2) else firstFlag

        if ((finalFlags and 0x13) == 18 && composer.x()) {
          composer.N()
        } else {
          // The layout matches kind 1: a column holding a weighted pager, an 8 spacer, a 48-tall
          // button and a 16 spacer.
          val paddedModifier = androidx.compose.foundation.layout.c_2.f(root, rowScope)

          val fillSize = androidx.compose.foundation.layout.d_2.c
          val modified = paddedModifier.then(fillSize)

          val arrangementKey = Arrangements.columnTop
          val alignmentKey = Alignments.start
          val layout1 = ColumnLayout.measurePolicy(arrangementKey, alignmentKey, composer, 0)
          val id1 = composer.P
          val snapshot1 = composer.m()
          val measured1 = ComposeSupport.materialize(composer, modified)

          val factory = NodeSetters.factory
          composer.X()
          if (composer.O) {
            composer.l(factory)
          } else {
            composer.h0()
          }
          val updateKey1 = NodeSetters.setMeasurePolicy
          v_2.A(composer, updateKey1, layout1)
          val updateKey2 = NodeSetters.setLocals
          v_2.A(composer, updateKey2, snapshot1)
          val updateKey3 = NodeSetters.setKeyHash
          if (composer.O || composer.H() != id1) {
            ConfigStore.updateKeyHash(id1, composer, id1, updateKey3)
          }
          val updateKey4 = NodeSetters.setModifier
          v_2.A(composer, updateKey4, measured1)
          val alpha = 1f
          if (!(alpha > 0.0f)) {
            "invalid weight; must be greater than zero"
              .also { Preconditions.illegalArgument(it) }
          }
          val weightSize = Float.MAX_VALUE
          val weight = com.facebook.appevents.o_2.j(alpha, weightSize)
          val slots1 = fillSize.then(LayoutWeightElement(weight, true))

          val paddingValues = secondary as PageSource
          val pagerState = primary as LazyScopeState

          // Pages use PagerPreviewItem variant 1 under a different remember key from kind 1.
          val config = ComposableLambda.remember(
            614477123, PagerPreviewItem(paddingValues, pagerState, 1), composer
          )

          PagerLayout.horizontal(
            pagerState, slots1, null, null, 0, 0.0f, null, null, false, false, null, null, null, null, config, composer, 0, 24576, 16380
          )

          ComposeSupport.spacer(composer, androidx.compose.foundation.layout.d_2.c(root, 8f))


          composer.T(-1252051827)

          val padding1 = paddingValues
          val gireProducts = pagerState
          // Unlike kind 1, fourth is a SubscriptionViewModel compared through i. PopupActionClick
          // variant 2 receives the page source, the pager state, the Function0 from extra and the
          // view model.
          val compare = composer.i(padding1) or composer.g(gireProducts)
          val composer2 = extra as Function0<*>
          val compare2 = compare or composer.g(composer2)
          val subscriptionViewModel = fourth as SubscriptionViewModel
          val compare3 = compare2 or composer.i(subscriptionViewModel)

          var secondaryAction = composer.H()
          if (compare3 || secondaryAction == kv) {
            secondaryAction = PopupActionClick(
              padding1, gireProducts, composer2, subscriptionViewModel, 2
            )
            composer.e0(secondaryAction)
          }
          val buttonAction = secondaryAction as Function0<*>
          composer.p(false)

          val padding2 = 16f
          val modifier3 = androidx.compose.foundation.layout.d_2.c(
            androidx.compose.foundation.layout.c_2.i(root, padding2, 0f, 2).then(androidx.compose.foundation.layout.d_2.a), 48f
          )

          val lightGray = ButtonStyles.contentPadding
          val paint = ButtonStyles.colors(ColorPalette.secondaryButton, BrandColors.buttonContent, composer, 12)
          val floatSizeRounded = 805306416
          // Content comes from SubscriptionComposables.buttonContent. The colours and modifier
          // match kind 1.
          FilledButton.draw(
            buttonAction,
            modifier3,
            false,
            null,
            paint,
            null,
            null,
            null,
            null,
            SubscriptionComposables.buttonContent,
            composer,
            floatSizeRounded,
            492
          )

          ComposeSupport.spacer(composer, androidx.compose.foundation.layout.d_2.c(root, padding2))

          // Closes the column of this branch.
          composer.p(true)
        }
      }

      4 -> {
        val colScope = arg1 as ColumnContent
        val composer = arg2 as o_2

        val firstFlag = (arg3 as Number).toInt()

        // Same 0x11 skip test as kind 2.
        if ((firstFlag and 0x11) == 16 && composer.x()) {
          composer.N()
        } else {
          // The outer box applies SystemBarPadding.navigationBars to d_2.a. Its children are the
          // inner column and, after that column closes, the close icon.
          val fillWidth = androidx.compose.foundation.layout.d_2.a
          val paddingAll = SystemBarPadding.navigationBars(fillWidth)

          val rowAlignment = Alignments.topStart
          val rowScope = BoxLayout.measurePolicy(rowAlignment, false)

          val topStart = composer.P
          val composition1 = composer.m()

          val paddingValues = ComposeSupport.materialize(composer, paddingAll)

          val node1 = NodeSetters.factory
          composer.X()

          if (composer.O) {
            composer.l(node1)
          } else {
            composer.h0()
          }

          val measure1 = NodeSetters.setMeasurePolicy
          v_2.A(composer, measure1, rowScope)

          val condition = NodeSetters.setLocals
          v_2.A(composer, condition, composition1)

          val measure2 = NodeSetters.setKeyHash
          if (composer.O || composer.H() != topStart) {
            ConfigStore.updateKeyHash(topStart, composer, topStart, measure2)
          }

          val setDensity = NodeSetters.setModifier
          v_2.A(composer, setDensity, paddingValues)

          val boxFlow = androidx.compose.foundation.layout.b_2.a

          val sectionSpacing = 16f
          // The inner column is padded by 16 and centred horizontally. It holds the texts, the
          // option row and the primary action.
          val columnPadding = androidx.compose.foundation.layout.c_2.i(root, sectionSpacing, 0f, 2).then(fillWidth)
          val columnAlignment = Alignments.centerHorizontally
          val rowScope2 = ColumnLayout.measurePolicy(Arrangements.columnTop, columnAlignment, composer, 48)

          val topStart2 = composer.P
          val composition2 = composer.m()

          val paddingValues2 = ComposeSupport.materialize(composer, columnPadding)

          composer.X()

          if (composer.O) {
            composer.l(node1)
          } else {
            composer.h0()
          }

          v_2.A(composer, measure1, rowScope2)
          v_2.A(composer, condition, composition2)

          if (composer.O || composer.H() != topStart2) {
            ConfigStore.updateKeyHash(topStart2, composer, topStart2, measure2)
          }

          v_2.A(composer, setDensity, paddingValues2)

          val smallSpacing = 8f
          ComposeSupport.spacer(composer, androidx.compose.foundation.layout.d_2.c(root, smallSpacing))

          // Upper-casing with Locale.ROOT keeps the headline independent of the device language,
          // such as Turkish dotted and dotless i rules.
          val headlineText = com.facebook.internal.L_2.t0(2132017376, composer).uppercase(Locale.ROOT)

          val typoCompose = LocalTypography.local
          val headlineToken = (composer.k(typoCompose) as ThemeHolder).headlineSmall

          Label.draw(headlineText, null, 0L, 0L, null, FontWeights.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, headlineToken, composer, 196608, 0, 65502)

          ComposeSupport.spacer(composer, androidx.compose.foundation.layout.d_2.c(root, smallSpacing))

          val descriptionText = com.facebook.internal.L_2.t0(2132017572, composer)
          val bodySmallToken = (composer.k(typoCompose) as ThemeHolder).bodyMedium

          val modifier3 = androidx.compose.foundation.layout.c_2.i(root, sectionSpacing, 0f, 2)
          val shadowSize = ColorDefaults.black
          // The description is black at 0.64 alpha. The option row background below reuses black
          // at 0.05 alpha on rounded(12).
          val optionText = ColorDefaults.copy(shadowSize, 14, 0.64f)

          Label.draw(descriptionText, modifier3, optionText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmallToken, composer, 432, 0, 65528)

          ComposeSupport.spacer(composer, androidx.compose.foundation.layout.d_2.c(root, 24f))

          val optionShape = androidx.compose.foundation.a_2.b(root, ColorDefaults.copy(shadowSize, 14, 0.05f), CornerShapes.rounded(12))
          val edge = 2f
          // The option row ends in d_2.c with 48. Its inner padding passes 16, 2, 2, 2 to c_2.j.
          val optionPadding = androidx.compose.foundation.layout.d_2.c(
            androidx.compose.foundation.layout.c_2.j(optionShape, sectionSpacing, edge, edge, edge).then(fillWidth),
            48f
          )
          val startTop = Alignments.centerVertically
          val rowStart = Arrangements.rowStart
          val startTopAlt = RowLayout.measurePolicy(rowStart, startTop, composer, 48)
          val compositionLocal = composer.P
          val composition3 = composer.m()
          val paddingValues3 = ComposeSupport.materialize(composer, optionPadding)

          composer.X()

          if (composer.O) {
            composer.l(node1)
          } else {
            composer.h0()
          }

          v_2.A(composer, measure1, startTopAlt)
          v_2.A(composer, condition, composition3)

          if (composer.O || composer.H() != compositionLocal) {
            ConfigStore.updateKeyHash(compositionLocal, composer, compositionLocal, measure2)
          }

          v_2.A(composer, setDensity, paddingValues3)

          val optionLabel = com.facebook.internal.L_2.t0(2132017571, composer)
          val typoLabelSmall = (composer.k(typoCompose) as ThemeHolder).titleMedium

          Label.draw(optionLabel, androidx.compose.foundation.layout.c_2.i(root, sectionSpacing, 0f, 2), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typoLabelSmall, composer, 48, 0, 65532)

          val textSpacing = 40f
          // d_2.m with 40 spaces the label from the country box. The same call with 16 follows the
          // icon.
          ComposeSupport.spacer(composer, androidx.compose.foundation.layout.d_2.m(root, textSpacing))
          val boxBackground = ColorDefaults.white
          val boxShape = CornerShapes.rounded(10)

          // A white rounded(10) box, made clickable below. Its row holds a filler, the flag and
          // country text, another filler and the tinted icon.
          val boxBoundedSizeModifier = androidx.compose.foundation.a_2.b(root, boxBackground, boxShape).then(androidx.compose.foundation.layout.d_2.c)

          composer.T(-1469706592)

          var shouldRegenerate = composer.H()
          // This callback is built only while the slot holds kv; the picker state is never
          // compared. The first StateAction (variant 4) is reused on later calls even if fourth
          // refers to other state.
          if (shouldRegenerate == kv) {
            val pickerState = fourth as a0_2
            shouldRegenerate = StateAction(pickerState, 4)
            composer.e0(shouldRegenerate)
          }

          val lastInteraction = shouldRegenerate as Function0<Unit>
          composer.p(false)

          val clickable = androidx.compose.foundation.a_2.e(boxBoundedSizeModifier, false, null, lastInteraction, 7)
          val contentAlignmentTop = RowLayout.measurePolicy(rowStart, startTop, composer, 48)
          val compositionLocal2 = composer.P
          val composition4 = composer.m()
          val savedStateHandle = ComposeSupport.materialize(composer, clickable)

          composer.X()

          if (composer.O) {
            composer.l(node1)
          } else {
            composer.h0()
          }

          v_2.A(composer, measure1, contentAlignmentTop)
          v_2.A(composer, condition, composition4)

          if (composer.O || composer.H() != compositionLocal2) {
            ConfigStore.updateKeyHash(compositionLocal2, composer, compositionLocal2, measure2)
          }

          v_2.A(composer, setDensity, savedStateHandle)

          ComposeSupport.spacer(composer, RowWeight.fill(root))
          val selectedCountry = extra as a0_2

          val plus = "  "
          // Arguments go to CommonHelpersKt.join in this order: flagFor(value), two spaces, then
          // the value. For a value of "France", that is flagFor("France"), "  ", "France". The
          // state's value is read twice here.
          val skip = CommonHelpersKt.join(CountryLabels.flagFor(selectedCountry.value as String?), plus, selectedCountry.value as String?)
          val typoBody = (composer.k(typoCompose) as ThemeHolder).bodyLarge

          Label.draw(skip, androidx.compose.foundation.layout.c_2.i(root, 0f, smallSpacing, 1), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typoBody, composer, 48, 0, 65532)
          ComposeSupport.spacer(composer, RowWeight.fill(root))
          val dismissIcon = com.facebook.appevents.o_2.E(2131231264, composer, 6)
          val accent = BrandColors.accent
          PainterImage.draw(dismissIcon, "", null, null, null, 0.0f, TintFilter(accent, 5), composer, 1572912, 60)
          ComposeSupport.spacer(composer, androidx.compose.foundation.layout.d_2.m(root, sectionSpacing))
          // Two closes: first the clickable row, then the option row that contains it.
          composer.p(true)
          composer.p(true)
          ComposeSupport.spacer(composer, androidx.compose.foundation.layout.d_2.c(root, 20f))
          val fullWidth = androidx.compose.foundation.layout.d_2.c(fillWidth, 60f)
          composer.T(-2063447620)
          // SelectionAction variant 1 receives the selected-country state and the callback. It is
          // rebuilt when g reports the callback as changed.
          val fourth2 = primary as Function1<String?, Unit>
          val invalid = composer.g(fourth2)
          var base = composer.H()
          if (invalid || base == kv) {
            base = SelectionAction(1, selectedCountry, fourth2)
            composer.e0(base)
          }

          val primaryButtonStyle = base as Function0<*>
          composer.p(false)

          val tertiaryZero = 6
          PrimaryActions.draw(tertiaryZero, composer, primaryButtonStyle, fullWidth)

          ComposeSupport.spacer(composer, androidx.compose.foundation.layout.d_2.c(root, textSpacing))
          // Closes the inner column. The close icon that follows is a child of the outer box.
          composer.p(true)

          composer.T(-1381567170)
          val popupObject = composer.g(fourth2)
          val popupVariant = secondary as String
          val variantChanged = popupObject or composer.g(popupVariant)
          var config = composer.H()
          if (variantChanged || config == kv) {
            // HomeCountryClickAction variant 1 receives the country callback and the secondary
            // string. It is rebuilt when either compares as changed.
            config = HomeCountryClickAction(fourth2, popupVariant, 1)
            composer.e0(config)
          }
          val productData = config as Function0<*>
          composer.p(false)

          // Placed at the outer box's top end through Alignments.topEnd, with 8 as one padding
          // value passed to c_2.k.
          val config2 = androidx.compose.foundation.layout.c_2.k(
            boxFlow.a(root, Alignments.topEnd), 0f, 0f, smallSpacing, 0f, 11
          )

          val variantTitle = HomeLambdas.closeIcon
          IconAction.draw(productData, config2, false, null, variantTitle, composer, 24576, 12)
          // Closes the outer box of this branch.
          composer.p(true)
        }
      }

      else -> {
        val suppressSet = arg1 as ColumnContent
        val composer = arg2 as o_2

        val bitSet = (arg3 as Number).toInt()
        // Same 0x11 skip test as kinds 2 and 4.
        if ((bitSet and 0x11) == 16 && composer.x()) {
          composer.N()
        } else {
          val fillModifier = ModifierRoot.instance
          val backgroundShape = RectShape.instance
          val layer = ColorDefaults.white

          // The column gets a white background on RectShape.
          val clipped = androidx.compose.foundation.a_2.b(fillModifier, layer, backgroundShape)

          val columnPolicy = ColumnLayout.measurePolicy(Arrangements.columnTop, Alignments.start, composer, 0)
          val density = composer.P
          val localGraphicsLayer = composer.m()

          val reusableIds = ComposeSupport.materialize(composer, clipped)

          val measuredModifier = NodeSetters.factory
          composer.X()
          if (composer.O) {
            composer.l(measuredModifier)
          } else {
            composer.h0()
          }

          val mustEvaluate = NodeSetters.setMeasurePolicy
          v_2.A(composer, mustEvaluate, columnPolicy)

          val semanticsRef = NodeSetters.setLocals
          v_2.A(composer, semanticsRef, localGraphicsLayer)

          val decl = NodeSetters.setKeyHash
          if (composer.O || composer.H() != density) {
            ConfigStore.updateKeyHash(density, composer, density, decl)
          }

          val nodeId = NodeSetters.setModifier
          v_2.A(composer, nodeId, reusableIds)

          // The header row holds a title weighted to take the leftover width and a clickable
          // accent text after it. The weight uses the same LayoutWeightElement pattern as kind 1.
          val basePadding = androidx.compose.foundation.layout.c_2.i(fillModifier, 0f, 12f, 1)
          val startSpace = RowLayout.measurePolicy(Arrangements.rowStart, Alignments.top, composer, 0)
          val rowKey = composer.P
          val rowLocals = composer.m()
          val rowModifier = ComposeSupport.materialize(composer, basePadding)
          composer.X()
          if (composer.O) {
            composer.l(measuredModifier)
          } else {
            composer.h0()
          }
          v_2.A(composer, mustEvaluate, startSpace)
          v_2.A(composer, semanticsRef, rowLocals)
          if (composer.O || composer.H() != rowKey) {
            ConfigStore.updateKeyHash(rowKey, composer, rowKey, decl)
          }
          v_2.A(composer, nodeId, rowModifier)

          val sectionSpacing = 16f
          val clipped2 = androidx.compose.foundation.layout.c_2.k(fillModifier, sectionSpacing, 0f, 0f, 0f, 14)
          if (!(1.0f > 0.0f)) {
            "invalid weight; must be greater than zero"
              .also { Preconditions.illegalArgument(it) }

          }
          val weightAmount = Float.MAX_VALUE
          val weightModifier = com.facebook.appevents.o_2.j(1.0f, weightAmount)
          val listHeader = clipped2.then(LayoutWeightElement(weightModifier, true))

          val title = com.facebook.internal.L_2.t0(2132018752, composer)

          val colorSpan = ColorDefaults.black
          val additionalOne = LocalTypography.local

          Label.draw(title, listHeader, colorSpan, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.k(additionalOne) as ThemeHolder).titleMedium, composer, 384, 0, 65528)
          val padding1 = androidx.compose.foundation.layout.c_2.k(fillModifier, 0f, 0f, sectionSpacing, 0f, 11)

          composer.T(-1397978560)

          val event = extra as Function0<Unit>
          // ClickInvoker variant 8 wraps extra and is rebuilt when g reports extra as changed. The
          // same extra is also passed to countryPicker below.
          val compared = composer.g(event)
          var bs = composer.H()
          if (compared || bs == kv) {
            bs = callbacks.ClickInvoker(event, 8)
            composer.e0(bs)
          }
          val backAction = bs as Function0<Unit>
          composer.p(false)

          val clickableModifier = androidx.compose.foundation.a_2.e(padding1, false, null, backAction, 7)

          val logoTitle = com.facebook.internal.L_2.t0(2132017533, composer)
          val bodyDarkToken = BrandColors.accent

          Label.draw(logoTitle, clickableModifier, bodyDarkToken, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.k(additionalOne) as ThemeHolder).titleSmall, composer, 384, 0, 65528)
          // Closes the header row.
          composer.p(true)
          val phonePerson = primary as List<*>

          // Templates whose country matches the selected one
          val list2 = ArrayList<PassportTemplate>()
          // The original order is kept. For example, countries [A, B, A] with fourth = A keep both
          // A entries. A null fourth matches templates whose country is null. fourth is cast on
          // each pass, so with an empty list it is never cast.
          for (item in phonePerson) {
            if ((item as PassportTemplate).country == fourth as String?) {
              list2.add(item)
            }
          }

          // The filtered list and 5 go to CollectionUtilKt.takeFirst, and its result is passed to
          // the picker as the request argument.
          val request = CollectionUtilKt.takeFirst(list2, 5)

          // The picker receives the size of the full template list, not the filtered one, along
          // with extra and the secondary callback.
          PassportHomeScreens.countryPicker(
            phonePerson.size,
            0,
            composer,
            event,
            secondary as Function1<PassportTemplate, Unit>,
            request,
            null
          )


          ComposeSupport.spacer(composer, androidx.compose.foundation.layout.d_2.c(fillModifier, sectionSpacing))
          // Closes the column of this branch.
          composer.p(true)
        }
      }
    }
    // Each branch reaches this point, and Unit is returned whether drawing ran or N() was called.
    return unit
  }
}
