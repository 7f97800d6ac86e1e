package layouts

/** Compose's Box measure policy in its compiled form, under the name some callers use; see [layoutcore.BoxPolicies]. */
typealias BoxLayout = layoutcore.BoxPolicies
