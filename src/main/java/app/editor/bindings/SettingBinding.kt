/*
 * Gives the settings screen's views as fields, all resolved when the binding is made. Both inflate
 * overloads end in bind. bind casts the root to LinearLayout and looks up every row, switch and
 * text by id, so a layout lacking any of them fails at binding time rather than on first use.
 */
package app.editor.bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.setting.DiscountView

/** View binding of the settings screen (layout activity_setting), used by SettingActivity and its listeners. */
class SettingBinding(
    private val rootView: LinearLayout,
    @JvmField val backButton: ImageView,
    @JvmField val proBanner: View,
    @JvmField val titleView: TextView,
    @JvmField val ctaSignIn: TextView,
    @JvmField val accountName: TextView,
    @JvmField val upgradeLayout: LinearLayout,
    @JvmField val signOutLayout: LinearLayout,
    @JvmField val watermarkLayout: LinearLayout,
    @JvmField val watermarkSwitch: SwitchCompat,
    @JvmField val watermarkDivider: View,
    @JvmField val privacyOptionsLayout: LinearLayout,
    @JvmField val removeAdsLayout: LinearLayout,
    /** The editor settings row. */
    @JvmField val editorSettingLayout: LinearLayout,
    @JvmField val shareLayout: LinearLayout,
    @JvmField val rateLayout: LinearLayout,
    @JvmField val feedbackLayout: LinearLayout,
    @JvmField val versionText: TextView,
    @JvmField val discountView: DiscountView,
) : ViewBinding {

    /** The switch of the watermark row: tapping the row toggles it. */
    val toggleSwitch: SwitchCompat get() = watermarkSwitch

    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * The resulting root has no parent; the caller must place getRoot itself.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SettingBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SettingBinding {
            // Inflating with attachToRoot false lets parent supply layout params while still
            // returning the inflated root itself, which is what bind must receive. Inflating with
            // true would return parent instead.
            val root = inflater.inflate(R.layout.activity_setting, parent, false)
            // When attachToParent is true but parent is null, nothing is attached and the
            // unattached binding is still returned.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * requireViewById throws IllegalArgumentException when an id is missing under root; it is
         * a View method from API 28 on. The arguments are positional, and many are LinearLayout,
         * so a swapped pair would compile unnoticed.
         */
        @JvmStatic
        fun bind(root: View): SettingBinding = SettingBinding(
            root as LinearLayout,
            root.requireViewById<ImageView>(R.id.setting_back_button),
            root.requireViewById<View>(R.id.setting_pro_banner),
            root.requireViewById<TextView>(R.id.setting_title_view),
            root.requireViewById<TextView>(R.id.setting_cta_sign_in),
            root.requireViewById<TextView>(R.id.setting_account_name),
            root.requireViewById<LinearLayout>(R.id.setting_upgrade_layout),
            root.requireViewById<LinearLayout>(R.id.setting_sign_out_layout),
            root.requireViewById<LinearLayout>(R.id.setting_watermark_layout),
            root.requireViewById<SwitchCompat>(R.id.setting_watermark_switch),
            root.requireViewById<View>(R.id.setting_watermark_divider),
            root.requireViewById<LinearLayout>(R.id.setting_privacy_options_layout),
            root.requireViewById<LinearLayout>(R.id.setting_remove_ads_layout),
            root.requireViewById<LinearLayout>(R.id.setting_editor_layout),
            root.requireViewById<LinearLayout>(R.id.setting_share_layout),
            root.requireViewById<LinearLayout>(R.id.setting_rate_layout),
            root.requireViewById<LinearLayout>(R.id.setting_feedback_layout),
            root.requireViewById<TextView>(R.id.setting_version_text),
            root.requireViewById<DiscountView>(R.id.setting_discount_view),
        )
    }
}
