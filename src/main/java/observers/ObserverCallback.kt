package observers

/** Room's invalidation-tracker observer, under the name some files import. */
typealias ObserverCallback = androidx.room.InvalidationTracker.Observer
