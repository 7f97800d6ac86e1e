/*
 * Navigation arguments for the crop action. The constructor stores a bitmap path and a mask path
 * in a map, b() copies them into a Bundle under the same keys, and a() returns the fixed action id
 * that hashCode and toString also use. Both paths are required. Equality compares, for each key,
 * whether it is present and then its value.
 */
package app.brush;

import E3.K_2;

import android.os.Bundle;

import java.util.HashMap;

public final class ToCropArgs implements K_2 {
    public final HashMap arguments = new HashMap();

    /**
     * bitmapPath is checked first, so when both are null the message names bitmapPath. The object
     * is usable only when both are non-null.
     */
    public ToCropArgs(String bitmapPath, String maskPath) {
        if (bitmapPath != null) {
            this.arguments.put("bitmapPath", bitmapPath);
            if (maskPath != null) {
                this.arguments.put("maskPath", maskPath);
                return;
            }
            throw new IllegalArgumentException("Argument \"maskPath\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"bitmapPath\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final int a() {
        // Fixed id that is also added into hashCode and printed by toString, so these three must
        // stay in step.
        return 2131363265;
    }

    @Override
    public final Bundle b() {
        Bundle bundle = new Bundle();
        // For objects built by the constructor, both containsKey checks pass, since both keys are
        // always stored.
        if (this.arguments.containsKey("bitmapPath")) {
            bundle.putString("bitmapPath", (String) this.arguments.get("bitmapPath"));
        }
        if (this.arguments.containsKey("maskPath")) {
            bundle.putString("maskPath", (String) this.arguments.get("maskPath"));
        }
        return bundle;
    }

    public final String getBitmapPath() {
        return (String) this.arguments.get("bitmapPath");
    }

    public final String getMaskPath() {
        return (String) this.arguments.get("maskPath");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ToCropArgs.class == obj.getClass()) {
            ToCropArgs toCropArgs = (ToCropArgs) obj;
            // Presence of a key is compared before its value, so a missing key is not treated as
            // equal to a key mapped to null.
            if (this.arguments.containsKey("bitmapPath") != toCropArgs.arguments.containsKey("bitmapPath")) {
                return false;
            }
            if (getBitmapPath() != null) {
                if (!getBitmapPath().equals(toCropArgs.getBitmapPath())) {
                    return false;
                }
            } else if (toCropArgs.getBitmapPath() != null) {
                return false;
            }
            if (this.arguments.containsKey("maskPath") != toCropArgs.arguments.containsKey("maskPath")) {
                return false;
            }
            if (getMaskPath() != null) {
                if (!getMaskPath().equals(toCropArgs.getMaskPath())) {
                    return false;
                }
            } else if (toCropArgs.getMaskPath() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computed as (hash(bitmapPath) + 31) * 31, plus hash(maskPath), times 31, plus the action
        // id; a null path counts as 0.
        return ((((getBitmapPath() != null ? getBitmapPath().hashCode() : 0) + 31) * 31) + (getMaskPath() != null ? getMaskPath().hashCode() : 0)) * 31 + 2131363265;
    }

    @Override
    public final String toString() {
        return "ToCrop(actionId=2131363265){bitmapPath=" + getBitmapPath() + ", maskPath=" + getMaskPath() + "}";
    }
}
