// Stands in for an InMobi SDK internal listener target (obfuscated as com.inmobi.media.h1_2); not served by any registry.
package com.inmobi.media

/** An InMobi component waiting for an asynchronous result; the SDK never starts on this device. */
class h1_2
