package paths

import java.io.File
import okio.Path
import okio.Path.Companion.toOkioPath

/** Turns files into okio paths. */
object FilePaths {
    @JvmStatic
    fun fromFile(file: File): Path = file.toOkioPath()
}
