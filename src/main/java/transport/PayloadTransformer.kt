package transport

/** Google Data Transport's Transformer: turns an event into the payload a transport sends. */
typealias PayloadTransformer = com.google.android.datatransport.Transformer<Any?, Any?>
