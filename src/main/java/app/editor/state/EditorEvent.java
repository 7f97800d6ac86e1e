/*
 * Empty abstract root type that EditorState, and through it InProgress, extends.
 */
package app.editor.state;

public abstract class EditorEvent {
}
