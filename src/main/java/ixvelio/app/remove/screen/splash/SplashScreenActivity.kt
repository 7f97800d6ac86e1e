/*
 * Sets up the splash screen. It finishes at once on a redundant launcher start, and otherwise
 * inflates the layout, checks its required views and loads a background image from the assets. It
 * then starts SplashStateWaiter and SplashEventCollector through ContextRunner with the activity,
 * and launches SplashBillingSyncTask and SplashViewModelInitTask in the view model's scope. On
 * each resume it tries to start AliveMonitorService while the first_launch preference reads true.
 */
package ixvelio.app.remove.screen.splash

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import appcontext.AppContextHolder
import com.facebook.appevents.o_2
import coroutines.CoroutineLauncher
import holders.ValueHolder
import imageloader.ImageLoaders
import imagerequest.ImageRequestBuilder
import app.dispatch.DispatchingLambda
import logging.AppLogger
import app.preferences.AppPreferences
import runner.ContextRunner
import ixvelio.app.remove.customview.ProgressView
import ixvelio.app.remove.util.AliveMonitorService
import app.splash.SplashBillingSyncTask
import app.splash.SplashEventCollector
import app.splash.SplashStateWaiter
import splash.SplashViewModel
import app.splash.SplashViewModelInitTask

class SplashScreenActivity : AppCompatActivity() {

    internal lateinit var binding: ValueHolder
    /**
     * Created on first access by DispatchingLambda and cast to SplashViewModel; the NONE mode uses
     * no locking, so it must only be touched from one thread.
     */
    internal val viewModel: SplashViewModel by lazy(LazyThreadSafetyMode.NONE) { DispatchingLambda(this, 23)() as SplashViewModel }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Check if this is a duplicate launch
        if (!isTaskRoot &&
                        intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                        intent.action != null &&
                        intent.action!!.contains(Intent.ACTION_MAIN)
        ) {
            // A launcher MAIN intent that arrives while this activity is not the task root means
            // the task already exists, so this extra copy closes before any setup.
            finish()
            return
        }

        // Bind the layout's required views; fail if any of them is missing
        val view = layoutInflater.inflate(2131558458, null, false)
        // id follows the view being checked, so the error at the end names whichever lookup
        // returned null first.
        var id = 2131361914
        val imageView = o_2.y(2131361914, view) as ImageView?
        if (imageView != null) {
            id = 2131362526
            val progressView = o_2.y(2131362526, view) as ProgressView?
            if (progressView != null) {
                id = 2131363396
                if (o_2.y(2131363396, view) as LinearLayout? != null) {
                    // Reached only when all three views exist; the cast throws if the inflated
                    // root is not a ConstraintLayout.
                    val layout = view as ConstraintLayout
                    binding = ValueHolder(layout, imageView, progressView, 11)
                    setContentView(layout)

                    // Load the home background image
                    val homeBackground = binding.second as ImageView
                    val imageLoader = ImageLoaders.get(homeBackground.context)
                    val request = ImageRequestBuilder(homeBackground.context)
                    request.data("file:///android_asset/images/home_bg.webp")
                    request.target(homeBackground)
                    imageLoader.enqueue(request.build())

                    ContextRunner.launch(this) { SplashStateWaiter(this@SplashScreenActivity).run() }
                    ContextRunner.launch(this) { SplashEventCollector(this@SplashScreenActivity).run() }

                    // viewModelScope outlives configuration changes and is cancelled only when the
                    // view model is cleared, unlike the two activity-bound launches above.
                    CoroutineLauncher.launch(viewModel.viewModelScope, null, null, { SplashBillingSyncTask().run() }, 3)
                    CoroutineLauncher.launch(viewModel.viewModelScope, null, null, { SplashViewModelInitTask(viewModel, this@SplashScreenActivity).run() }, 3)
                    // Returning here skips the missing-view error below.
                    return
                }
            }
        }
        // Reached when a lookup returned null; id still holds that view's id, so getResourceName
        // puts its name in the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // The preference defaults to true, so a missing value counts as a first launch, and the
        // check repeats on every resume.
        val isFirst =
                AppPreferences.getBooleanPref(AppContextHolder.getContext(), "first_launch", true)
        if (isFirst) {
            // startService can throw at runtime, for example when the app may not start a service
            // from the background; the failure is only logged and the activity carries on.
            try {
                val intent = Intent(this, AliveMonitorService::class.java)
                startService(intent)
            } catch (e: RuntimeException) {
                val logger = AppLogger.tree
                logger.tag("LogService")
                logger.log(null, "unable to start service")
            }
        }
    }
}
