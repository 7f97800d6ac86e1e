package loader

/** Accompanist's DrawablePainter (a Compose painter over an Android Drawable), under the name its callback factory uses. */
typealias Loader = com.google.accompanist.drawablepainter.DrawablePainter
