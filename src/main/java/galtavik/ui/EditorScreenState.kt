package galtavik.ui

/**
 * The AI skin editor's acne filter: inside the acne mask the skin is smoothed (each pixel mixed
 * with the mean of its neighbours), by the mask times the strength.
 */
class EditorScreenState : MaskStrengthFilter(
    shader(
        "mix(c.rgb, (c.rgb" +
            " + texture2D(inputImageTexture, textureCoordinate + vec2(0.004, 0.0)).rgb" +
            " + texture2D(inputImageTexture, textureCoordinate - vec2(0.004, 0.0)).rgb" +
            " + texture2D(inputImageTexture, textureCoordinate + vec2(0.0, 0.004)).rgb" +
            " + texture2D(inputImageTexture, textureCoordinate - vec2(0.0, 0.004)).rgb) / 5.0, m)",
    ),
)
