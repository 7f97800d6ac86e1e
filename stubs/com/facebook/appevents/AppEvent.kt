// Stands in for the Facebook SDK's AppEvent; not served by any registry.
package com.facebook.appevents

/** One logged app event. */
class AppEvent
