/*
 * Shows a bottom sheet where the user picks an image to insert as a new layer or to replace one,
 * with the choices spread over tab pages in a ViewPager2. The tab chips, the pager and the
 * activity-scoped view model are kept in step: a tab click moves the pager, and each page change
 * writes the tab to the view model and refreshes the title and the stock icon. When the view model
 * emits a picked item while the sheet is started, the item is sent back as a fragment result and
 * the sheet dismisses itself. Subclasses change the title, tabs, mode key and result key by
 * overriding the open members.
 */
package app.insertlayer.sheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import app.dialogs.SheetStateCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.EditMaskBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import results.sendBundleResult
import ixvelio.app.remove.melvovan.R
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertTab
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertTab.GALLERY
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertTab.GRAPHIC
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertTab.STOCK
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.TabEpoxyController

open class InsertLayerBottomSheetFragment : BottomSheetDialogFragment() {
    lateinit var binding: EditMaskBinding
    /**
     * Scoped to the hosting activity rather than to this fragment, so it outlives the sheet.
     */
    val viewModel: InsertLayerViewModel by activityViewModel()
    /**
     * Tab opened first. It is read in onViewCreated, so it must be set before the view is created
     * to take effect.
     */
    var selectedTab = GALLERY
    private val defaultTabs = listOf(GALLERY, GRAPHIC, STOCK)
    /**
     * Called after every dismissal, including the one that follows a picked result.
     */
    var onDismissCallback: (() -> Any?)? = null

    open val title: String get() = getString(if (isNewLayer) R.string.insert else R.string.replace)

    /**
     * Uses the current layer name unless it is blank; otherwise a tip chosen by mode, e.g. a blank
     * name in insert mode gives replace_layer_tip.
     */
    open val description: String
        get() = viewModel.currentLayerName.value.takeUnless { it.isBlank() }
            ?: getString(if (isNewLayer) R.string.replace_layer_tip else R.string.replace_image_tip)
    open val tabs: List<InsertTab> get() = defaultTabs
    open val modeKey: String get() = if (isNewLayer) "INSERT_IMAGE" else "REPLACE_IMAGE"

    /**
     * True only when arguments exist and hold true under KEY_NEW_LAYER; with no arguments the
     * sheet runs in replace mode.
     */
    val isNewLayer get() = arguments?.getBoolean("KEY_NEW_LAYER") == true

    /**
     * Hands the picked item to sendBundleResult under request key
     * InsertNewLayerBottomSheetFragment; subclasses override this to route results elsewhere.
     */
    open fun sendResult(data: Parcelable) = sendBundleResult(
        data = com.bumptech.glide.c_2.j("data" to data),
        fragment = this,
        requestKey = "InsertNewLayerBottomSheetFragment"
    )

    /**
     * Lazy, so tabs is read only after subclass overrides are in place; it is built on first use
     * in onViewCreated and then kept for this fragment instance.
     */
    private val adapter = lazy {
        TabPagerAdapter(
            requireActivity(), tabs
        )
    }
    /**
     * A tab click jumps straight to the page at that tab's index, without animation.
     */
    private val tabController = lazy { TabEpoxyController { binding.viewPager.setCurrentItem(tabs.indexOf(it), false) } }
    private val previewController = lazy {
        PreviewEpoxyController(selectedTab, viewModel::selectTemplate)
    }
    /**
     * 80% of the screen height, e.g. 2400 px gives 1920 px.
     */
    private val peekHeight = lazy { (resources.displayMetrics.heightPixels * 0.8f).toInt() }

    /**
     * Shows the stock icon only when the caller allows it and the current page is STOCK; on any
     * other page it is hidden.
     */
    fun updateStockVisibility(visible: Boolean) {
        binding.stockIconView.isVisible = visible && tabs[binding.viewPager.currentItem] == STOCK
    }

    /**
     * The gallery page shows the description (layer name or tip), and every other page shows the
     * title; both title views get the same text.
     */
    fun updateTitle() {
        val title = when (tabs[binding.viewPager.currentItem]) {
            GALLERY -> description
            else -> title
        }
        binding.titleView.text = title
        binding.secondTitleView.text = title
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), 2132082688)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditMaskBinding.inflate(inflater)
        return binding.root
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // Removes the dimmed backdrop so the content behind the sheet stays fully visible.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tabRecyclerView.setController(tabController.value)
        binding.tabRecyclerView.setItemSpacingDp(8)
        // The chips and the view model start on the same tab as the pager below.
        tabController.value.setSelectedItem(selectedTab)
        viewModel.selectedTab.value = selectedTab

        binding.viewPager.adapter = adapter.value
        // Swiping is off, so pages change only through code: tab clicks and the icon handlers.
        binding.viewPager.isUserInputEnabled = false
        // With three tabs, this keeps every page alive once it has been created.
        binding.viewPager.offscreenPageLimit = 3
        // Falls back to the first page when selectedTab is not in tabs; GALLERY maps to 0 by
        // default and to 1 in the background tab list.
        binding.viewPager.setCurrentItem(tabs.indexOf(selectedTab).takeIf { it != -1 } ?: 0)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The pages load their lists once their tab is the one shown.
                viewModel.selectedTab.value = tabs[position]
                updateTitle()
                updateStockVisibility(viewModel.selectedTemplate.value != null)
            }
        })

        // Each of these four views jumps to page 2 (STOCK in both tab lists), but only while that
        // view is selected.
        com.bumptech.glide.c_2.M(binding.iconView) { if (binding.iconView.isSelected) binding.viewPager.setCurrentItem(2, false) }
        com.bumptech.glide.c_2.M(binding.actionTextView) { if (binding.actionTextView.isSelected) binding.viewPager.setCurrentItem(2, false) }
        com.bumptech.glide.c_2.M(binding.secondIconView) { if (binding.secondIconView.isSelected) binding.viewPager.setCurrentItem(2, false) }
        com.bumptech.glide.c_2.M(binding.stockIconView) { if (binding.stockIconView.isSelected) binding.viewPager.setCurrentItem(2, false) }

        // When the template is cleared, the action text and second icon lose their selected state,
        // so their handlers stop switching to the stock page.
        org.tensorflow.lite.a_2.i(viewModel.selectedTemplate, viewLifecycleOwner) {
            if (it == null) {
                binding.actionTextView.isSelected = false
                binding.secondIconView.isSelected = false
            }
        }
        org.tensorflow.lite.a_2.i(viewModel.loading, viewLifecycleOwner) {
            binding.loadingView.isVisible = it as Boolean
        }
        org.tensorflow.lite.a_2.i(viewModel.currentLayerName, viewLifecycleOwner) {
            updateTitle()
        }


        // This cast holds because onCreateDialog always returns a BottomSheetDialog.
        val behavior = (dialog as BottomSheetDialog).behavior
        behavior.setPeekHeight(peekHeight.value)
        behavior.addBottomSheetCallback(SheetStateCallback(this, 1))
        // Stretch the sheet to the full dialog size once it is shown
        dialog?.setOnShowListener {
            (it as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                requestLayout()
            }
        }
        // Collection runs only while the fragment is started and restarts each time it returns to
        // that state; every picked item is sent as a result and the sheet is then dismissed.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.pickedData.collect { data ->
                    sendResult(data)
                    dismiss()
                }
            }
        }

        // Screen event name and params; nothing is sent with them here
        val eventName = "SNAP_BG_EDITOR_INSERT_REPLACE_" + modeKey
        val eventParams = Bundle()
    }

}
