package ixvelio.app.remove.norvitra.screen.editor.preview.adjust

import filter.AdjustType
import slider.PassportAdjustListener

/** One entry of the passport preview's adjust menu: [PassportAdjustItem], under the name its Kotlin callers use. */
typealias FilterItem = PassportAdjustItem

/**
 * The entry for [filter], shown as [menuType], its slider from [min] to [max] starting at
 * [default]; its adjustment is the setter PassportAdjustItem picks for the filter.
 */
fun FilterItem(
    id: String,
    filter: AdjustType,
    menuType: AdjustMenuType,
    min: Float = 0f,
    max: Float = 100f,
    default: Float = 0f,
): FilterItem = PassportAdjustItem(id, filter, menuType, min, max, default, 0)

/** The menu tool the entry shows as. */
val FilterItem.menuType: AdjustMenuType get() = owner as AdjustMenuType

/** The slider's lower bound. */
val FilterItem.minValue: Float get() = scale

/** The setter the slider's progress goes to (null for a filter no setter drives). */
val FilterItem.listener: PassportAdjustListener? get() = adjustment
