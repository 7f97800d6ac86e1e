/*
 * Shows a no-title dialog with a slide-up theme and a rounded bottom-sheet background. Creating
 * the dialog launches a preferences initialisation step on the app's data store. The binding is
 * kept in a nullable field that is set when the view is inflated. Tapping the target view
 * dismisses the dialog.
 */
package app.removeobj.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import appcontext.AppContextHolder
import app.common.ViewUtils
import kotlinx.coroutines.launch
import preferences.InitPreferencesSuspend
import runner.ContextRunner
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.DialogVelvaVelInfoBinding

class VelvaVelInfoDialogFragment : DialogFragment() {

    private var binding: DialogVelvaVelInfoBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_SlideUp)
        // Running in lifecycleScope cancels the step if the fragment is destroyed first.
        lifecycleScope.launch {
            ContextRunner.runOn(
                ViewUtils.getDataStore(AppContextHolder.getAppContext()),
                InitPreferencesSuspend(null),
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The window exists by onCreateView. The safe call skips this when the fragment has no
        // dialog.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_bottom_sheet_squircle)
        return DialogVelvaVelInfoBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is null only before inflation, so the listener is attached here, after the
        // view exists.
        binding?.target?.setOnClickListener { dismiss() }
    }
}
