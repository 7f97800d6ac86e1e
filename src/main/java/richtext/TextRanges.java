package richtext;

/**
 * Compose's TextRange read from its packed long (start in the high 32 bits, end in the low 32 bits), for the text
 * input helpers of kotlin.jvm.internal.l_2.
 */
public final class TextRanges {

    /** The packed value of TextRange.Zero (0..0). */
    public static final int zero = 0;

    private TextRanges() {
    }

    /** The smaller end of the range (TextRange.min). */
    public static int min(long range) {
        return Math.min((int) (range >> 32), (int) (range & 0xffffffffL));
    }

    /** The larger end of the range (TextRange.max). */
    public static int max(long range) {
        return Math.max((int) (range >> 32), (int) (range & 0xffffffffL));
    }

    /** How many chars the range covers (TextRange.length = max - min). */
    public static int length(long range) {
        return max(range) - min(range);
    }
}
