/*
 * Renders the body of one passport-template card as a column: an image box, then a 12 spacer, the
 * document type, the size text and a 16 spacer. The image box holds either a card built from the
 * template thumbnail or a placeholder image picked from the document type. A flag circle and a
 * badge label may be drawn over that box. Two shared state holders steer the drawing: expanded
 * sets the card padding and elevation, and highlighted controls the progress indicator and is
 * handed to the card content and image callbacks. The composer calls must stay in order, because
 * each X() is closed by a later p(true) and each T(key) by a later p(false), nested like brackets.
 */
package app.passport.ui2

import androidx.compose.runtime.*
import callbacks.StateSetterLambda
import cards.BitmapDecoder
import com.google.android.material.bottomsheet.messages.SKsNjpStAhEcmK
import common.Borders
import compose.ContextRunner
import composables.ComposableLambdas
import functions.ActionCallback
import functions.TriFunction
import functions.ValueCallback2
import graphics.ColorDefaults
import groups.ComposerGroups
import images.AsyncImages
import java.util.Locale
import keys.Key
import app.ui.ScreenContentLambda
import layouts.Arrangements
import layouts.BoxLayout
import layouts.ColumnLayout
import layouts.ColumnScope
import modifier.Alignments
import modifier.ModifierCompanion
import node.ComposeUiNodes
import palette.AppColors
import shapes.CornerShapes
import ixvelio.app.remove.norvitra.data.PassportTemplate
import text.StringUtils
import app.viewmodel.factories.LocalTypography
import app.viewmodel.factories.ThemeHolder
import widgets.ProgressIndicators
import widgets.Texts

/**
 * Implements TriFunction so that it can be passed where a three-argument content lambda is
 * expected. template supplies every text and image shown. onClick only reaches the thumbnail
 * card's click callback. showFlag turns the flag circle on or off.
 */
class PassportCardContent(
    val template: PassportTemplate,
    val onClick: ValueCallback2,
    val showFlag: Boolean,
    val expanded: androidx.compose.runtime.a1_2<Boolean>,
    val highlighted: androidx.compose.runtime.a1_2<Boolean>
) : TriFunction<Any?, Any?, Any?, Any> {

    /**
     * All three arguments arrive untyped and are cast on entry, so a caller passing anything other
     * than a ColumnScope, an o_2 and a Number gets a ClassCastException.
     */
    override fun invoke(cardScope: Any?, any: Any?, param3: Any?): Any {
        val cardScope2 = cardScope as ColumnScope
        val composerImpl = any as androidx.compose.runtime.o_2
        val i = (param3 as Number).toInt()
        // The body is skipped only when i masked with 17 equals 16 and x() returns true; then just
        // N() runs. Example: i = 16 gives 16, so x() decides; i = 17 or i = 0 gives 17 or 0, so
        // the body always runs.
        if ((i and 17) != 16 || !composerImpl.x()) {
            val companion = ModifierCompanion.INSTANCE
            val columnMeasurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composerImpl, 0)
            val currentCompositeKeyHash = composerImpl.P
            val currentCompositionLocalMap = composerImpl.m()
            val composed = ContextRunner.materializeModifier(composerImpl, companion)
            val nodeFactory = ComposeUiNodes.CONSTRUCTOR
            // Emit the column node
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.h0()
            }
            val setMeasurePolicy = ComposeUiNodes.SET_MEASURE_POLICY
            androidx.compose.runtime.v_2.A(composerImpl, setMeasurePolicy, columnMeasurePolicy)
            val setCompositionLocals = ComposeUiNodes.SET_COMPOSITION_LOCALS
            androidx.compose.runtime.v_2.A(composerImpl, setCompositionLocals, currentCompositionLocalMap)
            val function2 = ComposeUiNodes.SET_COMPOSITE_KEY_HASH
            if (composerImpl.O || composerImpl.H() != currentCompositeKeyHash) {
                Key.setCompositeKeyHash(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, function2)
            }
            val setModifier = ComposeUiNodes.SET_MODIFIER
            androidx.compose.runtime.v_2.A(composerImpl, setModifier, composed)
            val fillMaxWidth = androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.d_2.a, 1.0f)
            val center = Alignments.CENTER
            val rememberBoxMeasurePolicy = BoxLayout.boxMeasurePolicy(center, false)
            val currentCompositeKeyHash2 = composerImpl.P
            val currentCompositionLocalMap2 = composerImpl.m()
            val composed2 = ContextRunner.materializeModifier(composerImpl, fillMaxWidth)
            // Emit the image box node
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.v_2.A(composerImpl, setMeasurePolicy, rememberBoxMeasurePolicy)
            androidx.compose.runtime.v_2.A(composerImpl, setCompositionLocals, currentCompositionLocalMap2)
            if (composerImpl.O || composerImpl.H() != currentCompositeKeyHash2) {
                Key.setCompositeKeyHash(currentCompositeKeyHash2, composerImpl, currentCompositeKeyHash2, function2)
            }
            androidx.compose.runtime.v_2.A(composerImpl, setModifier, composed2)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val thumbnail = template.thumbnail
            val emptyComposeValue = androidx.compose.runtime.k.a
            val composeState: androidx.compose.runtime.a1_2<Boolean>
            // A null or blank thumbnail falls to the placeholder branch. Only a real thumbnail
            // gets the clickable card, so a template without one cannot be clicked here.
            if (thumbnail != null && !StringUtils.isBlank(thumbnail)) {
                composerImpl.T(-965722883)
                val wrapped = androidx.compose.foundation.layout.d_2.p(companion, center, 2)
                // expanded.value gives 12 padding and, further down, elevation 4 on the card; when
                // false both are 0.
                val padded = androidx.compose.foundation.layout.c_2.g(wrapped, if (expanded.value) 12f else 0f)
                composerImpl.T(107401270)
                // The click callback is rebuilt only when g reports true for onClick or template,
                // or when H() returns the k.a marker. Otherwise the TemplateClickLambda stored by
                // e0 is reused, so recompositions with the same inputs keep the same callback.
                val objA = composerImpl.g(onClick) or composerImpl.g(template)
                var objH = composerImpl.H()
                if (objA || objH === emptyComposeValue) {
                    objH = TemplateClickLambda(onClick, template, 1)
                    composerImpl.e0(objH)
                }
                val clickAction = objH as ActionCallback
                composerImpl.p(false)
                // Draws the thumbnail card: rounded 8 corners, white card colors, and the
                // expanded-dependent elevation. The remembered ScreenContentLambda receives
                // template, highlighted and expanded.
                com.bumptech.glide.c_2.c(
                    androidx.compose.foundation.a_2.e(padded, false, null, { clickAction() }, 7),
                    CornerShapes.rounded(8f),
                    BitmapDecoder.cardColors(ColorDefaults.WHITE, composerImpl, 6),
                    BitmapDecoder.cardElevation(if (expanded.value) 4f else 0f, 62),
                    null,
                    ComposableLambdas.rememberLambda(1797077899, ScreenContentLambda(template, highlighted, expanded, 3), composerImpl),
                    composerImpl,
                    196608,
                    16
                )
                composerImpl.p(false)
                // Both branches leave composeState pointing at highlighted, so the progress check
                // below always reads highlighted.
                composeState = highlighted
            } else {
                composerImpl.T(-964289629)
                // Placeholder drawable chosen from the document type
                val documentTypeRes = if (StringUtils.contains(template.documentType, "student", false)) {
                    2131231670
                } else if (!StringUtils.contains(template.documentType, "resume", false)
                    && !StringUtils.contains(template.documentType, "recruitment", false)
                ) {
                    if (StringUtils.contains(template.documentType, "license", false)) {
                        2131231653
                    } else if (!StringUtils.contains(template.documentType, "profile", false)
                        && !StringUtils.contains(template.documentType, "id card", true)
                        && !StringUtils.contains(template.documentType, "residence", true)
                    ) {
                        if (!StringUtils.contains(template.documentType, "visa", true)
                            && !StringUtils.contains(template.documentType, "passport", true)
                            && !StringUtils.contains(template.documentType, "card", true)
                            && !StringUtils.contains(template.documentType, SKsNjpStAhEcmK.FOedBuuFHSLLIXf, true)
                            && !StringUtils.contains(template.documentType, "dni", true)
                            && !StringUtils.contains(template.documentType, "certificate", true)
                            && !StringUtils.contains(template.documentType, "nationality", true)
                            && !StringUtils.contains(template.documentType, "citizenship", true)
                        ) {
                            // A type matching none of the terms gets 2131231932, the same resource
                            // passed as placeholder below, so loading and fallback look identical.
                            2131231932
                        } else {
                            2131231657
                        }
                    } else {
                        2131231663
                    }
                } else {
                    2131231666
                }
                val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                val placeholder = com.facebook.appevents.o_2.E(2131231932, composerImpl, 6)
                composerImpl.T(107451164)
                var objH = composerImpl.H()
                // These three StateSetterLambda callbacks over highlighted, with keys 7, 8 and 9,
                // are created only when the stored value is the k.a marker. No input change
                // triggers a rebuild.
                if (objH === emptyComposeValue) {
                    objH = StateSetterLambda(highlighted, 7)
                    composerImpl.e0(objH)
                }
                val onLoading = objH as ValueCallback2
                var objH2 = ComposerGroups.nextGroupValue(107454845, composerImpl, false)
                if (objH2 === emptyComposeValue) {
                    objH2 = StateSetterLambda(highlighted, 8)
                    composerImpl.e0(objH2)
                }
                val onSuccess = objH2 as ValueCallback2
                var objH3 = ComposerGroups.nextGroupValue(107452957, composerImpl, false)
                if (objH3 === emptyComposeValue) {
                    objH3 = StateSetterLambda(highlighted, 9)
                    composerImpl.e0(objH3)
                }
                val onError = objH3 as ValueCallback2
                composerImpl.p(false)
                composeState = highlighted
                // The model passed in is the resource chosen above, not the thumbnail, which is
                // blank or null on this path.
                AsyncImages.asyncImage(documentTypeRes, "", fillMaxSize, null, placeholder, onLoading, onSuccess, onError, null, composerImpl, 114819504, 0, 65064)
                composerImpl.p(false)
            }
            composerImpl.T(107457677)
            // The circular indicator is 20 in size and centered in the image box, and it is drawn
            // only while highlighted.value is true.
            if (composeState.value) {
                ProgressIndicators.circular(
                    androidx.compose.foundation.layout.d_2.i(boxScope.a(companion, center), 20f),
                    ColorDefaults.PROGRESS, 2f, 0L, 0, composerImpl, 432
                )
            }
            composerImpl.p(false)
            composerImpl.T(107469079)
            val contentAlignment2 = Alignments.TOP_START
            // The flag is the nationFlag text inside a 36 white circle with 8 padding and a 1-wide
            // border in black at alpha 0.04, aligned to the top end of the image box.
            if (showFlag) {
                val newInstance2 = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.d_2.i(companion, 36f), 8f)
                val td = ColorDefaults.WHITE
                val containerDp2 = CornerShapes.CIRCLE
                val newInstance3 = boxScope.a(
                    Borders.border(
                        androidx.compose.foundation.a_2.b(newInstance2, td, containerDp2),
                        1f, ColorDefaults.copyWithAlpha(ColorDefaults.BLACK, 14, 0.04f),
                        containerDp2
                    ),
                    Alignments.TOP_END
                )
                val rememberBoxMeasurePolicy3 = BoxLayout.boxMeasurePolicy(contentAlignment2, false)
                val currentCompositeKeyHash3 = composerImpl.P
                val currentCompositionLocalMap3 = composerImpl.m()
                val composed3 = ContextRunner.materializeModifier(composerImpl, newInstance3)
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.h0()
                }
                androidx.compose.runtime.v_2.A(composerImpl, setMeasurePolicy, rememberBoxMeasurePolicy3)
                androidx.compose.runtime.v_2.A(composerImpl, setCompositionLocals, currentCompositionLocalMap3)
                if (composerImpl.O || composerImpl.H() != currentCompositeKeyHash3) {
                    Key.setCompositeKeyHash(currentCompositeKeyHash3, composerImpl, currentCompositeKeyHash3, function2)
                }
                androidx.compose.runtime.v_2.A(composerImpl, setModifier, composed3)
                val nationFlag = template.nationFlag
                val flagStyle = (composerImpl.k(LocalTypography.LOCAL) as ThemeHolder).labelStyle
                Texts.text(
                    nationFlag, androidx.compose.foundation.layout.c_2.k(boxScope.a(companion, center), 0.0f, 0.0f, 0.0f, 2f, 7),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, flagStyle, composerImpl, 0, 0, 65532
                )
                composerImpl.p(true)
            }
            composerImpl.p(false)
            val badge = template.badge
            composerImpl.T(107495026)
            // A null badge draws nothing. Otherwise the text sits in an accent-colored box at the
            // bottom start, offset 8 from the start edge, with two 6 corner radii.
            if (badge != null) {
                val align2 = boxScope.a(androidx.compose.foundation.layout.c_2.k(companion, 8f, 0.0f, 0.0f, 0.0f, 14), Alignments.BOTTOM_START)
                val accent = AppColors.ACCENT
                val dp6 = 6f
                val themeBtn = androidx.compose.foundation.a_2.b(align2, accent, CornerShapes.roundedCorners(dp6, dp6))
                val rememberBoxMeasurePolicy4 = BoxLayout.boxMeasurePolicy(contentAlignment2, false)
                val currentCompositeKeyHash4 = composerImpl.P
                val currentCompositionLocalMap4 = composerImpl.m()
                val composed4 = ContextRunner.materializeModifier(composerImpl, themeBtn)
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.h0()
                }
                androidx.compose.runtime.v_2.A(composerImpl, setMeasurePolicy, rememberBoxMeasurePolicy4)
                androidx.compose.runtime.v_2.A(composerImpl, setCompositionLocals, currentCompositionLocalMap4)
                if (composerImpl.O || composerImpl.H() != currentCompositeKeyHash4) {
                    Key.setCompositeKeyHash(currentCompositeKeyHash4, composerImpl, currentCompositeKeyHash4, function2)
                }
                androidx.compose.runtime.v_2.A(composerImpl, setModifier, composed4)
                // Locale.ROOT keeps the casing the same on every device locale, so "new" always
                // becomes "NEW".
                val obj2 = badge.uppercase(Locale.ROOT)
                val badgeStyle = (composerImpl.k(LocalTypography.LOCAL) as ThemeHolder).labelStyle
                val white = ColorDefaults.WHITE
                Texts.text(
                    obj2, androidx.compose.foundation.layout.c_2.i(companion, 4f, 0.0f, 2), white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    badgeStyle, composerImpl, 432, 0, 65528
                )
                composerImpl.p(true)
            }
            composerImpl.p(false)
            // Closes the image box opened at 177. The column opened at 154 stays open until 380.
            composerImpl.p(true)
            ContextRunner.spacer(composerImpl, androidx.compose.foundation.layout.d_2.c(companion, 12f))
            val dp8 = 8f
            val paddingTop = androidx.compose.foundation.layout.c_2.i(companion, dp8, 0.0f, 2)
            val documentType = template.documentType
            val typography = LocalTypography.LOCAL
            val titleStyle = (composerImpl.k(typography) as ThemeHolder).titleStyle
            val black = ColorDefaults.BLACK
            // The document type is drawn in the title style in black, with 8 horizontal padding.
            Texts.text(
                documentType, paddingTop, black,
                0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                null, titleStyle, composerImpl, 432, 3120, 55288
            )
            val sizeText = template.sizeText
            val paddingTop2 = androidx.compose.foundation.layout.c_2.i(companion, dp8, 0.0f, 2)
            val bodyStyle = (composerImpl.k(typography) as ThemeHolder).bodyStyle
            // The size text uses the body style and black at alpha 0.4, so it reads as secondary
            // to the title above.
            val secondaryColor = ColorDefaults.copyWithAlpha(black, 14, 0.4f)
            Texts.text(
                sizeText, paddingTop2, secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                bodyStyle, composerImpl, 432, 3120, 55288
            )
            ContextRunner.spacer(composerImpl, androidx.compose.foundation.layout.d_2.c(companion, 16f))
            composerImpl.p(true)
        } else {
            // The skip path, taken only under the mask-and-x() condition at 146.
            composerImpl.N()
        }
        // Both paths return Unit, which satisfies TriFunction's Any result.
        return Unit
    }
}
