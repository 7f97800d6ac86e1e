package app.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.dialogs.TaskDispatcher
import app.editor.bindings.OptionsDialogBinding

/** A dialog listing the share options of a result. Its views are bound by [TaskDispatcher] kind 15. */
class OptionsDialog : DialogFragment() {
    private val bindingLazy = lazy(TaskDispatcher(this, 15))

    val binding: OptionsDialogBinding
        get() = bindingLazy.value as OptionsDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root
}
