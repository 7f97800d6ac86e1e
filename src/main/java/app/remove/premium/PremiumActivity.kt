package app.remove.premium

/** An editor screen whose premium view model asks for the premium screen and dialogs. */
typealias PremiumActivity = BaseEditorActivity
