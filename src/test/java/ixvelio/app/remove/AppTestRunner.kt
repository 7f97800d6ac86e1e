package ixvelio.app.remove

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric's runner, with the app's own classes that sit in `kotlin.*` packages (the
 * obfuscated composables holder kotlin.jvm.internal.l_2 and its neighbours) loaded by the sandbox
 * like every other app class. Robolectric never acquires `kotlin.*` classes, so without this the
 * app loader would load l_2 against its own copy of Compose and the home screen's service list
 * fails with a LinkageError (loader constraint violation on androidx.compose.ui.Modifier).
 * The Kotlin standard library (from its jar) stays shared, as before.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun createClassLoaderConfig(method: FrameworkMethod?): InstrumentationConfiguration =
        AppClassesConfiguration(super.createClassLoaderConfig(method))

    private class AppClassesConfiguration(base: InstrumentationConfiguration) : InstrumentationConfiguration(
        field(base, "classNameTranslations"),
        field(base, "interceptedMethods"),
        field(base, "instrumentedPackages"),
        field(base, "instrumentedClasses"),
        field(base, "classesToNotAcquire"),
        field(base, "packagesToNotAcquire"),
        field(base, "classesToNotInstrument"),
        field(base, "packagesToNotInstrument"),
        field(base, "classesToNotInstrumentRegex"),
    ) {
        override fun shouldAcquire(name: String): Boolean =
            super.shouldAcquire(name) || (name.startsWith("kotlin.") && isAppClass(name)) || name.startsWith(EGL_PACKAGE)

        /**
         * Robolectric reuses a sandbox for an equal configuration: this one must not be taken for
         * the plain runner's, whose sandbox leaves these classes to the app loader.
         */
        override fun equals(other: Any?): Boolean = other is AppClassesConfiguration && super.equals(other)

        override fun hashCode(): Int = 31 * super.hashCode() + AppClassesConfiguration::class.java.name.hashCode()

        /** An app class is compiled into the build's class folder; library classes come from jars. */
        private fun isAppClass(name: String): Boolean {
            val resource = AppTestRunner::class.java.classLoader
                .getResource(name.substringBefore('$').replace('.', '/') + ".class")
            return resource?.protocol == "file"
        }
    }

    private companion object {
        /**
         * EGL's classes, loaded by the sandbox (Robolectric leaves `javax.*` to the JVM) so that
         * [PhoneEgl] applies to EGLContext and the EGL types are the same for the app and the shadow.
         */
        const val EGL_PACKAGE = "javax.microedition.khronos.egl."

        @Suppress("UNCHECKED_CAST")
        fun <T> field(config: InstrumentationConfiguration, name: String): T =
            InstrumentationConfiguration::class.java.getDeclaredField(name)
                .apply { isAccessible = true }
                .get(config) as T
    }
}
