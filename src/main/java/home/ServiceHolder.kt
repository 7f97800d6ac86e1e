package home

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.common.dpToPx
import app.model2.ItemSize
import app.model2.SnapService

/** One service tile of a service grid ([ServiceModel]): the service's icon over its short label. */
class ServiceHolder(context: Context) : LinearLayout(context) {
    val iconView = ImageView(context)
    val labelView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(iconView)
        labelView.gravity = Gravity.CENTER
        addView(labelView)
    }

    /** Shows [service]; a [ItemSize.MEDIUM] tile has a larger icon and label than a small one. */
    fun bind(service: SnapService, size: ItemSize) {
        val iconPx = dpToPx(if (size == ItemSize.MEDIUM) 40f else 28f)
        iconView.layoutParams = LayoutParams(iconPx, iconPx)
        iconView.setImageResource(service.iconRes)
        labelView.setText(service.shortLabelRes)
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (size == ItemSize.MEDIUM) 14f else 12f)
    }
}
