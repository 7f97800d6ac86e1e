package ixvelio.app.remove.screen.video.enhance

import android.content.Context
import app.billing.RemoteConfig
import app.config.ConfigStore
import app.preferences.AppPreferences
import appcontext.AppContextHolder
import ixvelio.app.remove.data.VideoEnhancerConfig

private const val KEY_VIDEO_ENHANCER_CONFIG = "VIDEO_ENHANCER_CONFIG"

/** The video enhancer settings from Remote Config; every value unset when the key is empty or malformed. */
val RemoteConfig.videoEnhancerConfig: VideoEnhancerConfig
    get() = ConfigStore.get(VideoEnhancerConfig::class.java, KEY_VIDEO_ENHANCER_CONFIG) ?: VideoEnhancerConfig()

/** Whether the user has a subscription (the Pro limits apply). */
fun AppPreferences.isMember(): Boolean = isPremium()

/** The application context. */
val AppContextHolder.context: Context
    get() = getContext()
