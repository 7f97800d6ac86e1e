package app.editor

import app.billing.PlanDetailsCoroutine

internal class SaveItemTask(private val viewModel: EditorViewModel, private val itemId: String) {
    internal suspend fun run() {
        val settings = viewModel.settingsRepository
        // Runs the plan-details coroutine for this item against the view model's settings
        // repository.
        com.facebook.internal.L_2.j0 { PlanDetailsCoroutine(settings, itemId).run() }
    }
}
