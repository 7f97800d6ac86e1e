package adapters

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.DetectObjectModel

/**
 * The objects an object scan found, as a row of thumbnails in the auto AI tool. A tap on an object
 * that is not erased yet toggles its selection and tells [callback] its required mask id and the
 * new state; erased objects are shown dimmed and can't be picked.
 */
class DetectedObjectAdapter : RecyclerView.Adapter<DetectedObjectAdapter.ObjectHolder>() {

    /** The objects shown, in scan order. */
    @JvmField
    var items: ArrayList<DetectObjectModel> = ArrayList()

    /** Required mask ids of the selected objects. */
    @JvmField
    var selectedMaskIds: LinkedHashSet<String?> = LinkedHashSet()

    /** Required mask ids of the objects already erased. */
    @JvmField
    var removedMaskIds: LinkedHashSet<String?> = LinkedHashSet()

    /** The objects under the name the tool view fills them by. */
    var itemList: ArrayList<DetectObjectModel>
        get() = items
        set(value) {
            items = value
        }

    /** Decoded thumbnails by mask id, so a row isn't decoded again on every bind. */
    var itemMap: LinkedHashMap<String, Bitmap> = LinkedHashMap()

    var selectedIds: LinkedHashSet<String?>
        get() = selectedMaskIds
        set(value) {
            selectedMaskIds = value
        }

    var pendingIds: LinkedHashSet<String?>
        get() = removedMaskIds
        set(value) {
            removedMaskIds = value
        }

    /** The erased objects' mask ids under the name the removed-ids collector uses. */
    val removedIds: LinkedHashSet<String?> get() = removedMaskIds

    /** Told of a selection made in the list: the object's required mask id and whether it is now selected. */
    var callback: ((String, Boolean) -> Unit)? = null

    /** The objects shown now. */
    val objects: List<DetectObjectModel>
        get() = items

    fun currentObjects(): List<DetectObjectModel> = items

    /** Marks the objects whose required mask id is in [ids] as selected or not and redraws the list. */
    fun updateSelection(ids: Set<String?>, isSelected: Boolean) {
        if (isSelected) selectedMaskIds.addAll(ids) else selectedMaskIds.removeAll(ids)
        for (item in items) {
            if (item.requiredMaskId in ids) item.isSelected = isSelected
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ObjectHolder =
        ObjectHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_detected_object, parent, false))

    override fun onBindViewHolder(holder: ObjectHolder, position: Int) {
        val item = items[position]
        holder.thumbnail.setImageBitmap(thumbnailOf(item))
        holder.itemView.isSelected = item.isSelected
        holder.itemView.alpha = if (item.isRemoved) 0.4f else 1f
        holder.itemView.setOnClickListener {
            val id = item.requiredMaskId ?: return@setOnClickListener
            if (item.isRemoved) return@setOnClickListener
            val selected = !item.isSelected
            item.isSelected = selected
            if (selected) selectedMaskIds.add(id) else selectedMaskIds.remove(id)
            notifyItemChanged(holder.bindingAdapterPosition)
            callback?.invoke(id, selected)
        }
    }

    /** The object's base64 PNG thumbnail, decoded once; null when it has none or it can't be read. */
    private fun thumbnailOf(item: DetectObjectModel): Bitmap? {
        val key = item.requiredMaskId ?: item.maskId ?: return null
        itemMap[key]?.let { return it }
        val encoded = item.maskImageBase64 ?: return null
        val bytes = try {
            Base64.decode(encoded, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            return null
        }
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
        itemMap[key] = bitmap
        return bitmap
    }

    class ObjectHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById<ImageView>(R.id.objectThumbnail)!!
    }
}
