package app.remove.premium

import fragmentutils.FragmentDialogs

/**
 * Each emission builds a fresh dialog from the premium view model and shows it with the activity's
 * fragment manager.
 */
class ShowFragmentFlowCollector(
    private val activity: PremiumActivity
) : suspend (Unit) -> Unit {

    override suspend fun invoke(value: Unit) {
        val supportFragmentManager = activity.supportFragmentManager
        FragmentDialogs.show(supportFragmentManager, activity.getPremiumViewModel().createDialog())
    }
}
