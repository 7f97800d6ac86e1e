/*
 * Shows the collage layout menu, a ratio strip and a template grid, each driven by its own Epoxy
 * controller. Each controller gets a callbacks object built on this view. When an item is tapped,
 * the controller goes through that object's menuView to reach this view's callbacks. The owner
 * pushes state in through setSelectedRatioItem, setSelectedTemplate and setTemplateUiState, and
 * the retry button reports RETRY_LOAD_TEMPLATE outward.
 */
package ixvelio.app.remove.screen.minebex.bottommenu.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import minebex.ErrorState
import minebex.LoadedState
import minebex.LoadingState
import minebex.UiState
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template
import collage.CollageLayoutMenuBinding as ColorItemBinding

class LayoutMenuView(context: Context, atts: AttributeSet?) :
    LinearLayout(context, atts) {
    init {
        LayoutInflater.from(context).inflate(R.layout.photo_collage_layout_menu_view, this)
    }

    /**
     * Bound only after the first init block has inflated the layout, since initializers run in
     * declaration order.
     */
    private val binding: ColorItemBinding = ColorItemBinding.bind(this)
    var callbacks: LayoutMenuListener? = null

    /** The callbacks under the name the shared click listener reads. */
    val callback: LayoutMenuListener? get() = callbacks

    private val ratioEpoxyController by lazy {
        MineBexRatioEpoxyController()
    }

    private val layoutEpoxyController by lazy {
        MineBexLayoutEpoxyController()
    }

    init {
        orientation = VERTICAL

        ratioEpoxyController.callback = RatioCallbacks(this)
        with(binding.ratioList) {
            setItemSpacingDp(12)
            setController(ratioEpoxyController)
        }

        // The ratio list is fixed at construction, while templates arrive only through
        // setTemplateUiState.
        ratioEpoxyController.items = MineBexRatioItem.ALL

        layoutEpoxyController.callbacks = LayoutCallbacks(this)
        with(binding.recyclerView) {
            setItemSpacingDp(12)
            setController(layoutEpoxyController)
        }


        // With no callbacks set, a retry tap does nothing.
        binding.retryButton.setOnClickListener {
            callbacks?.onAction(
                MineBexMenuAction.RETRY_LOAD_TEMPLATE
            )
        }
    }

    private fun setTemplates(templates: List<Template>) {
        layoutEpoxyController.templates = templates
    }

    fun setSelectedRatioItem(item:MineBexRatioItem){
        ratioEpoxyController.selectedItem = item
        // The template thumbnails take the shape of the chosen ratio, so the template controller
        // gets the ratio's direction as well.
        layoutEpoxyController.direction = item.direction
    }

    fun setSelectedTemplate(template: Template?) {
        layoutEpoxyController.selectedTemplate = template
    }

    /**
     * Exactly one of the error, loading and template panels is shown. Only LoadedState replaces
     * the templates, so during error or loading the hidden list keeps the last set it was given.
     */
    fun setTemplateUiState(uiState: UiState){
        when(uiState){
            is ErrorState ->{
                binding.errorLayout.visibility = VISIBLE
                binding.loadingLayout.visibility = GONE
                binding.recyclerView.visibility = GONE
            }

            LoadingState -> {
                binding.errorLayout.visibility = GONE
                binding.loadingLayout.visibility = VISIBLE
                binding.recyclerView.visibility = GONE
            }
            is LoadedState ->{
                binding.errorLayout.visibility = GONE
                binding.loadingLayout.visibility = GONE
                binding.recyclerView.visibility = VISIBLE
                setTemplates(uiState.templates)
            }
        }
    }
}
