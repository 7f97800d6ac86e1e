package app.advertising

/** The ad configuration, under the name the ads module registers it by (definition kind 1 builds AdConfig2). */
typealias AdConfig = ads.AdConfig2
