package screens

/** A fragment handed on as the owner of the view models it resolves (AndroidX Fragment). */
typealias OwnerFragment = androidx.fragment.app.Fragment
