package caching

import serial.Serializer

/** A cached serializer lookup; a null [serializer] records that the type has none. */
class CacheEntry(@JvmField val serializer: Serializer?)
