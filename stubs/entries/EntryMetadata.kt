// Stand-in for a piece of an unidentified SDK that app.editor.bindings.ListenerHolder.buildEntryBundle builds (no
// registry serves it under any name found).
package entries

/** Metadata that goes with a bundle's entries; a new one holds none. */
class EntryMetadata {
    @JvmField
    val values: MutableMap<String, Any?> = LinkedHashMap()
}
