package app.util

import app.viewutil.OffsetHolder

/** True when this build knows the service id (it has an icon for it), so the tool can be opened. */
fun String.isAvailable(): Boolean = OffsetHolder.getServiceIconRes(this) != null
