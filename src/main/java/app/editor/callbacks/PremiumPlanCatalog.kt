package app.editor.callbacks

/**
 * The transform behind [RemoveBackgroundViewModel.loadingState]: the screen is loading while no
 * template data ("data") has arrived; the premium flag it is combined with does not change that.
 */
class PremiumPlanCatalog : suspend (String?, Boolean) -> Boolean {
    override suspend fun invoke(data: String?, isPremium: Boolean): Boolean = data == null
}
