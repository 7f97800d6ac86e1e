package app.advertising

/** The ads manager, under the name the ads module registers it by. */
typealias AdsManager = ads.AdsManager
