package app.passport.ui2

import android.net.Uri
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity

/** An image picked for the selected template goes to background removal. */
fun NorviTraHomeComposeActivity.onImagePicked(uri: Uri) {
    openBackgroundRemover(uri)
}

/** The remover's custom result code 2 asks for another image: the picker opens again. */
fun NorviTraHomeComposeActivity.onSecondaryResult() {
    launchPicker()
}
