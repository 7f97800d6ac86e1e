/*
 * Serves as one implementation of many unrelated callback interfaces, with the constructor's
 * variant choosing the behaviour in methods that branch on it. Several methods pass their input
 * straight to a static helper: error reporting, native token storage, invocation handling and
 * object-stream creation. Others return values derived from their input. The variant-dependent
 * methods choose which media extractors or extractor constructor to supply, which grid helper
 * answers a span query, how window insets are applied and what an activity result triggers.
 */
package app.screen

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import com.google.android.gms.tasks.OnFailureListener
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList
import com.unity3d.services.ads.token.INativeTokenGeneratorListener
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances
import containerformat.ContainerExtractor
import defaultformat.DefaultFormatExtractor
import extractorapi.MediaExtractor
import extractorapi.MediaExtractorsFactory
import holder.ScreenHolder
import insets.InsetsListener
import insets.WindowInsetsInfo
import java.io.InputStream
import java.io.ObjectInputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.ExecutorService
import logging.ErrorReporter
import media.ExtractorConstructorSource
import reactive.RunAction
import reactive.ValueConsumer
import reactive.ValueMapper
import results.ResultListener
import ixvelio.app.remove.screen.login.LoginActivity
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity
import ixvelio.app.remove.melvovan.screen.home.category.TemplateCategoryItemController
import streamformat.StreamExtractor

class MultiCallbackListener(val variant: Int) : OnFailureListener, ExtractorConstructorSource, MediaExtractorsFactory, com.airbnb.epoxy.B_2, androidx.fragment.app.j0_2, InsetsListener, ResultListener, com.google.android.material.textfield.w_2, INativeTokenGeneratorListener, IInvocationCallbackInvoker, com.vungle.ads.internal.util.e_2, ValueConsumer, RunAction, ValueMapper {
    override fun onFailure(exception: Exception) {
        val stability = LoginActivity.stability
        ErrorReporter.shared.report(exception)
    }

    override fun accept(value: Any?) {

        when (variant) {
            // Variant 1 treats the value as an ExecutorService and shuts it down. Any other
            // variant casts the value to Throwable, so a value of another type throws
            // ClassCastException.
            1 -> (value as ExecutorService).shutdown()

            else -> run {
                val error = value as Throwable

            }
        }
    }

    override fun apply(value: Any?): Any? {
        // Returns the already-seen campaigns of the given impression list. Input of any other type
        // throws ClassCastException.
        val intList = (value as CampaignImpressionList).alreadySeenCampaignsList
        return intList
    }

    /**
     * Variant 11 delegates to TemplateCategoryItemController.b and every other variant delegates
     * to e, passing the three arguments unchanged.
     */
    override fun b(spanCount: Int, position: Int, itemCount: Int): Int {
        when (variant) {
            11 -> return TemplateCategoryItemController.b(spanCount, position, itemCount)
            else -> return TemplateCategoryItemController.e(spanCount, position, itemCount)
        }
    }

    /** The extension extractor's constructor, as media3's extension loader asks for it. */
    @Suppress("UNCHECKED_CAST")
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun getConstructor(): Constructor<out MediaExtractor>? = loadExtractorConstructor() as Constructor<out MediaExtractor>?

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun loadExtractorConstructor(): Constructor<*>? {
        // Returned by variant 8 when FlacLibrary.isAvailable() does not return true, so callers
        // must handle a null constructor.
        val constructor: Constructor<*>? = null
        when (variant) {
            // Variant 8 reflectively calls the static FlacLibrary.isAvailable(), and only if it
            // returns true looks up FlacExtractor's constructor that takes one int. Any other
            // variant looks up MidiExtractor's no-argument constructor. Missing classes or methods
            // surface as the declared reflection exceptions, and asSubclass throws
            // ClassCastException if the class is not a MediaExtractor.
            8 -> return if (true == Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                    .getMethod("isAvailable").invoke(null)
            ) Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(MediaExtractor::class.java)
                .getConstructor(Int::class.javaPrimitiveType) else constructor

            else -> return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(MediaExtractor::class.java)
                .getConstructor()
        }
    }

    /**
     * Each call returns a new single-element array: StreamExtractor for variant 10,
     * ContainerExtractor for variant 16, and DefaultFormatExtractor for any other variant.
     */
    override fun createExtractors(): Array<MediaExtractor> {
        when (variant) {
            10 -> return arrayOf<MediaExtractor>(StreamExtractor())
            16 -> return arrayOf<MediaExtractor>(ContainerExtractor())
            else -> return arrayOf<MediaExtractor>(DefaultFormatExtractor())
        }
    }

    override fun f(bundle: Bundle, key: String) {
        val properties = ScreenHolder.delegatedProperties
    }

    override fun invokeCallback(invocation: Invocation) {
        SharedInstances.a(invocation)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsInfo): WindowInsetsInfo {
        // Variant 18 copies the top value of insets.getInsets(1) into the view's top margin and
        // returns WindowInsetsInfo.CONSUMED. The view must have MarginLayoutParams or the cast
        // throws. Other variants defer to a_2.a.
        when (variant) {
            18 -> {
                val barInsets = insets.getInsets(1)
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = barInsets.top
                // The params object is assigned back so the view receives the changed margin
                // through its layoutParams setter.
                view.layoutParams = params
                return WindowInsetsInfo.CONSUMED
            }

            else -> {
                return com.vungle.ads.internal.ui.a_2.a(view, insets)
            }
        }
    }

    override fun onActivityResult(result: Any?) {

        when (variant) {
            // Variant 20 expects a Boolean and passes it to c_2.j as the single pair
            // ("is_granted", value). Other variants cast the result to ActivityResult.
            20 -> {
                val granted = result as Boolean
                val params = arrayOf(Pair("is_granted", granted))
                com.bumptech.glide.c_2.j(*params)
            }

            else -> run {
                val activityResult = result as ActivityResult
                val stability = RemoveObjectActivity.stability
            }
        }
    }

    override fun onReady(token: String?) {
        InMemoryTokenStorage.a(token)
    }

    override fun provideObjectInputStream(stream: InputStream): ObjectInputStream {
        return com.vungle.ads.internal.util.f_2.a(stream)
    }

    override fun run() {}
}
