/*
 * Binds the activity_photo_collage layout. inflate creates the view tree and passes its root to
 * bind. bind casts the root to ConstraintLayout and looks up each child by id. The public fields
 * give callers direct access to the app bar, canvas, banner, main menu, sub-menus and view stub. A
 * missing id makes bind throw, so no half-filled binding is returned.
 */
package Ud

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorTopAppBar
import ixvelio.app.remove.customview.ProPresetBannerView
import ixvelio.app.remove.screen.minebex.bottommenu.MineBexMainMenuView
import ixvelio.app.remove.screen.minebex.bottommenu.MineBexSubMenuView
import ixvelio.app.remove.screen.minebex.bottommenu.adjust.CollageAdjustSubMenuView
import ixvelio.app.remove.screen.minebex.bottommenu.filter.CollageFilterSubMenuView
import ixvelio.app.remove.screen.minebex.canvas.MineBexCanvasView

/**
 * View binding of the collage screen (layout activity_photo_collage): app bar, canvas, pro banner,
 * the main menu and the sub-menus that slide over it.
 */
class ImageLoader(
    private val rootView: ConstraintLayout,
    @JvmField val topAppBar: EditorTopAppBar,
    @JvmField val canvasContainer: FrameLayout,
    @JvmField val canvasView: MineBexCanvasView,
    @JvmField val proPresetBanner: ProPresetBannerView,
    @JvmField val bottomContainer: FrameLayout,
    @JvmField val mainMenu: MineBexMainMenuView,
    @JvmField val subMenu: MineBexSubMenuView,
    @JvmField val adjustSubMenu: CollageAdjustSubMenuView,
    @JvmField val filterSubMenu: CollageFilterSubMenuView,
    @JvmField val viewStub: ViewStub,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ImageLoader = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ImageLoader {
            val view = inflater.inflate(R.layout.activity_photo_collage, parent, false)
            // The inflater still uses parent for layout params even though it attaches nothing.
            // With a null parent the view stays detached whatever attachToParent says.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Each require call takes its type from the matching constructor parameter. A view of
         * another class under that id fails with ClassCastException, and so does a root that is
         * not a ConstraintLayout.
         */
        @JvmStatic
        fun bind(view: View): ImageLoader = ImageLoader(
            view as ConstraintLayout,
            view.require(R.id.topAppBar),
            view.require(R.id.canvasContainer),
            view.require(R.id.canvasView),
            view.require(R.id.proPresetBanner),
            view.require(R.id.bottomContainer),
            view.require(R.id.mainMenu),
            view.require(R.id.subMenu),
            view.require(R.id.adjustSubMenu),
            view.require(R.id.filterSubMenu),
            view.require(R.id.viewStub),
        )

        // Fails the way generated bindings do when the layout lacks a view.
        private fun <T : View> View.require(id: Int): T =
            findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}
