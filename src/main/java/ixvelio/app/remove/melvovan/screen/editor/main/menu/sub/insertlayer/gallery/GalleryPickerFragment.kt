package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import android.Manifest
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import Te.PermissionRequester
import databinding.GalleryPickerBinding
import editor.InsertLayerViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * The insert-layer sheet's gallery page: the device's photo albums on top, the chosen album's
 * photos below (a camera tile first); a tapped photo goes to the sheet like the other pages' picks.
 */
class GalleryPickerFragment : Fragment(), CategoryListener, ImagePickerListener {

    lateinit var binding: GalleryPickerBinding

    val viewModel: GalleryAlbumViewModel by viewModel(ownerProducer = { ActivityLazyLambda(this, 1)() as ViewModelStoreOwner })

    /** Scoped to the activity, shared with the sheet that returns the pick. */
    private val insertLayerViewModel: InsertLayerViewModel by viewModel(ownerProducer = { ActivityLazyLambda(this, 0)() as ViewModelStoreOwner })

    private val imagePickerControllerLazy = lazy(ControllerFactory(this, 0))
    private val categoryControllerLazy = lazy(ControllerFactory(this, 1))
    private val permissionRequesterLazy = lazy(ControllerFactory(this, 2))

    val imagePickerController: GalleryImagePickerController
        get() = imagePickerControllerLazy.value as GalleryImagePickerController

    val categoryController: GalleryCategoryController
        get() = categoryControllerLazy.value as GalleryCategoryController

    private val permissionRequester: PermissionRequester
        get() = permissionRequesterLazy.value as PermissionRequester

    /** The collection of the shown album's photos. */
    var albumJob: Job? = null

    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        bitmap?.let { onImageSelected(saveToCache(it)) }
    }

    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) takePicture.launch(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GalleryPickerBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.albumList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.albumList.setController(categoryController)
        binding.imageGrid.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.imageGrid.setController(imagePickerController)
        binding.openSettings.setOnClickListener { GalleryClickHandler(this, 2)(it) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.permissionGranted.collect { GalleryClickHandler(this@GalleryPickerFragment, 0)(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.albumState.collect { GalleryClickHandler(this@GalleryPickerFragment, 1)(it) }
        }
        permissionRequester.request({ granted ->
            binding.openSettings.visibility = if (granted) View.GONE else View.VISIBLE
            if (!granted) binding.progressBar.visibility = View.GONE
            viewModel.permissionGranted.value = granted
        }, true)
    }

    /** The camera tile: asks for the camera, then takes a picture that is picked like a gallery one. */
    fun requestCameraPermission() {
        cameraPermission.launch(Manifest.permission.CAMERA)
    }

    /** The page's view model, under the name the camera-capture result callback reads it by. */
    fun editorViewModel(): GalleryAlbumViewModel = viewModel

    /** A captured picture: picked like a gallery one. */
    fun addImage(uri: Uri) = onImageSelected(uri)

    override fun onImageSelected(uri: Uri) {
        insertLayerViewModel.itemSelection.select(uri)
    }

    private fun saveToCache(bitmap: Bitmap): Uri {
        val file = File(requireContext().cacheDir, "camera_${System.currentTimeMillis()}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return Uri.fromFile(file)
    }
}
