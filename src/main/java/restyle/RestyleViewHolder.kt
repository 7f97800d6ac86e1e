/*
 * Holds the five views of one restyle row, each looked up by its layout id through viewBinding
 * delegates, for RestyleView.bind to fill.
 */
package restyle

import ixvelio.app.remove.R
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import app.preferences.ViewHolderBase

import com.google.android.material.imageview.ShapeableImageView

class RestyleViewHolder : ViewHolderBase() {
    val container by viewBinding<CardView>(R.id.container)
    val thumbnail by viewBinding<ShapeableImageView>(R.id.thumbnail)
    /**
     * Frame shown only while the row is selected.
     */
    val selectedBackground by viewBinding<FrameLayout>(R.id.highlight_background)
    val tickIcon by viewBinding<ImageView>(R.id.tick_icon)
    val label by viewBinding<TextView>(R.id.label)
}
