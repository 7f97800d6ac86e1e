package ixvelio.app.remove.screen.aiart

import kotlinx.coroutines.flow.update

/** Collector of the subscription flag flow: each value becomes the AI art screen's Pro state. */
class ObserveCounterLambda(private val viewModel: AiArtViewModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isPro: Boolean) {
        viewModel.state.update { it.copy(isProUser = isPro) }
    }
}
