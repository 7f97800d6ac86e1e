package ixvelio.app.remove.screen.profilephoto

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import ixvelio.app.remove.data.ProfilePhotoConfig

/** A photo-format chip of the profile photo screen (built by [ProfilePhotoRatioModel]): its format's label. */
class ProfilePhotoRatioView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private var ratio: ProfilePhotoConfig.ProfilePhotoRatio? = null

    /** The format shown; set before the model's post-bind reads it. */
    val item: ProfilePhotoConfig.ProfilePhotoRatio get() = requireNotNull(ratio)

    var selectedValue = false
        private set

    var clickHandler: View.OnClickListener? = null
        private set

    fun setItem(value: ProfilePhotoConfig.ProfilePhotoRatio?) {
        ratio = value
    }

    fun setItemSelected(selected: Boolean) {
        selectedValue = selected
    }

    fun setClickListener(listener: View.OnClickListener?) {
        clickHandler = listener
        setOnClickListener(listener)
    }
}
