package Ee

/** The tab selection listener under the name the edit mask screen imports. */
typealias TabLayoutSelectListener = menu.TabLayoutSelectListener
