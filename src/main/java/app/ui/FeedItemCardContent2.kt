/*
 * Draws a feed card's content: an image filling a Box, with a hazed title row pinned to the
 * bottom-start corner. The object is called as a three-argument function, and variant chooses the
 * path: 0 draws item.thumbnailUrl directly, while any other value loads state through
 * FeedItemStateLoader and draws from that state. Both paths build the same title row, which holds
 * an optional feature icon, the title, and a subtitle that falls back to a used-by count string.
 * One haze state is created per body and passed to both the image modifier and the row's style.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dc.TriFunction
import effect.CallbackEffect
import feature.toFeatureIdOrNull
import gb.I1_2
import kotlin.jvm.internal.l_2
import ixvelio.app.remove.R
import ixvelio.app.remove.data.FeedItemData
import style.FeedHaze
import theme.SubtitleColor

class FeedItemCardContent2(
    @JvmField val item: FeedItemData,
    @JvmField val showFeatureIcon: Boolean,
    @JvmField val variant: Int,
) : TriFunction<Any?, Any?, Any?, Unit> {

    /**
     * The arguments arrive untyped and are cast to ColumnScope, Composer and Number; an argument
     * of any other type throws ClassCastException.
     */
    @Composable
    override fun invoke(
        cardScope: Any?,
        composer: Any?,
        changed: Any?,
    ) {
        // variant 0 selects invokeSingle; every other value selects invokeMulti.
        when (variant) {
            0 -> invokeSingle(
                cardScope = cardScope as ColumnScope,
                composer = composer as Composer,
                changed = (changed as Number).toInt(),
            )
            else -> invokeMulti(
                cardScope = cardScope as ColumnScope,
                composer = composer as Composer,
                changed = (changed as Number).toInt(),
            )
        }
    }

    @Composable
    private fun invokeSingle(
        cardScope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // The body is skipped only when the masked bits equal 16 and the composer can skip; e.g.
        // changed = 17 masks to 17, so the card is composed again.
        if (changed and 0x11 != 16 || !composer.skipping) {
            val hazeState = l_2.p0()
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                // Crop scaling makes the thumbnail fill the full-size box.
                x4.o_2.c(
                    item.thumbnailUrl,
                    null,
                    l_2.W(hazeState).fillMaxSize(),
                    ContentScale.Crop,
                    null,
                )
                // The row appears when either the title or the subtitle is non-empty, so an item
                // that has only usedByCount shows no row at all.
                if (!item.title.isNullOrEmpty() || !item.subtitle.isNullOrEmpty()) {
                    // Title row drawn over a blurred backdrop of the thumbnail
                    Row(
                        modifier =
                            dev.chrisbanes.haze.a_2.a(
                                Modifier.align(Alignment.BottomStart),
                                hazeState,
                                FeedHaze.createHazeStyle(Color(0xFF1C1C1E)),
                            )
                                .fillMaxWidth()
                                .padding(8.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The icon appears only when the flag is on and the id maps to a feature;
                        // an unknown id simply hides it.
                        val featureId = item.featureId.toFeatureIdOrNull()
                        if (showFeatureIcon && featureId != null) {
                            Icon(
                                painter = com.facebook.appevents.o_2.E(featureId),
                                contentDescription = item.title,
                                tint = r0.s_2.d,
                            )
                        }
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                        ) {
                            // A null title becomes empty text rather than removing this Text.
                            Text(
                                text = item.title.orEmpty(),
                                color = r0.s_2.d,
                                fontSize = 12.sp,
                                fontWeight = Y0.z_2.c,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.labelMedium,
                            )
                            // A non-null subtitle wins even when it is empty, so an empty subtitle
                            // hides the line instead of showing the count; only a null subtitle
                            // falls back, e.g. count 5 formats used_by with 5.
                            val usedByText =
                                item.subtitle
                                    ?: item.usedByCount?.let {
                                        stringResource(R.string.used_by, it)
                                    }
                            if (!usedByText.isNullOrEmpty()) {
                                Text(
                                    text = usedByText,
                                    color = SubtitleColor,
                                    fontSize = 12.sp,
                                    fontWeight = Y0.z_2.b,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.labelSmall,
                                )
                            }
                        }
                    }
                }
            }
        } else {
            // Nothing changed, so the output from the previous composition is kept.
            composer.skipToGroupEnd()
        }
    }

    @Composable
    private fun invokeMulti(
        cardScope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        if (changed and 0x11 != 16 || !composer.skipping) {
            val hazeState = l_2.p0()
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                // The context is read here because the loader is keyed on it.
                val context = LocalContext.current
                // Holds the loaded value; it starts as null and is kept across recompositions.
                val state = remember { mutableStateOf<t2.J_2?>(null) }
                // The loader is created again only when the context or the item changes, so a new
                // item leads to a new loader.
                val loader = remember(context, item) {
                    FeedItemStateLoader(context, item, state, 0)
                }
                // The loader is handed to CallbackEffect with a null first argument.
                CallbackEffect(null, loader)
                // The presentation is derived from the current state value; its a field is read as
                // a State and passed into the media modifier.
                val presentationState = I1_2.y0(state.value)
                // Drawn from state.value, which is null until something writes to the state.
                l_2.o(
                    state.value,
                    I1_2.A0(
                        l_2.W(hazeState).fillMaxSize(),
                        (presentationState.a as State<*>).value as q0.g_2?,
                    ),
                    2,
                )
                // The same condition as in invokeSingle: a row appears only when the title or the
                // subtitle is non-empty.
                if (!item.title.isNullOrEmpty() || !item.subtitle.isNullOrEmpty()) {
                    // Title row drawn over a blurred backdrop of the media
                    Row(
                        modifier =
                            dev.chrisbanes.haze.a_2.a(
                                Modifier.align(Alignment.BottomStart),
                                hazeState,
                                FeedHaze.createHazeStyle(Color(0xFF1C1C1E)),
                            )
                                .fillMaxWidth()
                                .padding(8.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        val featureId = item.featureId.toFeatureIdOrNull()
                        // As in invokeSingle, an id that does not map to a feature hides the icon.
                        if (showFeatureIcon && featureId != null) {
                            Icon(
                                painter = com.facebook.appevents.o_2.E(featureId),
                                contentDescription = item.title,
                                tint = r0.s_2.d,
                            )
                        }
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                        ) {
                            Text(
                                text = item.title.orEmpty(),
                                color = r0.s_2.d,
                                fontSize = 12.sp,
                                fontWeight = Y0.z_2.c,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.labelMedium,
                            )
                            // An empty subtitle still wins over the count, so the line is hidden;
                            // the used_by string appears only when the subtitle is null.
                            val usedByText =
                                item.subtitle
                                    ?: item.usedByCount?.let {
                                        stringResource(R.string.used_by, it)
                                    }
                            if (!usedByText.isNullOrEmpty()) {
                                Text(
                                    text = usedByText,
                                    color = SubtitleColor,
                                    fontSize = 12.sp,
                                    fontWeight = Y0.z_2.b,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.labelSmall,
                                )
                            }
                        }
                    }
                }
            }
        } else {
            // Nothing changed, so the previous output is kept and the loader effect is not
            // composed again.
            composer.skipToGroupEnd()
        }
    }
}
