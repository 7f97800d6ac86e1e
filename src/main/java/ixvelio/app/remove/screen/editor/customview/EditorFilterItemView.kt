/*
 * Card that shows one filter choice with a preview image, a title, a selection marker, a settings
 * icon and a loading spinner. The owner sets item, uri, itemSelected, shouldShowSetting and
 * clickListener, then calls updateViews to push them onto the child views. Setting a field alone
 * changes nothing on screen.
 */
package ixvelio.app.remove.screen.editor.customview

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.wrapper.RemoveObjectBinding
import filters.FilterItem
import ixvelio.app.remove.R

internal class EditorFilterItemView(
  context: Context,
  attrs: AttributeSet?
) : CardView(context, attrs) {

  private val binding: RemoveObjectBinding
  
  var itemSelected: Boolean = false

  var shouldShowSetting: Boolean = false
  
  var uri: Uri? = null

  var clickListener: View.OnClickListener? = null

  /**
   * Must be assigned before updateViews, which reads its title and settings; reading it earlier
   * throws.
   */
  lateinit var item: FilterItem

  private val snapPhotoFilterView: ImageView
    get() = binding.firstView as ImageView

  init {
    LayoutInflater.from(context).inflate(2131558552, this)
    // Binds the inflated child views, failing on the first one that is missing.
    val imageView = com.facebook.appevents.o_2.y(2131362393, this) as ImageView?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362393))
    val progressBar = com.facebook.appevents.o_2.y(2131362912, this) as ProgressBar?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362912))
    val selectedIndicator = com.facebook.appevents.o_2.y(2131363057, this) as View?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363057))
    val settingIcon = com.facebook.appevents.o_2.y(2131363059, this) as ImageView?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363059))
    val titleView = com.facebook.appevents.o_2.y(2131363259, this) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363259))
    binding = RemoveObjectBinding(this, imageView, progressBar, selectedIndicator, settingIcon, titleView, 9)
    // The card draws no shadow, and its corner radius comes from a dimension resource.
    cardElevation = 0f
    radius = resources.getDimensionPixelSize(R.dimen.photo_filter_card_radius).toFloat()
  }

  fun updateViews() {
    val flag = binding.fifthView as TextView
    flag.text = context.getString(item.titleRes)
    flag.setTypeface(null, if (itemSelected) Typeface.BOLD else Typeface.NORMAL)
    snapPhotoFilterView.setImageURI(uri)
    flag.isSelected = itemSelected
    (binding.thirdView as View).visibility = if (itemSelected) View.VISIBLE else View.GONE

    (binding.fourthView as ImageView).visibility = if (shouldShowSetting && itemSelected && item.settings != null) {
      View.VISIBLE
    } else {
      View.GONE
    }

    (binding.secondView as ProgressBar).visibility = if (uri == null) View.VISIBLE else View.GONE

    // The current listener, null included, replaces the card's click handler on each update.
    setOnClickListener(clickListener)
  }
}
