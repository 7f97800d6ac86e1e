package app.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.dialogs.TaskDispatcher
import app.editor.bindings.ResizeEditorJob

/** A dialog asking the user to choose an image format (JPG or PNG). Its views are bound by [TaskDispatcher] kind 22. */
class ChoiceDialog : DialogFragment() {
    private val bindingLazy = lazy(TaskDispatcher(this, 22))

    val binding: ResizeEditorJob
        get() = bindingLazy.value as ResizeEditorJob

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root
}
