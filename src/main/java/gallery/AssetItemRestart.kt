/*
 * Stores every argument of one call to f_2.a, including its change masks and defaults, so that the
 * call can be made again later. Invoking it passes the same values back in the same order,
 * together with the composer it receives.
 */
package gallery

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import assets.MediaAsset
import com.bumptech.glide.f_2

/** Recomposes one gallery item (f_2.a) with the arguments it was first called with. */
class AssetItemRestart(
    private val asset: MediaAsset,
    private val isSelected: Boolean,
    private val useThumbnail: Boolean,
    private val onClick: Function1<*, *>,
    private val modifier: Modifier?,
    private val showSelection: Boolean,
    private val selectionIndex: Int?,
    private val showRemoveButton: Boolean,
    private val isLoading: Boolean,
    private val onRemove: Function1<*, *>?,
    private val onSelectClick: Function1<*, *>?,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The first change mask is passed as changed or 1, so its lowest bit is set before v_2.C.
        // changed1 goes through v_2.C unchanged, and defaults is passed as it is.
        f_2.a(
            asset, isSelected, useThumbnail, onClick, modifier, showSelection, selectionIndex, showRemoveButton,
            isLoading, onRemove, onSelectClick, composer, androidx.compose.runtime.v_2.C(changed or 1),
            androidx.compose.runtime.v_2.C(changed1), defaults,
        )
    }
}
