package app.velvavel.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.Toast
import app.api.GaltaVikApi
import app.billing.BillingManager
import app.billing.ImageUtils
import app.remove.premium.EditorViewModel
import ixvelio.app.remove.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * View model of the super-erase demo's result screen: which demo step's result is shown and the
 * subtitle that names it.
 */
class EraseResultViewModel(
    imageUtils: ImageUtils,
    billingManager: BillingManager,
    context: Context,
    galtaVikApi: GaltaVikApi,
) : EditorViewModel(imageUtils, billingManager, context, galtaVikApi) {

    override val featureKey: String = "super_erase_onboarding"

    private val _resultsState = MutableStateFlow<EraseStepResult?>(null)

    /** The loaded step's result; null until [loadResults] runs. */
    val resultsState: StateFlow<EraseStepResult?> = _resultsState.asStateFlow()

    /** Shows the result of demo [step] (1 to [STEP_COUNT]). */
    fun loadResults(step: Int) {
        _resultsState.value = EraseStepResult(
            step = step,
            subtitle = application.getString(R.string.velvavel_result_subtitle, step, STEP_COUNT),
            before = demoPicture("demo", step),
            after = demoPicture("result", step),
        )
    }

    /** The demo's [kind] picture ("demo": the photo, "result": it erased) of [step], from assets velvavel/images/. */
    private fun demoPicture(kind: String, step: Int): Bitmap =
        application.assets.open("velvavel/images/super_earse_${kind}_$step.webp").use(BitmapFactory::decodeStream)

    /** Tells the user the shown result was saved (the screen's save action, once permitted). */
    suspend fun showSavedMessage() {
        withContext(Dispatchers.Main) {
            Toast.makeText(application, R.string.velvavel_result_saved, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /** Steps of the super-erase demo. */
        const val STEP_COUNT = 6
    }
}

/**
 * The result of one demo [step], with the [subtitle] the result screen shows for it, the demo photo
 * ([before]) and the photo erased ([after]).
 */
data class EraseStepResult(val step: Int, val subtitle: String, val before: Bitmap? = null, val after: Bitmap? = null)
