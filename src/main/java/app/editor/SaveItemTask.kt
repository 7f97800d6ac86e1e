package app.editor

import app.billing.PlanDetailsCoroutine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class SaveItemTask(private val viewModel: EditorViewModel, private val itemId: String) :
    suspend (CoroutineScope) -> Unit {

    /** The form the editor launches it in; the continuation slot of the compiled lambda is unused. */
    constructor(viewModel: EditorViewModel, itemId: String, continuation: Continuation<*>?) : this(viewModel, itemId)

    override suspend fun invoke(scope: CoroutineScope) = run()

    internal suspend fun run() {
        val settings = viewModel.settingsRepository
        // Runs the plan-details coroutine for this item against the view model's settings
        // repository.
        com.facebook.internal.L_2.j0 { PlanDetailsCoroutine(settings, itemId).run() }
    }
}
