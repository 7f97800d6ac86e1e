package app.navigation

import android.content.Context
import android.content.Intent
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity

/** The intent that opens the video enhancer on [task] (read back under "KEY_TASK"). */
fun createEnhanceVideoIntent(context: Context, task: EnhanceVideoTask): Intent =
    Intent(context, VideoEnhancerActivity::class.java).putExtra("KEY_TASK", task)
