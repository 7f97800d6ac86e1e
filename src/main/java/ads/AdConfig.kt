package ads

/** The ad configuration the Koin ads module builds (decompiled as AdConfig2). */
typealias AdConfig = AdConfig2
