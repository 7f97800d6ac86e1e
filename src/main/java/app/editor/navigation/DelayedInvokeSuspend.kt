/*
 * When delayed is true, calls oc.G_2.m(3000L) and then onComplete; otherwise it returns without
 * calling anything.
 */
package app.editor.navigation

suspend fun DelayedInvokeSuspend(
    delayed: Boolean,
    onComplete: () -> Unit,
) {
    if (delayed) {
        oc.G_2.m(3000L)
        onComplete()
    }
}
