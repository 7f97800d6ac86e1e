package fileutil;

import java.io.File;
import kotlin.io.FilesKt;

/** File helpers of Kotlin's stdlib for the Java helpers of kotlin.jvm.internal.l_2. */
public final class FileOps {
    private FileOps() {
    }

    /** Deletes [file] and, for a directory, everything under it; true when all of it is gone (deleteRecursively). */
    public static boolean deleteRecursively(File file) {
        return FilesKt.deleteRecursively(file);
    }
}
