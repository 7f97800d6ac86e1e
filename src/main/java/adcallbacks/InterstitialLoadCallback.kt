package adcallbacks

/** The interstitial load callback, also named from this package. */
typealias InterstitialLoadCallback = app.callbacks.InterstitialLoadCallback
