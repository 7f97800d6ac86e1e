/*
 * Abstract editor state, an EditorEvent subtype that InProgress extends.
 */
package app.editor.state;

public abstract class EditorState extends EditorEvent {
}
