package format

import datetime.ParseBucket

/** Parses date text into a bucket. */
interface DateParser {
    /** The position after the parsed text, or its bitwise complement where parsing failed. */
    fun parseInto(bucket: ParseBucket, text: String, position: Int): Int
}
