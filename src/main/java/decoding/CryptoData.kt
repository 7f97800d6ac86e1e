package decoding

import android.media.MediaCodec

/** The encryption data of one sample, as the codec takes it. */
class CryptoData(@JvmField val cryptoInfo: MediaCodec.CryptoInfo)
