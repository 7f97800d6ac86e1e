package databinding

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyRecyclerView

/** View binding of layout resize_background_generation (the resize sheet). */
class ResizeBackgroundGenerationBinding(
    val root: ConstraintLayout,
    val imageView: ImageView,
    val recyclerView: EpoxyRecyclerView,
)
