/*
 * Loads the style list from the API, groups it into category tabs behind an all-styles entry, and
 * publishes them in the view model's state. It then preselects the style whose id arrived in the
 * saved state. The loading and failed flags are set before the request and updated after it, so
 * the screen can show a spinner or an error.
 */
package ixvelio.app.remove.screen.aiart

import Yf.c_2
import com.facebook.internal.L_2
import com.unity3d.services.core.sensorinfo.rBsZ.MqadZBOpc
import errors.RestyleErrorKind
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.R
import ixvelio.app.remove.data.AnimeEffect
import ixvelio.app.remove.network.model.CustomResult

class AiArtLoadStylesLambda(private val viewModel: AiArtViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form the retry button launches it in; the completion is the launching coroutine's own. */
    constructor(viewModel: AiArtViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    /** Launched as a coroutine's body: loads the styles as [invoke] does. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Clears any earlier failure, so a repeated load shows the spinner instead of the error.
        viewModel.state.update { it.copy(isLoadingStyle = true, isLoadStyleFailed = false) }
        val res = L_2.i0 { viewModel.api.getAnimeEffects().data.orEmpty() }
        when (res) {
            is CustomResult.Success -> {
                // Styles with a null or empty category are left out of the grouped tabs but stay
                // in the all-styles entry built below.
                val list = res.data.filter { !it.category.isNullOrEmpty() }
                // groupBy keeps first-seen order, so the tabs follow the API's order: styles in
                // categories A, B, A give tabs A then B.
                val grouped = list.groupBy { it.category }.map { (key, value) ->
                    StyleCategory(key ?: "", value)
                }.toMutableList()
                // The all-styles entry goes first and holds the unfiltered list, so grouped is
                // never empty and first() below cannot throw, even when the API returns no styles.
                grouped.add(
                    0, StyleCategory(
                        viewModel.context.getString(R.string.all_style), res.data
                    )
                )

                viewModel.state.update {
                    it.copy(
                        styleCategories = grouped,
                        selectedCategory = grouped.first(),
                        isLoadingStyle = false,
                        isLoadStyleFailed = false
                    )
                }

                // The initial style is selected only after the categories are in state, 300 ms
                // later.
                delay(300)
                handleSelectInitialStyle(res.data)

            }

            is CustomResult.Error<*> -> {
                // The error code goes to the view model's shared handler, and the failed flag is
                // then raised for the screen.
                viewModel.handleError(res.errorCode, RestyleErrorKind.GENERIC)
                viewModel.state.update { it.copy(isLoadingStyle = false, isLoadStyleFailed = true) }
            }
        }
    }

    private fun handleSelectInitialStyle(styles: List<AnimeEffect>) {
        // A null or unmatched item_id selects nothing.
        val styleId: String? = viewModel.savedStateHandle.get("item_id")
        val logger = c_2.a
        logger.i(MqadZBOpc.yihEDDmbC)
        logger.b("AiArt: handleSelectInitialStyle $styleId")
        // With no match, item_id stays in the saved state.
        val effect = styles.firstOrNull { it.styleId == styleId } ?: return
        viewModel.selectStyle(effect)
        // The id is consumed after one successful preselection.
        viewModel.savedStateHandle.remove<String>("item_id")
    }
}
