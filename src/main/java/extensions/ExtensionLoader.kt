package extensions

import java.lang.reflect.Constructor

/** Loads an optional extension class by name, for building it through its constructor. */
class ExtensionLoader(private val className: String, private vararg val parameterTypes: Class<*>) {
    /** The extension's constructor; throws ClassNotFoundException when the extension is absent. */
    fun loadConstructor(): Constructor<*> = Class.forName(className).getConstructor(*parameterTypes)
}
