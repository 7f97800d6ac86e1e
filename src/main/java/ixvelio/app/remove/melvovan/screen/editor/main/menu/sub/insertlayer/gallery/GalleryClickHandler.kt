/*
 * Handles three kinds of gallery picker events, chosen by kind: a Boolean readiness signal, a new
 * album picker state, and a view tap that opens this app's system settings page.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.mbridge.msdk.advanced.common.Kf.pDCd
import kotlinx.coroutines.launch
import picker.AlbumPickerState

class GalleryClickHandler(private val owner: GalleryPickerFragment, private val kind: Int) :
    (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                value as Boolean
                // Only true hides the progress bar and starts preloading images; false is ignored.
                if (value) {
                    owner.binding.progressBar.visibility = View.GONE
                    owner.viewModel.preloadImages()
                }
            }

            1 -> {
                value as AlbumPickerState
                // Assigning these observable properties makes the category controller rebuild its
                // rows.
                owner.categoryController.albums = value.allAlbums
                owner.categoryController.selectedItem = value.selectedAlbum
                value.selectedAlbum?.let { selectedAlbum ->
                    if (owner.albumJob?.isActive == true) {
                        owner.albumJob?.cancel()
                    }
                    owner.albumJob = owner.lifecycleScope.launch {
                        // Collection runs only while the fragment is at least STARTED; it is
                        // cancelled when the fragment drops below that state and restarts when it
                        // is started again.
                        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            owner.collectAlbumImages(selectedAlbum)
                        }
                    }
                }
            }

            else -> {
                value as View
                // Opens the system details page for this app, using a data URI built from the
                // package name.
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
                    val packageName = owner.requireActivity().packageName
                    it.data = Uri.fromParts(pDCd.YDoeiLbWHqaOd, packageName, null)
                    owner.startActivity(it)
                }
            }
        }
    }
}
