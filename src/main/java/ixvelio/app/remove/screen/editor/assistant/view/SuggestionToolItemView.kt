/*
 * A card for one suggested tool group. Its fields are set from outside, then bind() pushes them
 * into the title, the subtitle, the click handler and the selection styling. A single-tool group
 * shows that tool's title above the group name. A larger group shows the group name in gradient
 * text above the tool titles joined by arrows. When selected, the card shows the gradient border
 * and turns white.
 */
package ixvelio.app.remove.screen.editor.assistant.view

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import com.google.android.material.card.MaterialCardView
import itembinding.SuggestionToolItemBinding
import model.ToolGroup
import ixvelio.app.remove.R
import app.common.ViewUtils

class SuggestionToolItemView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    private val binding = SuggestionToolItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Must be assigned before bind(), or the title and subtitle getters throw.
     */
    lateinit var toolGroup: ToolGroup
    var clickListener: OnClickListener? = null
    var itemSelected: Boolean = false

    private val gradientColors = intArrayOf(
        "#13A2D1".toColorInt(),
        "#377AFB".toColorInt(),
        "#AF0FC9".toColorInt()
    )

    private val subTitle: String
        get() = if (toolGroup.tools.size == 1) {
            toolGroup.name
        } else {
            // For example, tools titled Erase and Blur give "Erase -> Blur". Any newlines in a
            // title become spaces.
            toolGroup.tools.joinToString(" -> ") {
                context.getString(it.stringRes.titleRes).replace("\n", " ")
            }
        }

    private val title: String
        get() = if (toolGroup.tools.size == 1) {
            resources.getString(toolGroup.tools.first().stringRes.titleRes).replace("\n", " ")
        } else {
            toolGroup.name
        }

    private val defaultCardColor = "#08000000".toColorInt()
    init {
        this.apply {
            setCardBackgroundColor(defaultCardColor)
            cardElevation = 0f
            radius = ViewUtils.dpToPx(6f).toFloat()
            // Keeps the border's corners on the card's rounded edge.
            binding.border.cornerRadius = radius
        }
    }

    fun bind() {
        binding.title.apply {
            text = title
        }
        binding.subtitle.apply {
            text = subTitle
        }
        binding.root.setOnClickListener(clickListener)
        binding.border.apply {
            if (itemSelected) {
                visibility = View.VISIBLE
                // Inside this block, setCardBackgroundColor resolves to the card, not to the
                // border view.
                setCardBackgroundColor(Color.WHITE)
            } else {
                visibility = View.GONE
                setCardBackgroundColor(defaultCardColor)
            }
        }
        if (toolGroup.tools.size > 1) {
            // Calculate text width for gradient
            binding.title.apply {
                val textWidth = paint.measureText(text.toString())
                // Create gradient for text
                paint.shader = LinearGradient(
                    0f, 0f,
                    textWidth,
                    textSize,
                    gradientColors,
                    null,
                    Shader.TileMode.CLAMP
                )
                invalidate()
            }
        } else {
            binding.title.apply {
                // Clears any gradient left by an earlier multi-tool group, since this view may be
                // reused.
                paint.shader = null
                setTextColor(ContextCompat.getColor(this@SuggestionToolItemView.context, R.color.textDark))
            }
        }
    }
}
