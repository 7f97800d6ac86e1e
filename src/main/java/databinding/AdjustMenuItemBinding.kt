package databinding

/** The adjust menu item's binding, named after its view; the same class as [AdjustItemBinding]. */
typealias AdjustMenuItemBinding = AdjustItemBinding
