// Stands in for the Facebook SDK's AttributionIdentifiers; not served by any registry.
package com.facebook.internal

/** Install attribution ids; on this device there is neither a Facebook app nor an advertising id. */
class AttributionIdentifiers
