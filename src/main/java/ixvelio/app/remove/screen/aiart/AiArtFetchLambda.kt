/*
 * Calls the view model's API for the anime effect list and returns whatever that call returns.
 */
package ixvelio.app.remove.screen.aiart

class AiArtFetchLambda(private val viewModel: AiArtViewModel) {
    suspend operator fun invoke() = viewModel.api.getAnimeEffects()
}
