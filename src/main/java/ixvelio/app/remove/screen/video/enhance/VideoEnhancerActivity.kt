/*
 * Shows the result of one video enhancement task, passed in the intent under "KEY_TASK". onCreate
 * downloads the result video if needed, seeds the view model's task state, sets the quality label
 * and then either uploads the task behind a dialog or goes straight to save-ready handling.
 * handleInitData binds the view model's flows to the UI. Errors of the four types listed in
 * handleErrorEvent retry the upload step; dismissing any error closes the screen.
 */
package ixvelio.app.remove.screen.video.enhance

import analytics.AnalyticsHolder
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Z_2
import androidx.lifecycle.lifecycleScope
import app.remove.premium.BaseActivity
import com.bumptech.glide.c_2
import app.editor.bindings.VideoEnhancerBinding
import errors.BaseErrorEvent
import errors.ErrorEvent
import errors.StartCoroutine
import flows.collectIn
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.EnhanceVideoTask
import utils.isInterNetworkConnected
import videoenhance.ExportJob
import videoenhance.VideoEnhancerRepository
import app.enhancer.VideoEnhancerStartCoroutine
import app.enhancer.VideoEnhancerUploadDialogFragment
import videoenhance.VideoEnhancerViewModel
import app.enhancer.VideoEnhancerCallback
import app.enhancer.VideoEnhancerPlaceholderLoader
import app.enhancer.VideoEnhancerResultListener
import ixvelio.app.remove.data.SaveImageResult
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class VideoEnhancerActivity : BaseActivity() {

    var pendingAction: (() -> Unit)? = null

    /** [pendingAction] under the name the activity-result listener uses. */
    var uploadTracker: (() -> Unit)?
        get() = pendingAction
        set(value) { pendingAction = value }

    /**
     * Unsynchronized lazy, first touched on the main thread by setContentView in onCreate.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { VideoEnhancerBinding.inflate(layoutInflater) }

    override val viewModel: VideoEnhancerViewModel by viewModel()


    private val videoEnhancerRepository: VideoEnhancerRepository by inject()


    /**
     * Only RESULT_OK retries the upload step; any other result code is ignored.
     */
    private val resultLauncher = registerForActivityResult(Z_2(2)) {
        if (it.resultCode == RESULT_OK) showUploadDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // requireNotNull throws if the extra is missing, and the cast throws if it holds another
        // Parcelable type.
        val extra = requireNotNull(intent.getParcelableExtra<Parcelable>("KEY_TASK")) as EnhanceVideoTask
        // The download runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // first.
        if (!extra.isResultVideoDownloaded()) {
            lifecycleScope.launch {
                viewModel.downloadResultVideo(extra)
            }
        }

        // Must run before showUploadDialog below, which reads taskState.value to choose between
        // uploading and saving.
        viewModel.updateTaskState(extra)
        lifecycleScope.launch { VideoEnhancerPlaceholderLoader(extra, this@VideoEnhancerActivity).loadPlaceholder() }
        // Only "FHD" and "2K" change the label and icon; any other quality keeps the layout's
        // defaults.
        when (extra.quality) {
            "FHD" -> {
                binding.tvQuality.text = getString(R.string.full_hd_sp)
                binding.optionsBtn.setQualityIcon(R.drawable.ic_full_hd)
            }
            "2K" -> {
                binding.tvQuality.text = getString(R.string.video_enhance_2k_quality)
                binding.optionsBtn.setQualityIcon(R.drawable.ic_2k)
            }
        }

        binding.optionsBtn.setOnOptionChangeListener { position ->
            viewModel.onOptionChanged(position)
        }

        showUploadDialog()
        AnalyticsHolder.analytics.logEvent("VIDEO_ENHANCER_RESULT_LAUNCH", Bundle())

        android.support.v4.media.session.a_2.P(binding.navigation)
        android.support.v4.media.session.a_2.O(binding.optionsBtn, 16.0f)
    }

    private fun showUploadDialog() {
        // StartCoroutine is one of the event types handleErrorEvent routes back to this method.
        if (!isInterNetworkConnected) {
            viewModel.showNetworkAvailable(StartCoroutine())
            return
        }

        val task = viewModel.taskState.value
        // A completed task skips the upload and dialog entirely.
        if (task.isCompleted()) viewModel.handleSaveReadyChanged()
        else {
            viewModel.uploadTaskResult()
            val dialog = VideoEnhancerUploadDialogFragment()
            dialog.task = task
            // The upload dialog reports back through the fragment result API.
            supportFragmentManager.setFragmentResultListener("VideoEnhancerUploadDialogFragment", this) { key, result ->
                VideoEnhancerResultListener(this, 1).onFragmentResult(key, result)
                // Registering again on a later call replaces the earlier listener for this key, so
                // each result is handled once; save-ready handling runs after the listener object.
                viewModel.handleSaveReadyChanged()
            }
            dialog.show(supportFragmentManager, null)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Logged after super, which may already have started finishing the activity.
        AnalyticsHolder.analytics.logEvent("VIDEO_ENHANCER_RESULT_CLICK_BACK", Bundle())
    }

    override fun onPause() {
        super.onPause()
        binding.wvResultVideo.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.wvResultVideo.stop()
    }

    override fun handleErrorEvent(errorState: BaseErrorEvent) {
        // These four event types retry the upload step; every other type falls back to the base
        // handling.
        when (errorState) {
            is StartCoroutine, is ErrorEvent, is ExportJob, is VideoEnhancerStartCoroutine -> showUploadDialog()

            else -> super.handleErrorEvent(errorState)
        }
    }

    override fun onErrorDismissed(errorState: BaseErrorEvent) {
        // Any dismissed error closes the screen, and super is not called.
        finish()
    }

    override fun handleInitData() {
        // distinctUntilChanged keeps a repeated savedUri from firing again; a non-null uri is
        // wrapped with the same value in both fields, and null passes through as null.
        viewModel.uiState.map { it.savedUri }.distinctUntilChanged().collectIn(this) { uri -> VideoEnhancerCallback(this, 0).invoke(uri?.let { SaveImageResult(it, it) }) }
        viewModel.taskState.collectIn(this) { VideoEnhancerCallback(this, 1).invoke(it) }
        viewModel.isSaveReady.collectIn(this) {
            // Null means save-readiness is not known yet, so nothing changes.
            if (it == null) return@collectIn
            binding.optionsBtn.show()
            // The result is on the device now: the slider shows it and Save is offered.
            VideoEnhancerCallback(this, 1).invoke(viewModel.taskState.value)
        }
    }

    override fun initViews() {
        c_2.M(binding.ivBack) { onBackPressedDispatcher.onBackPressed() }
        binding.btnSave.setOnClick {
            viewModel.saveResult()
        }
        binding.wvResultVideo.setLoadVideoCompleteListener {
            // Playback starts only after the view reports the video loaded.
            binding.wvResultVideo.play()
        }
    }
}
