/*
 * Loads the expression styles into the view model's state and sets the loading and failure flags
 * along the way. It also wraps that load as a coroutine body so it can be launched again.
 */
package ixvelio.app.remove.screen.expression

import com.facebook.internal.L_2
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.data.AIExpressionStyle
import ixvelio.app.remove.network.model.CustomResult

internal suspend fun AiExpressionViewModel.loadExpressionStyles() {
    // Sets loading and clears the failed flag before the fetch, so a retry starts clean.
    mutableUiState.update { it.copy(isLoadingStyle = true, isLoadStyleFailed = false) }
    
    when (val result = L_2.i0 { fetchExpressionList() }) {
        is CustomResult.Success<*> -> {
            mutableUiState.update {
                // result.data is cast to the style list without a check.
                it.copy(styles = result.data as List<AIExpressionStyle>, isLoadingStyle = false, isLoadStyleFailed = false)
            }
        }
        is CustomResult.Error<*> -> {
            handleError(result)
            mutableUiState.update { it.copy(isLoadingStyle = false, isLoadStyleFailed = true) }
        }
        else -> {}
    }
}

/**
 * The expression screen's "retry" body, launched in the view model's scope: loads the expression
 * styles again ([loadExpressionStyles]). The completion is the launching coroutine's own.
 */
class LoadExpressionsLambda(
    private val viewModel: AiExpressionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /**
     * The scope passed in is not used.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.loadExpressionStyles()
}
