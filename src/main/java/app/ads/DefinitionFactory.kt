/*
 * Builds objects for a scope-based dependency container. The kind fixed at construction selects
 * one branch of invoke, and most branches cast the first argument to Scope, resolve what they need
 * with s.get by class and construct the result. The branches feed one another through the scope:
 * StartProcessingBlock is needed by the ad classes, and the File directory feeds FaceCrop.
 * FaceCrop, ConfigStore and the interceptors feed the SkyWizardBuilder branches, and
 * AiSkinDataSource feeds the interactor and the notifier. Kind 6 alone works on task contexts,
 * merging a TaskContext with one element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ads

import app.dispatch.get
import adapters.ListenerFactoryAdapter
import ads.AdConfig2
import ads.AdDisplayHelper
import ads.AdsManager
import ads.AppOpenAdManager
import androidx.lifecycle.a0_2
import androidx.work.WorkerParameters
import app.billing.BillingManager
import app.billing.BitmapRepository
import app.billing.EraseApi
import app.billing.ImageUtils
import app.billing.RemoteConfig
import caching.CacheMode
import caching.RequestDefaults
import client.FaceCrop
import client.FaceCropHolder
import client.SkyWizardBuilder
import client.SkyWizardViewModel
import com.facebook.internal.L_2
import app.editor.state.ProcessorFactory
import functions.BrushSizeCallback
import Te.ImageActionHandler
import app.dispatch.Scope
import interceptors.ConfigStore
import json.JsonConverter
import loader.PictureLoader
import app.di.LoggingEventListener
import logging.LoggingEventListenerFactory
import app.media.gallery.MediaRepository
import nodes.ImageLoaderBuilder
import app.notification.NotificationChannelCreator
import parameters.ParametersHolder
import picker.PickerViewModel
import requests.ImageRequestCache
import screens.ServerClockHolder
import skin.AiSkinApi
import skin.AiSkinDataSource
import skin.AiSkinInteractor
import skin.AiSkinNotifier
import skin.AiSkinPreferences
import skin.AiSkinPresenter
import skin.AiSkinSettings
import ixvelio.app.remove.screen.expression.ExpressionViewModel
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoClearWorker
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoUploadWorker
import ixvelio.app.remove.service.IxveLioFirebaseMessagingService
import tasks.CombinedTaskContext
import tasks.EmptyTaskContext
import tasks.InterceptorKey
import tasks.TaskContext
import tasks.TaskContextElement
import tasks.TaskInterceptor
import time.ServerClock
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Kinds 0 to 28 each have their own branch. Any other value, negative ones included, reaches else
 * and returns a new JsonConverter.
 */
class DefinitionFactory(val kind: Int) : BrushSizeCallback {

    /**
     * A wrong argument type for the kind throws ClassCastException at the first cast, before
     * anything is built. Kind 6 may return el itself when nothing else remains in the left
     * context.
     */
    override fun invoke(o: Any?, o2: Any?): Any? {
        when (kind) {
            0 -> { val s = o as Scope; val p = o2 as ParametersHolder; val context = L_2.b(s); return AdDisplayHelper(context) }
            1 -> { val s = o as Scope; val p = o2 as ParametersHolder; val context = L_2.b(s); val sp = s.get(null, StartProcessingBlock::class, null) as StartProcessingBlock; return AdConfig2(context, sp) }
            // Resolving AdsManager pulls StartProcessingBlock, AdDisplayHelper, AppOpenAdManager
            // and AdConfig2 from the same scope; in this factory those are built by kinds 9, 0, 3
            // and 1.
            2 -> { val s = o as Scope; val p = o2 as ParametersHolder; val context = L_2.b(s); val sp = s.get(null, StartProcessingBlock::class, null) as StartProcessingBlock; val dh = s.get(null, AdDisplayHelper::class, null) as AdDisplayHelper; val om = s.get(null, AppOpenAdManager::class, null) as AppOpenAdManager; val c = s.get(null, AdConfig2::class, null) as AdConfig2; return AdsManager(context, sp, dh, om, c) }
            3 -> { val s = o as Scope; val p = o2 as ParametersHolder; val context = L_2.b(s); val sp = s.get(null, StartProcessingBlock::class, null) as StartProcessingBlock; return AppOpenAdManager(context, sp) }
            4 -> { val s = o as Scope; val p = o2 as ParametersHolder; return MediaRepository(L_2.b(s)) }
            5 -> { val s = o as Scope; val p = o2 as ParametersHolder; val h = s.get(null, a0_2::class, null) as a0_2; val mr = s.get(null, MediaRepository::class, null) as MediaRepository; val ia = s.get(null, ImageActionHandler::class, null) as ImageActionHandler; val iu = s.get(null, ImageUtils::class, null) as ImageUtils; val bm = s.get(null, BillingManager::class, null) as BillingManager; val context = L_2.b(s); val api = s.get(null, AiSkinApi::class, null) as AiSkinApi; return PickerViewModel(h, mr, ia, iu, bm, context, api) }
            6 -> {
                val left = o as TaskContext
                val el = o2 as TaskContextElement
                var combined: TaskContext = el
                // Removing el.key from the left side first means an element with the same key is
                // replaced, not duplicated. If nothing else remains, el alone is returned.
                val result = left.minusKey(el.key)
                if (result !== EmptyTaskContext) {
                    // The interceptor element is always placed in front of the combined context
                    val interceptor = result.get(InterceptorKey) as TaskInterceptor?
                    if (interceptor == null) {
                        // With no interceptor, el goes in front of the rest, so left = {X} and el
                        // = Y give CombinedTaskContext(Y, {X}).
                        combined = CombinedTaskContext(el, result)
                    } else {
                        val rest = result.minusKey(InterceptorKey)
                        // If the interceptor was the only other element, the result is
                        // (interceptor, el). Otherwise el is paired with the remaining elements
                        // first and the interceptor wraps that pair, so left = {X, I} with el = Y
                        // gives (I, (Y, {X})).
                        if (rest === EmptyTaskContext) {
                            combined = CombinedTaskContext(interceptor, combined)
                        } else {
                            val inner = CombinedTaskContext(el, rest)
                            combined = CombinedTaskContext(interceptor, inner)
                        }
                    }
                }
                return combined
            }
            7 -> { val s = o as Scope; val p = o2 as ParametersHolder; val context = L_2.b(s); return NotificationChannelCreator(context) }
            8 -> { val s = o as Scope; val p = o2 as ParametersHolder; val cl = s.get(null, ServerClock::class, null) as ServerClock; return ServerClockHolder(cl) }
            // StartProcessingBlock needs only the context, so it ends the dependency chain for
            // kinds 1, 2, 3 and 10.
            9 -> { val s = o as Scope; val p = o2 as ParametersHolder; val context = L_2.b(s); return StartProcessingBlock(context) }
            10 -> { val s = o as Scope; val p = o2 as ParametersHolder; val context = L_2.b(s); val sp = s.get(null, StartProcessingBlock::class, null) as StartProcessingBlock; return AdsManagerHelper(context, sp) }
            11 -> { val s = o as Scope; val p = o2 as ParametersHolder; return IxveLioFirebaseMessagingService() }
            // WorkerParameters comes from s.get, the same scope lookup as every other dependency
            // here, not from p.
            12 -> { val s = o as Scope; val p = o2 as ParametersHolder; val context = L_2.b(s); val wp = s.get(null, WorkerParameters::class, null) as WorkerParameters; return EnhanceVideoUploadWorker(context, wp) }
            13 -> { val s = o as Scope; val p = o2 as ParametersHolder; val context = L_2.b(s); val wp = s.get(null, WorkerParameters::class, null) as WorkerParameters; return EnhanceVideoClearWorker(context, wp) }
            14 -> { val s = o as Scope; val p = o2 as ParametersHolder; val context = L_2.b(s); val il = s.get(null, PictureLoader::class, null) as PictureLoader; val api = s.get(null, AiSkinApi::class, null) as AiSkinApi; val ea = s.get(null, EraseApi::class, null) as EraseApi; val iu = s.get(null, ImageUtils::class, null) as ImageUtils; val br = s.get(null, BitmapRepository::class, null) as BitmapRepository; return ProcessorFactory(context, il, api, ea, iu, br) }
            15 -> { val s = o as Scope; val p = o2 as ParametersHolder; val context = L_2.b(s); return ExpressionViewModel(context) }
            16 -> { val s = o as Scope; val p = o2 as ParametersHolder; val st = s.get(null, AiSkinDataSource::class, null) as AiSkinDataSource; return AiSkinInteractor(st) }
            17 -> { val s = o as Scope; val p = o2 as ParametersHolder; return AiSkinPresenter() }
            18 -> { val s = o as Scope; val p = o2 as ParametersHolder; L_2.a(s); return ImageRequestCache() }
            19 -> { val s = o as Scope; val p = o2 as ParametersHolder; val application = L_2.a(s); return LoggingEventListenerFactory(application) }
            20 -> { val s = o as Scope; val p = o2 as ParametersHolder; val context = L_2.b(s); return AiSkinPreferences(context) }
            21 -> { val s = o as Scope; val p = o2 as ParametersHolder
                val interceptor = s.get(null, FaceCrop::class, null) as FaceCrop; val cs = s.get(null, ConfigStore::class, null) as ConfigStore; val notifier = s.get(null, AiSkinNotifier::class, null) as AiSkinNotifier
                val interactor = s.get(null, AiSkinInteractor::class, null) as AiSkinInteractor; val holder = s.get(null, FaceCropHolder::class, null) as FaceCropHolder; val presenter = s.get(null, AiSkinPresenter::class, null) as AiSkinPresenter
                val cache = s.get(null, ImageRequestCache::class, null) as ImageRequestCache
                val sb = SkyWizardBuilder()
                // The FaceCrop instance, which kind 25 builds over the cache directory, is set as
                // the builder's cache. ConfigStore is the only network interceptor.
                sb.cache = interceptor
                sb.networkInterceptors.add(cs)
                // Application interceptors are added in this order: FaceCropHolder,
                // AiSkinNotifier, AiSkinPresenter, then ImageRequestCache. Reordering these calls
                // changes that order.
                sb.addInterceptor(holder); sb.addInterceptor(notifier); sb.addInterceptor(presenter); sb.addInterceptor(cache)
                // AiSkinInteractor serves as the authenticator, so this client also depends on
                // AiSkinDataSource through kind 16.
                sb.authenticator = interactor
                // requestTimeoutInSecond is read again for each of the three timeouts, and each
                // read falls back to 15 when null. A setting of 30 gives 30-second connect, read
                // and write timeouts, and null gives 15 seconds for all three.
                val h1 = RemoteConfig.settings().requestTimeoutInSecond
                val t1 = h1?.toLong() ?: 15L
                val tu = TimeUnit.SECONDS
                sb.connectTimeout(t1, tu)
                val h2 = RemoteConfig.settings().requestTimeoutInSecond
                val t2 = h2?.toLong() ?: 15L
                sb.readTimeout(t2, tu)
                val h3 = RemoteConfig.settings().requestTimeoutInSecond
                val t3 = h3?.toLong() ?: 15L
                sb.writeTimeout(t3, tu)
                // One LoggingEventListener is created per client and wrapped in
                // ListenerFactoryAdapter to serve as the event listener factory.
                val eventListener = LoggingEventListener()
                sb.eventListenerFactory = ListenerFactoryAdapter(eventListener, 1)
                return SkyWizardViewModel(sb)
            }
            // Builds the same client as kind 21, minus the notifier and presenter interceptors,
            // the authenticator and the event listener factory. The cache, network interceptor and
            // timeouts are set the same way.
            22 -> { val s = o as Scope; val p = o2 as ParametersHolder
                val interceptor = s.get(null, FaceCrop::class, null) as FaceCrop; val cs = s.get(null, ConfigStore::class, null) as ConfigStore
                val holder = s.get(null, FaceCropHolder::class, null) as FaceCropHolder; val cache = s.get(null, ImageRequestCache::class, null) as ImageRequestCache
                val sb = SkyWizardBuilder()
                sb.cache = interceptor
                sb.networkInterceptors.add(cs)
                sb.addInterceptor(holder); sb.addInterceptor(cache)
                val h1 = RemoteConfig.settings().requestTimeoutInSecond
                val t1 = h1?.toLong() ?: 15L
                val tu = TimeUnit.SECONDS
                sb.connectTimeout(t1, tu)
                val h2 = RemoteConfig.settings().requestTimeoutInSecond
                val t2 = h2?.toLong() ?: 15L
                sb.readTimeout(t2, tu)
                val h3 = RemoteConfig.settings().requestTimeoutInSecond
                val t3 = h3?.toLong() ?: 15L
                sb.writeTimeout(t3, tu)
                return SkyWizardViewModel(sb)
            }
            23 -> { val s = o as Scope; val p = o2 as ParametersHolder
                val application = L_2.a(s)
                val b = ImageLoaderBuilder(application)
                val en = CacheMode.ENABLED
                // The builder's defaults and options are private in the served Coil: its public
                // setters make the same two changes, the disk cache policy set to ENABLED and the
                // options' third field (respect cache headers) set to false.
                b.diskCachePolicy(en)
                b.respectCacheHeaders(false)
                return b.build()
            }
            24 -> { val s = o as Scope; val p = o2 as ParametersHolder
                // The directory is the HttpCache folder under the cache dir. The mkdir result is
                // not checked, so an existing folder is reused and the File is returned either
                // way.
                val cacheDir = L_2.b(s).getCacheDir()
                val file = File(cacheDir, "HttpCache")
                file.mkdir()
                return file
            }
            25 -> { val s = o as Scope; val p = o2 as ParametersHolder
                val dir = s.get(null, File::class, null) as File
                // The File here comes from the scope, which in this factory is the HttpCache
                // directory from kind 24, and it is passed to FaceCrop along with 10000000L.
                return FaceCrop(dir, 10000000L)
            }
            26 -> { val s = o as Scope; val p = o2 as ParametersHolder; return ConfigStore() }
            27 -> { val s = o as Scope; val p = o2 as ParametersHolder
                val cl = s.get(null, ServerClock::class, null) as ServerClock; val application = L_2.a(s)
                val prefs = s.get(null, AiSkinPreferences::class, null) as AiSkinPreferences; val settings = s.get(null, AiSkinSettings::class, null) as AiSkinSettings
                // AiSkinDataSource is shared by kinds 16 and 28, so the interactor and the
                // notifier both receive it.
                return AiSkinDataSource(cl, application, prefs, settings)
            }
            28 -> { val s = o as Scope; val p = o2 as ParametersHolder
                val ds = s.get(null, AiSkinDataSource::class, null) as AiSkinDataSource; val application = L_2.a(s)
                return AiSkinNotifier(ds, application)
            }
            else -> { val s = o as Scope; val p = o2 as ParametersHolder
                // Gson's full constructor is internal to Gson; its public one builds the same
                // default converter (default excluder, no type adapters or factories).
                return JsonConverter()
            }
        }
    }
}
