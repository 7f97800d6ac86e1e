package app.wrapper

import android.view.View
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
    val imageView: View get() = viewOf(7, 1)
    val cancelView: View get() = viewOf(7, 3)

    private fun viewOf(expectedKind: Int, index: Int): View {
        check(kind == expectedKind) { "Binding kind $kind has no such view" }
        return views[index]
    }
}
