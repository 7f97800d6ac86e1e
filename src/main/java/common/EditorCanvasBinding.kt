/*
 * Wraps one root view and one of two groups of child views, and which group is filled depends on
 * how the binding was made. Every public view property goes through a checking accessor, so
 * reading a view of the absent group throws IllegalStateException rather than returning null. The
 * public constructor fills the premium group from views the caller already holds. bind looks up
 * the tutorial's five views by id and throws NullPointerException naming the first one missing.
 */
package common

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import ixvelio.app.remove.R

/**
 * View binding shared by two layouts: the premium bottom sheet (layout 0x7f0d005c, made with the
 * public constructor) and the remove-object tutorial (R.layout.layout_remove_object_tutorial, made
 * by [bind]). Each binding holds the views of its own layout; reading the other layout's views
 * fails.
 */
class EditorCanvasBinding private constructor(
    private val rootView: View,
    private val premium: PremiumViews?,
    private val tutorial: TutorialViews?,
) : ViewBinding {

    /**
     * Holds the premium sheet's eight views and is present only in bindings made with the public
     * constructor.
     */
    private class PremiumViews(
        val soloLifetimeButton: TextView,
        val currentPrice: TextView,
        val cross: ImageView,
        val videoView: LottieAnimationView,
        val period: TextView,
        val price: TextView,
        val description: TextView,
        val title: TextView,
    )

    /**
     * Holds the tutorial's five views and is present only in bindings made by bind.
     */
    private class TutorialViews(
        val btnSkip: TextView,
        val textTitle: TextView,
        val btnBack: TextView,
        val background: View,
        val lottieView: LottieAnimationView,
    )

    /** The premium bottom sheet's binding. */
    constructor(
        rootView: LinearLayout,
        soloLifetimeButton: TextView,
        currentPrice: TextView,
        cross: ImageView,
        videoView: LottieAnimationView,
        period: TextView,
        price: TextView,
        description: TextView,
        title: TextView,
    ) : this(
        rootView,
        PremiumViews(soloLifetimeButton, currentPrice, cross, videoView, period, price, description, title),
        null,
    )

    /**
     * Returns the root that was passed in: the LinearLayout for the premium sheet, or the inflated
     * tutorial view for bind.
     */
    override fun getRoot(): View = rootView

    /**
     * checkNotNull throws IllegalStateException with this message when called on a tutorial
     * binding.
     */
    private fun premium(): PremiumViews = checkNotNull(premium) { "Not a premium sheet binding" }
    private fun tutorial(): TutorialViews = checkNotNull(tutorial) { "Not a tutorial binding" }

    /**
     * Each of these throws on a tutorial binding, because premium() finds no views there.
     */
    val soloLifetimeButton: TextView get() = premium().soloLifetimeButton
    val currentPrice: TextView get() = premium().currentPrice
    val cross: ImageView get() = premium().cross
    val videoView: LottieAnimationView get() = premium().videoView
    val period: TextView get() = premium().period
    val price: TextView get() = premium().price
    val description: TextView get() = premium().description
    val title: TextView get() = premium().title

    /**
     * Each of these throws on a premium-sheet binding, because tutorial() finds no views there.
     */
    val btnSkip: TextView get() = tutorial().btnSkip
    val textTitle: TextView get() = tutorial().textTitle
    val btnBack: TextView get() = tutorial().btnBack
    val background: View get() = tutorial().background
    val lottieView: LottieAnimationView get() = tutorial().lottieView

    companion object {
        /** Binds an inflated remove-object tutorial. */
        @JvmStatic
        fun bind(view: View): EditorCanvasBinding = EditorCanvasBinding(
            view,
            null,
            TutorialViews(
                view.require(R.id.btnSkip),
                view.require(R.id.textTitle),
                view.require(R.id.btnBack),
                view.require(R.id.background),
                view.require(R.id.lottieView),
            ),
        )

        /**
         * findViewById searches the view and its descendants, and getResourceName puts the missing
         * id's resource name into the error message.
         */
        private fun <T : View> View.require(id: Int): T = findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}
