/*
 * Inflates the item layout into this frame and binds its thumbnail, corner image, progress bar and
 * foreground container, throwing during construction if one is absent. The item, selection flag
 * and click listener are only stored for callers; nothing here draws them.
 */
package app.lorvara.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import app.editor.bindings.LorvaRaBinding
import com.facebook.appevents.o_2
import com.google.android.material.imageview.ShapeableImageView
import com.mbridge.msdk.playercommon.exoplayer2.analytics.Mlh.baaojYmHYlll
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.LorvaRa

class LorvaRaView : FrameLayout {

    val binding: LorvaRaBinding

    var item: LorvaRa? = null

    /**
     * The setter only stores the value; no view is updated.
     */
    var itemSelected: Boolean = false
        set(value) {
            field = value
        }

    var clickListener: View.OnClickListener? = null

    constructor(context: Context) : super(context, null)

    init {
        // Passing `this` as parent with `attachToRoot` false returns the layout's own root with
        // parent-based layout params, which is then added by hand.
        val view =
            LayoutInflater.from(context).inflate(R.layout.cloth_item, this, false)

        addView(view)

        binding =
            run {
                // Required children are looked up in turn; the first missing one is reported by its id.
                var missingId = R.id.iv_thumb
                val ivThumb = o_2.y(R.id.iv_thumb, view) as ImageView?
                if (ivThumb != null) {
                    missingId = R.id.iv_corner
                    val ivCorner = o_2.y(R.id.iv_corner, view) as ShapeableImageView?
                    if (ivCorner != null) {
                        missingId = R.id.pb_progress
                        val pbProgress = o_2.y(R.id.pb_progress, view) as ProgressBar?
                        if (pbProgress != null) {
                            // A root that is not a FrameLayout throws ClassCastException here
                            // instead of the message below; the root fills two binding slots.
                            val root = view as FrameLayout
                            missingId = R.id.fl_foreground_thumb
                            val flForegroundThumb = o_2.y(R.id.fl_foreground_thumb, view)
                            if (flForegroundThumb != null) {
                                return@run LorvaRaBinding(
                                    root,
                                    ivThumb,
                                    ivCorner,
                                    pbProgress,
                                    root,
                                    flForegroundThumb
                                )
                            }
                        }
                    }
                }
                // `missingId` is set before each lookup, so it names the first absent child.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException(baaojYmHYlll.tmQUiOiDXmHG + resourceName)
            }
    }
}
