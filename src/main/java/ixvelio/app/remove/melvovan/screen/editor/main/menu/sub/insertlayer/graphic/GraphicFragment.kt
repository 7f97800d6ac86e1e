/*
 * Graphic tab of the insert-layer picker: it fills BaseGraphicPickerFragment's overrides with two
 * Epoxy controllers, the two recyclers from BottomBarBinding, and GraphicPickerViewModel as the
 * subscription view model. observeViewModels feeds state lists into the graphic controller and
 * lets insert-layer kind changes start a fetch, both through GraphicListObserver. Picking a shape
 * hands it to InsertLayerViewModel's selection.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.editor.databinding.BottomBarBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.bumptech.glide.c_2
import app.brush.ControllerFactory
import editor.InsertLayerViewModel
import app.viewmodel.factories.LambdaDispatch
import org.tensorflow.lite.a_2
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import app.remove.premium.SubscriptionViewModel

internal class GraphicFragment : BaseGraphicPickerFragment<ImageGraphicCategory, ImageGraphicShape>() {

    /**
     * Set in onCreateView; reading the recyclers before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BottomBarBinding

    // View models owned by this fragment (1) or by its activity (0).
    private val graphicViewModelLazy =
        lazy(LazyThreadSafetyMode.NONE, LambdaDispatch(26, this, RequireActivityProvider(this, 1)))

    private val insertLayerViewModelLazy =
        lazy(LazyThreadSafetyMode.NONE, LambdaDispatch(25, this, RequireActivityProvider(this, 0)))

    /**
     * Each controller is created on first access from ControllerFactory with 28 or 29, and the
     * getters below cast it to its expected type.
     */
    private val categoryControllerLazy = lazy(ControllerFactory(28))

    private val graphicControllerLazy = lazy(ControllerFactory(29))

    val graphicViewModel: GraphicPickerViewModel
        get() = graphicViewModelLazy.value as GraphicPickerViewModel

    private val insertLayerViewModel: InsertLayerViewModel
        get() = insertLayerViewModelLazy.value as InsertLayerViewModel

    override fun getCategoryController(): BaseListEpoxyController<*> =
        categoryControllerLazy.value as GraphicCategoryEpoxyController

    val graphicController: GraphicEpoxyController
        get() = graphicControllerLazy.value as GraphicEpoxyController

    override fun getItemController(): BaseListEpoxyController<*> =
        graphicController

    override fun getCategoryRecycler(): EpoxyRecyclerView =
        binding.rcvCategory as EpoxyRecyclerView

    override fun getItemRecycler(): EpoxyRecyclerView =
        binding.rcvList as EpoxyRecyclerView

    override fun provideViewModel(): SubscriptionViewModel {
        return graphicViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomBarBinding.inflate(inflater)
        return binding.root as LinearLayout
    }

    override fun observeViewModels() {
        super.observeViewModels()
        // Each new state list goes to GraphicListObserver kind 0, which makes it the graphic
        // controller's items.
        a_2.i(graphicViewModel.state, viewLifecycleOwner, GraphicListObserver(this, 0))
        // Kind 1 watches the insert-layer kind and starts a fetch only for GRAPHIC while
        // selectionEnabled is still false.
        a_2.i(insertLayerViewModel.insertLayerKind, viewLifecycleOwner, GraphicListObserver(this, 1))
    }

    override fun onItemSelected(item: ImageGraphicShape) {
        // The chosen shape goes to the insert-layer selection first, then c_2.j is called with its
        // lastPath under the key url.
        insertLayerViewModel.itemSelection.select(item)
        c_2.j(Pair("url", item.lastPath))
    }
}
