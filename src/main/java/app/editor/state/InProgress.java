/*
 * Editor state carrying a list of tool groups with value semantics: equals, hashCode and toString
 * all use only toolGroups.
 */
package app.editor.state;

import java.util.List;

public final class InProgress extends EditorState {
    public final Object toolGroups;

    /**
     * toolGroups must be non-null, since equals and hashCode call methods on it.
     */
    public InProgress(List toolGroups) {
        this.toolGroups = toolGroups;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InProgress)) {
            return false;
        }
        InProgress other = (InProgress) o;
        return this.toolGroups.equals(other.toolGroups);
    }

    public int hashCode() {
        return this.toolGroups.hashCode();
    }

    public String toString() {
        return "InProgress(toolGroups=" + this.toolGroups + ")";
    }
}
