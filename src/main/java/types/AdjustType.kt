package types

/** The image adjustment an adjust-menu item drives (brightness, contrast, ...). */
interface AdjustType
