package ixvelio.app.remove.screen.minebex.bottommenu.background

import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape

/** Listener of the collage background menu. */
interface BackgroundMenuListener {
    /** A picture was picked as the collage background. */
    fun onBackgroundImageSelected(image: ImageGraphicShape)
}
