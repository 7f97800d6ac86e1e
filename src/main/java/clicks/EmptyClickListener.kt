package clicks

/** A click listener that only consumes the tap (see [Ae.RootClickListener]), under the name the collage screen uses. */
typealias EmptyClickListener = Ae.RootClickListener
