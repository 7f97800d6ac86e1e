package y

import java.lang.reflect.Field

/** Private fields of Compose foundation's modifier nodes, found on the node's class or a superclass. */
internal object NodeFields {
    fun field(node: Any, name: String): Field {
        var type: Class<*>? = node.javaClass
        while (type != null) {
            try {
                return type.getDeclaredField(name).apply { isAccessible = true }
            } catch (_: NoSuchFieldException) {
                type = type.superclass
            }
        }
        throw NoSuchFieldException("${node.javaClass.name}.$name")
    }
}
