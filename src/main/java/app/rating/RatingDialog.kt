/*
 * Shows a one-button popup whose title comes from the "bundle_title" argument; the layout is
 * inflated in onCreateView and filled in onViewCreated.
 */
package app.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import ixvelio.app.remove.R

/** A short confirmation popup showing the "bundle_title" argument; tapping its button closes it. */
class RatingDialog : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.dialog_saved_message, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument bundle or key shows an empty title rather than failing.
        view.requireViewById<TextView>(R.id.tv_saved_title).text =
            arguments?.getString("bundle_title").orEmpty()
        // requireViewById throws if the layout lacks either view.
        view.requireViewById<View>(R.id.btn_saved_ok).setOnClickListener { dismiss() }
    }
}
