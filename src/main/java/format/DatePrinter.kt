package format

/** Prints dates as text. */
interface DatePrinter
