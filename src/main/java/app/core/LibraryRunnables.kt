package app.core

import androidx.customview.widget.ViewDragHelper
import com.google.android.material.sidesheet.SideSheetBehavior

/**
 * Runs a library object's own private task: some SwitchRunnable kinds are copies of a Runnable that
 * a library class keeps in a private field (e.g. media3's DefaultTimeBar.stopScrubbingRunnable,
 * Epoxy's EpoxyRecyclerView.removeAdapterRunnable); the library offers no public call for them, so
 * the field is read by reflection and its task runs in place.
 */
internal object LibraryRunnables {
    fun run(owner: Any, declaringClass: Class<*>, fieldName: String) {
        val field = declaringClass.getDeclaredField(fieldName)
        field.isAccessible = true
        (field.get(owner) as Runnable).run()
    }

    /**
     * Runs the private no-argument method [methodName] of [owner], an instance of the library
     * class [className] that keeps the class itself package-private.
     */
    fun invoke(owner: Any, className: String, methodName: String) {
        val method = Class.forName(className).getDeclaredMethod(methodName)
        method.isAccessible = true
        method.invoke(owner)
    }
}

/**
 * The drag helper of a Material side sheet (SideSheetBehavior.getViewDragHelper, package-private),
 * which SwitchRunnable's settling branch drives as the behaviour's own settling tracker does.
 */
internal object SheetDragHelpers {
    fun of(behavior: SideSheetBehavior<*>): ViewDragHelper? {
        val getter = SideSheetBehavior::class.java.getDeclaredMethod("getViewDragHelper")
        getter.isAccessible = true
        return getter.invoke(behavior) as ViewDragHelper?
    }
}
