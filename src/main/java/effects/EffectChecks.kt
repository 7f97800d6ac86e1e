package effects

import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

/** True for the "no shadow" value. */
fun LayerShadow.isNone(): Boolean = id == LayerShadow.None.id

/** True for the "no outline" value. */
fun LayerOutline.isNone(): Boolean = id == LayerOutline.None.id
