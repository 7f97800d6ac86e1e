package navfragment

import androidx.navigation.fragment.NavHostFragment

/**
 * The graph id a nav host fragment restores (NavHostFragment keeps it private, so it is reached by
 * the name the library declares it under).
 */
var NavHostFragment.graphId: Int
    get() = graphIdField().getInt(this)
    set(value) {
        graphIdField().setInt(this, value)
    }

private fun graphIdField() = NavHostFragment::class.java
    .getDeclaredField("graphId")
    .apply { isAccessible = true }
