/*
 * Logs the service chosen in the popup selector as a Firebase event, with the name under
 * service_mode.
 */
package app.ui

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class PopupServiceAnalytics {

    companion object {

        @JvmStatic
        fun logServiceSelected(service: String) {
            val data = com.bumptech.glide.c_2.j(Pair("service_mode", service))
            Firebase.analytics.logEvent("POPUP_SERVICE_SELECTOR_CLICK_SERVICE", data)
        }
    }
}
