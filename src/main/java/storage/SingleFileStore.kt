package storage

import java.io.File

/**
 * A data store kept in one file from [produceFile] (DataStore keeps its single-process store
 * internal); [activeFiles] holds the absolute paths of the stores in use, under [activeFilesLock].
 */
class SingleFileStore(val produceFile: () -> File) {
    companion object {
        @JvmField
        val activeFiles = mutableSetOf<String>()

        @JvmField
        val activeFilesLock = Any()
    }
}
