package shadowutil

import effects.isNone
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

/** True when [shadow] is the "no shadow" value. */
fun isEmptyShadow(shadow: LayerShadow): Boolean = shadow.isNone()
