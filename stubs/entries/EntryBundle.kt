// Stand-in for a piece of an unidentified SDK that app.editor.bindings.ListenerHolder.buildEntryBundle builds (no
// registry serves it under any name found).
package entries

/** Entries together with their metadata. */
class EntryBundle {
    @JvmField
    var entries: Map<*, *> = emptyMap<Any?, Any?>()

    @JvmField
    var metadata: EntryMetadata = EntryMetadata()
}
