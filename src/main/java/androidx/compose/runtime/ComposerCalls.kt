@file:OptIn(InternalComposeApi::class)

package androidx.compose.runtime

// Composer members under the obfuscated names the decompiled composables call them by; each hands
// on to the real Composer member.

/** Whether the current group may be skipped (Composer.skipping). */
fun Composer.x(): Boolean = skipping

/** Skips to the end of the current group (Composer.skipToGroupEnd). */
fun Composer.N() = skipToGroupEnd()

/** Whether the composer is inserting new content (Composer.inserting). */
val Composer.O: Boolean get() = inserting

/** The compound key hash of the current group (Composer.compoundKeyHash). */
val Composer.P: Int get() = compoundKeyHash

/** Starts the defaults group (Composer.startDefaults). */
fun Composer.P() = startDefaults()

/** Ends the defaults group (Composer.endDefaults). */
fun Composer.q() = endDefaults()

/** Whether the defaults must be computed again (Composer.defaultsInvalid). */
fun Composer.w(): Boolean = defaultsInvalid

/** Starts a reusable node (Composer.startReusableNode). */
fun Composer.X() = startReusableNode()

/** Creates the node of the current group (Composer.createNode). */
fun <T> Composer.l(factory: () -> T) = createNode(factory)

/** Reuses the node of the current group (Composer.useNode). */
fun Composer.h0() = useNode()

/** Ends a node (true) or a group (false). */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** The remembered value of the current slot (Composer.rememberedValue). */
fun Composer.H(): Any? = rememberedValue()

/** Remembers [value] in the current slot (Composer.updateRememberedValue). */
fun Composer.e0(value: Any?) = updateRememberedValue(value)

/** Reads a composition local (Composer.consume). */
fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)

/** The composition locals in scope (Composer.currentCompositionLocalMap). */
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap

/** Starts a replace group (Composer.startReplaceGroup). */
fun Composer.T(key: Int) = startReplaceGroup(key)

/** Starts a replaceable group (Composer.startReplaceableGroup). */
@Suppress("DEPRECATION")
fun Composer.U(key: Int) = startReplaceableGroup(key)

/** Starts a restart group (Composer.startRestartGroup). */
fun Composer.V(key: Int): Composer = startRestartGroup(key)

/** Ends a restart group (Composer.endRestartGroup). */
fun Composer.r(): ScopeUpdateScope? = endRestartGroup()

/** Whether [value] changed, compared by identity-aware equality (Composer.changedInstance). */
fun Composer.i(value: Any?): Boolean = changedInstance(value)

/** Whether [value] changed (Composer.changed). */
fun Composer.g(value: Any?): Boolean = changed(value)

/** Whether [value] changed (Composer.changed). */
fun Composer.h(value: Boolean): Boolean = changed(value)

/** Whether [value] changed (Composer.changed). */
fun Composer.e(value: Int): Boolean = changed(value)

/** Whether [value] changed (Composer.changed). */
fun Composer.f(value: Long): Boolean = changed(value)

/** Whether [value] changed (Composer.changed). */
fun Composer.d(value: Float): Boolean = changed(value)

/** Whether the group's body must run (Composer.shouldExecute), with its arguments in call order. */
fun Composer.K(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** The recompose block of a restart scope; setting it calls ScopeUpdateScope.updateScope. */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.d: Function2<*, *, *>?
    get() = null
    set(block) {
        if (block != null) updateScope(block as (Composer, Int) -> Unit)
    }
