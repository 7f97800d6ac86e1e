/*
 * Builds one object chosen by the kind code each time invoke runs. Kinds 0 and 1 open the premium
 * plan screen for the limited-deal popup. Kinds 2 to 17 create editor views, paints or helpers set
 * up with fixed sizes and colors, and any other kind returns the cache directory after creating
 * it. Nothing is stored between calls, and the caller must cast the Any result to the type its
 * kind yields.
 */
package app.ui

import android.content.Context
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import app.bitmap.BitmapConfigs
import app.callbacks.ActionCallback
import app.common.ViewUtils
import app.compat.ContextColors
import app.core.ImageProcessor
import app.passport.ui.PlanType
import app.passport.ui.PremiumPlanNavigator
import app.placeholder.PlaceholderView
import app.preferences.PreferenceFlow
import minebex.border.BorderBackgroundView
import minebex.border.FlippableBitmapView
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.screen.crop.CropMenuEpoxyController
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView
import ixvelio.app.remove.screen.editor.filter.lut.LutFilterMenuView
import ixvelio.app.remove.screen.minebex.bottommenu.adjust.CollageAdjustSubMenuView
import ixvelio.app.remove.screen.minebex.bottommenu.filter.CollageFilterSubMenuView
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.screen.video.enhance.view.VideoTrimmerView
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerBackgroundView

class EditorViewFactory(val context: Context, val kind: Int) : ActionCallback {
    override fun invoke(): Any {
        val context = context
        return when (kind) {
            0 -> {
                // Kinds 0 and 1 behave identically; the branch value is Unit because startActivity
                // returns nothing.
                val intent = PremiumPlanNavigator.createIntent(context, "limited_deal_popup", PlanType.LIMITED_DEAL, 8)
                context.startActivity(intent)
            }
            1 -> {
                val intent = PremiumPlanNavigator.createIntent(context, "limited_deal_popup", PlanType.LIMITED_DEAL, 8)
                context.startActivity(intent)
            }
            2 -> {
                AdjustMenuView(context, null, 6).apply {
                    // -1 is MATCH_PARENT, so the menu fills the width at a fixed 130 dp height
                    // converted to pixels.
                    layoutParams = LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(130f)).apply {
                        gravity = Gravity.CENTER
                    }
                }
            }
            3 -> {
                EditorBottomBar(context, null).apply {
                    layoutParams = LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(38f))
                    // Bottom bars for kinds 3 and 5 differ only in their title string; both hide
                    // the done button and show apply.
                    setDoneButtonVisible(false)
                    setApplyButtonVisible(true)
                    val title = context.getString(R.string.adjust)
                    setTitle(title)
                }
            }
            4 -> {
                LutFilterMenuView(context, null).apply {
                    layoutParams = LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(130f)).apply {
                        gravity = Gravity.CENTER
                    }
                }
            }
            5 -> {
                EditorBottomBar(context, null).apply {
                    layoutParams = LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(38f))
                    setDoneButtonVisible(false)
                    setApplyButtonVisible(true)
                    val title = context.getString(R.string.filter)
                    setTitle(title)
                }
            }
            6 -> {
                // The flippable bitmap view fills its parent in both directions.
                FlippableBitmapView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(-1, -1)
                }
            }
            7 -> {
                View(context).apply {
                    // Kind 7 is a 2 dp vertical line spanning full height and kind 8 a 2 dp
                    // horizontal line spanning full width. Both are white and start as GONE, so a
                    // caller must make them visible.
                    layoutParams = FrameLayout.LayoutParams(ViewUtils.dpToPx(2f), -1).apply {
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                    setBackgroundColor(ContextColors.getColor(context, R.color.white))
                    visibility = View.GONE
                }
            }
            8 -> {
                View(context).apply {
                    layoutParams = FrameLayout.LayoutParams(-1, ViewUtils.dpToPx(2f)).apply {
                        gravity = Gravity.CENTER_VERTICAL
                    }
                    setBackgroundColor(ContextColors.getColor(context, R.color.white))
                    visibility = View.GONE
                }
            }
            9 -> {
                BorderBackgroundView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(-1, -1)
                    // Starts GONE, taking no layout space until shown.
                    visibility = View.GONE
                }
            }
            10 -> {
                // PlaceholderView is returned with no layout params, so the parent applies its
                // defaults when it is added.
                PlaceholderView(context)
            }
            11 -> {
                val dataStore = ViewUtils.getDataStore(context).data
                // Wraps the data flow of the DataStore from ViewUtils.getDataStore, together with
                // the argument 5.
                PreferenceFlow(dataStore, 5)
            }
            12 -> {
                Paint().apply {
                    isAntiAlias = true
                    color = ContextColors.getColor(context, R.color.color_top_mask)
                    // Alpha 177 of 255 leaves the mask about 69 percent opaque.
                    alpha = 177
                }
            }
            13 -> {
                Paint().apply {
                    isAntiAlias = true
                    color = ContextColors.getColor(context, R.color.colorPrimary)
                }
            }
            14 -> {
                ImageProcessor(context).build()
            }
            15 -> {
                CropMenuEpoxyController(context)
            }
            16 -> {
                LayerBackgroundView(context, null).apply {
                    // generateViewId gives a unique id at runtime, so views from kinds 16 and 17
                    // can be referenced without a resource id.
                    id = View.generateViewId()
                    layoutParams = FrameLayout.LayoutParams(-1, -1).apply {
                        gravity = Gravity.CENTER
                    }
                }
            }
            17 -> {
                AppCompatImageView(context).apply {
                    id = View.generateViewId()
                    layoutParams = FrameLayout.LayoutParams(-1, -1).apply {
                        gravity = Gravity.CENTER
                    }
                }
            }
            else -> {
                val defaultConfigs = BitmapConfigs.configs
                // A null cacheDir throws IllegalStateException. The result of mkdirs is ignored,
                // so the directory is returned whether or not creation succeeded.
                val cacheDir = context.cacheDir ?: throw IllegalStateException("cacheDir == null")
                cacheDir.mkdirs()
                cacheDir
            }
        }
    }
}
