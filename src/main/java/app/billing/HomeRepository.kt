package app.billing

/** The home screen's app-wide helper, under the name the home service lookups use. */
typealias HomeRepository = ixvelio.app.remove.screen.home.AppController
