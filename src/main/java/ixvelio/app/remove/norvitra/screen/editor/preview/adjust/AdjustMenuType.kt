package ixvelio.app.remove.norvitra.screen.editor.preview.adjust

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ixvelio.app.remove.R

/** The tools of the passport preview's adjust menu, each with its label and icon. */
enum class AdjustMenuType(@StringRes val title: Int, @DrawableRes val icon: Int) : AdjustOwner {
    ROTATE(R.string.norvitra_adjust_rotate, android.R.drawable.ic_menu_rotate),
    FLIP_VERTICAL(R.string.norvitra_adjust_flip_vertical, android.R.drawable.ic_menu_sort_by_size),
    FLIP_HORIZONTAL(R.string.norvitra_adjust_flip_horizontal, android.R.drawable.ic_menu_sort_alphabetically),
    AUTO_LIGHT(R.string.norvitra_adjust_auto_light, android.R.drawable.ic_menu_day),
}
