package app.passport.ui

import android.content.Context
import android.content.Intent

import ixvelio.app.remove.screen.premium.PremiumPlanActivity

object PremiumPlanNavigator {
    @JvmStatic
    fun createIntent(
        context: Context,
        source: String,
        screenMode: PlanType = PlanType.NORMAL,
    ): Intent =
        Intent(context, PremiumPlanActivity::class.java).apply {
            // Extras are read by key by the target activity; renaming a key here breaks that
            // contract.
            putExtra("source", source)
            // The mode is passed as its ordinal, so reordering the PlanType constants changes the
            // meaning of saved or sent values.
            putExtra("screen_mode", screenMode.ordinal)
            // Always false from this entry point, so closing the plan screen does not open the
            // home screen.
            putExtra("should_open_home_screen_after_close", false)
        }

    /**
     * The form callers use with Kotlin's default-argument mask: bit 4 of [mask] asks for the
     * default mode (NORMAL) instead of [screenMode]; bit 8 stands for the always-false
     * open-home flag, which this entry point writes anyway.
     */
    @JvmStatic
    fun createIntent(
        context: Context,
        source: String,
        screenMode: PlanType?,
        mask: Int,
    ): Intent =
        createIntent(context, source, if (mask and 4 != 0 || screenMode == null) PlanType.NORMAL else screenMode)
}
