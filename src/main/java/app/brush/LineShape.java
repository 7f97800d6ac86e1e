/*
 * Value type for a straight line from (startX, startY) to (endX, endY), compared and hashed on all
 * four coordinates.
 */
package app.brush;

import A2.g_2;

import oc.m_2;

public final class LineShape extends EditorPanelState {
    public final float startX;

    public final float startY;

    public final float endX;

    public final float endY;

    public LineShape(float startX, float startY, float endX, float endY) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineShape)) {
            return false;
        }
        LineShape line = (LineShape) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
        // keeps equals consistent with the Float.hashCode-based hash below.
        return Float.compare(this.startX, line.startX) == 0 && Float.compare(this.startY, line.startY) == 0 && Float.compare(this.endX, line.endX) == 0 && Float.compare(this.endY, line.endY) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the same four fields that equals compares, so equal lines produce equal hashes.
        return Float.hashCode(this.endY) + m_2.c(this.endX, m_2.c(this.startY, Float.hashCode(this.startX) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return g_2.i(new StringBuilder("Line(startX=").append(this.startX).append(", startY=").append(this.startY).append(", endX=").append(this.endX).append(", endY="), this.endY, ")");
    }
}
