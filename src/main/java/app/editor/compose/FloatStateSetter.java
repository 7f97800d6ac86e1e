/*
 * Two-argument callback that unboxes the first argument as a Float, writes it into the
 * MutableFloatState and returns Qb.C_2.a; the second argument is ignored.
 */
package app.editor.compose;

import androidx.compose.runtime.MutableFloatState;

import dc.e_2;

public final class FloatStateSetter implements e_2 {
    public final int updateInterval;
    public final MutableFloatState state;

    public FloatStateSetter(MutableFloatState state, int updateInterval) {
        this.updateInterval = updateInterval;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value, Object extra) {
        // A non-Float argument throws ClassCastException here, and a null one throws
        // NullPointerException on unboxing.
        float floatValue = (Float) value;
        // Both branches perform the same write, so updateInterval does not change the result.
        switch (this.updateInterval) {
            case 0:
                this.state.setFloatValue(floatValue);
                return Qb.C_2.a;
            default:
                this.state.setFloatValue(floatValue);
                return Qb.C_2.a;
        }
    }
}
