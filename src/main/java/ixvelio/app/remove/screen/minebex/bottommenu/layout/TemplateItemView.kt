package ixvelio.app.remove.screen.minebex.bottommenu.layout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.LayoutInflater
import android.widget.FrameLayout
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template
import util.dpToPx
import viewbinding.ColorItemBinding

class TemplateItemView(context: Context) : FrameLayout(context, null) {
    init {
        // Layout is inflated directly into this view before binding, which requires the inflated
        // root to match what the binding expects.
        LayoutInflater.from(context).inflate(R.layout.color_item, this)
    }

    private val binding: ColorItemBinding = ColorItemBinding.bind(this)

    /**
     * Must be assigned before the view is used; reading it earlier throws.
     */
    lateinit var template: Template
    var itemSelected: Boolean = false
    var clickListener: OnClickListener? = null
    var direction: ShapeDirection = ShapeDirection.SQUARE

    /**
     * Shows [template]: its cells drawn on a frame of the collage's shape ([direction], 4:5 when not
     * square), blue when it is the chosen layout, grey otherwise.
     */
    fun useProps() {
        val side = 20.dpToPx(context)
        val gap = 1.dpToPx(context)
        val (width, height) = when (direction) {
            ShapeDirection.SQUARE -> side to side
            ShapeDirection.PORTRAIT -> side * 4 / 5 to side
            ShapeDirection.LANDSCAPE -> side to side * 4 / 5
        }
        val picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(picture)
        val paint = Paint().apply { color = context.getColor(if (itemSelected) R.color.brand_primary else R.color.collage_layout_cell) }
        // Each cell's centre and size are fractions of the collage; a gap keeps the cells apart.
        template.nonNullConcepts.forEach { cell ->
            val position = cell.position
            val cellWidth = (position.width ?: 0f) * width
            val cellHeight = (position.height ?: 0f) * height
            val left = position.center.x * width - cellWidth / 2
            val top = position.center.y * height - cellHeight / 2
            canvas.drawRect(left + gap, top + gap, left + cellWidth - gap, top + cellHeight - gap, paint)
        }
        binding.container.setImageBitmap(picture)
        isSelected = itemSelected
    }
}
