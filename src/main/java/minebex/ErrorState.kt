/*
 * UI state that holds an error message, printed as Error(message=...).
 */
package minebex

data class ErrorState(val message: String) : UiState() {
        override fun toString(): String = "Error(message=$message)"
    }
