package stacks

/** A last-in first-out stack of values, kept in a list. */
typealias ObjectStack<T> = java.util.ArrayList<T>
