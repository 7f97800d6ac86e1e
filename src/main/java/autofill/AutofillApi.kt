package autofill

import android.view.View
import android.view.autofill.AutofillManager
import androidx.annotation.RequiresApi

/** The platform autofill calls Compose makes from API 27. */
@RequiresApi(27)
object AutofillApi {
    /** Tells the autofill service that the virtual view [virtualId] of [view] was shown or hidden. */
    @JvmStatic
    fun notifyVisibilityChanged(virtualId: Int, view: View, manager: AutofillManager, isVisible: Boolean) {
        manager.notifyViewVisibilityChanged(view, virtualId, isVisible)
    }
}
