@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package decode

import coil.decode.FrameDelayRewritingSource
import okio.ForwardingSource
import okio.Source

/**
 * A GIF source read through coil-gif's FrameDelayRewritingSource (internal there): frame delays
 * below the minimum are raised to the default delay, as GifDecoder does when it enforces the
 * minimum frame delay.
 */
class GifSourceWrapper(source: Source) : ForwardingSource(FrameDelayRewritingSource(source))
