package ixvelio.app.remove.screen.selective

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import callbacks.TapCallback
import app.ui.DispatchLambda
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import app.media.gallery.MediaQueryFunction
import app.passport.ui2.NorviTraClickHandler
import preview.touch.TouchDragListener

/**
 * Lớp phủ chứa các MaskPointView trên ảnh — kéo/chạm để chọn và di chuyển điểm.
 */
class MaskPointBoardView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var callbacks: MaskPointCallback? = null

    /** The screen's handler under the name the tap handling uses. */
    val callback: MaskPointCallback? get() = callbacks

    /** The screen's handler under the name the drag-end handling uses. */
    val listener: MaskPointCallback? get() = callbacks

    /** The point views, in the order they were added. */
    val points: List<MaskPointView> get() = maskPointViews

    /**
     * Both layers fill the board; the overlay is added after the point container, so it is drawn
     * above the points.
     */
    private val childContainer = FrameLayout(getContext()).apply {
        layoutParams = LayoutParams(-1, -1)
    }

    private val overlayView: View = View(getContext()).apply {
        layoutParams = LayoutParams(-1, -1)
    }

    private val maskPointViews = ArrayList<MaskPointView>()
    private var view: View? = null
    private var touchDragListener: TouchDragListener? = null

    private fun init() {
        addView(childContainer)
        addView(overlayView)

        // Shared holders so the drag callbacks can see the same touch start position.
        val startX = Ref.FloatRef()
        val startY = Ref.FloatRef()
        touchDragListener = TouchDragListener(
            getContext(), this,
            TapCallback(this, 3),
            NorviTraClickHandler(5, startX, startY),
            MediaQueryFunction(startX, startY, this, 1),
            DispatchLambda(startX, startY, this, 9),
        )
        setOnTouchListener(touchDragListener)
    }

    /** Shows every point, or only the selected one ([visible] false, e.g. while a slider is dragged). */
    fun setPointsVisible(visible: Boolean) = updateVisibility(visible)

    fun updateVisibility(isShowAll: Boolean) {
        for (maskPointView in maskPointViews) {
            // Hiding all still keeps the selected point visible.
            if (isShowAll || maskPointView.selecting) {
                maskPointView.visibility = View.VISIBLE
            } else {
                maskPointView.visibility = View.GONE
            }
        }
    }

    /** Cập nhật giá trị adjust (làm tròn) hiển thị trên MaskPointView đang [MaskPointView.selecting]. */
    fun setAdjustValue(value: Float) {
        for (maskPointView in maskPointViews) {
            if (maskPointView.selecting) {
                // Only the first selected view gets the rounded text, e.g. 12.6 shows "13".
                maskPointView.setMaskPointText(value.roundToInt().toString())
                return
            }
        }
    }

    /**
     * Đồng bộ danh sách MaskPointView với [maskPoints]: xoá view của điểm đã bị
     * xoá/đổi, tạo view cho điểm mới, và update UI của điểm còn lại.
     */
    fun setMaskPoints(maskPoints: List<MaskPoint>) {
        val pointIds = maskPoints.map { it.id }.toSet()

        // Filtering into a copy first avoids changing maskPointViews while iterating over it;
        // views whose point has no id match are removed.
        for (maskPointView in maskPointViews.filter { it.maskPoint?.id !in pointIds }) {
            childContainer.removeView(maskPointView)
            maskPointViews.remove(maskPointView)
        }

        for (point in maskPoints) {
            val existingMaskPoint = maskPointViews.firstOrNull { it.maskPoint?.id == point.id }
            if (existingMaskPoint != null) {
                // Matching by id keeps the existing view, so it only gets the new point data.
                existingMaskPoint.maskPoint = point
            } else {
                val maskPointView = MaskPointView(getContext())
                maskPointView.layoutParams = LayoutParams(-2, -2)
                maskPointViews.add(maskPointView)
                childContainer.addView(maskPointView)
                maskPointView.maskPoint = point
            }
        }
    }

    /** Đánh dấu điểm [selectedMaskPoint] đang được chọn và chĩa touch listener vào đó. */
    fun setSelectedMaskPoint(selectedMaskPoint: MaskPoint?) {
        for (maskPointView in maskPointViews) {
            // A null selection matches only views whose point is null, so normally all are
            // deselected.
            val selected = maskPointView.maskPoint?.id == selectedMaskPoint?.id
            maskPointView.selecting = selected
            // Drags move the selected point; with nothing selected the previous target is kept.
            if (selected) touchDragListener?.targetView = maskPointView
        }
    }

    init {
        init()
    }

}
