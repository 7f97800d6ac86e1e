package app.remove.compose2

import java.util.Stack

/** The top of the stack, or null when it is empty. */
fun <T> Stack<T>.peekOrNull(): T? = if (isEmpty()) null else peek()
