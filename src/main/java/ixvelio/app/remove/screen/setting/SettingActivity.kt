/*
 * Builds the settings screen: onCreate inflates the binding, sets which rows are visible from
 * remote config, consent status and stored preferences, and sends every row click to a
 * SettingClickListener tagged with a numeric id. Coroutine collectors are started against this
 * activity to follow settings and purchase state. onResume copies the current Firebase user into
 * authViewModel each time the screen returns, so the account rows can follow sign-in changes.
 * Analytics events are logged when the screen launches and when back is pressed.
 */
package ixvelio.app.remove.screen.setting

import analytics.AnalyticsHolder
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.ump.ConsentInformation
import com.google.firebase.auth.FirebaseAuth
import config.ConfigRepository
import app.ads.ConsentHelper
import app.editor.bindings.SettingBinding
import extensions.AppNameProvider
import extensions.isTrue
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import launcher.ContextRunner
import app.preferences.AppPreferences
import remoteconfig.RemoteConfigProvider
import setting.AuthViewModel
import setting.PurchaseStateCollector
import setting.SettingClickListener
import settings.SettingLifecycleCollector
import setting.SettingStateCollector
import settings.SwitchListener
import textutil.VersionFormatter

class SettingActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener or collector is created, so they can read it.
     */
    lateinit var binding: SettingBinding

    /**
     * Created on first use; SYNCHRONIZED makes concurrent first accesses share a single instance.
     */
    val consentManager: ConsentHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ConsentHelper(this) }

    /**
     * NONE skips locking, so the first access is expected on a single thread.
     */
    val authViewModel: AuthViewModel by lazy(LazyThreadSafetyMode.NONE) { AuthViewModel() }

    override fun onBackPressed() {
        // The event is logged before super runs, which may finish the activity.
        AnalyticsHolder.getAnalytics().logEvent("SETTING_CLICK_BACK", Bundle())
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SettingBinding.inflate(layoutInflater)

        // The content view is set before the views are configured, so each later step works on the
        // attached layout.
        setContentView(binding.root)

        // SettingStateCollector runs in lifecycleScope, while the purchase and lifecycle
        // collectors are started through ContextRunner.launchWhenStarted.
        lifecycleScope.launch(block = SettingStateCollector(this, null))
        ContextRunner.launchWhenStarted(this, PurchaseStateCollector(this, null))

        // Upgrade uses id 10 and sign-out uses id 11; the listener picks its action by this id.
        binding.upgradeLayout.setOnClickListener(SettingClickListener(this@SettingActivity, 10))

        binding.signOutLayout.setOnClickListener(SettingClickListener(this@SettingActivity, 11))

        val watermarkConfig = ConfigRepository.getFetchConfig()
        // The watermark row shows only when the fetched config enables the watermark and billing
        // is not supported.
        binding.watermarkLayout.setVisibility(
            if (isTrue(watermarkConfig?.enableWaterMark) && !AppPreferences.isBillingSupported()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )

        val watermarkEnabled = AppPreferences.isWatermarkEnabled()
        // The switch is checked before its listener is attached on the next step.
        binding.watermarkSwitch.setChecked(watermarkEnabled)

        binding.watermarkSwitch.setOnCheckedChangeListener(SwitchListener())
        binding.watermarkLayout.setOnClickListener(SettingClickListener(this@SettingActivity, 1))

        // The divider copies the watermark row's visibility, so it has to be set after that row.
        binding.watermarkDivider.setVisibility(
            if (binding.watermarkLayout.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        )

        val consent = consentManager
        // Privacy options appear only when the IS_GDPR_ENABLED remote flag is true and the consent
        // status is REQUIRED.
        binding.privacyOptionsLayout.setVisibility(
            if (RemoteConfigProvider.getRemoteConfig().getBoolean("IS_GDPR_ENABLED") &&
                consent.consentInformation.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
            ) View.VISIBLE else View.GONE
        )
        binding.privacyOptionsLayout.setOnClickListener(SettingClickListener(this@SettingActivity, 2))

        // The remove-ads row is hidden once ads are removed.
        binding.removeAdsLayout.setVisibility(
            if (!AppPreferences.isAdsRemoved()) View.VISIBLE else View.GONE
        )

        // The Pro banner and the remove-ads row open the premium plans (ids 4 and 3), the sign-in
        // call and the account name the login or the account (5), the editor row its settings (6).
        binding.proBanner.setOnClickListener(SettingClickListener(this@SettingActivity, 4))
        binding.removeAdsLayout.setOnClickListener(SettingClickListener(this@SettingActivity, 3))
        binding.ctaSignIn.setOnClickListener(SettingClickListener(this@SettingActivity, 5))
        binding.accountName.setOnClickListener(SettingClickListener(this@SettingActivity, 5))
        binding.editorSettingLayout.setOnClickListener(SettingClickListener(this@SettingActivity, 6))

        // Share, rate and feedback use ids 7, 8 and 9.
        binding.shareLayout.setOnClickListener(SettingClickListener(this@SettingActivity, 7))
        binding.rateLayout.setOnClickListener(SettingClickListener(this@SettingActivity, 8))
        binding.feedbackLayout.setOnClickListener(SettingClickListener(this@SettingActivity, 9))

        binding.versionText.text = VersionFormatter.formatVersion(this.getString(2132018823, "7.5.7"), "")

        // The back button uses id 0.
        binding.backButton.setOnClickListener(SettingClickListener(this@SettingActivity, 0))
        ContextRunner.launchWhenStarted(this, SettingLifecycleCollector(this, null))

        android.support.v4.media.session.a_2.P(binding.proBanner)
        // The launch event is logged last, after all views are set up.
        AnalyticsHolder.getAnalytics().logEvent("SETTING_LAUNCH", Bundle())
    }

    override fun onResume() {
        super.onResume()
        // update swaps the state atomically and keeps all fields except login status and user
        // name.
        authViewModel.uiState.update { state ->
            val isLoggedIn = FirebaseAuth.getInstance(AppNameProvider.getApp("sign_in_firebase")).currentUser != null
            val displayName = FirebaseAuth.getInstance(AppNameProvider.getApp("sign_in_firebase")).currentUser?.displayName
            state.copy(isLoggedIn = isLoggedIn, userName = displayName)
        }
    }

    companion object {
        /** The screen's only mode; the listeners and collectors read it before they act. */
        const val DEFAULT_MODE = 0
    }
}
