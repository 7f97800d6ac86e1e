package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

/** The gallery page, under the name the camera-capture result callback (unity a_2's else branch) casts its host to. */
typealias GalleryLayerViewModel = GalleryPickerFragment
