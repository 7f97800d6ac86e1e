package app.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.dialogs.TaskDispatcher
import app.editor.bindings.InfoDialogBinding

/** A dialog explaining the editor settings. Its views are bound by [TaskDispatcher] kind 21. */
class InfoDialog : DialogFragment() {
    private val bindingLazy = lazy(TaskDispatcher(this, 21))

    val binding: InfoDialogBinding
        get() = bindingLazy.value as InfoDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root
}
