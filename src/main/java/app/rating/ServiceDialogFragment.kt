package app.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.premium.PremiumPlanActivity

/**
 * Shown in place of a tool's result once its free use is used up: offers the premium plans (opened with
 * the service as their source) or closing. Arguments: "service" (the tool name) and "media_type"
 * ("photo" or "video").
 */
class ServiceDialogFragment : DialogFragment() {

    private val service: String get() = arguments?.getString("service").orEmpty()

    private val mediaType: String get() = arguments?.getString("media_type") ?: "photo"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_service, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<TextView>(R.id.tv_service_message).setText(
            if (mediaType == "video") R.string.service_dialog_message_video else R.string.service_dialog_message_photo
        )
        view.requireViewById<View>(R.id.btn_service_premium).setOnClickListener {
            startActivity(PremiumPlanActivity.createIntent(requireContext(), "service_dialog_$service"))
            dismiss()
        }
        view.requireViewById<View>(R.id.btn_service_close).setOnClickListener { dismiss() }
    }
}
