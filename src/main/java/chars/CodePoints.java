package chars;

/**
 * Code point classes the handwriting delete gesture uses to widen its range over the spaces next to a deleted word
 * (the same tests as Compose foundation's private helpers of HandwritingGesture).
 */
public final class CodePoints {
    private static final int LINE_FEED = 10;
    private static final int NO_BREAK_SPACE = 160;

    private CodePoints() {
    }

    /** A line break: line feed, line separator or paragraph separator. */
    public static boolean isNewline(int codePoint) {
        int type = Character.getType(codePoint);
        return type == Character.PARAGRAPH_SEPARATOR || type == Character.LINE_SEPARATOR || codePoint == LINE_FEED;
    }

    /** Any white space, the no-break space included. */
    public static boolean isSpace(int codePoint) {
        return Character.isWhitespace(codePoint) || codePoint == NO_BREAK_SPACE;
    }

    /** White space within a line (not a line break). */
    public static boolean isInlineSpace(int codePoint) {
        return isSpace(codePoint) && !isNewline(codePoint);
    }

    /** A punctuation mark of any Unicode punctuation category. */
    public static boolean isPunctuation(int codePoint) {
        int type = Character.getType(codePoint);
        return type == Character.CONNECTOR_PUNCTUATION || type == Character.DASH_PUNCTUATION
                || type == Character.END_PUNCTUATION || type == Character.FINAL_QUOTE_PUNCTUATION
                || type == Character.INITIAL_QUOTE_PUNCTUATION || type == Character.OTHER_PUNCTUATION
                || type == Character.START_PUNCTUATION;
    }
}
