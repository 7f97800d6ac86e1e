package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import app.editor.navigation.LambdaDispatcher
import com.bumptech.glide.c_2
import coil.load
import coil.request.ImageRequest
import common.toDefaultF
import databinding.TemplateItemBinding
import localization.TitleResolver
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template
import template.getAspectRatioString
import template.getAspectRatioValue

/**
 * Grid cell showing a template thumbnail, title and pro badge; item must be set before bindItem.
 */
public open class TemplateItemView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    lateinit var item: Template
    var clickListener: View.OnClickListener? = null
    var loadMore: (() -> Unit)? = null
    var gridCol: String = ""

    val binding: TemplateItemBinding = TemplateItemBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        // A tap on the cell goes to [clickListener] when one is set.
        c_2.M(this, LambdaDispatcher(this, 19))
    }

    /**
     * Subclasses override this to force a fixed ratio instead of the template's own.
     */
    open fun applyAspectRatio() {
        val layoutParams = binding.previewWithThumbnail.layoutParams
        (layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = item.getAspectRatioString()
        binding.previewWithThumbnail.layoutParams = layoutParams
    }

    fun bindItem() {
        // A gridCol that is not a number falls back to 2 columns; with a 1080 px screen and "3",
        // dimen is 360.
        val itemCol = gridCol.toFloatOrNull() ?: 2f
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val dimen = (screenWidth / itemCol).toInt()

        val url = item.optimizeThumbnailUrl
        binding.progress.visibility = View.VISIBLE
        binding.thumbnail.setImageResource(R.drawable.bkg_default_image)
        val onStart: (ImageRequest) -> Unit = {}
        val onError = ThumbnailLoadCallback(this, 0)
        val onSuccess = ThumbnailLoadCallback(this, 1)
        // With no thumbnail URL, the background is rendered from the template at dimen size and
        // that data is loaded instead.
        if (url.isNullOrBlank()) {
            TemplateHelper.loadBackground(this, item, dimen) { data ->
                binding.thumbnail.load(data) {
                    listener(onStart = onStart, onError = onError, onSuccess = onSuccess)
                }
            }
        } else {
            binding.thumbnail.load(url) {
                listener(onStart = onStart, onError = onError, onSuccess = onSuccess)
            }
        }
        // Called here and again below; the second call follows the foreground change, and both set
        // the same ratio.
        applyAspectRatio()
        val maxItemSize = TemplateHelper.getMaxItemSize(gridCol, item.getAspectRatioValue())
        // A null size leaves the width given by buildView, MATCH_PARENT.
        if (maxItemSize != null) {
            val layoutParams = layoutParams as ViewGroup.LayoutParams
            layoutParams.width = maxItemSize.first
            this.layoutParams = layoutParams
        }

        var title = TitleResolver.resolveTitleName(
            context = context,
            titleIdName = item.titleIdName
        )
        // A resolved localized title wins; otherwise the raw title is used, and an empty one hides
        // the view.
        if (title == null) {
            title = item.title.orEmpty()
        }

        binding.title.isVisible = title.isNotBlank()
        binding.title.text = title

        binding.proBadge.isVisible = item.requiredPro.toDefaultF()
        binding.previewWithThumbnail.foreground =
            if (item.background?.color?.equals("#ffffff", true).toDefaultF()) {
                ContextCompat.getDrawable(context, R.drawable.bkg_white_foreground)
            } else {
                null
            }
        applyAspectRatio()
        // Alpha is applied just before drawing; it is reset to full for opaque templates, so a
        // recycled view does not keep the faded alpha.
        doOnPreDraw {
            if (item.isTransparent()) {
                binding.thumbnail.imageAlpha = 10
            } else {
                binding.thumbnail.imageAlpha = 255
            }
        }
        // Invoked on every bind, so the callback must tolerate repeated calls.
        loadMore?.invoke()
    }

    /** Sets [clickListener], as the fixed-ratio cell models bind it. */
    @JvmName("bindClickListener")
    fun setClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }

    /** Sets [gridCol]; null keeps the default column count. */
    @JvmName("bindGridCol")
    fun setGridCol(col: String?) {
        gridCol = col.orEmpty()
    }

    /** Sets [loadMore], run on every bind. */
    @JvmName("bindLoadMore")
    fun setLoadMore(callback: (() -> Any?)?) {
        loadMore = callback?.let { { it(); Unit } }
    }

    /** Sets [item]; a null template leaves the current one. */
    @JvmName("bindItemValue")
    fun setItem(template: Template?) {
        if (template != null) item = template
    }

    /** Shows the bound properties, once the model has set them all ([bindItem]). */
    fun afterPropsSet() = bindItem()

    /** The same as [afterPropsSet], under the name the template list's grid model calls. */
    fun onPropsSet() = bindItem()
}
