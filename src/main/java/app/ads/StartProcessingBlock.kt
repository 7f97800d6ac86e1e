package app.ads

/** The consent helper, under the name the ads definitions resolve it by (kind 9 builds it from the context). */
typealias StartProcessingBlock = ConsentHelper
