package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

/** What the album list reports to: the gallery page, which hands the chosen album to its view model. */
interface CategoryListener
