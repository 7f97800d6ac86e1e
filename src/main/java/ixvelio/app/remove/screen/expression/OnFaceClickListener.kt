package ixvelio.app.remove.screen.expression

/** Receives the face the user tapped on the expression canvas. */
fun interface OnFaceClickListener {
    fun onFaceClick(face: AiExpressionFace)
}
