/*
 * Category cell view: it inflates its layout into itself, looks up an ImageView and a TextView by
 * id, and wraps them with itself in a GraphicCategoryBinding. If either lookup gives null,
 * construction throws NullPointerException. The public title, url, itemSelected and clickListener
 * fields are not read inside this class.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.facebook.appevents.o_2
import viewbinding.GraphicCategoryBinding

class GraphicCategoryView(context: Context) :
    FrameLayout(context, null) {

    private val binding: GraphicCategoryBinding

    lateinit var title: String

    var url: String? = null

    var itemSelected = false

    var clickListener: View.OnClickListener? = null

    init {
        LayoutInflater.from(context).inflate(2131558577, this)
        // The id reported when a required child view is missing.
        var missingId = 2131362359
        val icon = o_2.y(2131362359, this) as ImageView?
        var titleView: TextView? = null
        if (icon != null) {
            // The icon was found, so any missing view from here on can only be the title, and the
            // error names that id instead.
            missingId = 2131363259
            titleView = o_2.y(2131363259, this) as TextView?
        }
        if (icon == null || titleView == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        binding = GraphicCategoryBinding(this, icon, titleView)
    }
}
