package app.removeobj.action

/** The remove-object screen's action states (screenstate) under the package its suspend steps import. */
typealias ShowProgress = screenstate.ShowProgress
typealias ShowResult = screenstate.ShowResult
typealias ShowUnknown = screenstate.ShowUnknown
typealias ShowEmpty = screenstate.ShowEmpty
typealias ShowLoadError = screenstate.ShowLoadError
typealias ShowLoaded = screenstate.ShowLoaded
typealias ShowIdle = screenstate.ShowIdle
