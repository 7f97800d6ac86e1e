package listeners

/** The listener that l_2.launch and l_2.launchForProduct report a flow's result to (parameter type of those abstract methods; nothing in the tree implements them yet). */
interface ResultListener
