package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

/** The insert-layer sheet's gallery page (TabPagerAdapter's name for it). */
typealias GalleryFragment = GalleryPickerFragment
