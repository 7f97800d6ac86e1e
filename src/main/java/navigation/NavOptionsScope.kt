package navigation

import androidx.navigation.NavOptions

/** Collects the options of one navigate call (Navigation's NavOptionsBuilder) and builds them. */
class NavOptionsScope {
    val options = AnimOptions()
    var popUpToId: Int = -1
    var inclusive: Boolean = false

    /** The transition animations (0 = none). */
    class AnimOptions {
        var enterAnim: Int = -1
        var exitAnim: Int = -1
        var popEnterAnim: Int = -1
        var popExitAnim: Int = -1
    }

    fun build(): NavOptions = NavOptions.Builder()
        .setEnterAnim(options.enterAnim)
        .setExitAnim(options.exitAnim)
        .setPopEnterAnim(options.popEnterAnim)
        .setPopExitAnim(options.popExitAnim)
        .setPopUpTo(popUpToId, inclusive)
        .build()
}
