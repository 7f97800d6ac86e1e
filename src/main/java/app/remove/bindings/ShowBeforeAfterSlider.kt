package app.remove.bindings

import android.view.View
import app.billing.ImageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ixvelio.app.remove.customview.BeforeAfterImageSlider

suspend fun showBeforeAfterSlider(
  slider: BeforeAfterImageSlider,
  repository: ImageUtils,
  beforePath: String,
  afterPath: String,
) {
  // Step 1: Show loading
  slider.views.loadingContainer.visibility = View.VISIBLE

  // Step 2: Do heavy work on IO
  val result = withContext(Dispatchers.IO) {
    // Runs the downloads and crops off the main thread. Execution returns to the caller's context
    // for the view updates.
    computeBeforeAfterPaths(repository,beforePath, afterPath)
  }

  // Step 3: Handle result on main
  if (result == null) {
    // Handle error (hide loading)
    slider.views.loadingContainer.visibility = View.GONE
  } else {
    slider.setBeforeImage(result.first)
    slider.setImage(result.second, animate = true)
    // Keeps the loader up for half a second while the animated image comes in.
    delay(500)
    slider.views.loadingContainer.visibility = View.GONE
  }
}
