/*
 * Trims a list of cached files once it holds more than a maximum count, deleting files until no
 * more than a smaller target count remain. clean picks the pass: oldest first by modification time
 * when sortByTime is set, otherwise the list's own order. The time-ordered pass runs once per flag
 * setting, because clean clears the flag after it; later calls use list order.
 */
package com.bytedance.sdk.openadsdk.cache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class FileCacheCleaner extends BaseFileCleaner {
  private int maxCount = 15;

  private int maxFiles = 3;

  private volatile boolean sortByTime = false;

  /**
   * Only count is validated; files is stored unchecked and is the target count at which the
   * deletion loops stop.
   */
  public FileCacheCleaner(int count, int files) {
    if (count <= 0) {
      throw new IllegalArgumentException("Max count must be positive number!");
    }
    this.maxCount = count;
    this.maxFiles = files;
  }

  public FileCacheCleaner(int count, int files, boolean sortByTime) {
    if (count <= 0) {
      throw new IllegalArgumentException("Max count must be positive number!");
    }
    this.maxCount = count;
    this.maxFiles = files;
    this.sortByTime = sortByTime;
  }

  @Override
  public boolean isWithinCountLimit(long cacheSize, int currentCount) {
    return currentCount <= maxCount;
  }

  @Override
  public boolean isWithinFileLimit(File file, long cacheSize, int currentCount) {
    return currentCount <= maxFiles;
  }

  /**
   * A TreeMap iterates its keys in ascending order, so the oldest files are deleted first. With
   * count 15 and files 3, a list of 20 files is over 15, so deletion runs until 3 remain; a list
   * of 15 returns untouched. Any exception ends the pass silently.
   */
  private void trimByModifiedTime(List<File> files) {
    try {
      if (files == null || files.size() == 0) {
        return;
      }
      long cacheSize = sumLength(files);
      int currentCount = files.size();
      boolean withinCount = isWithinCountLimit(cacheSize, currentCount);

      if (withinCount) {
        return;
      }

      // Keyed by modification time; files with the same timestamp are grouped together so each
      // one is a candidate for deletion.
      TreeMap<Long, List<File>> timeToFiles = new TreeMap<>();
      for (File file : files) {
        timeToFiles.computeIfAbsent(file.lastModified(), time -> new ArrayList<>()).add(file);
      }
      Set<Map.Entry<Long, List<File>>> entries = timeToFiles.entrySet();
      for (Map.Entry<Long, List<File>> timeToFile : entries) {
        if (timeToFile == null || withinCount) {
          continue;
        }
        long modifyTime = timeToFile.getKey();
        for (File file : timeToFile.getValue()) {
          long length = file.length();
          if (file.delete()) {
            currentCount--;
            cacheSize -= length;
          }
          // The stop check runs even when delete failed, since the counters only drop for files
          // actually removed.
          if (isWithinFileLimit(file, cacheSize, currentCount)) {
            return;
          }
        }
      }
    } catch (Throwable ignored) {

    }
  }

  private void trimInListOrder(List<File> files) {
    long cacheSize = sumLength(files);
    int currentCount = files.size();
    if (!isWithinCountLimit(cacheSize, currentCount)) {
      for (File file : files) {
        long length = file.length();
        if (file.delete()) {
          currentCount--;
          cacheSize -= length;
        }
        // Same stop rule as the time-ordered pass, applied in the order the caller supplied.
        if (isWithinFileLimit(file, cacheSize, currentCount)) {
          return;
        }
      }
    }
  }

  @Override
  public void clean(List<File> children) {
    if (sortByTime) {
      trimByModifiedTime(children);
      // Cleared so the time-ordered pass happens only once.
      sortByTime = false;
    } else {
      trimInListOrder(children);
    }
  }
}
