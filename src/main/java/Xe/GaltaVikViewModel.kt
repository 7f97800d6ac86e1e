package Xe

/** The GaltaVik screen's view model under the shrunk name the screen definitions import. */
typealias GaltaVikViewModel = galtavik.ui.GaltaVikViewModel
