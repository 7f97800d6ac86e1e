/*
 * Runs one of several unrelated callbacks through a single Function1, chosen by caseIndex and fed
 * by three untyped captured values. Each branch casts the argument p and the captures to the types
 * it needs, so a capture of the wrong type, or a null where a non-null cast is made, throws at
 * call time. Most branches act through side effects: they set up a looping player, register
 * routes, observe a lifecycle, fill lazy lists or an Epoxy controller, update a category or
 * forward a board move. Others compute a packed handle offset or route or rewrite image painter
 * states.
 */
package app.ui

import A2.e0
import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.painter.Painter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.media3.common.Player
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import clicks.EffectClickListener
import coil.compose.AsyncImagePainter
import coil.request.NullRequestDataException
import com.airbnb.epoxy.EpoxyController
import effects.RemoveObserverResult
import h1.G
import h1.f0
import epoxymodels.EffectItemModel
import keys.ItemKeySelector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import lazyitems.IndexKeyLambda
import models.ItemEvent
import observers.LifecycleCallbacksObserver
import passport.CategoryItemContent
import passport.CategoryRowSingletons
import passport.PassportTemplateViewModel
import picker.SelectionSlotContent
import screens.EmailLoginRouteContent
import app.screen.LoginViewModel
import screens.MainRouteContent
import screens.SelectedCategoryContent
import ixvelio.app.remove.data.Effect
import ixvelio.app.remove.data.FeedItemData
import ixvelio.app.remove.screen.picker.data.SelectionType
import ixvelio.app.remove.screen.restyle.RestyleActivity
import ixvelio.app.remove.screen.selective.MaskPointBoardView
import ixvelio.app.remove.screen.selective.SelectiveBoardListener
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.Template
import tasks.HandleItemBlock

/**
 * The captures never change after construction, so an instance always takes the same branch; the
 * casts in that branch define what first, second and third must hold.
 */
class DispatchLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val caseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * Branch 0 returns a StopEffectResult, branch 2 a RemoveObserverResult, branch 6 the packed
     * offset and the last branch a painter state; all the others return Unit.
     */
    override fun invoke(p: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val scope = p as LifecycleStartStopEffectScope
                val player = A2.t_2(first as Context).a()
                val thumbnailUrl = (second as FeedItemData).thumbnailUrl
                // A null thumbnailUrl becomes the empty string before it is handed to t2.v_2.b.
                player.setMediaItem(t2.v_2.b(thumbnailUrl ?: ""))
                player.e0()
                // Playback starts as soon as the player is ready and repeats all items; prepare()
                // runs only after these settings.
                player.playWhenReady = true
                player.repeatMode = Player.REPEAT_MODE_ALL
                player.prepare()
                val playerState = third as MutableState<Any?>
                // The player is stored in the shared state before the result is built, so the
                // StopEffectResult receives a state that already holds it.
                playerState.value = player

                return StopEffectResult(scope, playerState, 1)
            }
            1 -> {
                val navGraphBuilder = p as NavGraphBuilder
                val navController = second as NavHostController
                val viewModel = third as LoginViewModel
                val mainContent = MainRouteContent(first as Function0<Unit>, navController, viewModel)
                // Both routes share one controller and view model; only the main route also
                // receives the Function0 held in first.
                o6.l_2.h(navGraphBuilder, "main", null, g0.e_2(2130032723, mainContent, true), 126)
                val emailLoginContent = EmailLoginRouteContent(0, navController, viewModel)
                o6.l_2.h(navGraphBuilder, "email_login", null, g0.e_2(1581187850, emailLoginContent, true), 126)

                return Unit
            }
            2 -> {
                val observer = LifecycleCallbacksObserver(2, first as Function0<Unit>, second as Function0<Unit>)
                val ownerState = third as MutableState<*>

                (ownerState.value as LifecycleOwner).lifecycle.addObserver(observer)

                return RemoveObserverResult(3, observer, ownerState)
            }
            3 -> {
                val lazyListScope = p as G.j_2
                // first must be SelectionType.Multiple, and its maxCount is the number of slots
                // emitted, so 0 emits none; every slot shares the same list and callback.
                val count = (first as SelectionType.Multiple).maxCount
                val slotContent = SelectionSlotContent(second as List<*>, third as Function1<Any?, Any?>)

                lazylist.ListItems.items(lazyListScope, count, g0.e_2(582863708, slotContent, true))

                return Unit
            }
            4 -> {
                val event = p as ItemEvent
                // The event and both callbacks go into one block, which is handed to oc.G_2.y
                // together with the scope in first.
                val block = HandleItemBlock(
                    second as Function1<Any?, Any?>,
                    event,
                    third as Function0<Unit>,
                    null,
                )

                oc.G_2.y(first as CoroutineScope, null, null, block, 3)

                return Unit
            }
            5 -> {
                val controller = p as EpoxyController
                val effects = first as List<*>

                // One model per effect is added in list order; an element that is not an Effect
                // fails the cast.
                for (effect in Rb.n_2.i0(effects) as List<Effect>) {
                    val model = EffectItemModel()
                    model.thumbnailUrl = ""
                    model.m(effect.styleId)
                    val thumbnailUrl = effect.thumbnailUrl ?: ""
                    model.q()
                    model.thumbnailUrl = thumbnailUrl
                    val name = effect.name ?: ""
                    model.q()
                    model.name = name
                    // When both styleId and second are null, the model is marked selected.
                    val isSelected = effect.styleId == second as String?
                    model.q()
                    model.isSelected = isSelected
                    // Each listener captures the whole effects list and the activity, not the
                    // single effect being built.
                    val clickListener = EffectClickListener(20, effects, third as RestyleActivity)
                    model.q()
                    model.clickListener = com.airbnb.epoxy.c0_2(clickListener)
                    model.addTo(controller)
                }

                return Unit
            }
            6 -> {
                val density = p as h1.c_2
                val constraintsScope = third as E.x_2
                val widthConstraints = constraintsScope.b
                val hasBoundedWidth = h1.a_2.d(widthConstraints)
                val scopeDensity = constraintsScope.a
                // A dimension whose constraint check is false falls back to positive infinity
                // before it is passed to density.G.
                val boxWidthPx = density.G(
                    if (hasBoundedWidth) scopeDensity.f0(h1.a_2.h(widthConstraints)) else Float.POSITIVE_INFINITY
                )
                val heightConstraints = constraintsScope.b
                val boxHeightPx = density.G(
                    if (h1.a_2.c(heightConstraints)) scopeDensity.f0(h1.a_2.g(heightConstraints)) else Float.POSITIVE_INFINITY
                )

                val template = first as Template
                val ratioWidth = template.aspectRatio.width
                val ratioHeight = template.aspectRatio.height
                val concept = second as Concept
                val centerX = concept.position.center.x
                val centerY = concept.position.center.y
                val boxWidth = boxWidthPx.toFloat()
                val boxHeight = boxHeightPx.toFloat()
                // Template is fitted into the box and centred; the handle is 20dp wide.
                val scale = Math.min(boxWidth / ratioWidth, boxHeight / ratioHeight)
                val half = 2f
                val handleRadius = (density.G(20f) / 2).toFloat()
                // Example: a 400 by 300 box with a 4 by 2 ratio gives scale min(100, 150) = 100,
                // so the template spans 400 by 200 with a vertical margin of 50. With centre (0.5,
                // 0.5) and handleRadius 20, the offset is (200 - 20, 100 + 50 - 20) = (180, 130).
                val offsetX = (centerX * ratioWidth * scale + (boxWidth - ratioWidth * scale) / half - handleRadius).toInt()
                val offsetY = (centerY * ratioHeight * scale + (boxHeight - ratioHeight * scale) / half - handleRadius).toInt()

                // x fills the upper 32 bits and y the lower 32; masking y stops a negative y from
                // spreading sign bits into the x half.
                return h1.j_2(
                    (offsetX.toLong() shl 32) or (offsetY.toLong() and 0xffffffffL)
                )
            }
            7 -> {
                val newSelectedType = p as String
                var selected: String? = null
                // Picking a value equal to second or third stores an empty string. For example,
                // with second = "A", picking "A" stores "" and picking "B" stores "B".
                if (newSelectedType != second as String? && newSelectedType != third as String?) {
                    selected = newSelectedType
                }
                val categoryName = selected ?: ""

                val bundle: Bundle = com.bumptech.glide.c_2.j(Pair("category_name", categoryName))

                // The empty string is logged as well when the selection was cleared.
                n8.a_2.a().a.zzy("PASSPORT_MAKER_TEMPLATE_SELECT_CLICK_CATEGORY", bundle)
                val viewModel = first as PassportTemplateViewModel

                // compareAndSet retries whenever another writer changed the value between the read
                // and the write, so the final value is always categoryName.
                do {
                    val selectedCategory = viewModel.selectedCategory
                    val current = selectedCategory.value
                } while (!selectedCategory.compareAndSet(current, categoryName))

                return Unit
            }
            8 -> {
                val lazyListScope = p as G.j_2

                // Two fixed items come before the category rows: a shared leading item and the
                // item built from the current selection.
                lazyListScope.item(content = CategoryRowSingletons.leadingItem as @Composable LazyItemScope.() -> Unit)
                val selectedCategory = second as String?
                val onCategorySelected = third as Function1<Any?, Any?>
                val selectedItem = SelectedCategoryContent(6, selectedCategory, onCategorySelected)
                lazyListScope.item(content = g0.e_2(1400878240, selectedItem, true) as @Composable LazyItemScope.() -> Unit)

                val keySelector = ItemKeySelector(3)
                val categories = first as List<*>
                val size = categories.size

                // The key for row i goes through the selector, and both key and content type read
                // from categories, whose size sets the row count.
                val key = IndexKeyLambda(12, keySelector, categories)
                val contentType = ContentTypeLambda(categories, 3)

                val itemContent = CategoryItemContent(
                    categories,
                    selectedCategory,
                    onCategorySelected,
                )

                lazyListScope.items(
                    size,
                    key as (Int) -> Any,
                    contentType as (Int) -> Any?,
                    g0.e_2(-632812321, itemContent, true) as @Composable LazyItemScope.(Int) -> Unit,
                )

                return Unit
            }
            9 -> {
                // A move is forwarded only when either accumulated delta is non-zero; without a
                // listener, nothing happens.
                if ((first as Ref.FloatRef).element != 0.0f || (second as Ref.FloatRef).element != 0.0f) {
                    val listener = (third as MaskPointBoardView).listener
                    if (listener != null) {
                        (listener as SelectiveBoardListener).screen.viewModel.onBoardMoved()
                    }
                }

                return Unit
            }
            10 -> {
                val state = p as AsyncImagePainter.State

                // Each state reaches at most one of the three optional callbacks; a null callback
                // is skipped, and Empty is ignored.
                when (state) {
                    is AsyncImagePainter.State.Loading -> {
                        (first as Function1<Any?, Any?>?)?.invoke(state)
                    }
                    is AsyncImagePainter.State.Success -> {
                        (second as Function1<Any?, Any?>?)?.invoke(state)
                    }
                    is AsyncImagePainter.State.Error -> {
                        (third as Function1<Any?, Any?>?)?.invoke(state)
                    }
                    is AsyncImagePainter.State.Empty -> {
                    }
                }

                return Unit
            }
            else -> {
                // Every caseIndex above 10 lands here. Loading takes the placeholder painter; an
                // Error caused by NullRequestDataException takes the fallback, and any other Error
                // takes the error painter. A null painter, Success or Empty leaves the state as it
                // is, and a rebuilt Error keeps its original result.
                var result = p as AsyncImagePainter.State

                if (result is AsyncImagePainter.State.Loading) {
                    val placeholder = first as Painter?
                    if (placeholder != null) {
                        result = AsyncImagePainter.State.Loading(placeholder)
                    }
                } else if (result is AsyncImagePainter.State.Error) {
                    val errorResult = result.result
                    if (errorResult.throwable is NullRequestDataException) {
                        val fallback = second as Painter?
                        if (fallback != null) {
                            result = AsyncImagePainter.State.Error(fallback, errorResult)
                        }
                    } else {
                        val error = third as Painter?
                        if (error != null) {
                            result = AsyncImagePainter.State.Error(error, errorResult)
                        }
                    }
                }

                return result
            }
        }
    }
}
