/*
 * A CardView that keeps a set aspect ratio inside a ConstraintLayout and nudges its measured size
 * toward an even width and height. applyAspectRatio stores the ratio and writes it as the
 * constraint dimensionRatio. onMeasure reads the stored ratio, so the even-size search runs only
 * after applyAspectRatio has been called.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.preview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import ixvelio.app.remove.melvovan.data.template.AspectRatio

class EditorPreviewLayout(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {


    lateinit var aspectRatio: AspectRatio

    /**
     * The cast throws unless the view already has ConstraintLayout.LayoutParams. For example, a 16
     * by 9 ratio becomes "16:9".
     */
    fun applyAspectRatio(aspectRatio: AspectRatio) {
        this.aspectRatio = aspectRatio
        val layoutParams = layoutParams as ConstraintLayout.LayoutParams
        layoutParams.dimensionRatio = "${aspectRatio.width}:${aspectRatio.height}"
        setLayoutParams(layoutParams)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var w = View.MeasureSpec.getSize(widthMeasureSpec)
        var h = View.MeasureSpec.getSize(heightMeasureSpec)

        // The isInitialized check keeps the lateinit ratio from being read before it is set.
        if (::aspectRatio.isInitialized && (w % 2 != 0 || h % 2 != 0)) {
            // Look for an even width, at most 100 px smaller, whose height at the aspect ratio is even too
            for (maxW in w - 1 downTo w - 100) {
                if (maxW % 2 == 0) {
                    // Example: w 1081 at 16:9 first tries 1080, whose height 607 is odd, then
                    // 1078, which gives 606, so both are even.
                    val maxH = (maxW.toFloat() * aspectRatio.height / aspectRatio.width).toInt()
                    if (maxH % 2 == 0) {
                        w = maxW
                        h = maxH
                        break
                    }
                }
            }
        }

        // AT_MOST only caps the size. If no even pair turns up within 100 px, the original odd
        // sizes pass through unchanged.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST))
    }
}
