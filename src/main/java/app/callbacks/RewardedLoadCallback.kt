package app.callbacks

/** The rewarded load callback, also named from this package. */
typealias RewardedLoadCallback = callbacks.RewardedLoadCallback
