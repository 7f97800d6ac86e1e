package com.bumptech.glide

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.media.gallery.SnapAsset
import lambdas.invokeComposable

/**
 * The media preview ([e_2.a]) in its compiled form, as the decompiled pager pages call it with
 * the composer they hold: shows [asset] in [modifier], a video playing while [isPlaying].
 */
fun e_2.Companion.a(asset: SnapAsset, isPlaying: Boolean, modifier: Modifier, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
    invokeComposable(composer) { e_2.a(asset, isPlaying, modifier) }
}
