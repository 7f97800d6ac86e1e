/*
 * Lets the user pick and trim a video before enhancement. A video arrives through the intent data
 * or pickVideoLauncher and goes to loadVideo; each non-null videoUri then loads metadata into the
 * trimmer. The trimmer's maximum length comes from membership and remote config and is recomputed
 * in initViews and after pickFileLauncher succeeds. The process button starts at most one
 * processing job at a time, kept in trimJob.
 */
package ixvelio.app.remove.screen.video.enhance

import analytics.AnalyticsHolder
import android.os.Bundle
import androidx.fragment.app.Z_2
import androidx.lifecycle.lifecycleScope
import appcontext.AppContextHolder
import app.remove.premium.BaseActivity
import com.bumptech.glide.c_2
import app.billing.RemoteConfig
import app.editor.bindings.VideoEnhancerEditorBinding
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.preferences.AppPreferences
import ixvelio.app.remove.data.VideoEnhancerConfig
import extensions.isTrue
import videoenhance.VideoEnhancerEditorViewModel
import videoenhance.VideoEnhancerRepository
import app.enhancer.VideoEnhancerEditorClickListener
import app.enhancer.VideoEnhancerEditorViewModelFactory
import app.enhancer.VideoEnhancerMetadataLoader
import app.enhancer.VideoEnhancerStartCoroutine
import flows.collectIn
import kotlinx.coroutines.flow.filterNotNull

class VideoEnhancerEditorActivity : BaseActivity() {

    /**
     * The latest processing job; startProcessing reads it to refuse a second run.
     */
    private var trimJob: Job? = null

    val binding by lazy(LazyThreadSafetyMode.NONE) { VideoEnhancerEditorBinding.inflate(layoutInflater) }

    override val viewModel: VideoEnhancerEditorViewModel by viewModel()

    /** The trimmer's player, e.g. to pause the preview while a dialog is up. */
    fun videoPlayer(): androidx.media3.exoplayer.ExoPlayer = binding.videoTrimmerCustomView.videoPlayer


    private val videoEnhancerRepository: VideoEnhancerRepository by inject()

    /** The ads manager, resolved when the process button first needs it. */
    val syncLazy: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE) { VideoEnhancerEditorViewModelFactory(this, 0).invoke() }


    /** Each picked video is copied to the cache, checked and put into the trimmer. */
    override fun handleInitData() {
        // Null values are skipped, so metadata loading starts only once a uri has been set.
        viewModel.videoUri.filterNotNull().collectIn(this) { VideoEnhancerMetadataLoader(this, it).loadMetadata() }
    }

    val pickVideoLauncher = registerForActivityResult(Z_2(2)) {
        if (it.resultCode == RESULT_OK) {
            // A result without an intent or a data uri is ignored.
            it.data?.data?.let { uri -> viewModel.loadVideo(uri) }
        }
    }

    val pickFileLauncher = registerForActivityResult(Z_2(2)) {
        if (it.resultCode == RESULT_OK) {
            // Only the duration limit is recomputed; the returned data is not read.
            updateDurationLimit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Written unconditionally, so every creation, recreation included, stores the value again.
        AppPreferences.putInt(AppContextHolder.context, "VIDEO_ENHANCER_HOME_INSTRUCTION_STATUS", 2)
        intent.data?.let {
            lifecycleScope.launch {
                viewModel.loadVideo(it)
            }
        }
        AnalyticsHolder.analytics.logEvent("ENHANCE_VIDEO_LAUNCH", Bundle())

        val hasShownCount = AppPreferences.getInt(AppContextHolder.context, "KEY_VIDEO_ENHANCER_TOOLTIP")
        // With timeShowTooltip null the limit is 3: counts 0, 1 and 2 show the tooltip and raise
        // the count, and from 3 on it stays hidden. Members never see it, and their count never
        // grows.
        val limit = RemoteConfig.videoEnhancerConfig.timeShowTooltip ?: 3
        val shouldShow = hasShownCount < limit
        if (!AppPreferences.isMember() && shouldShow) {
            binding.videoTrimmerCustomView.shouldShowTooltip = true
            // Reads the preference again instead of reusing hasShownCount; both values are the
            // same here.
            val shownCount = AppPreferences.getInt(AppContextHolder.context, "KEY_VIDEO_ENHANCER_TOOLTIP") + 1
            AppPreferences.putInt(AppContextHolder.context, "KEY_VIDEO_ENHANCER_TOOLTIP", shownCount)
        }

        android.support.v4.media.session.a_2.P(binding.navigation)
        android.support.v4.media.session.a_2.O(binding.processBtn, 16.0f)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.videoTrimmerCustomView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.videoTrimmerCustomView.onPause()
    }

    override fun initViews() {
        updateDurationLimit()
        c_2.M(binding.ivBack) { onBackPressedDispatcher.onBackPressed() }
        c_2.M(binding.processBtn) { VideoEnhancerEditorClickListener(this, 1).invoke(it) }
    }

    internal fun updateDurationLimit() {
        val isPro = AppPreferences.isMember()
        val config: VideoEnhancerConfig = RemoteConfig.videoEnhancerConfig
        // For example, a member with proMaxDuration null gets 15 seconds, and a free user with
        // freeMaxDuration 30 gets 30 seconds.
        val unLockLimitTime = (if (isPro) {
            config.proMaxDuration
        } else {
            config.freeMaxDuration
        }) ?: 15
        binding.videoTrimmerCustomView.setMaxDuration(unLockLimitTime, TimeUnit.SECONDS)
        binding.proLabel.setPro(isPro)
    }

    fun startProcessing() {
        // Ignore repeated taps while a previous run is still active.
        if (trimJob?.isActive.isTrue()) return
        viewModel.updateProcessing(false)
        // Stored so the guard above can see it; lifecycleScope cancels it when the activity is
        // destroyed.
        trimJob = lifecycleScope.launch {
            VideoEnhancerStartCoroutine(this@VideoEnhancerEditorActivity).start()
        }
    }
}
