/*
 * Screen that lists the templates of one category; it is opened with an optional category and
 * optional removed-image data. onCreate asks the view model to load the category. observeViewModel
 * registers handlers for the events and for the categories, and both end in onTemplatesLoaded,
 * which shows the first category's items, reworked with the removed image when one was passed.
 * onCreateView builds the binding that later steps read, and setupRecyclerView picks a one- or
 * two-column grid. Back ends the activity and returns the loaded category only when it has more
 * items than the one passed in.
 */
package app.templatelist

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import args.argument
import base.BaseViewModel
import bindings.ColorItemBinding
import categories.CategoryLayouts
import com.airbnb.epoxy.EpoxyRecyclerView
import com.bumptech.glide.c_2
import com.bumptech.glide.f_2
import com.facebook.appevents.o_2
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.home.category.TemplateCategoryItemController
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import templates.BaseTemplateViewModel
import templates.ViewModelHostC
import timber.log.Timber
import tracking.TrackingScreen
import tracking.screens.ViewEvents
import util.Dimensions

class TemplateListFragment : ViewModelHostC() {

    companion object

    /**
     * Created on first access without locking, so it must be read from the main thread only; it is
     * scoped to this fragment.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[TemplateListViewModel::class.java]
    }
    val analytics = TrackingScreen.TEMPLATE_LIST
    private lateinit var binding: ColorItemBinding

    /**
     * Removed-image data from the arguments; when present, loaded categories are reworked with it
     * before they are shown.
     */
    private val rmbg: RemovedImageData? by argument("KEY_IMAGE")

    // Argument for category
    private val selectedCategory: MelvoVanHomeTemplateCategory? by argument("KEY_CATEGORY")

    /** The category this list was opened for, or null when none was passed. */
    fun selectedCategory(): MelvoVanHomeTemplateCategory? = selectedCategory
    // item controller
    private val itemController = lazy { TemplateCategoryItemController(requireContext()) }

    //overriden method
    override fun getViewModel(): BaseViewModel {
         return viewModelLazy.value
    }
    override fun observeViewModel() {
        val observer = getViewModel().events
        val observerAction = this@TemplateListFragment::onTemplatesLoaded

        // Each event value is cast to a list and passed to onTemplatesLoaded; a value that is not
        // a list throws.
        org.tensorflow.lite.a_2.h(observer, viewLifecycleOwner, Lifecycle.State.STARTED) {
            val list = it as List<*>
            observerAction.invoke(list)
        }
        observeCommonState()

        // The categories use CallbackAction type 0, which logs the list before making the same
        // onTemplatesLoaded call.
        org.tensorflow.lite.a_2.i(viewModelLazy.value.categories, viewLifecycleOwner, CallbackAction(0, this@TemplateListFragment))
    }
    override fun getModelState(): BaseTemplateViewModel {
        return viewModelLazy.value
    }
    /**
     * Only an intent with a uri extra ends the screen, returning OK with that uri and the service
     * tag; any other intent changes nothing.
     */
    override fun handleIncomingIntent(intent: Intent?) {
        val uri = intent?.getParcelableExtra<Uri>("uri")
        if (uri != null) {
            (activity)?.setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("uri", uri)
                putExtra("service", "remove_background")
            })
            activity?.finish()
        }
    }
    override fun setupRecyclerView() {
        super.setupRecyclerView()
        val selectedCategory = selectedCategory
        // A missing category compares null to true and so takes the else branch. Only a category
        // that CategoryLayouts reports as single-column gets one column.
        if ((if (selectedCategory != null) CategoryLayouts.isSingleColumn(selectedCategory) else null) == true) {
            binding.recyclerView.layoutManager =
                StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            binding.recyclerView.setItemSpacingDp(12)
            // The single-column layout uses 4 dp of right padding instead of 16 dp and adds a
            // vertical divider.
            binding.recyclerView.setPadding(
                Dimensions.dpToPx(16f),
                binding.recyclerView.paddingTop,
                Dimensions.dpToPx(4f),
                Dimensions.dpToPx(16f)
            )
            binding.recyclerView.addItemDecoration(
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                    setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_vertical)!!)
                }
            )
        } else {
            binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
            binding.recyclerView.setItemSpacingDp(12) // Horizontal + Vertical spacing
            binding.recyclerView.setPadding(
                Dimensions.dpToPx(16f),
                binding.recyclerView.paddingTop,
                Dimensions.dpToPx(16f),
                Dimensions.dpToPx(16f)
            )
        }
        // The controller is created on first use and is the same one onTemplatesLoaded fills; a
        // tap on a template goes to onTemplateSelected.
        itemController.value.setCallback { template: Template -> onTemplateSelected(template) }
        binding.recyclerView.setController(itemController.value)
    }
    override fun onTemplatesLoaded(categories: List<*>) {
        var categories = categories
        val removedImageData = rmbg
        if (removedImageData != null) {
            // Only MelvoVanHomeTemplateCategory entries are passed on; elements of other types are
            // dropped before the removed image is applied.
            categories = f_2.B0(removedImageData, categories.filterIsInstance<MelvoVanHomeTemplateCategory>())
        }
        val list = "TemplateList: onTemplatesLoaded: $categories"
        Timber.tag("LogService")
        Timber.d(list)
        // Only the first category's items are shown. An empty list or null items shows nothing,
        // and a first element of another type throws on the cast.
        itemController.value.setItems((categories.firstOrNull() as MelvoVanHomeTemplateCategory?)?.items ?: emptyList())
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts in onCreate, so it runs once per fragment instance and not on each view
        // recreation.
        selectedCategory?.let { category ->
            viewModelLazy.value.loadCategory(category)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_template_list, container, false)
        // Each child is cast and checked in turn; id keeps the current ID so that the exception
        // names the first missing one.
        var id = R.id.topBar_Button_back
        val btnBack = o_2.y(id, view) as ImageButton?
        if (btnBack != null) {
            id = R.id.add_layer_RecyclerView
            val epoxyRecyclerView = o_2.y(id, view) as EpoxyRecyclerView?
            if (epoxyRecyclerView != null) {
                id = R.id.topBar_Mtoolbar
                val toolbar = o_2.y(id, view) as Toolbar?
                if (toolbar != null) {
                    id = R.id.toolbar_title
                    val toolbarTitle = o_2.y(id, view) as TextView?
                    if (toolbarTitle != null) {
                        // The layout root must be a LinearLayout, or this cast throws.
                        val rootview = view as LinearLayout

                        // binding is lateinit and is first set here, so later view methods depend
                        // on this running first.
                        binding = ColorItemBinding(rootview, btnBack, epoxyRecyclerView, toolbar, toolbarTitle)
                        return rootview
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(id)
            )
        )
    }
    override fun onDestroyView() {
        // Drops the adapter and the cached item views before the view is destroyed, so they are
        // not kept past it.
        binding.recyclerView.setAdapter(null)
        binding.recyclerView.recycledViewPool.clear()
        binding.recyclerView.setRecycledViewPool(null)
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        android.support.v4.media.session.a_2.P(binding.toolbar)
        android.support.v4.media.session.a_2.O(binding.recyclerView, 0f)
        c_2.M(binding.backButton, CallbackAction(1, this@TemplateListFragment))

        binding.titleView.text = selectedCategory?.getTitleName() ?: ""
        ViewEvents.opened(analytics).log()
    }
    override fun finishWithResult() {
        // Returns the loaded category only when it has more items than the one passed in, with
        // null items counted as zero. For example, 12 against 10 sets RESULT_OK with the category
        // under "data", while 10 against 10 sets nothing. The activity finishes in every case.
        val category = viewModelLazy.value.categories.value.firstOrNull() as MelvoVanHomeTemplateCategory?
        if (category != null) {
            val selectedCategory = selectedCategory
            if (selectedCategory != null) {
                if ((category.items ?: emptyList()).size > (selectedCategory.items ?: emptyList()).size) {
                    requireActivity().setResult(
                        Activity.RESULT_OK,
                        Intent().putExtras(c_2.j("data" to category))
                    )
                }
            }
        }
        requireActivity().finish()
    }
}
