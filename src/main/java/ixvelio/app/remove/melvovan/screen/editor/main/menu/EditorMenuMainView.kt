/*
 * Builds the top-level editor menu. It has done, replace-background, insert and setting buttons, a
 * counter and two option groups. The constructor inflates the layout and checks that each required
 * child is present. It gives six clickable views a `MainMenuClickHandler` built on this view, each
 * with its own tag. The public callback properties are set from outside. `setEditCount` shows or
 * hides the counter.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.editor.bindings.EditorMenuMainBinding
import callbacks.ActionCallback
import com.bumptech.glide.c_2
import com.facebook.appevents.o_2
import app.editor.listeners2.MainMenuClickHandler
import ixvelio.app.remove.melvovan.customview.LayerActionItemView

class EditorMenuMainView(
  context: Context,
  attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

  val binding: EditorMenuMainBinding

  /**
   * Every callback starts out null, so callers set the ones they need.
   */
  var replaceBackgroundCallback: ActionCallback? = null

  var insertCallback: ActionCallback? = null

  var resizeCallback: ActionCallback? = null

  var addTextCallback: ActionCallback? = null

  var layerCallback: ActionCallback? = null

  var onDoneCallback: ActionCallback? = null

  init {
    LayoutInflater.from(context).inflate(2131558558, this)

    val btnDone: LayerActionItemView = findRequiredView(2131361996)
    val btnReplaceBackground: LayerActionItemView = findRequiredView(2131362004)
    val btnInsert: LayerActionItemView = findRequiredView(2131362005)
    val btnSetting: LayerActionItemView = findRequiredView(2131362011)
    val counter: TextView = findRequiredView(2131362102)
    val backgroundOptionGroup: LinearLayout = findRequiredView(2131362144)
    // These lookups are kept only to check that the views exist.
    findRequiredView<LinearLayout>(2131362476)
    val layerOptionGroup: LinearLayout = findRequiredView(2131362488)
    findRequiredView<TextView>(2131363259)

    binding = EditorMenuMainBinding(
      this,
      btnDone,
      btnReplaceBackground,
      btnInsert,
      btnSetting,
      counter,
      backgroundOptionGroup,
      layerOptionGroup
    )

    // Each handler receives this view and a distinct tag from 0 to 5; tag 4 and tag 5 belong to
    // the layer and background option groups.
    c_2.M(btnReplaceBackground, MainMenuClickHandler(this, 0))

    c_2.M(btnSetting, MainMenuClickHandler(this, 1))

    c_2.M(btnDone, MainMenuClickHandler(this, 2))

    c_2.M(btnInsert, MainMenuClickHandler(this, 3))

    c_2.M(layerOptionGroup, MainMenuClickHandler(this, 4))

    c_2.M(backgroundOptionGroup, MainMenuClickHandler(this, 5))
  }

  // Looks up a child view, failing with the resource name when the layout lacks it.
  private fun <T : View> findRequiredView(id: Int): T {
    @Suppress("UNCHECKED_CAST")
    return o_2.y(id, this) as T?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
  }

  /**
   * For example, 3 shows "3", while null hides the counter and clears its text.
   */
  fun setEditCount(integer: Int?) {
    binding.counter.visibility = if (integer != null) View.VISIBLE else View.GONE
    binding.counter.text = integer?.toString() ?: ""
  }
}
