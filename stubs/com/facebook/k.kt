// Stands in for the Facebook SDK's FacebookException under its obfuscated name (com.facebook.k); not served by any registry.
package com.facebook

/** The SDK's exception, as the decompiled code names it. */
typealias k = FacebookException
