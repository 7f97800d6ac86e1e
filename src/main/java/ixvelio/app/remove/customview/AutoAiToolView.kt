package ixvelio.app.remove.customview

import adapters.SelectableAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.BrushSizeCallback
import app.wrapper.RemoveObjectBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.DetectObjectModel

class AutoAiToolView @JvmOverloads constructor(context: Context, attrs: AttributeSet? ) : ConstraintLayout(context, attrs) {
    private var empty: Boolean = false

    var onObjectSelect: BrushSizeCallback? = null

    var onSelectAll: BrushSizeCallback? = null

    private val binding: RemoveObjectBinding

    @JvmField
    val adapter: SelectableAdapter

    private val items: ArrayList<DetectObjectModel>

    init {
        binding = RemoveObjectBinding.inflate(LayoutInflater.from(context), this)
        val selectableAdapter = SelectableAdapter()
        selectableAdapter.itemList = ArrayList()
        selectableAdapter.itemMap = LinkedHashMap()
        selectableAdapter.selectedIds = LinkedHashSet()
        selectableAdapter.pendingIds = LinkedHashSet()
        this.adapter = selectableAdapter
        this.items = ArrayList()
        // Forwards selection changes made in the list to the listener
        this.adapter.callback = { ids, selected ->
            onObjectSelect?.invoke(ids, selected)
            objectSelectListener?.invoke(selected)
        }
        // Orientation 0 is horizontal, so detected objects scroll in one row.
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context, 0, false))
        binding.recyclerView.setAdapter(this.adapter)
        binding.selectAllLayout.setOnClickListener {
            val ids = objectAdapter.objects.mapNotNull { it.requiredMaskId }.toSet()
            val selectAll = !objectAdapter.objects.all { it.isSelected }
            setObjectsSelected(ids, selectAll)
            onSelectionChanged?.invoke(ids, selectAll)
        }
    }

    /** The object list's adapter under the name the select-all click reads. */
    val objectAdapter: SelectableAdapter
        get() = adapter

    /** The select-all listener under the name the select-all click calls: every current id and the new state. */
    val onSelectionChanged: BrushSizeCallback?
        get() = onSelectAll

    /** The object selection listener under the name the list's selection callback calls: the id and its new state. */
    val onObjectSelectListener: BrushSizeCallback?
        get() = onObjectSelect

    /** Listens only for the new state of an object selection made in the list. */
    fun setOnObjectSelect(listener: (Boolean) -> Unit) {
        objectSelectListener = listener
    }

    private var objectSelectListener: ((Boolean) -> Unit)? = null

    /** The list under the name the mask-list toggle uses: picks or drops the objects [ids]. */
    fun setMaskSelected(ids: List<String>, isSelected: Boolean) = setObjectsSelected(ids.toSet(), isSelected)

    /** Listens only for the new state of a select-all click. */
    fun setOnSelectAll(listener: (Boolean) -> Unit) {
        onSelectAll = { _, selected -> listener(selected as Boolean) }
    }

    /** The objects shown, the same list as the view's own; the screen refills it from its state. */
    @JvmField
    val objects: ArrayList<DetectObjectModel> = items

    /** After the objects were refilled: the empty state, the object count and the select-all box follow them. */
    fun refresh() {
        empty = items.isEmpty()
        binding.countText.setText(getResources().getString(R.string.text_item_on_image, Integer.valueOf(items.size)))
        updateSelectAllState()
    }

    /** The selection under the name the screen's state renderer uses. */
    fun setSelectedMaskIds(ids: Set<String>, isSelected: Boolean) {
        setObjectsSelected(ids, isSelected)
    }

    /** The list, the empty state and the select-all box redrawn after the removed ids changed. */
    fun refreshViews() = refresh()

    fun setEmpty(empty: Boolean) {
        this.empty = empty
    }

    public final fun updateSelectAllState() {
        val listObjects = this.adapter.objects
        // An empty list counts as fully selected
        val isAllSelected = listObjects.all { it.isSelected }

        this.binding.selectAllIcon.isSelected = isAllSelected
        this.binding.countText.isSelected = isAllSelected
    }

    /**
     * Items are matched by requiredMaskId; ids in the set with no matching item are ignored here
     * and passed on to the adapter unchanged.
     */
    public final fun setObjectsSelected(list: Set<String>, isSelected: Boolean) {
        // 1. Cập nhật model nội bộ để đảm bảo dữ liệu gốc chuẩn xác
        val iterator = this.items.iterator()
        for (element in iterator) {
            if (list.contains(element.requiredMaskId)) {
                element.isSelected = isSelected
            }
        }

        // 2. Cập nhật trạng thái chọn trong Adapter
        this.adapter.updateSelection(list, isSelected)

        // 3. Đồng bộ lại icon Select All
        updateSelectAllState()
    }

    public final fun setLoadingVisibility(isLoading: Boolean) {
        // The empty layout shows only once loading has finished and the view was marked empty
        // through setEmpty.
        this.binding.emptyLayout.setVisibility(if (this.empty && !isLoading) 0 else 8)
        this.binding.loadingFrame.setVisibility(if (!isLoading) 8 else 0)
        // The count comes from items, not from the adapter's objects.
        this.binding.countText.setText(this.getResources().getString(R.string.text_item_on_image, Integer.valueOf(this.items.size)))
    }
}
