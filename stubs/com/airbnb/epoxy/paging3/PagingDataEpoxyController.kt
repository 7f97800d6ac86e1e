// Stand-in for Epoxy's paging3 module (com.airbnb.android:epoxy-paging3, which no registry serves): an EpoxyController
// over Paging 3 data, with only the members the app's controllers use. Items come through Paging's AsyncPagingDataDiffer;
// each change rebuilds the models, one per item position (null while its page is not loaded yet).
package com.airbnb.epoxy.paging3

import android.annotation.SuppressLint
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel

abstract class PagingDataEpoxyController<T : Any> : EpoxyController() {

    private val differ = AsyncPagingDataDiffer(
        diffCallback = object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
        },
        updateCallback = object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = requestModelBuild()
            override fun onRemoved(position: Int, count: Int) = requestModelBuild()
            override fun onMoved(fromPosition: Int, toPosition: Int) = requestModelBuild()
            override fun onChanged(position: Int, count: Int, payload: Any?) = requestModelBuild()
        },
    )

    /** The model of the item at [currentPosition]; [item] is null while its page is not loaded. */
    abstract fun buildItemModel(currentPosition: Int, item: T?): EpoxyModel<*>

    /** Adds the item models; controllers override it to put models of their own around them. */
    open fun addModels(models: List<EpoxyModel<*>>) {
        add(models)
    }

    override fun buildModels() {
        addModels((0 until differ.itemCount).map { buildItemModel(it, differ.getItem(it)) })
    }

    /** Shows [pagingData]; suspends while it is being collected, as Paging's differ does. */
    open suspend fun submitData(pagingData: PagingData<T>) {
        differ.submitData(pagingData)
    }
}
