/*
 * A capsule-backed Epoxy view that shows one category title and its selection state. Epoxy
 * generates a model from the annotated setters, so each setter writes its value straight into the
 * inflated binding or the view itself.
 */
package ixvelio.app.remove.melvovan.screen.home.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import databinding.TemplateItemCategoryBinding
import ixvelio.app.remove.R

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class CategoryItemView(context: Context) : FrameLayout(context, null) {
    private val binding = TemplateItemCategoryBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Mirrors the flag into the view's own selected state, which state-aware drawables can react
     * to.
     */
    @set:ModelProp
    var itemSelected: Boolean = false
        set(value) { field = value; isSelected = value }

    @set:CallbackProp
    var clickListener: View.OnClickListener? = null

    @set:ModelProp
    var title: String = ""
        set(value) { field = value; binding.title.text = value }

    init {
        setBackgroundResource(R.drawable.purple_capsule_button_background_r10)
    }
}
