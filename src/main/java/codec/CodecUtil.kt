package codec

import androidx.media3.common.Format
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil

/** media3's MediaCodecUtil helpers under the names callers use. */
object CodecUtil {
    /** The other MIME type a decoder may handle [format] under (Dolby Vision as HEVC/AVC), or null. */
    @JvmStatic
    fun alternativeMimeType(format: Format): String? = MediaCodecUtil.getAlternativeCodecMimeType(format)
}
