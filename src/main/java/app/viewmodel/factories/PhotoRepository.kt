@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.viewmodel.factories

/** Material 3's bottom SheetState, under the name the sheet composables use. */
typealias PhotoRepository = androidx.compose.material3.SheetState
