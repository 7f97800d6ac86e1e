package ixvelio.app.remove.screen.restore

import android.net.Uri
import android.os.Bundle
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import app.remove.premium.BaseEditorActivity
import com.google.android.material.tabs.TabLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import restore.EditorScreenState
import restore.RestorationFragment
import restore.RestorationUiModel
import restore.RestoreUiCollector
import restore.SplashNavigateState
import restore.VideoFragment
import runner.ContextRunner
import java.io.File

/**
 * Photo restoration screen, opened by the picker with the picked image ("input_uri", and its
 * prepared copy "uri"): hosts RestorationFragment, whose before/after slider shows the picture and
 * the backend's restoration of it; Done hands the restored picture on.
 */
class RestorationActivity : BaseEditorActivity() {
    override val viewModel: SplashNavigateState by viewModel()
    override lateinit var bottomBar: EditorBottomBar

    override fun onCreate(savedInstanceState: Bundle?) {
        val root = layoutInflater.inflate(R.layout.activity_restoration, null, false)
        bottomBar = root.requireViewById(R.id.restoration_bottom_bar)
        super.onCreate(savedInstanceState)
        setContentView(root)
        setupBottomBar(bottomBar, R.string.service_title_restoration)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.restoration_container, RestorationFragment()).commitNow()
        }
        val tabs = root.requireViewById<TabLayout>(R.id.restoration_tabs)
        tabs.addTab(tabs.newTab().setText(R.string.restoration_tab_photo))
        tabs.addTab(tabs.newTab().setText(R.string.restoration_tab_video))
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = viewModel.selectTab(EditorScreenState.entries[tab.position])
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        ContextRunner.launchOnLifecycle(this) { RestoreUiCollector(this@RestorationActivity).collect() }
    }

    /** Done is enabled once the picture is restored; the loading dialog shows while it is restored. */
    fun updateUi(ui: RestorationUiModel) {
        bottomBar.setButtonDoneEnabled(ui.outputFilePath != null)
        if (ui.outputFilePath == null && !ui.hasError) showLoading() else dismissLoadingDialog()
        // The container holds the chosen tab: the before/after slider or the video player.
        val tab = if (ui.tab == EditorScreenState.VIDEO) VideoFragment::class.java else RestorationFragment::class.java
        if (supportFragmentManager.findFragmentById(R.id.restoration_container)?.javaClass != tab) {
            supportFragmentManager.beginTransaction().replace(R.id.restoration_container, tab.getDeclaredConstructor().newInstance()).commit()
        }
    }

    /** Done: the restored picture goes on to the editor. */
    override fun setupEditor() {
        val path = viewModel.uiState.value.outputFilePath ?: return
        finishWithResult(Uri.fromFile(File(path)), viewModel.featureKey)
    }
}
