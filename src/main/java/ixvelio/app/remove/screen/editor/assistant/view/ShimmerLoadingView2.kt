/*
 * A placeholder item whose shimmer runs while the view is attached. It starts at construction and
 * again on each attach, and stops on detach, so a reused view restarts it.
 */
package ixvelio.app.remove.screen.editor.assistant.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import loadingbinding.ViewSuggestionLoadingItemBinding

class ShimmerLoadingView2(context: Context) : FrameLayout(context, null) {
    
    private val binding =
        ViewSuggestionLoadingItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.shimmerLayout.startShimmer()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.shimmerLayout.startShimmer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.shimmerLayout.stopShimmer()
    }
}
