package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat
import ixvelio.app.remove.R

/** The super-erase ("VelvaVel") toggle of the remove-object screen: a labelled switch. */
class VelvaVelSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** View binding of the switch layout. */
    class Binding(val root: View, val switchView: SwitchCompat) {
        /** The switch under the name the demo editor reads it by. */
        val velvaVelSwitch: SwitchCompat get() = switchView
    }

    val binding: Binding

    /** The binding under the name the demo editor reads it by. */
    val viewBinding: Binding get() = binding

    private var onSwitchClick: ((Boolean) -> Unit)? = null

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_velva_vel_switch, this, true)
        binding = Binding(root, root.requireViewById<SwitchCompat>(R.id.switchView))
        binding.switchView.setOnClickListener { onSwitchClick?.invoke(binding.switchView.isChecked) }
    }

    fun setVelvaVelChecked(checked: Boolean) {
        binding.switchView.isChecked = checked
    }

    fun setOnSwitchClickListener(listener: (Boolean) -> Unit) {
        onSwitchClick = listener
    }
}
