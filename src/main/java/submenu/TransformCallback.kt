/*
 * Applies transform submenu actions to the editor layer by tag: 0 flips horizontally, 1 flips
 * vertically, 2 rotates by 90, 3 resets to the input item, and any other tag follows the transform
 * switch. Each change builds a copied item with a new transformInfo and passes it to notifyItem.
 * Tags 0 to 3 force the switch on first, and tags 0 to 2 then log an analytics event with an empty
 * Bundle.
 */
package submenu

import analytics.AnalyticsHolder
import android.os.Bundle
import app.editor.layers.copy
import com.google.android.material.switchmaterial.SwitchMaterial
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuTransformView

class TransformCallback(val transformView: EditorSubMenuTransformView, val tag: Int) :
    (Any?) -> Unit {
    override fun invoke(v: Any?) {
        when(tag) {
            0 -> {
                (transformView.binding.transformSwitchLayout.switchView as SwitchMaterial).isChecked = true
                transformView.apply {
                    val item = item
                    val transformInfo = item.transformInfo
                    // On a vertically rotated layer the on-screen horizontal flip is a flip of the Y scale
                    notifyItem(
                        item.copy(
                            transformInfo = if (EditorSubMenuTransformView.isVerticalAngle(transformInfo.rotation)) {
                                // For example, scaleY 1 becomes -1 here, and a second tap turns it
                                // back to 1.
                                transformInfo.copy(
                                    scaleY = -transformInfo.scaleY
                                )
                            } else {
                                transformInfo.copy(
                                    scaleX = -transformInfo.scaleX
                                )
                            }
                        )
                    )
                }
                val bundle = Bundle()
                AnalyticsHolder.getAnalytics().logEvent("SNAP_BG_LAYER_EDITOR_TRANSFORM_CLICK_HORIZONTAL", bundle)
            }
            1 -> {
                (transformView.binding.transformSwitchLayout.switchView as SwitchMaterial).isChecked = true
                transformView.apply {
                    val item = item
                    val transformInfo = item.transformInfo
                    notifyItem(
                        item.copy(
                            transformInfo = if (EditorSubMenuTransformView.isVerticalAngle(transformInfo.rotation).not()) {
                                transformInfo.copy(
                                    scaleY = -transformInfo.scaleY
                                )
                            } else {
                                transformInfo.copy(
                                    scaleX = -transformInfo.scaleX
                                )
                            }
                        )
                    )
                }
                val bundle = Bundle()
                AnalyticsHolder.getAnalytics().logEvent("SNAP_BG_LAYER_EDITOR_TRANSFORM_CLICK_VERTICAL", bundle)
            }
            2 -> {
                (transformView.binding.transformSwitchLayout.switchView as SwitchMaterial).isChecked = true
                transformView.apply {
                    // The rotation is not wrapped, so 270 becomes 360 and then 450 on repeated
                    // taps.
                    val rotation = item.transformInfo.rotation
                    notifyItem(
                        item.copy(
                            transformInfo = item.transformInfo.copy(
                                rotation = (rotation + 90)
                            )
                        )
                    )
                }
                val bundle = Bundle()
                AnalyticsHolder.getAnalytics().logEvent("SNAP_BG_LAYER_EDITOR_TRANSFORM_CLICK_90DEG", bundle)
            }
            3 -> {
                (transformView.binding.transformSwitchLayout.switchView as SwitchMaterial).isChecked = true
                transformView.apply {
                    // Resetting passes inputItem unchanged, so the layer returns to the item as it
                    // was given.
                    notifyItem(inputItem)
                }
            }
            else -> {
                // When the switch is on, the transform kept in the view's transformInfo property
                // is reapplied to the item. When it is off, the item's current transform is first
                // stored in that property and inputItem is notified, so turning the switch back on
                // restores the stored transform.
                if ((transformView.binding.transformSwitchLayout.switchView as SwitchMaterial).isChecked) {
                    transformView.apply {
                        notifyItem(item.copy(transformInfo = transformInfo))
                    }

                } else {
                    transformView.apply {
                        transformInfo = item.transformInfo
                        notifyItem(inputItem)
                    }

                }

            }
        }

    }

}
