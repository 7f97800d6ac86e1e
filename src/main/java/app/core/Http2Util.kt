/*
 * Standalone helpers that turn small integer codes into unit sizes, bracket characters, flags or
 * names, append values onto a caller's StringBuilder, throw cast errors, and update an
 * AtomicReference of Throwable without locks. Every lookup except http2ErrorName throws
 * NullPointerException for a code outside its listed cases. The functions keep no state of their
 * own; the builders, maps and references they change belong to the caller.
 */
package app.core

import checks.ValueChecks
import compat.Item
import compat.ItemStore
import descriptors.Descriptor
import encoding.CompositeWriter
import extractor.SampleOutput
import layout.LayoutNode
import media.FormatSpec
import model.Entry
import report.Reporter
import result.ResultChecks
import support.ItemSupport
import java.util.concurrent.atomic.AtomicReference

/**
 * Convert [size] to kilobytes with given [unit] (1 = TB, 2 = GB, 3 = MB, 4 = KB, 5 = B).
 */
fun toKilobytes(unit: Int, size: Long): Long {
    // The factor is the byte count of one unit, and the product is divided by 1024 afterwards. For
    // example, unit 3 with size 2 gives 1048576 * 2 / 1024 = 2048, and unit 5 truncates, so 1000
    // bytes gives 0. The multiplication comes first, so for unit 1 a size above 8388607 wraps past
    // the Long range.
    val byteSize = when (unit) {
        1 -> 1099511627776L
        2 -> 1073741824L
        3 -> 1048576L
        4 -> 1024L
        5 -> 1L
        else -> throw NullPointerException()
    }
    return byteSize * size / 1024L
}

/**
 * Modes 1 and 3 open with a brace and modes 2 and 4 with a square bracket; closeBracket pairs the
 * modes the same way, so the two characters match only when both functions get the same mode.
 */
fun openBracket(mode: Int): Char = when (mode) {
    1 -> '{'
    2 -> '['
    3 -> '{'
    4 -> '['
    else -> throw NullPointerException()
}

fun closeBracket(mode: Int): Char = when (mode) {
    1 -> '}'
    2 -> ']'
    3 -> '}'
    4 -> ']'
    else -> throw NullPointerException()
}

/**
 * Only types 4 and 5 count as special, types 1 to 3 return false, and any other value throws.
 */
fun isSpecialType(type: Int): Boolean = when (type) {
    1, 2, 3 -> false
    4 -> true
    5 -> true
    else -> throw NullPointerException()
}

fun combineHash(seed: Int, multiplier: Int, entry: Entry): Int {
    return (entry.hashCode() + seed) * multiplier
}

fun createFlag(value: Any?): StateFlag {
    ResultChecks.verify(value)
    return StateFlag(false, 4)
}

/**
 * Appends onto the caller's builder and returns all of its contents, not just the new text; a null
 * suffix appends the text null.
 */
fun appendLong(value: Long, suffix: String?, builder: StringBuilder): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun classNameWith(number: Number, suffix: String): String {
    return number.javaClass.name + suffix
}

fun appendFloat(builder: StringBuilder, value: Float, suffix: String?): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendMessage(e: Throwable, builder: StringBuilder): String {
    builder.append(e.message)
    return builder.toString()
}

fun checkAll(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
    ValueChecks.check(first)
    ValueChecks.check(second)
    ValueChecks.check(third)
    ValueChecks.check(fourth)
    ValueChecks.check(fifth)
}

fun appendPair(first: Int, second: Int, separator: String?, suffix: String?, builder: StringBuilder) {
    builder.append(first)
    builder.append(separator)
    builder.append(second)
    builder.append(suffix)
}

fun reportEvent(first: Int, second: Int, message: String?, flag: Boolean) {
    Reporter.instance().session().record(first, second, message, flag)
}

fun putPair(first: Int, map: HashMap<Any?, Any?>, firstKey: String?, second: Int, secondKey: String?) {
    map.put(firstKey, first)
    map.put(secondKey, second)
}

fun throwCastError(node: LayoutNode?) {
    throw ClassCastException()
}

fun updateAndCommit(item: Item?, name: String?, flag: Boolean, store: ItemStore, other: Item?) {
    ItemSupport.update(item, name, flag)
    store.get(other).commit()
}

fun throwCastErrorFor(value: Any?) {
    throw ClassCastException()
}

/**
 * A null list returns normally, and any non-null list, even an empty one, throws.
 */
fun throwCastErrorIfPresent(list: List<*>?) {
    if (list != null) {
        throw ClassCastException()
    }
}

fun publishFormat(spec: FormatSpec?, output: SampleOutput) {
    output.setFormat(androidx.media3.common.b_2(spec))
}

fun checkAndShouldWrite(
    writer: CompositeWriter?,
    writerName: String?,
    descriptor: Descriptor?,
    descriptorName: String?,
    target: Descriptor?
): Boolean {
    // Each value and its name go to m_2.f before writer is dereferenced; a null writer that gets
    // past those calls throws at the !! operator.
    kotlin.jvm.internal.m_2.f(writer, writerName)
    kotlin.jvm.internal.m_2.f(descriptor, descriptorName)
    return writer!!.shouldWrite(target)
}

// Stores the error only while the reference is still empty.
fun trySetFirst(reference: AtomicReference<Throwable?>, error: Throwable?): Boolean {
    // compareAndSet is retried only while the reference still reads null, and once any other value
    // is in place the loop ends with false. A null error also counts as success and leaves the
    // reference empty.
    do {
        if (reference.compareAndSet(null, error)) {
            return true
        }
    } while (reference.get() == null)
    return false
}

/**
 * Both compareAndSet and the === test compare by identity, so an equal but distinct Throwable does
 * not match expected.
 */
fun tryReplace(reference: AtomicReference<Throwable?>, expected: Throwable?, update: Throwable?): Boolean {
    do {
        if (reference.compareAndSet(expected, update)) {
            return true
        }
    } while (reference.get() === expected)
    return false
}

/**
 * Codes run from 1 to 14; any other code gives the four-letter text null, not a null reference.
 */
fun http2ErrorName(code: Int): String = when (code) {
    1 -> "NO_ERROR"
    2 -> "PROTOCOL_ERROR"
    3 -> "INTERNAL_ERROR"
    4 -> "FLOW_CONTROL_ERROR"
    5 -> "SETTINGS_TIMEOUT"
    6 -> "STREAM_CLOSED"
    7 -> "FRAME_SIZE_ERROR"
    8 -> "REFUSED_STREAM"
    9 -> "CANCEL"
    10 -> "COMPRESSION_ERROR"
    11 -> "CONNECT_ERROR"
    12 -> "ENHANCE_YOUR_CALM"
    13 -> "INADEQUATE_SECURITY"
    14 -> "HTTP_1_1_REQUIRED"
    else -> "null"
}
