package ixvelio.app.remove

import android.app.ActivityManager
import android.content.pm.ConfigurationInfo
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager

/**
 * The host's ActivityManager reports OpenGL ES 2.0, as a phone does, so that screens holding a
 * GPUImageView open (GPUImage checks the version on inflate). What GL draws is PhoneEgl's stand-in.
 * Registered for every test in robolectric.properties.
 */
@Implements(ActivityManager::class)
class PhoneActivityManager : ShadowActivityManager() {

    @Implementation
    override fun getDeviceConfigurationInfo(): ConfigurationInfo =
        ConfigurationInfo().apply { reqGlEsVersion = 0x20000 }
}
