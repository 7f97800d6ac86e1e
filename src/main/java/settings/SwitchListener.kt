package settings

import android.widget.CompoundButton
import app.preferences.AppPreferences

/** The watermark switch of the settings screen: stores whether the watermark is enabled. */
class SwitchListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        AppPreferences.setWatermarkEnabled(isChecked)
    }
}
