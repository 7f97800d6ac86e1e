/*
 * Shows a dialog with an optional icon, title, message and up to two buttons, all taken from
 * public fields that are read only during view creation, so they must be set before the fragment's
 * view is built. onCreateView requires five child views in the inflated layout, wraps them in a
 * binding and applies the window gravity. onViewCreated fills each view from the fields, hides the
 * parts that have no content and attaches a callback to each button. onStart widens the window to
 * full width, and onDismiss runs subtitleProvider however the dialog closes.
 */
package app.dialogs

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import app.databinding.BackgroundItemBinding
import app.editor.databinding.BottomBarBinding
import app.providers.SubtitleProvider
import app.rating.DialogOption
import com.facebook.appevents.o_2

public final class ActionDialogFragment() : DialogFragment() {
  /**
   * Read once, in onCreateView, so changing it after the view exists does not move the window; the
   * default centers the dialog on both axes.
   */
  public var gravity: Int = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL

  /** Run when the dialog is dismissed, whichever way it closes; null runs nothing. */
  public var subtitleProvider: (() -> Any?)? = null

  /**
   * Its label becomes the text of the fifth binding view (a button); a null option or a null or
   * blank label hides that button.
   */
  public var primaryProvider: DialogOption? = null

  /** The second button's option. */
  public var secondaryProvider: DialogOption? = null

  /**
   * Assigned in onCreateView and read in onViewCreated, so any earlier access throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var binding: BackgroundItemBinding

  /**
   * An empty title hides the title view (GONE), so it takes no space.
   */
  public var titleText: String = ""

  public var messageText: CharSequence = ""

  /**
   * When null the image view is hidden; otherwise it is shown and given this resource.
   */
  public var iconRes: Int? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // Inflated with no parent and not attached; the root must be a FrameLayout because of the cast
    // when the binding is built.
    val root: View = inflater.inflate(2131558797, null, false)
    val view: Int = 2131362433
    // Each lookup is null-checked before the next, so the binding is built only when all five
    // views are present; the first missing one ends creation with a NullPointerException naming
    // its resource.
    val imageView: ImageView? = o_2.y(view, root) as ImageView?
    if (imageView != null) {
      val view: Int = 2131363310
      val textView: TextView? = o_2.y(view, root) as TextView?
      if (textView != null) {
        val view: Int = 2131363346
        val textView2: TextView? = o_2.y(view, root) as TextView?
        if (textView2 != null) {
          val view: Int = 2131363409
          val appCompatButton: AppCompatButton? = o_2.y(view, root) as AppCompatButton?
          if (appCompatButton != null) {
            val view: Int = 2131363414
            val appCompatButton2: AppCompatButton? = o_2.y(view, root) as AppCompatButton?
            if (appCompatButton2 != null) {
              binding = BackgroundItemBinding(root as FrameLayout, imageView, textView, textView2,
                  appCompatButton, appCompatButton2)
              // Needs the dialog's window to exist already, and uses whatever gravity holds at
              // this moment.
              getDialog()?.getWindow()?.setGravity(gravity)

              // Back presses and outside touches will not close the dialog; only dismiss closes
              // it, and onDismiss still runs then.
              setCancelable(false)
              return binding.root as FrameLayout
            }

            val resourceName: String = root.resources.getResourceName(view)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
          }

          val resourceName: String = root.resources.getResourceName(view)
          throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        val resourceName: String = root.resources.getResourceName(view)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
      }

      val resourceName: String = root.resources.getResourceName(view)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    // Each nested `view` shadows the outer one, so here it still holds the first lookup's ID and
    // the message names the image view's resource.
    val resourceName: String = root.resources.getResourceName(view)
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    subtitleProvider?.invoke()
  }

  override fun onStart() {
    super.onStart()
    // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the window spans the screen width and its
    // height fits the content; ColorDrawable(0) is fully transparent, so the window paints no
    // color behind the layout.
    getDialog()?.getWindow()?.setLayout(-1, -2)
    getDialog()?.getWindow()?.setBackgroundDrawable(ColorDrawable(0))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (binding.third as TextView).setVisibility(if (titleText.length > 0) View.VISIBLE else View.GONE)
    (binding.third as TextView).setText(titleText)
    (binding.second as TextView).setText(messageText)
    // Visible only for a non-null, non-blank label; for example, a label of "  " gives GONE even
    // though that text is still assigned to the button below.
    val messageVisibility: Int = if (!primaryProvider?.label.isNullOrBlank()) View.VISIBLE else View.GONE
    (binding.fifth as AppCompatButton).visibility = messageVisibility
    val subtitle: String? = primaryProvider?.label
    (binding.fifth as AppCompatButton).text = subtitle
    // The same rule applies to the fourth binding view: it is shown only when the secondary option
    // has a non-blank label.
    val secondaryVisibility: Int = if (!secondaryProvider?.label.isNullOrBlank()) View.VISIBLE else View.GONE
    (binding.fourth as AppCompatButton).visibility = secondaryVisibility
    val txt: String? = secondaryProvider?.label
    (binding.fourth as AppCompatButton).text = txt
    // The resource is set only when non-null, and visibility follows the same null check.
    iconRes?.let { (binding.first as ImageView).setImageResource(it) }
    (binding.first as ImageView).visibility = if (iconRes == null) View.GONE else View.VISIBLE

    (binding.fifth as AppCompatButton).setOnClickListener(PremiumDialogCallback(this, 0))
    (binding.fourth as AppCompatButton).setOnClickListener(PremiumDialogCallback(this, 1))
  }
}
