package app.ui

/** The store review prompt, shown in the home's bottom slot while it is at the front of the popup queue. */
data object ReviewPopup : PremiumPlanCatalog()
