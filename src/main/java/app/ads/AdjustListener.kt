package app.ads

/**
 * The module declaration bodies (app/ads/ModuleDefinitions.kt) under the name ConsentDefaults builds
 * its module with: kind 0 declares the ads definitions.
 */
class AdjustListener(kind: Int) : (Any?) -> Any? by ModuleDefinitions(kind)
