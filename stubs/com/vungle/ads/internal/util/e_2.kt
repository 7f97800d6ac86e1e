// Stands in for the Vungle SDK's FileUtility.ObjectInputStreamProvider (obfuscated as com.vungle.ads.internal.util.e_2); not served by any registry.
package com.vungle.ads.internal.util

import java.io.InputStream
import java.io.ObjectInputStream

/** Opens the object stream the SDK reads its cached files through. */
interface e_2 {
    fun provideObjectInputStream(stream: InputStream): ObjectInputStream
}
