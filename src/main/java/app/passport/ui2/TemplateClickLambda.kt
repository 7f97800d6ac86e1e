package app.passport.ui2

/** A template card's click action (hands the template to the callback); see [TemplateCallback]. */
typealias TemplateClickLambda = TemplateCallback
