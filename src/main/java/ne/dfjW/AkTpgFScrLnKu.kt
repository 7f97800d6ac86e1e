package ne.dfjW

/**
 * One of the app's tables of hidden strings. Their values are not recovered here: each entry holds
 * its own name, which keeps the tags built from them distinct and stable.
 */
object AkTpgFScrLnKu {
    const val xBPzueYqNjokgO = "xBPzueYqNjokgO"
}
