package ixvelio.app.remove.screen.removebg

import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavType
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.remove.premium.BaseActivity
import ixvelio.app.remove.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import screenstate.UiEvent
import ixvelio.app.remove.screen.removebg.crop.CropImageFragment
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/**
 * Background removal screen, opened by the picker with the picked image as "input_uri" (read by
 * the activity-scoped view models from their saved state). It hosts the flow's navigation: the
 * main editor first, the crop screen reached from it with the picture's and mask's files.
 */
class RemoveBackgroundActivity : BaseActivity() {
    /** The processing side of the flow, shared with its screens. */
    private val editorViewModel: app.removebg.RemoveBackgroundViewModel by viewModel()

    /** The retry button of a failed removal's error dialog runs the removal again. */
    override fun onUiEvent(event: UiEvent) {
        if (event is app.removebg.RemoveBackgroundViewModel.RetryRemoveBackground) editorViewModel.retry(event.bitmap)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FragmentContainerView(this).apply { id = R.id.remove_bg_nav_host })

        // On recreation the fragment manager restores the host with its back stack.
        val host = supportFragmentManager.findFragmentById(R.id.remove_bg_nav_host) as NavHostFragment?
            ?: NavHostFragment().also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.remove_bg_nav_host, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        val navController = host.navController
        navController.graph = navController.createGraph(startDestination = R.id.remove_bg_editor_dest) {
            fragment<RemoveBackgroundMainEditorFragment>(R.id.remove_bg_editor_dest) {
                action(R.id.action_remove_background_main_editor_to_crop) {
                    destinationId = R.id.remove_bg_crop_dest
                }
            }
            fragment<CropImageFragment>(R.id.remove_bg_crop_dest) {
                argument("bitmapPath") { type = NavType.StringType }
                argument("maskPath") {
                    type = NavType.StringType
                    nullable = true
                }
            }
        }
    }
}
