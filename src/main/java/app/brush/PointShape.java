/*
 * Value type for a round dab at (startX, startY) with a radius, compared and hashed on all three
 * floats.
 */
package app.brush;

import A2.g_2;

import oc.m_2;

public final class PointShape extends EditorPanelState {
    public final float startX;

    public final float startY;

    public final float radius;

    public PointShape(float startX, float startY, float radius) {
        this.startX = startX;
        this.startY = startY;
        this.radius = radius;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointShape)) {
            return false;
        }
        PointShape point = (PointShape) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, matching
        // the Float.hashCode-based hash.
        return Float.compare(this.startX, point.startX) == 0 && Float.compare(this.startY, point.startY) == 0 && Float.compare(this.radius, point.radius) == 0;
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields as equals, in the order startX, startY, radius.
        return Float.hashCode(this.radius) + m_2.c(this.startY, Float.hashCode(this.startX) * 31, 31);
    }

    @Override
    public final String toString() {
        return g_2.i(new StringBuilder("Point(startX=").append(this.startX).append(", startY=").append(this.startY).append(", radius="), this.radius, ")");
    }
}
