package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import brush.BrushMode
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import drawing.PlusV2
import ixvelio.app.remove.R
import tooltip.EditorTool

/**
 * The manual tools of the remove-object screen: brush, lasso and restore tabs, and for the brush
 * and restore tabs a brush size slider with minus and plus steps.
 */
class ManualToolsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /** A tab of the manual tools and the canvas mode it draws in. */
    enum class Tab(val titleRes: Int, val brushMode: BrushMode, val tool: PlusV2) {
        BRUSH(R.string.manual_tools_brush, BrushMode.BRUSH, PlusV2.BRUSH),
        LASSO(R.string.manual_tools_lasso, BrushMode.BRUSH, PlusV2.LASSO),
        RESTORE(R.string.manual_tools_restore, BrushMode.RESTORE, PlusV2.BRUSH),
    }

    class Binding(
        val tabLayout: TabLayout,
        val slider: Slider,
        val brushMinus: ImageView,
        val brushPlus: ImageView,
        val brushGroup: Group,
        val lassoGroup: Group,
    )

    val binding: Binding

    /** Brush size changes: whether the drag is still going on, and the size. */
    var onBrushSizeChanged: ((Boolean, Int) -> Unit)? = null

    /** The brush size callback under the name the slider listeners use. */
    var onSizeChanged: ((Boolean, Int) -> Unit)?
        get() = onBrushSizeChanged
        set(value) {
            onBrushSizeChanged = value
        }

    private var onBrushTypeChanged: ((PlusV2) -> Unit)? = null
    /** Told which tab is selected; set through [setOnTabChanged]. */
    var onTabChanged: ((Tab) -> Unit)? = null
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.view_manual_tools, this, true)
        binding = Binding(
            requireViewById<TabLayout>(R.id.manualTabs),
            requireViewById<Slider>(R.id.brushSlider),
            requireViewById<ImageView>(R.id.brushMinus),
            requireViewById<ImageView>(R.id.brushPlus),
            requireViewById<Group>(R.id.brushGroup),
            requireViewById<Group>(R.id.lassoGroup),
        )
        for (tab in Tab.entries) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tab.titleRes))
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = selectTab(Tab.entries[tab.position])
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.slider.addOnChangeListener { slider, value, fromUser ->
            if (fromUser) onBrushSizeChanged?.invoke(true, value.toInt())
        }
        binding.slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {}
            override fun onStopTrackingTouch(slider: Slider) {
                onBrushSizeChanged?.invoke(false, slider.value.toInt())
            }
        })
        binding.brushMinus.setOnClickListener { stepSize(-5f) }
        binding.brushPlus.setOnClickListener { stepSize(5f) }
    }

    private fun stepSize(delta: Float) {
        val slider = binding.slider
        slider.value = (slider.value + delta).coerceIn(slider.valueFrom, slider.valueTo)
        onBrushSizeChanged?.invoke(false, slider.value.toInt())
    }

    /** Brush tabs show the size controls, the lasso tab its hint. */
    private fun selectTab(tab: Tab) {
        binding.brushGroup.visibility = if (tab == Tab.LASSO) View.GONE else View.VISIBLE
        binding.lassoGroup.visibility = if (tab == Tab.LASSO) View.VISIBLE else View.GONE
        onBrushTypeChanged?.invoke(tab.tool)
        onTabChanged?.invoke(tab)
    }

    /** Tells the brush type listener the tool of the selected tab (the brush when none is selected). */
    fun notifyBrushType() {
        val position = binding.tabLayout.selectedTabPosition
        onBrushTypeChanged?.invoke(Tab.entries.getOrNull(position)?.tool ?: PlusV2.BRUSH)
    }

    fun setOnBrushSizeChanged(listener: (Int) -> Unit) {
        onBrushSizeChanged = { _, size -> listener(size) }
    }

    fun setOnBrushTypeChanged(listener: (PlusV2) -> Unit) {
        onBrushTypeChanged = listener
    }

    fun setOnTabChanged(listener: (Tab) -> Unit) {
        onTabChanged = listener
    }

    /** The manual tools are shown only while the manual tool set is chosen. */
    fun showTool(tool: EditorTool) {
        visibility = if (tool == EditorTool.MANUAL) View.VISIBLE else View.GONE
    }
}
