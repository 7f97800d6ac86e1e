package ixvelio.app.remove.screen.picker.ui

import app.remove.premium.BaseActivity

/**
 * The media picker screen, opened with an AssetPickerConfig under "config" and an optional
 * template under "template"; its content and members come with the picker files in package picker.
 */
class AssetPickerActivity : BaseActivity()
