// Stand-in for the Dagger-style component of an unidentified SDK (no registry serves it). The decompiled code
// names it androidx.appcompat.widget.A1_2, a name the tree already gives a view binding, so
// app.editor.bindings.ListenerHolder imports this class under that name.
package module

/**
 * The component's providers as ListenerHolder.buildComponent fills them: [b] and [c] cached module values, [d]
 * the plain module provider, [e] to [h] cached bindings built on those three. [kind] is the component's kind
 * (9 for this one).
 */
class ConfigComponent(@JvmField val kind: Int) {
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
    @JvmField var h: Any? = null
}
