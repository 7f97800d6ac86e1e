// Stands in for the Facebook SDK's GraphRequestBatch (obfuscated as com.facebook.x_2).
package com.facebook

/** A batch of Graph API requests. */
class x_2 : ArrayList<Any?>()
