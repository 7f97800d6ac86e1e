/*
 * Packs several unrelated one-argument functions into one callable type, picked by the kind fixed
 * at construction. Branches that use the argument cast it without a check, so a value of the wrong
 * type throws ClassCastException.
 */
package app.editor.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.screen.editor.assistant.view.SuggestionToolEpoxyController
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import suggestion.SuggestionItem

/** Single-argument lambdas shared by several screens, selected by [kind]. */
class SharedLambdas(private val kind: Int) : (Any?) -> Any? {

    /**
     * Kinds 0 to 2 return slide transitions, 3 returns the string itself, 4 and 6 pull out keys, 5
     * is a fixed 1000 and 7 and 8 give Unit. Any other kind, negatives included, goes to the
     * category lookup.
     */
    override fun invoke(o: Any?): Any? = when (kind) {
        // NavHost transitions
        0 -> (o as AnimatedContentTransitionScope<*>)
            .slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start)
        1 -> (o as AnimatedContentTransitionScope<*>)
            .slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End)
        2 -> (o as AnimatedContentTransitionScope<*>)
            .slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End)
        3 -> o as String
        4 -> (o as PassportTemplate).id
        5 -> 1000L
        6 -> SuggestionToolEpoxyController.itemKey(o as SuggestionItem)
        7 -> Unit
        8 -> Unit
        else -> MelvoVanHomeTemplateCategory.fromValue(o as String)
    }
}
