// Stand-in for the Facebook SDK (facebook-core):
// com.facebook.appevents.codeless.internal.PathComponent, one step of a view path.
package com.facebook.appevents.codeless.internal

import org.json.JSONObject

/** One step of a codeless event's view path, read from its JSON [component]. */
class PathComponent(val component: JSONObject)
