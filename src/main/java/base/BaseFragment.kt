package base

/** The screens' base fragment under the name the stock and template pages use. */
typealias BaseFragment = fragments.BaseFragment
