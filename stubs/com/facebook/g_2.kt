// Stand-in for the Facebook SDK's CallbackManager under its obfuscated name (com.facebook.g_2).
package com.facebook

typealias g_2 = CallbackManager
