package account

import kotlinx.coroutines.flow.update

/**
 * Receives the AppSumo subscription flag: while it is set the user's credits and tier are reloaded
 * from the backend; without it they are cleared.
 */
class CreditsCollector(private val viewModel: AccountViewModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        if (value) {
            refreshUserInfo(viewModel)
        } else {
            viewModel._uiState.update { it.copy(usedCredit = 0, availableCredit = 0, appSumoTier = null) }
        }
    }
}

/** Receives the pricing-plan flag and keeps it as the state's isPricingPlanV2. */
class PricingCollector(private val viewModel: AccountViewModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        viewModel._uiState.update { it.copy(isPricingPlanV2 = value) }
    }
}

/** Receives the active-subscription flag and keeps it as the state's hasSubscription. */
class SettingsCollector(private val viewModel: AccountViewModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        viewModel._uiState.update { it.copy(hasSubscription = value) }
    }
}
