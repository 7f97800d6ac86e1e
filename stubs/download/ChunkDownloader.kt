// Stands in for Pangle's (ByteDance ad SDK) chunked media downloader, under the name the code uses;
// not served by any registry.
package download

import java.io.File
import java.io.RandomAccessFile

/**
 * Downloads one range of a file, from [startOffset], into [outputFile] (the open [targetFile]); the
 * response callback fills in [responseOk] and [totalLength] and writes under [lock].
 */
class ChunkDownloader(
    val targetFile: File,
    val startOffset: Long,
    val progressCallback: Progress,
) {
    /** Whether the server answered with a 2xx status. */
    @JvmField var responseOk = false

    /** The expected size of the file once this range is written (body length plus [startOffset]). */
    @JvmField var totalLength = 0L

    /** Serializes the seek and write of every writer of [outputFile]. */
    @JvmField val lock = Any()

    /** The file the range is written into. */
    val outputFile: RandomAccessFile by lazy { RandomAccessFile(targetFile, "rw") }

    /** The error code and message of a failed download; null while none failed. */
    var errorCode: Int? = null
        private set
    var errorMessage: String? = null
        private set

    /** Whether the whole file arrived. */
    var completed = false
        private set

    /** Told about progress: [fie] before bytes are written, [rwa] after a read. */
    interface Progress {
        fun fie()

        fun rwa()
    }

    companion object {
        /** Records that [downloader] failed with [code] (30000 network, 30001 read, 30002 no response, 30003 no body). */
        @JvmStatic
        fun fail(downloader: ChunkDownloader, code: Int, message: String?) {
            downloader.errorCode = code
            downloader.errorMessage = message
        }

        /** Records that [downloader] has the whole file. */
        @JvmStatic
        fun complete(downloader: ChunkDownloader) {
            downloader.completed = true
            runCatching { downloader.outputFile.close() }
        }
    }
}
