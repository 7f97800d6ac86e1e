package com.bytedance.sdk.openadsdk.cache;

import com.bytedance.sdk.component.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs clean passes one at a time on its own single background thread, so passes submitted by one
 * cleaner never overlap.
 */
public abstract class BaseFileCleaner {
  private final ExecutorService executor = Executors.newSingleThreadExecutor();

  protected boolean skipFileDelete = false;

  /**
   * Checks whether the cache is within the count limit.
   *
   * @param cacheSize    current cache size
   * @param currentCount current count of cached files
   * @return whether the cache is within the count limit
   */
  public abstract boolean isWithinCountLimit(long cacheSize, int currentCount);

  /**
   * Checks whether the cache size is within the file limit.
   *
   * @param file         current iterated file
   * @param cacheSize    current cache size
   * @param currentCount current count of cached files
   * @return whether the cache size is within the file limit
   */
  public abstract boolean isWithinFileLimit(File file, long cacheSize, int currentCount);

  /**
   * Clean the files in the given list.
   *
   * @param children files to be cleaned
   */
  public abstract void clean(List<File> children);

  /**
   * Adds up File.length, which is 0 for files that do not exist, so missing entries do not count
   * toward the size.
   */
  public long sumLength(List<File> files) {
    long result = 0;
    for (File f : files) {
      result += f.length();
    }
    return result;
  }

  /**
   * When skipFileDelete is set, the given file is treated as a directory and its children are
   * cleaned. Otherwise its modification time is updated first, then its sibling files are cleaned.
   */
  private void deleteAndClean(File file) throws IOException {
    if (this.skipFileDelete) {
      List<File> files = FileUtils.listFiles(file);
      files.toString();
      clean(files);
    } else {
      try {
        // Touch failures are ignored, so the clean still runs.
        FileUtils.touch(file);
      } catch (Throwable ignored) {
        // ignore
      }
      List<File> files = FileUtils.listFiles(file.getParentFile());
      clean(files);
    }
  }

  /**
   * Submits a clean task for the given file to the executor.
   *
   * @param file the file to be cleaned
   */
  public void submitClean(final File file) throws IOException {
    // The returned Future is dropped, so exceptions from the task are never seen.
    executor.submit(new CleanTask(file));
  }

  public static void cleanFile(BaseFileCleaner baseFileCleaner, File file) throws IOException {
    baseFileCleaner.deleteAndClean(file);
  }

  /**
   * Inner class, so every task holds the cleaner that created it.
   */
  public class CleanTask implements Callable<Void> {

    private final File file;

    private CleanTask(File file) {
      this.file = file;
    }

    @Override
    public Void call() throws Exception {
      cleanFile(BaseFileCleaner.this, file);
      return null;
    }
  }
}
