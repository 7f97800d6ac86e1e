package Ge

/** The enhance screen's view model under the shrunk name the screen definitions import. */
typealias EnhanceViewModel = enhance.EnhanceViewModel
