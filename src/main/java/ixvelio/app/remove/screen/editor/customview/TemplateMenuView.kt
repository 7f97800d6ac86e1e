/*
 * Template picker made of a category tab bar above one horizontal list that holds every category's
 * templates in order. setTemplateCategories rebuilds the tabs and the list together, so tab index
 * equals category index, and records in categoryPositions where each category starts.
 * syncTabWithPosition uses those starts to select the tab for the category that holds a list
 * position. Button, retry, tab and item taps are forwarded to callbacks.
 */
package ixvelio.app.remove.screen.editor.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.BackgroundItemBinding
import menu.TabLayoutSelectListener
import recycler.TemplateItemDecoration
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.home.list.TemplateItem
import kotlin.math.max

class TemplateMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    companion object {
        const val DEFAULT_TAB_INDEX = 0

        // Selects the tab of the category that contains the item at the given position.
        @JvmStatic
        fun syncTabWithPosition(view: TemplateMenuView, position: Int) {
            // scrollPosition starts at 0, so a first call for position 0 returns here and selects
            // nothing.
            if (position == view.scrollPosition) return
            view.scrollPosition = position
            val tabLayout = view.binding.tabLayout
            val tabCount = tabLayout.tabCount
            // Example: category sizes 3, 0 and 4 give starts {0:0, 1:3, 2:3}. Position 2 stops at
            // index 1 and gives tab 0, while position 3 finds no start above it and keeps the last
            // tab, 2, which skips the empty category.
            var tabIndex = tabLayout.tabCount - 1
            for (index in 0 until tabCount) {
                // Only keys below tabCount are read, so entries left over from a longer earlier
                // category list are ignored.
                val startPosition = view.categoryPositions[index]
                if (startPosition != null && startPosition > position) {
                    tabIndex = max(0, index - 1)
                    break
                }
            }
            if (view.selectedTabIndex != tabIndex) {
                view.selectedTabIndex = tabIndex
                // With no tabs, tabIndex is -1, and getTabAt returns null for it, so no tab is
                // selected.
                tabLayout.getTabAt(tabIndex)?.select()
            }
        }
    }

    val binding = BackgroundItemBinding.inflate(LayoutInflater.from(context), this)

    val controller = TemplateEpoxyController()
    val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    val itemDecoration = TemplateItemDecoration(context, 2)

    /**
     * Maps each category index to the list position of its first template, and an empty category
     * shares the start of the next one.
     */
    val categoryPositions = hashMapOf<Int, Int>()

    var scrollPosition = 0
    var selectedTabIndex = 0

    var scrollTarget = 0
    var scrolling = false
    var userInteracted = false

    var callbacks: TemplateMenuListener? = null

    init {
        binding.run {
            // callbacks is read when the click happens, so a listener set after construction still
            // receives events.
            revertBtn.setOnClickListener { callbacks?.onRevertClicked(this@TemplateMenuView) }
            backBtn.setOnClickListener { callbacks?.onBackClicked(this@TemplateMenuView) }
            loadingView.setCallbacks { callbacks?.onRetryClicked(this@TemplateMenuView) }

            controller.setCallback(ModelCallbacks { callbacks?.onModelClicked(this@TemplateMenuView, it) })

            recyclerView.run {
                layoutManager = this@TemplateMenuView.layoutManager
                setItemSpacingDp(6)
                setController(this@TemplateMenuView.controller)
            }
        }
    }

    @JvmName("setCallbacksValue")
    fun setCallbacks(callbacks: TemplateMenuListener?) {
        this.callbacks = callbacks
    }

    fun setProUser(proUser: Boolean) {
        controller.setProUser(proUser)
    }

    fun setRevertButtonEnabled(enabled: Boolean) {
        binding.revertBtn.isEnabled = enabled
    }

    fun setSelectedTemplate(template: Template?) {
        val templateId = template?.id
        val currentId = controller.selectedItem?.template?.id
        // Two nulls count as the same template, so clearing an already empty selection triggers no
        // sync.
        val isSameTemplate = templateId == currentId

        controller.setSelectedItem(template?.let { TemplateItem(template = it) })

        if (!isSameTemplate) {
            // Posting defers the sync until after the current work on the view's thread, once the
            // controller has taken the new selection.
            binding.recyclerView.post { syncTabWithScroll(this) }
        }
    }

    fun setTemplateCategories(categories: List<MelvoVanHomeTemplateCategory>) {
        binding.run {
            tabLayout.removeCallbacks { }
            // Scroll listeners are cleared first so that repeated calls do not stack them before
            // the new one is added.
            recyclerView.clearOnScrollListeners()

            tabLayout.removeAllTabs()
            categories.map { it.titleName }.forEach { tabName ->
                tabLayout.newTab().also {
                    it.text = tabName
                    it.view.setOnClickListener {
                        callbacks?.onCategoryClicked(this@TemplateMenuView)
                    }
                }.also {
                    tabLayout.addTab(it)
                }
            }

            controller.setItems(buildList {
                categories.forEachIndexed { index, category ->
                    categoryPositions[index] = size
                    addAll(category.items?.map { template ->
                        TemplateItem(category.id, category.section ?: "", template)
                    } ?: emptyList())
                }
            })

            recyclerView.addOnScrollListener(androidx.recyclerview.widget.u_2(this@TemplateMenuView, 1))
            tabLayout.addOnTabSelectedListener(TabLayoutSelectListener(this@TemplateMenuView, 9))

            // Posted so the tab is synced once the list holds the new items.
            binding.recyclerView.post { syncTabWithScroll(this@TemplateMenuView) }
        }
    }
}
