package A

/** The shared factory lambda under the name the collage screen imports. */
typealias FactoryLambda = app.compose.lambda.FactoryLambda
