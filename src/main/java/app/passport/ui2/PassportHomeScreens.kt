/*
 * Builds the passport home screen through composer calls and also holds several unrelated helpers.
 * PassportHomeScreen reads templates and the selected country from the view model. It stacks
 * HomeBackground, HomeTopBar and HomeContent in one box, and shows a country picker while no
 * country is chosen. Each composable packs three change bits per argument into an int. It passes
 * over its body when those bits report no change and composer.x() is true, then stores an object
 * built from its arguments on the scope that r returns. The other functions read a
 * transport-stream clock value, attach a cached render effect to a render node, and turn a sign-in
 * credential into an assertion request.
 */
package app.passport.ui2

import android.graphics.RenderEffect
import android.graphics.RenderNode
import layoutcore.LayoutWeightElement
import androidx.compose.runtime.*
import androidx.compose.runtime.O0_2
import androidx.compose.runtime.a0_2
import androidx.compose.runtime.o_2
import brushes.Gradients
import buttons.Buttons
import callbacks.ClickInvoker
import callbacks.TemplateListContent
import cards.CardStyles
import checks.Failures
import com.facebook.internal.L_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzaev
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthCredential
import com.google.firebase.auth.GithubAuthCredential
import com.google.firebase.auth.GoogleAuthCredential
import com.google.firebase.auth.PlayGamesAuthCredential
import com.google.firebase.auth.TwitterAuthCredential
import com.google.firebase.auth.zze
import composelambda.ComposableLambdas
import composeutil.ComposeUtils
import composition.GroupHelpers
import fonts.FontWeightValue
import graphics.ColorValue
import graphics.Colors
import graphics.RenderEffectHolder
import helpers.NodeUpdates
import images.AssetImages
import insets.InsetModifiers
import interaction.IdleState
import interaction.StateHolder
import layoutcore.Arrangements
import layoutcore.BoxPolicies
import layoutcore.ColumnPolicies
import layoutcore.RowPolicies
import lazylist.LazyLists
import media.ByteReader
import node.NodeOps
import recompose.RecomposeLambda
import scopes.IntRecompose
import screens.HomeScreenRestart
import selection.CountrySelectedHandler
import shapes.RoundedShapes
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.screen.editor.customview.RenderNodeCompat
import templates.TemplateGridRestart
import textlayout.TextAlignValue
import theme.AppTypography
import theme.ButtonStyles
import theme.TypographyLocals
import ui.Alignments
import ui.EmptyModifier
import ui.UiModifier
import widgets.IconButtons
import widgets.TextWidgets

object PassportHomeScreens {
    @JvmStatic
    fun HomeBackground(
        changed: Int,
        composer: o_2,
    ) {
        composer.V(-422073836)
        // With changed equal to 0 and composer.x() true, N is called and nothing is emitted. Any
        // nonzero changed forces the background to be built again.
        if (changed == 0 && composer.x()) {
            composer.N()
        } else {
            val emptyModifier = EmptyModifier.instance
            val fillSize = androidx.compose.foundation.layout.d_2.c
            // The box anchors its children at topStart. The policy, locals, key hash and modifier
            // below are written onto the node in that order after it is opened.
            val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
            val keyHash = composer.P
            val locals = composer.m()
            val materialized = ComposeUtils.materializeModifier(composer, fillSize)
            val create = NodeOps.create
            composer.X()
            // When composer.O is set, the node factory goes to l; otherwise h0 is called. Either
            // way the same setters follow, so both paths leave the node with identical settings.
            if (composer.O) {
                composer.l(create)
            } else {
                composer.h0()
            }
            androidx.compose.runtime.v_2.A(composer, NodeOps.setMeasurePolicy, measurePolicy)
            androidx.compose.runtime.v_2.A(composer, NodeOps.setLocals, locals)
            val setKeyHash = NodeOps.setKeyHash
            // The key hash is written only when O is set or when the value from H differs from it,
            // so an unchanged hash causes no write.
            if (composer.O || composer.H() != keyHash) {
                NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            androidx.compose.runtime.v_2.A(composer, NodeOps.setModifier, materialized)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val backgroundRes: Int = 2131230956
            val fillMax = androidx.compose.foundation.layout.d_2.a
            // The image fills max size and is centered at the top. It is emitted before the
            // gradient box, so the gradient comes after it in the same box.
            AssetImages.image(
                backgroundRes,
                "background_home",
                boxScope.a(fillMax, Alignments.topCenter),
                null,
                null,
                composer,
                54,
                4088,
            )
            // The overlay is aligned bottomCenter on a full-size modifier, with 0.45f passed to
            // d_2.b.
            val gradientModifier = androidx.compose.foundation.layout.d_2.b(
                boxScope.a(emptyModifier, Alignments.bottomCenter).then(fillMax),
                0.45f,
            )
            // A two-stop vertical gradient is the overlay's only content. The two color values are
            // used exactly as given.
            BoxPolicies.box(
                androidx.compose.foundation.a_2.a(
                    gradientModifier,
                    Gradients.vertical(
                        listOf(
                            ColorValue(Colors.fromInt(10326928)),
                            ColorValue(Colors.fromLong(4288531702L)),
                        ),
                    ),
                    null,
                    6,
                ),
                composer,
                0,
            )
            composer.p(true)
        }
        val scope = composer.r()
        if (scope != null) {
            // When r returns a scope, its d field receives an IntRecompose holding the original
            // changed value and 1.
            scope.d = IntRecompose(changed, 1)
        }
    }

    @JvmStatic
    fun HomeContent(
        modifier: UiModifier,
        templates: List<PassportTemplate>,
        selectedCountry: String,
        onCreateNewClick: () -> Unit,
        onTemplateSelected: (PassportTemplate) -> Unit,
        composer: o_2,
        changed: Int,
    ) {
        composer.V(1391662844)
        // Slots are three bits wide: modifier uses bits 1–3, templates 4–6, selectedCountry 7–9,
        // onCreateNewClick 10–12 and onTemplateSelected 13–15. A slot the caller left at zero gets
        // 4 or 2 from the g or i comparison; otherwise the caller's bits are kept.
        var dirty = if ((changed and 6) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.i(templates)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.g(selectedCountry)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.i(onCreateNewClick)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.i(onTemplateSelected)) 16384 else 8192)
        }
        // The mask 0x2493 picks bit 0 and the low bit of each slot. 9362 is 2+16+128+1024+8192,
        // the value when all five slots hold 2, so the body is passed over only when every
        // argument reports 2 and composer.x() is true.
        if ((dirty and 0x2493) == 9362 && composer.x()) {
            composer.N()
        } else {
            val horizontal = Alignments.centerHorizontally
            // The column stacks the title, the description and the optional button and card from
            // the top, centered horizontally.
            val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, horizontal, composer, 48)
            val keyHash = composer.P
            val locals = composer.m()
            val materialized = ComposeUtils.materializeModifier(composer, modifier)
            val create = NodeOps.create
            composer.X()
            if (composer.O) {
                composer.l(create)
            } else {
                composer.h0()
            }
            androidx.compose.runtime.v_2.A(composer, NodeOps.setMeasurePolicy, measurePolicy)
            androidx.compose.runtime.v_2.A(composer, NodeOps.setLocals, locals)
            val setKeyHash = NodeOps.setKeyHash
            if (composer.O || composer.H() != keyHash) {
                NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            androidx.compose.runtime.v_2.A(composer, NodeOps.setModifier, materialized)
            // The title and description are looked up by resource id through L_2.t0. They take the
            // headline and body styles from the typography local, both drawn in contentColor.
            val title = L_2.t0(2132018030, composer)
            val typographyLocal = TypographyLocals.localTypography
            val headline = (composer.k(typographyLocal) as AppTypography).headline
            val textColor = ColorValue.contentColor
            TextWidgets.text(
                title,
                null,
                textColor,
                0L,
                null,
                FontWeightValue(860),
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                headline,
                composer,
                196992,
                0,
                65498,
            )
            val emptyModifier = EmptyModifier.instance
            // The value 24f is used three times: for the gap after the title, the gap after the
            // button and both corner radii of the card.
            val spacing = 24f
            ComposeUtils.spacer(composer, androidx.compose.foundation.layout.d_2.c(emptyModifier, spacing))
            val description = L_2.t0(2132018005, composer)
            val body = (composer.k(typographyLocal) as AppTypography).body
            TextWidgets.text(
                description,
                null,
                textColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                TextAlignValue(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                body,
                composer,
                384,
                0,
                65018,
            )
            ComposeUtils.spacer(composer, androidx.compose.foundation.layout.d_2.c(emptyModifier, 16f))
            composer.T(-1217483333)
            // The button and template card exist only when at least one template is present. An
            // empty list leaves just the title, the description and the two spacers.
            if (!templates.isEmpty()) {
                val buttonModifier = androidx.compose.foundation.layout.d_2.c(emptyModifier, 54f)
                val contentPadding = ButtonStyles.contentPadding
                val buttonColors = ButtonStyles.colors(ColorValue.buttonColor, 0L, composer, 14)
                val buttonShape = RoundedShapes.percent(30)
                composer.T(-1217483929)
                // This is true only when onCreateNewClick's slot holds exactly 4, meaning bit 2048
                // is set within 0x1c00. Then a new ClickInvoker replaces the stored one; otherwise
                // the stored wrapper is reused unless H returns the k.a marker.
                val clickChanged = (dirty and 0x1c00) == 2048
                var remembered = composer.H()
                if (clickChanged || remembered === androidx.compose.runtime.k.a) {
                    remembered = ClickInvoker(onCreateNewClick, 7)
                    composer.e0(remembered)
                }
                val createClick = remembered as () -> Unit
                composer.p(false)
                Buttons.button(
                    createClick,
                    buttonModifier,
                    false,
                    buttonShape,
                    buttonColors,
                    null,
                    null,
                    null,
                    null,
                    HomeComposableSingletons.buttonContent,
                    composer,
                    805306416,
                    484,
                )
                ComposeUtils.spacer(composer, androidx.compose.foundation.layout.d_2.c(emptyModifier, spacing))
                // The card's content lambda wraps TemplateListContent, which receives the
                // templates, both callbacks and the selected country.
                com.bumptech.glide.c_2.c(
                    null,
                    RoundedShapes.rounded(spacing, spacing),
                    CardStyles.colors(textColor, composer, 6),
                    CardStyles.elevation(1, 62),
                    null,
                    ComposableLambdas.rememberLambda(
                        -1216116865,
                        TemplateListContent(templates, onTemplateSelected, onCreateNewClick, selectedCountry, 5),
                        composer,
                    ),
                    composer,
                    196608,
                    17,
                )
            }
            // The p(false) call pairs with T(-1217483333) before the templates check, and p(true)
            // pairs with the column node. Both run even when the list was empty.
            composer.p(false)
            composer.p(true)
        }
        val scope = composer.r()
        if (scope != null) {
            // The restart object receives the original changed value, not dirty.
            scope.d = RecomposeLambda(modifier, templates, selectedCountry, onCreateNewClick, onTemplateSelected, changed)
        }
    }

    @JvmStatic
    fun TemplateGrid(
        defaultFlags: Int,
        changed: Int,
        composer: o_2,
        onClick: () -> Unit,
        onTemplateSelected: (PassportTemplate) -> Unit,
        templates: List<PassportTemplate>,
        modifier: UiModifier,
    ) {
        composer.V(-498185870)
        // Templates sit in bits 1–3 and onTemplateSelected in bits 10–12. 0x30 is ORed into bits
        // 4–6 on every call, and bits 7–9 are never filled here.
        var dirty = (if ((changed and 6) == 0) (if (composer.i(templates)) 4 else 2) or changed else changed) or 0x30
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.i(onTemplateSelected)) 2048 else 1024)
        }
        // The restart object gets the caller's modifier when the grid is passed over, and
        // EmptyModifier after the grid is rebuilt.
        val usedModifier: UiModifier
        // The mask 0x413 tests bits 0, 1, 4 and 10. 1042 is 2+16+1024, and bit 4 always comes from
        // the forced 0x30, so skipping depends only on templates and onTemplateSelected both
        // holding 2 plus composer.x().
        if ((dirty and 0x413) == 1042 && composer.x()) {
            composer.N()
            usedModifier = modifier
        } else {
            val emptyModifier = EmptyModifier.instance
            val fillMax = androidx.compose.foundation.layout.d_2.a
            composer.T(1630229420)
            // Non-short-circuit so the composer always records the list.
            val invalid = ((dirty and 0x1c00) == 2048) or composer.i(templates)
            // A new TemplateGridContent is built when the callback slot holds 4, when i reports
            // the list changed, or when H returns the k.a marker.
            var remembered = composer.H()
            if (invalid || remembered === androidx.compose.runtime.k.a) {
                remembered = TemplateGridContent(0, templates, onTemplateSelected)
                composer.e0(remembered)
            }
            val gridContent = remembered as (Any?) -> Unit
            composer.p(false)
            // The lazy column fills max size and receives gridContent as its content argument.
            LazyLists.lazyColumn(fillMax, null, null, false, null, null, null, false, null, gridContent, composer, 0, 510)
            usedModifier = emptyModifier
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = TemplateGridRestart(templates, usedModifier, defaultFlags, onTemplateSelected, onClick, changed)
        }
    }

    @JvmStatic
    fun HomeTopBar(
        modifier: UiModifier,
        viewModel: CountryViewModel,
        onPremiumClick: () -> Unit,
        onSettingClick: () -> Unit,
        onActionClick: () -> Unit,
        composer: o_2,
        changed: Int,
    ) {
        composer.V(-1811048524)
        // Only modifier (bits 1–3), viewModel (4–6) and onActionClick (13–15) are compared here.
        // The premium and setting callback slots keep whatever the caller sent.
        var dirty = if ((changed and 6) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.i(viewModel)) 32 else 16)
        }
        val dirtyAll = if ((changed and 0x6000) == 0) dirty or (if (composer.i(onActionClick)) 16384 else 8192) else dirty
        // The mask 0x2013 tests bit 0 plus the low bit of those three slots. 8210 is 2+16+8192,
        // the value when all three hold 2.
        if ((dirtyAll and 0x2013) == 8210 && composer.x()) {
            composer.N()
        } else {
            composer.P()
            val empty = androidx.compose.runtime.k.a
            if ((changed and 1) != 0 && !composer.w()) {
                composer.N()
            }
            composer.q()
            val isPremium = androidx.compose.runtime.v_2.k(viewModel.premiumState.value, false, null, composer, 48, 2)
                .value as Boolean
            val paddedModifier = androidx.compose.foundation.layout.c_2.k(modifier, 0f, 0f, 12f, 0f, 11)
            val vertical = Alignments.centerVertically
            val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, vertical, composer, 48)
            val keyHash = composer.P
            val locals = composer.m()
            val materialized = ComposeUtils.materializeModifier(composer, paddedModifier)
            val create = NodeOps.create
            composer.X()
            if (composer.O) {
                composer.l(create)
            } else {
                composer.h0()
            }
            androidx.compose.runtime.v_2.A(composer, NodeOps.setMeasurePolicy, measurePolicy)
            androidx.compose.runtime.v_2.A(composer, NodeOps.setLocals, locals)
            val setKeyHash = NodeOps.setKeyHash
            if (composer.O || composer.H() != keyHash) {
                NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            androidx.compose.runtime.v_2.A(composer, NodeOps.setModifier, materialized)
            composer.T(1591068853)
            // The mask 0xe000 isolates onActionClick's slot. It equals 16384 only when that slot
            // holds 4, and only then is a new ClickInvoker stored.
            val clickChanged = (0xe000 and dirtyAll) == 16384
            var remembered = composer.H()
            if (clickChanged || remembered === empty) {
                remembered = ClickInvoker(onActionClick, 6)
                composer.e0(remembered)
            }
            val actionClick = remembered as () -> Unit
            composer.p(false)
            IconButtons.iconButton(actionClick, null, false, null, HomeComposableSingletons.iconButtonContent, composer, 24576, 14)
            if (!(1.0f > 0.0)) {
                Failures.illegalArgument("invalid weight; must be greater than zero")
            }
            // A spacer with weight 1 follows the icon button in the row.
            ComposeUtils.spacer(composer, LayoutWeightElement(com.facebook.appevents.o_2.j(1.0f, Float.MAX_VALUE), true))
            composer.p(true)
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = RecomposeLambda(modifier, viewModel, onPremiumClick, onSettingClick, onActionClick, changed)
        }
    }

    @JvmStatic
    fun PassportHomeScreen(
        viewModel: CountryViewModel,
        onCreateNewClick: () -> Unit,
        onTemplateSelected: (PassportTemplate) -> Unit,
        onPremiumClick: () -> Unit,
        onSettingClick: () -> Unit,
        onActionClick: () -> Unit,
        composer: o_2,
        changed: Int,
    ) {
        composer.V(963315211)
        // The six slots are viewModel 1–3, onCreateNewClick 4–6, onTemplateSelected 7–9,
        // onPremiumClick 10–12, onSettingClick 13–15 and onActionClick 16–18.
        var dirty = if ((changed and 6) == 0) (if (composer.i(viewModel)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.i(onCreateNewClick)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.i(onTemplateSelected)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.i(onPremiumClick)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.i(onSettingClick)) 16384 else 8192)
        }
        val dirtyAll = if ((0x30000 and changed) == 0) dirty or (if (composer.i(onActionClick)) 131072 else 65536) else dirty
        // 74898 is 2+16+128+1024+8192+65536, the value of dirtyAll under mask 0x12493 when each of
        // the six slots holds 2.
        if ((0x12493 and dirtyAll) == 74898 && composer.x()) {
            composer.N()
        } else {
            composer.P()
            val empty = androidx.compose.runtime.k.a
            if ((changed and 1) != 0 && !composer.w()) {
                composer.N()
            }
            composer.q()
            // Both values are read through v_2.l on every run of the body. The String cast throws
            // ClassCastException if the view model supplies another type.
            val templates = androidx.compose.runtime.v_2.l(viewModel.templates, composer, 0).value as List<PassportTemplate>
            val selectedCountry = androidx.compose.runtime.v_2.l(viewModel.selectedCountry, composer, 0).value as String
            composer.T(-1265318759)
            var rememberedEffect = composer.H()
            // HomeStartEffect is built only when H returns the marker, so one instance is kept. It
            // is then passed to v_2.f along with Unit.
            if (rememberedEffect === empty) {
                rememberedEffect = HomeStartEffect(2, null)
                composer.e0(rememberedEffect)
            }
            val startEffect = rememberedEffect as (Any?, Any?) -> Any?
            composer.p(false)
            androidx.compose.runtime.v_2.f(composer, startEffect, Unit)
            val emptyModifier = EmptyModifier.instance
            val fillSize = androidx.compose.foundation.layout.d_2.c
            val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
            val keyHash = composer.P
            val locals = composer.m()
            val materialized = ComposeUtils.materializeModifier(composer, fillSize)
            val create = NodeOps.create
            composer.X()
            if (composer.O) {
                composer.l(create)
            } else {
                composer.h0()
            }
            androidx.compose.runtime.v_2.A(composer, NodeOps.setMeasurePolicy, measurePolicy)
            androidx.compose.runtime.v_2.A(composer, NodeOps.setLocals, locals)
            val setKeyHash = NodeOps.setKeyHash
            if (composer.O || composer.H() != keyHash) {
                NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            androidx.compose.runtime.v_2.A(composer, NodeOps.setModifier, materialized)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // The background is emitted first in the box, ahead of the top bar and content.
            HomeBackground(0, composer)
            val topBarModifier = InsetModifiers.statusBarsPadding(
                androidx.compose.foundation.layout.c_2.k(emptyModifier, 0f, 16f, 0f, 0f, 13),
            )
            // This remaps slots for HomeTopBar. viewModel's bits 1–3 move up three to 4–6, and the
            // three trailing callbacks move down three into bits 7–15. For example, a viewModel
            // slot of 4 becomes 32, which HomeTopBar tests at bits 4–6. The modifier slot stays 0,
            // so HomeTopBar compares it itself.
            val shifted = dirtyAll shr 3
            HomeTopBar(
                topBarModifier,
                viewModel,
                onPremiumClick,
                onSettingClick,
                onActionClick,
                composer,
                ((dirtyAll shl 3) and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000),
            )
            // The last argument shifts by 6, moving onCreateNewClick (4–6) and onTemplateSelected
            // (7–9) to HomeContent's bits 10–15, and 0xfc00 drops everything else. Modifier,
            // templates and selectedCountry therefore arrive as 0 and are compared inside
            // HomeContent. For example, an onCreateNewClick slot of 16 becomes 1024.
            HomeContent(
                boxScope.a(emptyModifier, Alignments.bottomCenter),
                templates,
                selectedCountry,
                onCreateNewClick,
                onTemplateSelected,
                composer,
                (dirtyAll shl 6) and 0xfc00,
            )
            // Closes the box node before reading the remembered picker visibility.
            var rememberedVisibility = GroupHelpers.endNodeThenRemembered(-1265294805, composer, true)
            if (rememberedVisibility === empty) {
                // Picker visibility starts true and is created only once.
                rememberedVisibility = androidx.compose.runtime.v_2.w(true)
                composer.e0(rememberedVisibility)
            }
            val pickerVisible = rememberedVisibility as a0_2
            composer.p(false)
            // The picker shows only while templates exist, the selected country is empty and the
            // visibility value is true.
            if (!templates.isEmpty() && selectedCountry.length == 0 && (pickerVisible.value as Boolean)) {
                // Null countries become an empty string, and distinct keeps the first occurrence
                // of each. For example, US, null, US gives US and the empty string.
                val countries = templates.map { it.country ?: "" }.distinct()
                composer.T(-1265286517)
                val viewModelChanged = composer.i(viewModel)
                var rememberedHandler = composer.H()
                if (viewModelChanged || rememberedHandler === empty) {
                    // The handler is rebuilt when i reports a different viewModel. It receives
                    // both the view model and pickerVisible.
                    rememberedHandler = CountrySelectedHandler(29, viewModel, pickerVisible)
                    composer.e0(rememberedHandler)
                }
                val onCountrySelected = rememberedHandler as (String) -> Unit
                composer.p(false)
                CountryPickerDialog.content(countries, onCountrySelected, composer, 0)
            }
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = HomeScreenRestart(
                viewModel,
                onCreateNewClick,
                onTemplateSelected,
                onPremiumClick,
                onSettingClick,
                onActionClick,
                changed,
            )
        }
    }

    /** [HomeBackground] under the name other composables call it by. */
    @JvmStatic
    fun homeBackground(changed: Int, composer: o_2) = HomeBackground(changed, composer)

    /** [TemplateGrid] under the name the home card's template list calls it by. */
    @JvmStatic
    fun countryPicker(
        defaultFlags: Int,
        changed: Int,
        composer: o_2,
        onClick: () -> Unit,
        onTemplateSelected: (PassportTemplate) -> Unit,
        templates: List<PassportTemplate>,
        modifier: UiModifier?,
    ) = TemplateGrid(defaultFlags, changed, composer, onClick, onTemplateSelected, templates, modifier ?: EmptyModifier.instance)

    @JvmStatic
    fun resetState(holder: StateHolder) {
        // A state that is not an O0_2 makes the cast throw ClassCastException before anything is
        // written.
        val idle = IdleState.instance
        (holder.state as O0_2<Any?>).value = idle
    }

    @JvmStatic
    fun isZero(value: Int): Boolean = value == 0

    // Reads the program clock reference of a transport stream packet, or returns the unset time.
    @JvmStatic
    fun readPcr(
        packet: ByteReader,
        position: Int,
        pid: Int,
    ): Long {
        // Every read below advances the reader, so the header, adaptation field length and flags
        // byte are consumed in that order.
        packet.setPosition(position)
        // Five bytes cover the 4-byte header plus the adaptation field length byte.
        if (packet.bytesLeft() < 5) {
            return -9223372036854775807L
        }
        val header = packet.readInt()
        // Bit 0x800000 is the transport error indicator, so an errored packet yields the unset
        // time.
        if ((0x800000 and header) != 0) {
            return -9223372036854775807L
        }
        // Bits 8–20 hold the 13-bit packet id. A packet with a different id gives the unset time.
        if (((0x1fff00 and header) shr 8) != pid) {
            return -9223372036854775807L
        }
        // 0x20 marks an adaptation field. Its length must be at least 7 (the flags byte plus 6
        // clock bytes), 7 bytes must remain, and the flags must carry 0x10. Because of
        // short-circuiting, nothing past the header is read when the field is absent.
        if ((header and 0x20) != 0 &&
            packet.readUnsignedByte() >= 7 &&
            packet.bytesLeft() >= 7 &&
            (packet.readUnsignedByte() and 0x10) == 16
        ) {
            val pcrBytes = ByteArray(6)
            packet.readBytes(pcrBytes, 0, 6)
            // The 33-bit base comes from bytes 0–3 and the top bit of byte 4. The rest of byte 4
            // and byte 5 are ignored, and masking with 0xff stops sign extension. For example,
            // bytes 00 00 00 01 80 give (1 shl 1) or 1 = 3.
            return ((pcrBytes[0].toLong() and 0xffL) shl 25) or
                ((pcrBytes[1].toLong() and 0xffL) shl 17) or
                ((pcrBytes[2].toLong() and 0xffL) shl 9) or
                ((pcrBytes[3].toLong() and 0xffL) shl 1) or
                ((pcrBytes[4].toLong() and 0xffL) shr 7)
        }
        return -9223372036854775807L
    }

    @JvmStatic
    fun setRenderEffect(
        node: RenderNode,
        effect: RenderEffectHolder?,
    ) {
        val renderEffect: RenderEffect?
        if (effect != null) {
            // The holder's effect is created on the first call and kept in cached, so later calls
            // reuse it. A null holder clears the node's effect.
            var cached = effect.cached
            if (cached == null) {
                cached = effect.create()
                effect.cached = cached
            }
            renderEffect = cached
        } else {
            renderEffect = null
        }
        RenderNodeCompat.setEffect(node, renderEffect)
    }

    @JvmStatic
    fun toAssertionRequest(
        credential: AuthCredential,
        requestUri: String?,
    ): zzaev {
        // A null credential throws. Types are tested in order with isAssignableFrom, so subclasses
        // also match and the first match wins.
        Preconditions.checkNotNull(credential)
        if (GoogleAuthCredential::class.java.isAssignableFrom(credential.javaClass)) {
            val googleCredential = credential as GoogleAuthCredential
            Preconditions.checkNotNull(googleCredential)
            val idToken = googleCredential.a
            val accessToken = googleCredential.b
            // Google is the only named provider that passes both an id token and an access token.
            return zzaev(idToken, accessToken, "google.com", null, null, null, requestUri, null, null)
        }
        if (FacebookAuthCredential::class.java.isAssignableFrom(credential.javaClass)) {
            val facebookCredential = credential as FacebookAuthCredential
            Preconditions.checkNotNull(facebookCredential)
            val accessToken = facebookCredential.a
            return zzaev(null, accessToken, "facebook.com", null, null, null, requestUri, null, null)
        }
        if (TwitterAuthCredential::class.java.isAssignableFrom(credential.javaClass)) {
            val twitterCredential = credential as TwitterAuthCredential
            Preconditions.checkNotNull(twitterCredential)
            val tokenSecret = twitterCredential.b
            val accessToken = twitterCredential.a
            // Among the named providers, only Twitter passes a token secret, in the fifth
            // argument.
            return zzaev(null, accessToken, "twitter.com", null, tokenSecret, null, requestUri, null, null)
        }
        if (GithubAuthCredential::class.java.isAssignableFrom(credential.javaClass)) {
            val githubCredential = credential as GithubAuthCredential
            Preconditions.checkNotNull(githubCredential)
            val accessToken = githubCredential.a
            return zzaev(null, accessToken, "github.com", null, null, null, requestUri, null, null)
        }
        if (PlayGamesAuthCredential::class.java.isAssignableFrom(credential.javaClass)) {
            val playGamesCredential = credential as PlayGamesAuthCredential
            Preconditions.checkNotNull(playGamesCredential)
            val serverAuthCode = playGamesCredential.a
            // Play Games passes no token, only the server auth code in the sixth argument.
            return zzaev(null, null, "playgames.google.com", null, null, serverAuthCode, requestUri, null, null)
        }
        // Any type that is neither a named provider nor zze throws IllegalArgumentException.
        if (!zze::class.java.isAssignableFrom(credential.javaClass)) {
            throw IllegalArgumentException("Unsupported credential type.")
        }
        val defaultCredential = credential as zze
        Preconditions.checkNotNull(defaultCredential)
        // A zze with a prebuilt request in d returns it unchanged, so requestUri is not used.
        // Otherwise a request is built from its own fields, including its provider id, nonce and
        // email.
        var request = defaultCredential.d
        if (request == null) {
            val tokenSecret = defaultCredential.f
            val idToken = defaultCredential.b
            val accessToken = defaultCredential.c
            val providerId = defaultCredential.a
            val nonce = defaultCredential.e
            val email = defaultCredential.g
            request = zzaev(idToken, accessToken, providerId, null, tokenSecret, null, requestUri, nonce, email)
        }
        return request
    }
}
