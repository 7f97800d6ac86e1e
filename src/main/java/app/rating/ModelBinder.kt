package app.rating

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import app.billing.RemoteConfig
import app.editor.TaggedCallback
import app.model2.ItemSize
import app.model2.SnapService
import app.core.WrappedCallback
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.c0_2
import home.ServiceModel
import ixvelio.app.remove.R

/**
 * The saved-image popup: shows the saved picture, offers share, new image and home, and the tiles of
 * the services to go on with (those Remote Config shows in this popup, less the screen's own [featureNames]).
 */
class ModelBinder : DialogFragment() {
    var savedUri: Uri? = null
    var imageDetails: String? = null
    var featureNames: List<String> = emptyList()

    /** A service tile: called with the key of the service picked. */
    var onSaveAction: ((Any?) -> Any?)? = null
    var onAddNewAction: (() -> Any?)? = null
    /** Share: called with the tapped button. */
    var onResultAction: ((Any?) -> Any?)? = null
    var onGoHome: (() -> Any?)? = null
    /** Runs when the popup is closed without a choice. */
    var onActivityAction: (() -> Any?)? = null

    /** Told the key of the service the user picks among the popup's service tiles. */
    var onServiceSelected: ((String) -> Unit)? = { service ->
        dismiss()
        onSaveAction?.invoke(service)
    }

    /**
     * Adds the tile of [service] to [controller], [spanCount] cells wide and [size] large; a tap reaches
     * [onServiceSelected] through WrappedCallback.g.
     */
    fun addServiceModel(controller: EpoxyController, service: SnapService, spanCount: Int, size: ItemSize) {
        val model = ServiceModel(service, spanCount, size)
        model.clickListener = c0_2(WrappedCallback(this, 0))
        model.addTo(controller)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.dialog_saved_image, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedUri?.let { view.requireViewById<ImageView>(R.id.iv_saved_image).setImageURI(it) }
        view.requireViewById<TextView>(R.id.tv_image_details).text = imageDetails.orEmpty()
        view.requireViewById<View>(R.id.btn_share).setOnClickListener { onResultAction?.invoke(it) }
        val services = RemoteConfig.services().filter { it.showInSavedSuccessPopup && it.service !in featureNames }
        val controller = object : com.airbnb.epoxy.v_2() {
            override fun buildModels() {
                if (services.isNotEmpty()) TaggedCallback(16, services, this@ModelBinder).invoke(this)
            }
        }
        view.requireViewById<EpoxyRecyclerView>(R.id.rv_services).apply {
            layoutManager = GridLayoutManager(context, 12)
            setController(controller)
        }
        controller.requestModelBuild()
        view.requireViewById<View>(R.id.btn_new).setOnClickListener {
            dismiss()
            onAddNewAction?.invoke()
        }
        view.requireViewById<View>(R.id.btn_home).setOnClickListener {
            dismiss()
            onGoHome?.invoke()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onActivityAction?.invoke()
    }
}
