/*
 * A fragment that shows stock collections and stock photos in two Epoxy recyclers and switches
 * between them. onCreateView inflates and binds the layout, setupViews wires the controllers,
 * callbacks and search box, and the handlers in observeViewModels feed StockViewModel results into
 * the controllers. Tapping a collection goes through PhotoViewModel, whose liveState handler makes
 * StockViewModel open it, and tapping a photo selects it on the activity-scoped
 * InsertLayerViewModel. showCollections and showPhotoResults switch which recycler and search box
 * are visible and copy that state into PhotoViewModel.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.airbnb.epoxy.EpoxyRecyclerView
import com.facebook.appevents.o_2
import databinding.StockSearchBinding
import editor.InsertLayerViewModel
import functions.BrushSizeCallback
import ixvelio.app.remove.melvovan.data.editor.stock.StockCollection
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import org.tensorflow.lite.a_2
import photos.PhotoViewModel
import ixvelio.app.remove.melvovan.R
import ixvelio.app.remove.melvovan.customview.SearchView

class StockSearchFragment : BaseFragment() {
    /**
     * Set in onCreateView; setupViews, showCollections and showPhotoResults all read it, so they
     * need onCreateView to have run first.
     */
    lateinit var binding: StockSearchBinding

    /**
     * Created on first access; NONE skips locking, so the value must only be used from one thread.
     */
    private val stockViewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        app.viewmodel.factories.LambdaDispatch.createViewModel<StockViewModel>({ viewModelStore }, { this })
    }

    val stockViewModel by stockViewModelLazy

    private val photoViewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        // Activity-scoped, so it is shared with other fragments of the same activity.
        ViewModelProvider(requireActivity())[PhotoViewModel::class.java]
    }

    val photoViewModel by photoViewModelLazy

    /** Scoped to the activity: the insert-layer sheet that returns the picked photo. */
    private val insertLayerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[InsertLayerViewModel::class.java]
    }

    private val collectionController by lazy { StockCollectionController() }

    private val photoController by lazy { StockPhotoController() }

    override fun observeViewModels() {
        super.observeViewModels()
        a_2.i(stockViewModel.liveCollections, viewLifecycleOwner) {
            // The list cast is unchecked, and filterIsInstance drops entries of other types; a
            // value that is not a List throws ClassCastException.
            collectionController.setItems((it as List<*>).filterIsInstance<StockCollection>())
            showCollections()
        }

        a_2.i(stockViewModel.liveCollectionsState, viewLifecycleOwner) {
            photoController.setItems((it as List<*>).filterIsInstance<StockPhotoItem>())
            showPhotoResults()
        }

        a_2.i(photoViewModel.liveCollections, viewLifecycleOwner) {
            showCollections()
        }

        a_2.i(photoViewModel.liveState, viewLifecycleOwner) {
            // A value that is not a StockCollection throws ClassCastException here.
            stockViewModel.openCollection(it as StockCollection)
            showPhotoResults()
        }
    }

    override fun setupViews() {
        initViews()

        binding.run {
            collectionRecycler.setItemSpacingDp(8)
            collectionRecycler.setController(collectionController)
            photoRecycler.setController(photoController)
            // A collection opens its photos; a photo is the sheet's pick.
            collectionController.setCallback(object : BrushSizeCallback {
                override fun invoke(item: Any?, position: Any?): Any? = photoViewModel.openCollection(item as StockCollection)
            })
            photoController.setCallback(object : BrushSizeCallback {
                override fun invoke(item: Any?, position: Any?): Any? = insertLayerViewModel.itemSelection.select(item as StockPhotoItem)
            })
            // The collections load once, when the page is first set up.
            stockViewModel.loadCollectionsOnce()

            // Clearing the text goes back to the collections, but typing non-blank text does not
            // start a search by itself.
            val listener: (String?) -> Unit = { newText ->
                if (newText.isNullOrBlank()) showCollections()
            }
            searchView.setTextChangeListener(listener)

            searchView.setPerformSearch {
                // The query is recorded, the search is started and the photo list is shown in that
                // order; the results arrive later through liveCollectionsState.
                photoViewModel.liveQuery.value = it
                stockViewModel.search(it)
                showPhotoResults()
            }
        }

        // Initialize default state
        showCollections()
    }

    fun showCollections() = binding.run {
        collectionRecycler.visibility = View.VISIBLE
        photoRecycler.visibility = View.GONE

        // Always show search input when we are showing the collection initially
        searchView.visibility = View.VISIBLE
        // Resets the shared flag and query so that PhotoViewModel matches the collections view.
        photoViewModel.liveCollectionsState.value = false
        photoViewModel.liveQuery.value = ""
    }

    fun showPhotoResults() = binding.run {
        collectionRecycler.visibility = View.GONE
        photoRecycler.visibility = View.VISIBLE

        // For example, opening a collection with an empty search box hides the search view, while
        // after a search for "cat" it stays visible.
        searchView.visibility = if (searchView.text.isBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // True only when the search text is blank.
        photoViewModel.liveCollectionsState.value = searchView.text.isBlank()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with a null parent, so the root's layout params from the XML are not applied.
        val view = inflater.inflate(R.layout.photo_layers, null, false)
        val collectionRecycler = o_2.y(R.id.collection_recycler, view) as EpoxyRecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.collection_recycler)
            )
        val photoRecycler = o_2.y(R.id.photo_recycler, view) as EpoxyRecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.photo_recycler)
            )
        val searchView = o_2.y(R.id.search_view, view) as SearchView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.search_view)
            )
        // The root view must be a LinearLayout, or this cast throws.
        binding = StockSearchBinding(view as LinearLayout, collectionRecycler, photoRecycler, searchView)
        return view
    }
}
