package flows

/**
 * A handle on Paging's FlattenedPageController, a class private to the library: [value] is the
 * page event storage it records into (its private `list`).
 */
class ValueFlow(private val controller: Any) {

    val value: Any
        get() = controller.javaClass.getDeclaredField("list").apply { isAccessible = true }.get(controller)!!
}
