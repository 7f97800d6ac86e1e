/*
 * Supplies one of two dependencies for the template image picker, chosen by kind on each call: 0
 * fetches an AppOpenAdManager through the object d_2.n returns for the activity, and any other
 * kind resolves an EditorViewModel.
 */
package app.editor.navigation

import ads.AppOpenAdManager
import com.bumptech.glide.d_2
import decoding.BitmapDecoder
import ixvelio.app.remove.screen.templates.imagepicker.TemplateImagePickerActivity

class ImagePickerDependencyProvider(
    val activity: TemplateImagePickerActivity,
    val kind: Int
) : () -> Any {

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun invoke(): Any = when (kind) {
        0 -> {
            val a = activity
            val e = d_2.n(a)
            e.get(AppOpenAdManager::class, null, null)
        }

        else -> {
            val a = activity
            val c = a.viewModelStore
            val d = a.defaultViewModelCreationExtras
            val g = d_2.n(a)
            // The view model is resolved against the activity's own store and default creation
            // extras, so it shares that store's lifetime; callers must cast the Any result.
            BitmapDecoder.resolveViewModel(
                EditorViewModel::class,
                c,
                null,
                d,
                null,
                g,
                null
            )
        }
    }
}
