/*
 * Immutable value holding a before image path, an after image path and an int title. Equality and
 * hashing cover all three fields, and toString gives a readable form.
 */
package app.editor.compose;

import app.compose.lambda.HashCombiner;

public final class WalkthroughData {
    public final String afterImagePath;
    public final int title;
    public final String beforeImagePath;

    public WalkthroughData(String beforeImagePath, String afterImagePath, int title) {
        this.beforeImagePath = beforeImagePath;
        this.afterImagePath = afterImagePath;
        this.title = title;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        if (this == other) {
            return true;
        }
        if (!(other instanceof WalkthroughData)) {
            return false;
        }
        WalkthroughData walkthroughData = (WalkthroughData) other;
        // Both paths are compared by calling equals on this object's fields, so a null path here
        // throws NullPointerException; the title is compared by value.
        if (this.beforeImagePath.equals(walkthroughData.beforeImagePath) && this.afterImagePath.equals(walkthroughData.afterImagePath)) {
            if (this.title == walkthroughData.title) {
                result = true;
            }
            return result;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields that equals compares, so instances equal under equals hash
        // alike; a null beforeImagePath throws NullPointerException here.
        return Integer.hashCode(this.title) + HashCombiner.combine(this.beforeImagePath.hashCode() * 31, 31, this.afterImagePath);
    }

    @Override
    public final String toString() {
        // The text starts with the class name and the before path, then the after path;
        // HashCombiner.appendAndBuild receives the title and the closing parenthesis to finish it.
        StringBuilder builder = new StringBuilder("WalkthroughData(beforeImagePath=");
        builder.append(this.beforeImagePath);
        builder.append(", afterImagePath=");
        builder.append(this.afterImagePath);
        builder.append(", title=");
        return HashCombiner.appendAndBuild(this.title, ")", builder);
    }
}
