/*
 * Loaded editor state holding the selections returned by segment loading.
 */
package ixvelio.app.remove.screen.selective

data class Success(val entities: List<SelectiveEntity>) : EditorScreenState()
