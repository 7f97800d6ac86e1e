package app.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.dialogs.TaskDispatcher
import app.editor.bindings.DialogStateCollector

/** A dialog showing a loading animation with a status line. Its views are bound by [TaskDispatcher] kind 17. */
class LoadingDialog : DialogFragment() {
    private val bindingLazy = lazy(TaskDispatcher(this, 17))

    val binding: DialogStateCollector
        get() = bindingLazy.value as DialogStateCollector

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root
}
