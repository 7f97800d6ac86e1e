package layoutcore

import androidx.compose.ui.Modifier

/** A row or column child's layout weight (Compose's internal LayoutWeightElement, made in Java). */
fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier = LayoutWeights.create(weight, fill)
