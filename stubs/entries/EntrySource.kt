// Stand-in for a piece of an unidentified SDK that app.editor.bindings.ListenerHolder.buildEntryBundle builds (no
// registry serves it under any name found).
package entries

/** Hands out the entries a bundle is built from. */
interface EntrySource {
    fun entries(): Map<*, *>
}
