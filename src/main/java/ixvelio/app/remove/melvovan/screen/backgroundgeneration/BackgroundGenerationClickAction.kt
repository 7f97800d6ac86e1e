/*
 * Acts as a click callback for a bottom sheet: index 0 only dismisses the fragment, while any
 * other index treats the argument as a Template, builds bundles from its name and aspect ratio and
 * passes them on according to whether it is the original template, then dismisses.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.os.Bundle
import ixvelio.app.remove.melvovan.data.template.Template

class BackgroundGenerationClickAction(
  @JvmField val fragment: ResizeBackgroundGenerationBottomSheetFragment,
  @JvmField val index: Int
) : (Any?) -> Any {
  override fun invoke(obj: Any?): Any {
    when (index) {
      0 -> {
        fragment.dismiss()
        return Unit
      }
      else -> {
        // The cast throws for a null or non-Template argument, so callers using a nonzero index
        // must pass a Template.
        val data = obj as Template
        if (data.id == "Template_Original_Id") {
          val bundle = Bundle()
          n8.a_2.a().a.zzy("SNAP_BG_RESIZE_CLICK_ORG", bundle)
        } else {
          val name = data.getName(fragment.requireContext())
          val bundle = com.bumptech.glide.c_2.j(Pair("template_size", name))
          n8.a_2.a().a.zzy("SNAP_BG_BACKGROUND_GENERATION_CLICK_SIZE_TEMPLATE", bundle)
          k6.c_2.Y(
            com.bumptech.glide.c_2.j(Pair("data", data.aspectRatio)),
            fragment,
            "ResizeBackgroundGenerationBottomSheetFragment"
          )
        }
        fragment.dismiss()
        return Unit
      }
    }
  }
}
