package ixvelio.app.remove.screen.editor.customview

/** The editor menu's listener of its sub-menus, under the name the AI effect menu's "none" click uses. */
internal typealias AiEffectMenuCallback = MenuItemSelectionListener

/** The editor menu's listener of its sub-menus, under the name the menus' item callbacks use. */
internal typealias MenuListenerAdapter = MenuItemSelectionListener
