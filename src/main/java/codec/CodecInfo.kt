package codec

/** media3's decoder description (MediaCodecInfo) under the name callers use. */
typealias CodecInfo = androidx.media3.exoplayer.mediacodec.MediaCodecInfo
