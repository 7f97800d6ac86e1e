package app.editor.navigation

import ixvelio.app.remove.melvovan.data.template.Concept

/**
 * Orders a template's replaceable concepts as the picked photos fill them: [variant] 1 puts the
 * main concept first (it takes the first photo), the others keep the template's order.
 */
class ConceptComparator(private val variant: Int) : Comparator<Concept> {
    override fun compare(a: Concept, b: Concept): Int =
        if (variant == 1) rank(a).compareTo(rank(b)) else 0

    private fun rank(concept: Concept): Int = if (concept.isMain == true) 0 else 1
}
