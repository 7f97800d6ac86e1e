package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import android.net.Uri

/** Receives the picture tapped in the gallery grid. */
interface ImagePickerListener {
    fun onImageSelected(uri: Uri)
}
