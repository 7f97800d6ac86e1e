package N0

import android.view.View
import android.view.autofill.AutofillId
import androidx.annotation.RequiresApi

/** A view's autofill id (API 26 and up). */
@RequiresApi(26)
object AutofillApi26 {
    @JvmStatic
    fun getAutofillId(view: View): AutofillId? = view.autofillId
}
