package app.wrapper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * View binding shared by several small layouts: the root and the child views looked up in it, in
 * the order the layout's inflater passes them; [kind] says which layout it binds, and the named
 * accessors read that layout's views.
 */
class RemoveObjectBinding private constructor(
    private val rootView: View,
    private val views: List<View>,
    @JvmField val kind: Int,
) : ViewBinding {

    /** The remove-object screen's layout: its canvas container and its super-erase switch. */
    constructor(root: View, first: View, second: View) : this(root, listOf(first, second), -1)

    constructor(root: View, first: View, second: View, third: View, fourth: View, kind: Int) :
        this(root, listOf(first, second, third, fourth), kind)

    constructor(root: View, first: View, second: View, third: View, fourth: View, fifth: View, kind: Int) :
        this(root, listOf(first, second, third, fourth, fifth), kind)

    override fun getRoot(): View = rootView

    /** The [index]-th looked-up view. */
    fun view(index: Int): View = views[index]

    /** Template preview sheet (kind 7): confirm button, template photo, frame, cancel button. */
    val confirmView: View get() = viewOf(7, 0)
    val imageView: View get() = if (kind == SNACK_KIND) views[1] else viewOf(7, 1)
    val cancelView: View get() = viewOf(7, 3)

    /** Snack message (kind [SNACK_KIND]): card, icon, message text, close button. */
    val cardView: View get() = viewOf(SNACK_KIND, 0)
    val textView: View get() = viewOf(SNACK_KIND, 2)
    val buttonView: View get() = viewOf(SNACK_KIND, 3)

    /** Template list (kind 15): back button, loading indicator, category list, template list, toolbar. */
    val backButton: View get() = viewOf(TEMPLATE_LIST_KIND, 0)
    val loading: View get() = viewOf(TEMPLATE_LIST_KIND, 1)
    val categoryList: View get() = viewOf(TEMPLATE_LIST_KIND, 2)
    val templateList: View get() = viewOf(TEMPLATE_LIST_KIND, 3)
    val toolbar: View get() = viewOf(TEMPLATE_LIST_KIND, 4)

    /**
     * Auto AI tool (kind [AUTO_AI_TOOL_KIND], R.layout.view_auto_ai_tool): the list of found
     * objects, the select-all row with its box and the object count, the empty and loading states.
     */
    val recyclerView: RecyclerView get() = viewOf(AUTO_AI_TOOL_KIND, 0) as RecyclerView
    val selectAllLayout: View get() = viewOf(AUTO_AI_TOOL_KIND, 1)
    val selectAllIcon: ImageView get() = viewOf(AUTO_AI_TOOL_KIND, 2) as ImageView
    val countText: TextView get() = viewOf(AUTO_AI_TOOL_KIND, 3) as TextView
    val emptyLayout: View get() = viewOf(AUTO_AI_TOOL_KIND, 4)
    val loadingFrame: View get() = viewOf(AUTO_AI_TOOL_KIND, 5)

    /**
     * Background generation template tile (kind [AI_ELEMENT_KIND], R.layout.compose_ai_element):
     * pro badge, preview card, its content frame, title and picture.
     */
    val previewWithThumbnail: View get() = viewOf(AI_ELEMENT_KIND, 1)
    val thumbnail: View get() = viewOf(AI_ELEMENT_KIND, 4)

    /** The editor's filter menu item (kind 9): preview, progress, selected mark, setting icon, title. */
    val firstView: View get() = viewOf(FILTER_ITEM_KIND, 0)
    val secondView: View get() = viewOf(FILTER_ITEM_KIND, 1)
    val thirdView: View get() = viewOf(FILTER_ITEM_KIND, 2)
    val fourthView: View get() = viewOf(FILTER_ITEM_KIND, 3)
    val fifthView: View get() = viewOf(FILTER_ITEM_KIND, 4)

    private fun viewOf(expectedKind: Int, index: Int): View {
        check(kind == expectedKind) { "Binding kind $kind has no such view" }
        return views[index]
    }

    companion object {
        private const val SNACK_KIND = 17
        private const val FILTER_ITEM_KIND = 9
        private const val TEMPLATE_LIST_KIND = 15
        private const val AI_ELEMENT_KIND = 16
        private const val AUTO_AI_TOOL_KIND = 30

        /** Inflates the auto AI tool's layout (a merge) into [parent], the tool view itself, and binds it. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): RemoveObjectBinding {
            inflater.inflate(ixvelio.app.remove.R.layout.view_auto_ai_tool, parent)
            return RemoveObjectBinding(
                parent,
                listOf<View>(
                    parent.findViewById<View>(ixvelio.app.remove.R.id.recyclerView)!!,
                    parent.findViewById<View>(ixvelio.app.remove.R.id.selectAllLayout)!!,
                    parent.findViewById<View>(ixvelio.app.remove.R.id.selectAllIcon)!!,
                    parent.findViewById<View>(ixvelio.app.remove.R.id.countText)!!,
                    parent.findViewById<View>(ixvelio.app.remove.R.id.emptyLayout)!!,
                    parent.findViewById<View>(ixvelio.app.remove.R.id.loadingFrame)!!,
                ),
                AUTO_AI_TOOL_KIND,
            )
        }

        /** Binds an inflated snack message layout (R.layout.view_snack_message). */
        @JvmStatic
        fun bind(view: View): RemoveObjectBinding = RemoveObjectBinding(
            view,
            listOf<View>(
                view.findViewById<View>(ixvelio.app.remove.R.id.card_snack)!!,
                view.findViewById<View>(ixvelio.app.remove.R.id.iv_snack_icon)!!,
                view.findViewById<View>(ixvelio.app.remove.R.id.tv_snack_message)!!,
                view.findViewById<View>(ixvelio.app.remove.R.id.btn_snack_close)!!,
            ),
            SNACK_KIND,
        )
    }
}
