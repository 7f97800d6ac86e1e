package bgremoval

import app.export.ExportMessage

/** The server returned no cut-out; the loaded picture is to be used as it is. */
class ResultReady : ExportMessage
