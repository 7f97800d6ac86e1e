package screenstate

import android.net.Uri

/**
 * What the remove-object screen's action area is asked to show; its collector (app.removeobj.ui.
 * ScreenStateCollector) handles each one once and puts [ShowInitial] back.
 */
sealed interface ShowFinished

/** The progress dialog with [titleResIds] as its titles, or (showTitles false) its dismissal. */
data class ShowProgress(val showTitles: Boolean, val titleResIds: List<Int> = emptyList()) : ShowFinished

/** An object scan found objects. */
data object ShowResult : ShowFinished

/** The export is saved at [uri]: the screen ends with it. */
data class ShowSaved(val uri: Uri) : ShowFinished

/** The history was cleared: the pad is emptied. */
data object ShowEmpty : ShowFinished

/** An object scan found nothing (or failed). */
data object ShowUnknown : ShowFinished

/** The action needs a connection and there is none. */
data object ShowNetworkError : ShowFinished

/** The backend answered with an error. */
data object ShowLoadError : ShowFinished

/** The resting state: nothing to do. */
data object ShowInitial : ShowFinished

/** The tools tutorial is asked for. */
data object ShowTutorial : ShowFinished

/** An undo finished. */
data object ShowIdle : ShowFinished

/** A step is running. */
data object ShowLoading : ShowFinished

/** An erase or redo finished: its image is on the pad. */
data object ShowLoaded : ShowFinished

/** The same states under the names the view model's first lines use. */
typealias ScreenState = ShowFinished
typealias Hidden = ShowInitial
typealias Finished = ShowLoaded
typealias NoInternet = ShowNetworkError
