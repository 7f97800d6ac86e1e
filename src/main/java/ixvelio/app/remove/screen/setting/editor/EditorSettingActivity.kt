package ixvelio.app.remove.screen.setting.editor

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.billing.ImageUtils
import app.dialogs.TaskDispatcher
import app.editor.bindings.InfoDialogBinding
import app.preferences.AppPreferences
import ixvelio.app.remove.R

/**
 * The editor settings opened from the settings list (layout bound by [TaskDispatcher] kind 21): the
 * erase editors' options, each kept in the app's preferences, where edited images are saved, and a
 * row that puts every option back to its default. Back closes it ([TaskDispatcher] kind 23).
 */
class EditorSettingActivity : AppCompatActivity() {

    private val bindingLazy = lazy(TaskDispatcher(this, 21))

    val binding: InfoDialogBinding
        get() = bindingLazy.value as InfoDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.textSavePath.text = ImageUtils.getImagesDirectory()
        val close = TaskDispatcher(this, 23)
        ActivityCompat.requireViewById<View>(this, R.id.iv_back).setOnClickListener { close.invoke() }
        ActivityCompat.requireViewById<View>(this, R.id.iv_check_mask_mode).setOnClickListener { toggle(MASK_MODE) }
        binding.layoutBrushPreview.setOnClickListener { toggle(BRUSH_PREVIEW) }
        binding.layoutEditorResetRoot.setOnClickListener { reset() }
        showSettings()
    }

    /** Shows each stored option; the switches store what the user sets. */
    private fun showSettings() {
        SWITCHES.forEach { (id, key) ->
            val switch = ActivityCompat.requireViewById<CompoundButton>(this, id)
            switch.setOnCheckedChangeListener(null)
            switch.isChecked = AppPreferences.getBoolean(this, key, true)
            switch.setOnCheckedChangeListener { _, checked -> AppPreferences.putBoolean(this, key, checked) }
        }
        ActivityCompat.requireViewById<View>(this, R.id.iv_check_mask_mode).isActivated = AppPreferences.getBoolean(this, MASK_MODE, true)
        binding.layoutBrushPreview.isActivated = AppPreferences.getBoolean(this, BRUSH_PREVIEW, true)
    }

    private fun toggle(key: String) {
        AppPreferences.putBoolean(this, key, !AppPreferences.getBoolean(this, key, true))
        showSettings()
    }

    /** Every option back to its default (on). */
    private fun reset() {
        (SWITCHES.map { it.second } + MASK_MODE + BRUSH_PREVIEW).forEach { AppPreferences.putBoolean(this, it, true) }
        showSettings()
    }

    companion object {
        const val MASK_MODE = "EDITOR_SETTING_MASK_MODE"
        const val BRUSH_PREVIEW = "EDITOR_SETTING_BRUSH_PREVIEW"

        /** The switches and the preference each one stores. */
        val SWITCHES = listOf(
            R.id.ms_pixel_limit to "EDITOR_SETTING_PIXEL_LIMIT",
            R.id.ms_pixel_smooth to "EDITOR_SETTING_PIXEL_SMOOTH",
            R.id.ms_zoom_nonlinear to "EDITOR_SETTING_ZOOM_NONLINEAR",
        )
    }
}
