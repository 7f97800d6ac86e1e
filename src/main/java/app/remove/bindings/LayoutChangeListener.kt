/*
 * Handles layout changes for several unrelated targets. The kind picks the work and the type that
 * target is cast to, so a mismatched target throws ClassCastException. Kinds 0 to 4 are handled by
 * the first when block and kinds 5 and up by the second. Most kinds detach after the first layout
 * so their work runs once, but kinds 2 and 3 stay attached and run on every layout.
 */
package app.remove.bindings

import android.graphics.Color
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.D1_2
import androidx.appcompat.widget.SearchView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomappbar.BottomAppBar
import panels.AnchorPanel
import app.preferences.GradientTextSpan
import app.pro.photo.R
import ixvelio.app.remove.screen.editor.customview.TemplateMenuView
import ixvelio.app.remove.screen.editor.stickers.StickerMenuView
import ixvelio.app.remove.screen.removeobj.brushview.IxveLioPadView
import ixvelio.app.remove.screen.setting.SettingActivity

class LayoutChangeListener(val target: Any, val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        when(kind) {
            // Detaching first makes the hide run only once. These are the same steps the
            // ViewSlider constructor takes directly when the view is already laid out.
            0 -> {view.removeOnLayoutChangeListener(this)
                val slider = target as ViewSlider
                val sliderView = slider.view
                val position = slider.position
                val offsetFor = position.offsetFor(view)
                ViewSlider.applyTranslation(slider, sliderView, position.axis, offsetFor)
                slider.view.visibility = View.GONE}
            1 -> {view.removeOnLayoutChangeListener(this)

                val stub = target as ViewStubLazy
                // When animate is set, the overlay slider slides the view in, but a null overlay
                // shows nothing; otherwise the inflated view is simply made visible.
                if (stub.animate) {
                    stub.overlay?.animateVisibility(null, true)
                } else {
                    (stub.inflatedView as View?)?.visibility = View.VISIBLE
                }}
            // Each layout sets anchorX to the view's on-screen x and fills the panel's
            // visibleFrame in place with the window's visible display area.
            2 -> {val panelView = target as AnchorPanel
                val panelView2 = view
                val location = IntArray(2)
                panelView2.getLocationOnScreen(location)
                panelView.anchorX = location[0]
                panelView2.getWindowVisibleDisplayFrame(panelView.visibleFrame)
                }
            3 -> {target as androidx.appcompat.widget.SearchView
                val anchor = target.x
                // An anchor 1 pixel wide or less counts as unmeasured and leaves the dropdown
                // unchanged.
                if (anchor.width > 1) {
                    val resources = target.context.resources
                    val paddingLeft = target.r.paddingLeft
                    val rect = Rect()
                    val isRtl = D1_2.a(target)
                    val dimensionPixelSize = if (target.M) {
                        resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width) + resources.getDimensionPixelSize(
                            R.dimen.abc_dropdownitem_text_padding_left
                        )
                    } else {
                        0
                    }
                    target.p.dropDownBackground.getPadding(rect)
                    // In RTL the offset is minus the background's left padding. Otherwise, for
                    // example, paddingLeft 16, rect.left 4 and an inset of 0 give 16 − 4 = 12.
                    target.p.dropDownHorizontalOffset =
                        if (isRtl) -rect.left else paddingLeft - (rect.left + dimensionPixelSize)
                    // The width adds both background paddings and the inset to the anchor width,
                    // less paddingLeft: 300 + 4 + 4 + 0 − 16 = 292.
                    target.p.dropDownWidth =
                        anchor.width + rect.left + rect.right + dimensionPixelSize - paddingLeft
                }}
            4 -> {target as BottomAppBar.Behavior
                throw NullPointerException()}
        }
        when(kind) {
            // handled by the block above
            0, 1, 2, 3, 4 -> {}
            // Detaches from the pad view's image view, not from view, so if another view reported
            // the change the listener stays on that view.
            5 -> {val ixveLioPadView = target as IxveLioPadView
                ixveLioPadView.updateLayout()
                (ixveLioPadView.binding.imageView as ImageView).removeOnLayoutChangeListener(this)}
            6 -> {view.removeOnLayoutChangeListener(this)
                val settingActivity = target as SettingActivity
                val settingBinding = settingActivity.binding
                // The gradient span is sized from the title view's width and line height, and
                // these are only known after layout.
                val sb = SpannableStringBuilder()
                sb.append(
                    settingActivity.getString(app.pro.photo.R.string.watch_ad_for_free_title), GradientTextSpan(
                        Color.parseColor("#0DFFFF"), Color.parseColor("#A400BF"),
                        settingActivity.binding.titleView.width, settingActivity.binding.titleView.lineHeight
                    ), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                settingBinding.titleView.text = SpannedString(sb)}
            7 -> {view.removeOnLayoutChangeListener(this)
                val templateMenuView = target as TemplateMenuView
                TemplateMenuView.syncTabWithScroll(
                    templateMenuView,
                    templateMenuView.layoutManager.findFirstVisibleItemPosition()
                )}
            else -> {view.removeOnLayoutChangeListener(this)
                // Any kind above 7 expects a StickerMenuView and passes its pageCallback to the
                // pager's b after the first layout.
                val stickerMenuView: StickerMenuView = (target as StickerMenuView)
                ((stickerMenuView.binding.viewPager as ViewPager2).b(stickerMenuView.pageCallback))}

        }
    }
}
