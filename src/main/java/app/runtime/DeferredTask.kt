/*
 * Runnable that dispatches on taskType to one of several deferred jobs, casting its four untyped
 * slots to the arguments that job expects. Type 0 releases an audio track, then notifies a
 * listener on its handler and decrements a shared pending-release counter; types 1 to 9 pass their
 * slots on to third-party SDK calls; any other type runs click-event prediction. A slot of the
 * wrong type for the chosen taskType throws ClassCastException when run.
 */
package app.runtime

import adapters.InitStatusListener
import android.content.Context
import android.media.AudioTrack
import android.os.Handler
import audio.EditorAdjustHandler
import callbacks.CallbackRunnable
import com.facebook.internal.L_2
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.C8
import com.inmobi.media.F5_2
import com.inmobi.media.e7_2
import com.inmobi.media.l7_2
import com.inmobi.media.rf_2
import com.inmobi.media.sf_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.vungle.ads.internal.load.c_2
import com.vungle.ads.internal.load.f_2
import downloads.DownloadCallback
import ml.ModelRunner
import ml.ModelTask
import safety.CrashGuard
import suggest.ClickPredictor
import suggest.FeatureExtractor
import suggest.PredictionStore
import support.InitHandle
import java.io.File
import java.util.Locale
import org.json.JSONObject

class DeferredTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val taskType: Int,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (taskType) {
            0 -> {
                val track = first as AudioTrack
                // A null listener skips the callback, but the pending counter is still
                // decremented.
                val listener = second as EditorAdjustHandler?
                val handler = third as Handler
                val config = fourth as TrackConfig
                // The finally block makes the callback and the counter update happen even if flush
                // or release throws, keeping the pending count in step.
                try {
                    track.flush()
                    track.release()
                } finally {
                    // Posting is skipped once the handler's looper thread has died, since its
                    // callback would not be delivered.
                    if (listener != null && handler.looper.thread.isAlive) {
                        handler.post(CallbackRunnable(9, listener, config))
                    }
                    // The shared release executor is shut down once no release is pending.
                    synchronized(TrackReleasePool.releaseLock) {
                        // Example: with two pending releases, the first run drops the count to 1
                        // and leaves the executor running; the second drops it to 0, shuts the
                        // executor down and nulls the field.
                        if (--TrackReleasePool.pendingReleases == 0) {
                            TrackReleasePool.releaseExecutor.shutdown()
                            TrackReleasePool.releaseExecutor = null
                        }
                    }
                }
            }

            1 -> {
                val sdk = MintegralMediationAdapter.b
                val callback = fourth as InitializationCompleteCallback
                val context = third as Context
                val listener = InitStatusListener(21, context, callback)
                // The cast to Map<String, String> is unchecked, so entries of another type only
                // fail when they are read.
                sdk.init(second as Map<String, String>, context, listener)
            }

            // Types 2 to 9 only cast their slots and forward them, in order, to the matching
            // library helper.
            2 -> com.vungle.ads.internal.n_2.a(
                first as Context,
                second as String,
                third as com.vungle.ads.internal.n_2,
                fourth as InitHandle,
            )
            3 -> c_2.b.a(
                first as File,
                second as c_2.b,
                third as com.vungle.ads.internal.downloader.i_2,
                fourth as c_2,
            )
            4 -> f_2.a.b(first as File, second as File, third as DownloadCallback, fourth as File)
            5 -> {
                f_2.a.a(
                    first as com.vungle.ads.internal.downloader.a_2,
                    second as com.vungle.ads.internal.downloader.i_2,
                    third as DownloadCallback,
                    fourth as File,
                )
            }
            6 -> {
                val json = third as JSONObject
                val value = fourth as String
                C8.a(first as String, second as C8, json, value)
            }
            7 -> {
                val value = third as String
                val state = fourth as e7_2
                l7_2.a(first as l7_2, second as Context, value, state)
            }
            8 -> {
                val settings = third as sf_2
                val tracker = fourth as F5_2
                rf_2.b(first as com.inmobi.media.h_2, second as AdConfig, settings, tracker)
            }
            9 -> {
                val accountId = third as String
                val consent = fourth as JSONObject
                InMobiSdk.a(first as Context, second as SdkInitializationListener, accountId, consent)
            }
            else -> {
                val viewData = first as JSONObject
                val buttonText = second as String
                val predictor = third as ClickPredictor
                val pathId = fourth as String
                // Nothing runs while CrashGuard has ClickPredictor disabled.
                if (!CrashGuard.isDisabled(ClickPredictor::class.java)) {
                    // The outer catch reports Throwables that are not Exceptions, such as Errors,
                    // to CrashGuard; the inner catch swallows ordinary exceptions.
                    try {
                        try {
                            // The label is lowercased in the default locale; a null result throws
                            // NullPointerException, which the inner catch swallows.
                            val label = L_2.C(com.facebook.p_2.a())!!.lowercase(Locale.getDefault())
                            val features = FeatureExtractor.extractFeatures(label, viewData)
                            val text = FeatureExtractor.buildText(buttonText, predictor.screenName, label)
                            // Without features no prediction is made and nothing is saved.
                            if (features != null) {
                                // A single-row batch is passed, so only the first prediction is
                                // read.
                                val predictions = ModelRunner.predict(
                                    ModelTask.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(features),
                                    arrayOf(text),
                                )
                                if (predictions != null) {
                                    val prediction = predictions[0]
                                    // Every prediction, including "other", is saved under pathId.
                                    PredictionStore.save(pathId, prediction)
                                    // Only predictions other than the literal "other" are cached
                                    // with the button text and features.
                                    if (prediction != "other") {
                                        ClickPredictor.registry
                                        FeatureExtractor.cachePrediction(prediction, buttonText, features)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Prediction failures are ignored.
                        }
                    } catch (e: Throwable) {
                        CrashGuard.report(ClickPredictor::class.java, e)
                    }
                }
            }
        }
    }
}
