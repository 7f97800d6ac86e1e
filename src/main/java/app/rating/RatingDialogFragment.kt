/*
 * Runs the in-app rating prompt. The submit button reads the star count and has RatingViewModel
 * record and judge it, then either opens the store listing and closes, or turns the same dialog
 * into a feedback note whose button only closes it. onRated runs after any accepted rating, and
 * onClosed only when the close button is tapped.
 */
package app.rating

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import ixvelio.app.remove.R
import org.koin.java.KoinJavaComponent

/** The in-app rating prompt: a high rating opens the store page, a low one asks for feedback. */
class RatingDialogFragment : DialogFragment() {
    var onRated: (() -> Unit)? = null
    var onClosed: (() -> Unit)? = null

    /**
     * Fetched from Koin on first use, so it is not resolved before a rating above zero is
     * submitted.
     */
    private val viewModel: RatingViewModel by lazy {
        KoinJavaComponent.get(RatingViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.dialog_rating, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ratingBar = view.requireViewById<RatingBar>(R.id.rating_bar)
        val message = view.requireViewById<TextView>(R.id.tv_rating_message)
        val submit = view.requireViewById<TextView>(R.id.btn_rating_submit)
        view.requireViewById<View>(R.id.btn_rating_close).setOnClickListener {
            dismiss()
            onClosed?.invoke()
        }
        submit.setOnClickListener {
            // Fractional ratings are truncated, e.g. 3.5 stars counts as 3; zero stars leaves the
            // prompt unchanged.
            val stars = ratingBar.rating.toInt()
            if (stars <= 0) return@setOnClickListener
            val high = viewModel.submitRating(stars)
            onRated?.invoke()
            if (high) {
                openStorePage()
                dismiss()
            } else {
                // A low rating turns the prompt into a feedback request; the button then closes it.
                ratingBar.visibility = View.GONE
                message.setText(R.string.rating_feedback_message)
                submit.setText(R.string.rating_close)
                // Replacing the listener keeps a second tap from submitting again.
                submit.setOnClickListener { dismiss() }
            }
        }
    }

    private fun openStorePage() {
        val packageName = requireContext().packageName
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        // When no app handles market links, the web listing is opened instead.
        try {
            startActivity(market)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }
}
