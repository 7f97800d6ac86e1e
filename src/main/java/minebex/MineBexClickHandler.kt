/*
 * Acts as a one-argument function whose behaviour depends on kind. With kind 0 it binds an
 * existing view to a ViewPhotoCollageNewStateBinding, attaches click listeners and returns that
 * binding. With any other kind it treats the argument as a colour string and sends it to the view
 * model, returning Unit.
 */
package minebex

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import bindings.ViewPhotoCollageNewStateBinding
import clicks.EmptyClickListener
import com.airbnb.lottie.LottieAnimationView
import ixvelio.app.remove.screen.minebex.MineBexActivity

class MineBexClickHandler(
    val activity: MineBexActivity,
    val kind: Int,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                val view = p1 as View
                val id2 = 2131362364
                val id1 = 2131362007
                // Both child views are looked up before the binding is built, so a layout missing
                // either one fails here with its resource name instead of failing later.
                val button = ViewBindings.findChildViewById<Button>(view, id1)
                if (button == null) {
                    val name = view.resources.getResourceName(id1)
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            name,
                        ),
                    )
                }
                if (ViewBindings.findChildViewById<LottieAnimationView>(view, id2) == null) {
                    val name = view.resources.getResourceName(id2)
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            name,
                        ),
                    )
                }
                // The root must be a LinearLayout, or this cast throws.
                val layoutRoot = view as LinearLayout
                val mineBexNewStateBinding =
                    ViewPhotoCollageNewStateBinding(layoutRoot, button, ViewBindings.findChildViewById(view, id2)!!)
                layoutRoot.setOnClickListener(
                    EmptyClickListener(
                        1,
                    ),
                )
                // A click on the button goes to MineBexClickListener with kind 1.
                button.setOnClickListener(MineBexClickListener(activity, 1))
                return mineBexNewStateBinding
            }

            else -> {
                val p = p1 as String
                // The argument is expected without a leading hash. For example, "FF0000" becomes
                // "#FF0000".
                activity.viewModel.setBackgroundColor("#$p")
            }
        }
        return Unit
    }
}
