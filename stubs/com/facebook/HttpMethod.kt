// Stand-in for the Facebook SDK (facebook-core): com.facebook.HttpMethod.
package com.facebook

/** HTTP verb of a Graph API request. */
enum class HttpMethod { GET, POST, DELETE }
