// Stand-in for the provider interface of an unidentified SDK's Dagger-style component (javax.inject.Provider
// in the SDK's shrunk form; no registry serves the SDK). Used by app.editor.bindings.ListenerHolder.buildComponent.
package providers

/** Hands out one value of the component's graph. */
interface ValueProvider {
    fun get(): Any?
}
