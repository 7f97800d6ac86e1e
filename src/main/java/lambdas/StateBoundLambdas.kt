package lambdas

/** The tagged callback (tag, target, arg) under the name the ad banner builds its view factory by (tag 8: the banner's AdView). */
typealias StateBoundLambdas = app.editor.TaggedCallback
