package androidx.datastore.preferences.protobuf;

/** An arithmetic helper R8 outlined into this class. */
public final class Z_2 {
    private Z_2() {
    }

    /** (value - offset) / divisor * scale: e(49, progress, 100, 1) centres a 0-100 progress on about 0 (-0.49 to 0.51). */
    public static float e(int offset, int value, int divisor, int scale) {
        return (float) (value - offset) / divisor * scale;
    }
}
