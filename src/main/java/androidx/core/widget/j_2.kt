package androidx.core.widget

/**
 * The type of emoji2's text-view helper strategies (EmojiTextViewHelper.HelperInternal, package-private
 * in emoji2, shrunk to this name); the strategy members are declared by the implementing class.
 */
interface j_2
