package ixvelio.app.remove.melvovan.screen.editor.main.menu.main

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * The layer list of the layer editor's layer menu: a vertical Epoxy list of the layer rows, which
 * the menu gives swipe-to-remove and drag-to-reorder handling.
 */
class EditorMainMenuEpoxyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : EpoxyRecyclerView(context, attrs, defStyleAttr)
