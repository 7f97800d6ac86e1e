package keys

/** The lists' shared lambda under the name the picker grid imports it by. */
typealias CollageFilterFunction = app.collage.CollageFilterFunction
