package app.inject

/** The main editor's injected service: the shared ads manager. */
typealias EditorDependency = ads.AdsManager
