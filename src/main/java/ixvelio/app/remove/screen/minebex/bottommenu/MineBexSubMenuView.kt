/*
 * Builds the bottom panel of actions for the collage: cancel, apply and five action rows. init
 * inflates the layout, verifies each child exists, and gives each clickable child a
 * SubMenuClickListener with a distinct index from 0 to 6. callbacks stays null until setCallbacks
 * runs, which the activity does in its onCreate.
 */
package ixvelio.app.remove.screen.minebex.bottommenu

import Ae.RootClickListener
import Oe.MineBexSubMenuCallbacks
import Oe.SubMenuClickListener
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.google.android.material.button.MaterialButton
import ixvelio.app.remove.R

class MineBexSubMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {
    /**
     * Null until setCallbacks is called; internal so code in the same module can read it.
     */
    internal var callbacks: MineBexSubMenuCallbacks? = null

    init {
        inflate(context, R.layout.view_photo_collage_submenu, this)

        val btnCancel = requireChild<MaterialButton>(R.id.btnCancel)
        val btnApply = requireChild<MaterialButton>(R.id.btnApply)
        // The result is discarded; the lookup only makes a missing guideline fail here, like the
        // other children.
        requireChild<Guideline>(R.id.gl)
        val ivSwap = requireChild<LinearLayout>(R.id.ivSwap)
        val ivScale = requireChild<LinearLayout>(R.id.ivScale)
        val ivColor = requireChild<LinearLayout>(R.id.ivColor)
        val ivZoom = requireChild<LinearLayout>(R.id.ivZoom)
        val ivDelete = requireChild<LinearLayout>(R.id.ivDelete)

        // Setting a click listener makes the root clickable, so taps on the panel background do
        // not pass through to views beneath it.
        setOnClickListener(RootClickListener(2))

        // Indices 0 through 6 each appear once, one per child.
        btnCancel.setOnClickListener(SubMenuClickListener(this, 0))
        btnApply.setOnClickListener(SubMenuClickListener(this, 1))
        ivSwap.setOnClickListener(SubMenuClickListener(this, 2))
        ivScale.setOnClickListener(SubMenuClickListener(this, 3))
        ivDelete.setOnClickListener(SubMenuClickListener(this, 4))
        ivZoom.setOnClickListener(SubMenuClickListener(this, 5))
        ivColor.setOnClickListener(SubMenuClickListener(this, 6))
    }

    // Fails the same way generated view bindings do when the layout lacks a view.
    private fun <T : View> requireChild(id: Int): T =
        findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    fun setCallbacks(callbacks: MineBexSubMenuCallbacks) {
        this.callbacks = callbacks
    }
}
