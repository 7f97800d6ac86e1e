package androidx.datastore.preferences.protobuf

/** The protobuf-lite parse failure, named B_2 by the shrinker. */
typealias B_2 = InvalidProtocolBufferException
