package app.velvavel.ui

import android.content.Context
import app.billing.ImageUtils

/** The super-erase demo's shared pieces: the application context and the image helper its screens work with (ModuleDefinition 5). */
class ContextHolder(val context: Context, val imageUtils: ImageUtils)
