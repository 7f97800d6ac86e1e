/*
 * Shows template categories in one Epoxy list and every category's templates, flattened into one
 * sequence, in a second list, then hands the chosen template back to the calling activity.
 * onCreateView checks and binds the required views, and setupRecyclerViews wires the controllers
 * to them. onCategoriesLoaded fills both controllers and, on the first non-empty load, launches
 * SelectInitialCategoryCoroutine. scrollReady is shared with that coroutine and with
 * scrollToCategory: it is cleared while a programmatic scroll starts and set again a second after
 * the initial selection. A template click sets RESULT_OK with the template under
 * "selectedTemplate" and finishes the activity.
 */
package ixvelio.app.remove.melvovan.screen.home.list

import androidx.fragment.app.Fragment
import actions.FragmentAction
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.recyclerview.widget.s_2
import args.label
import base.ViewModelC
import base.ViewModelHostC
import com.airbnb.epoxy.EpoxyRecyclerView
import com.facebook.appevents.o_2
import com.google.android.material.progressindicator.CircularProgressIndicator
import app.common.ViewUtils
import controller.HostController
import events.ScreenEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import launchers.ViewLaunchers
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.screen.blurbg.LoadMoreCallback
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.ListScrollListener
import tracking.EventTracker
import app.wrapper.RemoveObjectBinding
import kotlin.math.abs

open class TemplateListFragment : ViewModelHostC() {
    companion object {}

    lateinit var binding: RemoveObjectBinding
    /**
     * False from the start of a programmatic scroll until the initial-selection coroutine sets it
     * true again.
     */
    var scrollReady = false
    private var pendingController: Job? = null
    /**
     * Makes the initial selection happen at most once per fragment instance, even when categories
     * are delivered again.
     */
    private var initialCategorySelected = false
    /**
     * Read through label under "selectedCategory", and cleared after its first use so a later load
     * does not apply it again.
     */
    private var selectedCategoryId by label<String>("selectedCategory")
    /**
     * When present, onCreate copies this list into the view model's state before templates are
     * requested.
     */
    private var categories by label<List<MelvoVanHomeTemplateCategory>?>("categories")

    /**
     * The screen event that onViewCreated sends through EventTracker each time the view is
     * created.
     */
    private val disposables =
        ScreenEvent.TEMPLATES

    val categoryController by lazy { TemplateCategoryController() }
    val templateController by lazy { TemplateController() }
    private val viewModel: SubscriptionViewModel by viewModel()

    /** The view model, as the state collectors reach it. */
    val viewModelLazy: Lazy<UiState> get() = lazyOf(viewModel)
    final override fun createController(): HostController = viewModel
    final override fun finishHost() {
        requireActivity().finish()
    }

    /** The fragment whose navigation back stack this list belongs to: its parent, or itself at the top. */
    val hostFragment: Fragment get() = parentFragment ?: this

    /** Closes the template list the way its back button does, finishing the hosting screen. */
    fun close() {
        finishHost()
    }

    /**
     * Both lists' controllers must already exist; the lazy properties create them on first access
     * here.
     */
    final override fun setupRecyclerViews() {
        super.setupRecyclerViews()
        categoryController.setCallback(TemplateListCallback(this, 1))

        (binding.categoryList as EpoxyRecyclerView).setItemSpacingDp(8)
        (binding.categoryList as EpoxyRecyclerView).setController(categoryController)

        // With a span count of 1, the one-row shift in scrollToCategory is exactly one item.
        val layoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL).apply {
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }
        (binding.templateList as EpoxyRecyclerView).setLayoutManager(layoutManager)
        (binding.templateList as EpoxyRecyclerView).setItemSpacingDp(12)
        (binding.templateList as EpoxyRecyclerView).setPadding(
            ViewUtils.dpToPx(
                16f,
            ),
            (binding.templateList as EpoxyRecyclerView).paddingTop,
            ViewUtils.dpToPx(
                4f,
            ),
            ViewUtils.dpToPx(
                16f,
            ),
        )
        val divider =
            s_2(
                requireContext(),
            ).apply {
                // The !! throws if the drawable lookup returns null, so a missing resource fails
                // here and not at draw time.
                a =
                    ContextCompat.getDrawable(
                        requireContext(),
                        2131231118,
                    )!!
            }
        (binding.templateList as EpoxyRecyclerView).addItemDecoration(divider)
        templateController.setCallback(TemplateListCallback(this, 0))

        (binding.templateList as EpoxyRecyclerView).setController(templateController)
        (binding.templateList as EpoxyRecyclerView).addOnScrollListener(ListScrollListener(this, 1))
        // The template controller uses this callback to ask for more templates.
        templateController.loadMoreCallback = LoadMoreCallback(this, 5)
    }

    final override fun getViewModelInstance(): ViewModelC = viewModel

    /**
     * Rebuilds both lists on every load. A category with null items adds no templates, and a null
     * section becomes "". Example: A with 2 items and B with 3 give 5 TemplateItems, A's first.
     */
    final override fun onCategoriesLoaded(categories: List<MelvoVanHomeTemplateCategory>) {
        categoryController.setItems(categories)

        templateController.setItems(
            categories.flatMap { category ->
                (category.items ?: emptyList()).map {
                    TemplateItem(
                        category.id,
                        category.section ?: "",
                        it,
                    )
                }
            },
        )

        // Only the first non-empty load with nothing selected yet starts the initial selection.
        if (categories.isNotEmpty() && categoryController.selectedItem == null && !initialCategorySelected) {
            // Prefers the saved id and falls back to the first category's id; if both are null,
            // the method returns without selecting.
            val initialCategoryId =
                selectedCategoryId ?: categories.firstOrNull()?.id
                    ?: return
            // The id is cleared and the flag set before the launch, so a load arriving before the
            // coroutine runs cannot launch a second one.
            selectedCategoryId = null
            initialCategorySelected = true
            // Runs in lifecycleScope, so it is cancelled when the fragment's lifecycle is
            // destroyed, including during its delays.
            lifecycleScope.launch {
                SelectInitialCategoryCoroutine(initialCategoryId, this@TemplateListFragment, categories).run()
            }
        }
    }

    override fun onTemplateClick(
        template: Template,
        isPremium: Boolean,
        isUnlocked: Boolean,
    ) {
        // The result has to be set before finishHost finishes the activity, or the caller does not
        // receive it.
        requireActivity().setResult(
            Activity.RESULT_OK,
            Intent()
                .putExtras(
                    bundleOf(
                        "selectedTemplate" to template,
                    ),
                ),
        )
        finishHost()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val value = categories
        if (value != null) {
            // Puts the saved categories into the state at once, so they can be shown before
            // loadTemplates answers.
            viewModel.categoriesState.update { value }
        }
        viewModel.loadTemplates(SubscriptionViewModel.DEFAULT_REQUEST)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Looks up each required view in turn. missingId always holds the id of the last lookup,
        // so the exception names the first view that is absent.
        val view = inflater.inflate(2131558612, container, false)
        var missingId = 2131362323
        val button = o_2.y(2131362323, view) as ImageButton?
        if (button != null) {
            missingId = 2131362523
            val indicator = o_2.y(2131362523, view) as CircularProgressIndicator?
            if (indicator != null) {
                missingId = 2131362926
                val categoryList = o_2.y(2131362926, view) as EpoxyRecyclerView?
                if (categoryList != null) {
                    missingId = 2131362924
                    val templateList = o_2.y(2131362924, view) as EpoxyRecyclerView?
                    if (templateList != null) {
                        missingId = 2131363270
                        val toolbar = o_2.y(2131363270, view) as Toolbar?
                        if (toolbar != null) {
                            val layout = view as ConstraintLayout
                            // Built only when all five views were found; any gap falls through to
                            // the throw below.
                            binding = RemoveObjectBinding(layout, button, indicator, categoryList, templateList, toolbar, 15)
                            return layout
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    final override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        android.support.v4.media.session.a_2.P(binding.toolbar as Toolbar)
        com.bumptech.glide.c_2.M(binding.backButton as ImageButton, FragmentAction(this, 17))
        // Starts the collector that turns view-model state into calls such as onCategoriesLoaded.
        ViewLaunchers.launchOnView(this, TemplateListStateCollector(this, null))
        EventTracker.of(disposables).send()
    }

    fun scrollToCategory(
        category: MelvoVanHomeTemplateCategory,
        position: Int,
    ) {
        // Cleared before any early return below, so it stays false if the category has no
        // templates.
        scrollReady = false
        // Index of the currently selected category; it is 0 when nothing is selected or the
        // selection is not in the list.
        val currentIndex =
            categoryController.selectedItem?.let {
                categoryController.items.indexOf(it).coerceAtLeast(0)
            }
                ?: 0
        val layout = (binding.templateList as EpoxyRecyclerView).layoutManager as StaggeredGridLayoutManager
        val span = layout.spanCount
        // Despite the names, startIndex is the category's last template and stopIndex its first.
        val startIndex =
            templateController.items.indices.reversed().firstOrNull {
                templateController.items[it].category == category.id
            }
        if (startIndex == null) {
            return
        }
        val stopIndex =
            templateController.items.indices.firstOrNull {
                templateController.items[it].category == category.id
            }
        if (stopIndex == null) {
            return
        }
        // Centre the category's templates, shifted back by one row of spans
        val scrollPosition = ((startIndex + stopIndex) / 2) - span
        if (scrollPosition >= 0) {
            // A jump of more than one category, for example from index 0 to 3, scrolls instantly;
            // a neighbouring category scrolls smoothly.
            if (abs(position - currentIndex) > 1) {
                (binding.templateList as EpoxyRecyclerView).scrollToPosition(scrollPosition)
            } else {
                (binding.templateList as EpoxyRecyclerView).smoothScrollToPosition(
                    scrollPosition,
                )
            }
        }
    }
}
