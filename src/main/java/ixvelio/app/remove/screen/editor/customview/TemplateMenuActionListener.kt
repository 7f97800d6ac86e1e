/*
 * Handles clicks on the template menu, with the constructor id choosing the action. An id of 0
 * only flags the view as user-interacted, and 1 asks for confirmation before reverting the applied
 * template effect. Any other id opens the template list screen for a result. The last two actions
 * reach the activity through the view's callbacks, which must be a TemplateMenuCallbacksImpl whose
 * host has an aiEffectTarget that is an EditorActionHandler. A null at either step makes the click
 * do nothing, while a wrong type throws ClassCastException.
 */
package ixvelio.app.remove.screen.editor.customview

import analytics.AnalyticsHolder
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.remove.premium.BaseActivity
import app.editor.EditorActionHandler
import navigation.createContainerIntent
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListFragment

class TemplateMenuActionListener(
    val view: TemplateMenuView, val id: Int
) : View.OnClickListener {

    override fun onClick(v: View) {

        when (id) {

            0 -> view.userInteracted = true

            // Asks for confirmation before reverting the applied template
            1 -> {
                val callbacks = view.callbacks
                if (callbacks != null) {
                    val aiEffectListener = (callbacks as TemplateMenuCallbacksImpl).host.aiEffectTarget
                    if (aiEffectListener != null) {
                        val activity = (aiEffectListener as EditorActionHandler).activity
                        // The revert runs only from the confirm lambda; the empty second lambda
                        // makes cancel do nothing.
                        BaseActivity.showDefaultConfirmDialog(activity,
                            activity.getString(R.string.melvovan_dialog_template_confirm_revert_title),
                            activity.getString(R.string.melvovan_dialog_template_confirm_revert_btn),
                            activity.getString(R.string.melvovan_dialog_template_confirm_revert_des),
                            {
                                activity.revertTemplateEffect()
                            },
                            {},
                            4
                        )
                        // Logged when the dialog is shown, before and regardless of the user's
                        // choice.
                        AnalyticsHolder.instance().logEvent("PREVIEW_TEMPLATE_CLICK_REVERT", Bundle())
                    }
                }
            }

            // Opens the full template list
            else -> {
                val callbacks = view.callbacks
                if (callbacks != null) {
                    val aiEffectListener = (callbacks as TemplateMenuCallbacksImpl).host.aiEffectTarget
                    if (aiEffectListener != null) {
                        val handler = aiEffectListener as EditorActionHandler
                        // The list screen receives all three keys without a value: null for rmbg
                        // and selectedCategory, and an empty categories list.
                        val bundle = bundleOf(
                            "rmbg" to null,
                            "selectedCategory" to null,
                            "categories" to emptyList<Any>()
                        )

                        val appCompatActivity = handler.activity
                        val intent = appCompatActivity.createContainerIntent(
                            TemplateListFragment::class.java, bundle
                        )
                        // Launched through resultLauncherR, so any result the list screen returns
                        // goes to that launcher's callback on the activity.
                        appCompatActivity.resultLauncherR.launch(intent)
                        AnalyticsHolder.instance().logEvent("PREVIEW_TEMPLATE_CLICK_MORE", Bundle())
                    }
                }
            }
        }
    }
}
