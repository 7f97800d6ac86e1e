package ixvelio.app.remove.screen.editor.assistant.view

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel

/** Epoxy model of a shimmering placeholder chip ([ShimmerLoadingView2]) shown while suggestions load. */
class LoadingViewModel : EpoxyModel<ShimmerLoadingView2>() {
    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): View = ShimmerLoadingView2(parent.context)
}
