/*
 * Shows a request-failure dialog whose title and message depend on errorType. The binding is
 * created in onCreateView, filled in onViewCreated and dropped in onDestroyView, and the single
 * button closes the dialog.
 */
package app.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.dialogs.NetworkErrorType
import app.editor.bindings.LayerEditorViewModel
import ixvelio.app.remove.R

/** Tells the user that a request failed, for the reason in [errorType]; its button closes it. */
class FloatingDialog : DialogFragment() {
    /**
     * Must be set before the view is created, since it is read only in onViewCreated; defaults to
     * INTERNET.
     */
    var errorType: NetworkErrorType = NetworkErrorType.INTERNET

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: LayerEditorViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = LayerEditorViewModel.inflate(inflater).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = binding ?: return
        when (errorType) {
            NetworkErrorType.INTERNET -> {
                views.text.setText(R.string.network_error_title)
                views.message.setText(R.string.network_error_message)
            }
            NetworkErrorType.API -> {
                views.text.setText(R.string.api_error_title)
                views.message.setText(R.string.api_error_message)
            }
        }
        views.btn.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing it lets the destroyed view hierarchy be released while the fragment itself
        // lives on.
        binding = null
    }
}
