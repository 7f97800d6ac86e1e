package ixvelio.app.remove.screen.removeobj.onboarding

import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavType
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.remove.premium.BaseActivity
import ixvelio.app.remove.R

/**
 * The super-erase tutorial (home's super-erase popup opens it, as DispatchedAction kind 4 does):
 * pick a demo photo, the demo editor scans it and erases the suggested objects, the result screen
 * compares; its done and skip close the tutorial, back on the screen that opened it.
 */
class VelvaVelOnboardingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FragmentContainerView(this).apply { id = R.id.velvavel_nav_host })
        val host = supportFragmentManager.findFragmentById(R.id.velvavel_nav_host) as NavHostFragment?
            ?: NavHostFragment().also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.velvavel_nav_host, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        val navController = host.navController
        navController.graph = navController.createGraph(startDestination = R.id.velvavel_selection_dest) {
            fragment<ImageSelectionFragment>(R.id.velvavel_selection_dest) {
                action(R.id.action_imageSelectionFragment_to_velvaVelEditorFragment) { destinationId = R.id.velvavel_editor_dest }
            }
            fragment<VelvaVelEditorFragment>(R.id.velvavel_editor_dest) {
                argument("step") { type = NavType.IntType }
                action(R.id.action_velvaVelEditorFragment_to_velvaVelResultFragment) { destinationId = R.id.velvavel_result_dest }
            }
            fragment<VelvaVelResultFragment>(R.id.velvavel_result_dest) {
                argument("step") { type = NavType.IntType }
            }
        }
    }
}
