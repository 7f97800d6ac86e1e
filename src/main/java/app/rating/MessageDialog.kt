package app.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.dialogs.TaskDispatcher
import app.editor.bindings.MessageDialogBinding

/** A dialog showing a short message with an image. Its views are bound by [TaskDispatcher] kind 20. */
class MessageDialog : DialogFragment() {
    private val bindingLazy = lazy(TaskDispatcher(this, 20))

    val binding: MessageDialogBinding
        get() = bindingLazy.value as MessageDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root
}
