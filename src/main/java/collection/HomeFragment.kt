/*
 * Shows the collection page of the insert-layer sheet. The base picker reads the controllers,
 * recyclers and view model through the overrides here, and the binding those overrides use exists
 * only after onCreateView. observeViewModels feeds the graphic state into the collection
 * controller and starts the fetch when the collection tab is picked. A tapped graphic goes to the
 * activity-scoped view model that the sheet shares.
 */
package collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import app.editor.DependencyProvider
import app.editor.databinding.BottomBarBinding
import app.remove.premium.SubscriptionViewModel
import com.airbnb.epoxy.EpoxyRecyclerView
import editor.InsertLayerViewModel
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection.CollectionCategoryEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection.CollectionEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseGraphicPickerFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.FetchGraphicsCoroutine
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicPickerViewModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertTab
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The collection page of the insert-layer sheet: the collection categories (Remote Config, see
 * [DependencyProvider] 19) above the graphics grid ([DependencyProvider] 20); a tapped graphic is
 * handed to the sheet as the picked picture.
 */
class HomeFragment : BaseGraphicPickerFragment<ImageGraphicCategory, ImageGraphicShape>() {

    /**
     * Set in onCreateView. The recycler getters throw UninitializedPropertyAccessException if the
     * base class calls them before the view exists.
     */
    lateinit var binding: BottomBarBinding

    /**
     * Scoped to this fragment and handed to the base class through provideViewModel.
     */
    private val graphicViewModel: GraphicPickerViewModel by viewModel()

    /** Shared with the sheet, which returns the picked picture. */
    private val insertLayerViewModel: InsertLayerViewModel by activityViewModel()

    /**
     * Built on first access and then kept. The cast in getCategoryController fails if the provider
     * yields another type.
     */
    private val categoryControllerLazy = lazy(DependencyProvider(19))

    /**
     * Built on first access and then kept. The cast in getItemController fails if the provider
     * yields another type.
     */
    private val collectionControllerLazy = lazy(DependencyProvider(20))

    override fun getCategoryController(): BaseListEpoxyController<*> =
        categoryControllerLazy.value as CollectionCategoryEpoxyController

    override fun getItemController(): BaseListEpoxyController<*> =
        collectionControllerLazy.value as CollectionEpoxyController

    /**
     * The binding types these fields loosely, so each getter casts to the recycler the base class
     * needs.
     */
    override fun getCategoryRecycler(): EpoxyRecyclerView = binding.rcvCategory as EpoxyRecyclerView

    override fun getItemRecycler(): EpoxyRecyclerView = binding.rcvList as EpoxyRecyclerView

    override fun provideViewModel(): SubscriptionViewModel = graphicViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without the container, so the returned root is attached by the fragment
        // machinery.
        binding = BottomBarBinding.inflate(inflater)
        return binding.root as LinearLayout
    }

    @Suppress("UNCHECKED_CAST")
    override fun observeViewModels() {
        // Called first so the base class's observers are registered before this page adds its own.
        super.observeViewModels()
        // A state value that is not a list empties the grid instead of failing.
        org.tensorflow.lite.a_2.i(graphicViewModel.state, viewLifecycleOwner) { shapes ->
            (itemController as CollectionEpoxyController).items = shapes as? List<ImageGraphicShape> ?: emptyList()
        }
        // The graphics are fetched once, when the collection page is chosen.
        org.tensorflow.lite.a_2.i(insertLayerViewModel.insertLayerKind, viewLifecycleOwner) { tab ->
            if (tab == InsertTab.COLLECTION && !graphicViewModel.selectionEnabled) {
                // viewModelScope ties the fetch to the view model, so it keeps running across view
                // recreation and stops when the view model is cleared.
                graphicViewModel.viewModelScope.launch(block = FetchGraphicsCoroutine(graphicViewModel))
            }
        }
    }

    /**
     * Only records the pick on the shared view model's itemSelection; the sheet reads it from
     * there.
     */
    override fun onItemSelected(item: ImageGraphicShape) {
        insertLayerViewModel.itemSelection.select(item)
    }
}
