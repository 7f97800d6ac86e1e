// Stand-in for the Facebook SDK (facebook-core):
// com.facebook.appevents.codeless.internal.ParameterComponent, a parameter of a codeless event.
package com.facebook.appevents.codeless.internal

import org.json.JSONObject

/** A parameter of a codeless event, read from its JSON [component]. */
class ParameterComponent(val component: JSONObject)
