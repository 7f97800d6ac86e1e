/*
 * Inflates the loading panel of the template menu and binds its shimmer placeholder, retry button
 * and retry row. setLoadingState then switches between a running shimmer, a retry prompt and
 * neither. Binding fails fast in the constructor with a NullPointerException naming the first view
 * that was not found. Retry taps are forwarded to callbacks, which stay null until setCallbacks is
 * called, so earlier taps are ignored.
 */
package ixvelio.app.remove.screen.editor.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.editor.bindings.TaggedHolder
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton

class TemplateMenuLoadingView(context: Context, set: AttributeSet?) : FrameLayout(context, set) {
    private var callbacks: TemplateMenuListener? = null
    val binding: TaggedHolder

    /** The callbacks under the name the shared click listener reads; null until set. */
    val listener: TemplateMenuListener? get() = callbacks

    init {
        LayoutInflater.from(context).inflate(2131558816, this)
        binding = run {
            // Tracks which view is missing for the error message
            var id = 2131362523
            val shimmerLayout = ViewBindings.findChildViewById<ShimmerFrameLayout>(this, 2131362523)
            if (shimmerLayout != null) {
                id = 2131362946
                val retryButton = ViewBindings.findChildViewById<MaterialButton>(this, 2131362946)
                if (retryButton != null) {
                    id = 2131362959
                    val retryLayout = ViewBindings.findChildViewById<LinearLayout>(this, 2131362959)
                    if (retryLayout != null) {
                        val holder = TaggedHolder(this, shimmerLayout, retryButton, retryLayout, 1)
                        // The lambda reads callbacks at tap time, so setting callbacks after
                        // construction still takes effect.
                        retryButton.setOnClickListener { callbacks?.onRetryLoadTemplates() }
                        return@run holder
                    }
                }
            }
            val resourceName = resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    /**
     * Results by input: (true, any) shows the running shimmer and hides the retry row. (false,
     * true) shows the retry row with the shimmer left visible but stopped. (false, false) hides
     * both.
     */
    fun setLoadingState(onLoading: Boolean, onContinue: Boolean) {
        val shimmerLayout: ShimmerFrameLayout = this.binding.first as ShimmerFrameLayout
        if (onLoading) {
            shimmerLayout.setVisibility(View.VISIBLE)
            shimmerLayout.startShimmer()
        } else {
            shimmerLayout.stopShimmer()
            shimmerLayout.setVisibility(View.GONE)
        }
        val linearLayout: LinearLayout = this.binding.second as LinearLayout
        if (!onLoading && onContinue) {
            linearLayout.setVisibility(View.VISIBLE)
            // Re-shows the shimmer hidden just above, now static, alongside the retry row.
            shimmerLayout.setVisibility(View.VISIBLE)
            shimmerLayout.stopShimmer()
        } else {
            linearLayout.setVisibility(View.GONE)
        }
    }

    fun setCallbacks(callbacks: TemplateMenuListener) {
        this.callbacks = callbacks
    }
}
