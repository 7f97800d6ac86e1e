package app.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.dialogs.TaskDispatcher
import app.editor.bindings.ActionsDialogBinding

/** A dialog offering the actions available on a result. Its views are bound by [TaskDispatcher] kind 19. */
class ActionsDialog : DialogFragment() {
    private val bindingLazy = lazy(TaskDispatcher(this, 19))

    val binding: ActionsDialogBinding
        get() = bindingLazy.value as ActionsDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root
}
