/*
 * Works as a restart callback for composables: kind picks one of eleven composables and calls it
 * with the two captured arguments and the composer. Every branch ignores the changedArg passed in.
 * Instead it sets bit 0 on the stored changed flags and passes them through updateChangedFlags,
 * the form Compose restart calls use to force the composable to run again. Each argument is cast
 * to the type its composable expects, so a wrong slot type fails only when recomposition runs.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.media.gallery.SnapAsset
import app.model2.BillingPlan
import app.model2.SnapService
import app.passport.ui.Subscription
import app.passport.ui2.CountryPicker
import app.passport.ui2.TemplateList
import app.plans.PlanOption
import app.screen.LoginViewModel
import app.templates.AwaitAll
import app.util.BannerCarousel
import app.util.ImageLoader
import ixvelio.app.remove.melvovan.data.template.Template

class ScreenContentLambda4 : (Composer, Int) -> Unit {
    val kind: Int
    val first: Any?
    val second: Any?
    val changed: Int

    constructor(first: Any?, second: Any?, changed: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.changed = changed
    }

    /**
     * Fixes kind 2. The view model goes into first and the modifier into second, which branch 2
     * passes in reverse order.
     */
    constructor(modifier: Modifier, viewModel: OnboardingViewModel, changed: Int) {
        this.kind = 2
        this.second = modifier
        this.first = viewModel
        this.changed = changed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedArg: Int) {
        when (kind) {
            0 -> {
                val flags = updateChangedFlags(changed or 1)
                BannerCarousel(first as List<*>, second as Modifier, composer, flags)
            }
            1 -> {
                val flags = updateChangedFlags(changed or 1)
                android.support.v4.media.session.a_2.g(first as ReplaceLayerImageJob, second as () -> Unit, composer, flags)
            }
            2 -> {
                val flags = updateChangedFlags(changed or 1)
                com.bumptech.glide.e_2.g(second as Modifier, first as OnboardingViewModel, composer, flags)
            }
            3 -> {
                val flags = updateChangedFlags(changed or 1)
                kotlin.jvm.internal.l_2.w(first as SnapService, second as Modifier, composer, flags)
            }
            4 -> {
                val flags = updateChangedFlags(changed or 1)
                com.bumptech.glide.f_2.f(first as () -> Unit, second as LoginViewModel, composer, flags)
            }
            5 -> {
                val flags = updateChangedFlags(changed or 1)
                com.bumptech.glide.e_2.c(first as SnapAsset, second as Modifier, composer, flags)
            }
            6 -> {
                val flags = updateChangedFlags(changed or 1)
                PlanOption(first as BillingPlan, second as Modifier, composer, flags)
            }
            7 -> {
                val flags = updateChangedFlags(changed or 1)
                ImageLoader.SubscriptionContent(first as Subscription, second as Modifier, composer, flags)
            }
            8 -> {
                val flags = updateChangedFlags(changed or 1)
                AwaitAll.TemplateCard(first as Template, second as Modifier, composer, flags)
            }
            9 -> {
                val flags = updateChangedFlags(changed or 1)
                CountryPicker(first as List<*>, second as (String) -> Unit, composer, flags)
            }
            else -> {
                val flags = updateChangedFlags(changed or 1)
                TemplateList(first as ArrayList<*>, second as (Any?) -> Unit, composer, flags)
            }
        }
    }
}
