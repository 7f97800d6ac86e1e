// Stands in for Play services' AppSetIdInfo (play-services-appset); not served by any registry.
package com.google.android.gms.appset

/** The app set id and its scope. */
class AppSetIdInfo(val id: String, val scope: Int)
