package panel

/** Whether the grid panel is open, or closed (the screen that shows it then leaves). */
enum class PanelValue { OPEN, CLOSED }
