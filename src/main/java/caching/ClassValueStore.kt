package caching

import app.editor.databinding.TypedHolder
import functions.Mapper
import serial.Serializer
import java.util.concurrent.ConcurrentHashMap

/**
 * Per-class cache of serializer lookups: the first [get] for a class asks the holder's mapper
 * (its `first` slot) and keeps the entry, null serializers included.
 */
class ClassValueStore(private val holder: TypedHolder) {
    private val entries = ConcurrentHashMap<Class<*>, CacheEntry>()

    fun get(type: Class<*>): CacheEntry = entries.getOrPut(type) {
        CacheEntry((holder.first as Mapper).invoke(type.kotlin) as Serializer?)
    }
}
