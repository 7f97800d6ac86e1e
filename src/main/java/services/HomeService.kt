package services

/** The passport home's ads manager (its interstitial and rewarded loaders), under the name its lazy factory resolves it by. */
typealias HomeService = app.ads.AdsManager
