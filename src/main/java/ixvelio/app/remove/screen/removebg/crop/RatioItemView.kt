/*
 * Epoxy item view for one ratio in the picker. ratio, itemSelected and clickListener are set as
 * model props, then useProps applies them together. It sizes the icon to the ratio's shape, picks
 * the drawable and label, and copies the selection and click listener onto the root.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import binding.ColorItemBinding
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ixvelio.app.remove.R
import util.dpToPx

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class RatioItemView(context: Context) : FrameLayout(context) {
    /**
     * This must be set before useProps runs, or reading it throws.
     */
    @set:ModelProp
    lateinit var ratio: Ratio

    @set:ModelProp
    var itemSelected: Boolean = false

    /**
     * This is the longest side, in pixels, of a non-square custom icon.
     */
    private val itemSize: Int = 32.dpToPx(context)

    private val binding = ColorItemBinding.inflate(LayoutInflater.from(context), this, false)
        .apply { addView(this.root) }

    @set:CallbackProp
    var clickListener: OnClickListener? = null

    @AfterPropsSet
    fun useProps() {
        // LayoutParams resolves to FrameLayout's nested class, so the cast throws if the image
        // holds params of another type.
        val layoutParams = binding.image.layoutParams as LayoutParams
        // Custom ratios are scaled so that the longer side fills itemSize.
        val (width, height) = when (val ratio = ratio) {
            Ratio.Free -> 30.dpToPx(context) to 24.dpToPx(context)
            Ratio.Original -> 28.dpToPx(context) to 28.dpToPx(context)
            is Ratio.Custom -> when (ratio.width) {
                // Square custom ratios use 28dp, not itemSize, which matches the Original icon.
                ratio.height -> 28.dpToPx(context).let { it to it }
                else -> when {
                    // For example, 16:9 with itemSize 64px gives 64 x 36, since 9*64/16 = 36; the
                    // integer division truncates.
                    ratio.width > ratio.height -> itemSize to (ratio.height * itemSize / ratio.width)
                    else -> (ratio.width * itemSize / ratio.height) to itemSize
                }
            }
        }

        layoutParams.width = width
        layoutParams.height = height
        // Reassigning the params applies the new size to the image.
        binding.image.layoutParams = layoutParams

        when (ratio) {
            Ratio.Free -> binding.image.setImageResource(R.drawable.ic_crop_free)
            Ratio.Original -> binding.image.setImageResource(R.drawable.ic_crop_original)
            is Ratio.Custom -> binding.image.setImageResource(R.drawable.ic_crop_ratio)
        }

        when (val ratio = ratio) {
            Ratio.Free -> resources.getString(R.string.crop_free)
            Ratio.Original -> resources.getString(R.string.crop_original)
            is Ratio.Custom -> "${ratio.width}:${ratio.height}"
        }.also {
            binding.label.text = it
        }

        // Every prop is reapplied on each bind because Epoxy reuses views.
        binding.root.isSelected = itemSelected
        // A null listener clears one left from a previous bind.
        binding.root.setOnClickListener(clickListener)
    }
}
