/*
 * Fills a LazyListScope with one item per element of section.data. It wires in a key lambda, a
 * content-type lambda and a FeedItemCardContent renderer that draws each card.
 */
package app.ui

import callbacks.ValueCallback2
import composables.ComposableLambda
import app.compose.lambda.DispatchingLambda
import filters.CollageFilterFunction
import lazylayout.LazyListScope
import ixvelio.app.remove.data.HomeFeedSectionConfig

class FeedSectionRowContent(
    val section: HomeFeedSectionConfig,
    val onItemClick: ValueCallback2,
    val spacing: Float
) : ValueCallback2 {

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as LazyListScope
        val items = section.data
        val keySelector = CollageFilterFunction(3)
        val itemCount = items.size
        val key = DispatchingLambda(12, keySelector, items)
        // contentType reads items[i] for each index but returns null, so every item reports null
        // as its content type.
        val contentType = FeedItemIndexLambda(items, 0)
        val itemContent = FeedItemCardContent(items, section, onItemClick, spacing)

        scope.items(itemCount, key, contentType, ComposableLambda(-632812321, itemContent, true))

        return Unit
    }

}
