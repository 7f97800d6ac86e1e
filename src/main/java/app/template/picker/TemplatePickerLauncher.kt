package app.template.picker

import android.content.Intent
import android.net.Uri
import app.media.gallery.MediaFilter
import picker.PickerIntentFactory
import ixvelio.app.remove.screen.picker.data.AssetPickerConfig
import ixvelio.app.remove.screen.picker.data.SelectionType
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity
import ixvelio.app.remove.screen.templates.imagepicker.TemplateImagePickerActivity
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListFragment
import utils.orFalse

/**
 * Launches the right picker for a selected template.
 *
 * The picker type is decided by how many slots of the template are replaceable:
 * - Multiple replaceable slots -> [TemplateImagePickerActivity]
 * - Otherwise -> [AssetPickerActivity] (picks one asset)
 */
class TemplatePickerLauncher : TemplateListFragment() {

  override fun onTemplateClick(template: Template, firstFlag: Boolean, secondFlag: Boolean) {
    // Only concepts flagged replaceable count toward choosing the picker.
    val replaceableCount =
      template.nonNullConcepts.count { it.isReplaceable.orFalse() }

    val intent: Intent
    // Zero or one replaceable slot falls through to the single-asset picker.
    if (replaceableCount > 1) {
      intent = Intent(requireActivity(), TemplateImagePickerActivity::class.java)
      intent.putExtra("template", template)
      // Launched with startActivity below, so no result is expected back.
      intent.putExtra("shouldReturnResult", false)
      // Starts the multi-slot picker with no preselected images.
      intent.putParcelableArrayListExtra("inputUris", ArrayList(emptyList<Uri>()))
    } else {
      intent = PickerIntentFactory.createIntent(
        requireActivity(),
        AssetPickerConfig("templates", MediaFilter.PHOTO, SelectionType.Single, true, false),
        template
      )
    }
    startActivity(intent)
  }
}
