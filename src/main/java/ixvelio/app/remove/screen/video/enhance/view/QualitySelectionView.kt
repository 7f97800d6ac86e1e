/*
 * Lets the user choose between FHD and 2K output, marking the chosen option's layout as selected
 * and exposing the choice through currentQuality. setMinQuality shows or hides each option based
 * on the video size and moves the selection to the first visible one, while setPro controls the
 * description labels.
 */
package ixvelio.app.remove.screen.video.enhance.view

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.bumptech.glide.c_2
import databinding.VideoQualityLayoutBinding as ColorItemBinding
import app.video.slider.QualityLevel
import ixvelio.app.remove.R

class QualitySelectionView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs, 0) {
    private val binding = ColorItemBinding.bind(
        LayoutInflater.from(context)
            .inflate(R.layout.video_quality_layout, this, false)
            .also { addView(it) }
    )

    /**
     * Starts at FHD; only setSelection changes it.
     */
    var currentQuality: QualityLevel = QualityLevel.QUALITY_FHD
        private set

    /** The selected quality, under the name the enhancer screen compares it by. */
    val currentLevel: QualityLevel get() = currentQuality

    init {
        with(binding) {
            c_2.M(layoutHd) { onHdClick() }
            c_2.M(layout2k) { on2kClick() }
            setSelection(currentQuality)
        }
    }


    private fun onHdClick() {
        setSelection(QualityLevel.QUALITY_FHD)
    }

    private fun on2kClick() {
        setSelection(QualityLevel.QUALITY_2K)
    }

    private fun setSelection(quality: QualityLevel) {
        currentQuality = quality
        // Exactly one of the two layouts is marked selected.
        binding.layoutHd.isSelected = quality == QualityLevel.QUALITY_FHD
        binding.layout2k.isSelected = quality == QualityLevel.QUALITY_2K
    }

    fun setMinQuality(quality: Size) {
        with(binding) {
            // HD stays visible when the size fits 1080x1920 in either orientation, so both
            // 1080x1920 and 1920x1080 keep it.
            val compare1 = quality.width<=1080 && quality.height<=1920
            val compare2 = quality.height<=1080 && quality.width<=1920
            val layoutHdEnable = compare1 || compare2
            layoutHd.isVisible = layoutHdEnable
            // layout2kOk is true when the size exceeds 1080x2048 in both orientations, and in that
            // case 2K is hidden. A 1440x2560 video hides it; a 1080x1920 video keeps it.
            val layout2kOk = ((quality.width > 1080 || quality.height > 2048) &&
                    (quality.height > 1080 || quality.width > 2048))
            layout2k.isVisible = !layout2kOk
            // If neither option is visible, the previous selection stays unchanged.
            if (binding.layoutHd.isVisible) setSelection(QualityLevel.QUALITY_FHD)
            else if (binding.layout2k.isVisible) setSelection(QualityLevel.QUALITY_2K)
        }
    }

    fun setPro(isPro: Boolean) {
        // The description labels are shown only to users who are not pro.
        binding.tvHdDes.isVisible = !isPro
        binding.tv2kDes.isVisible = !isPro
    }
}
