package ixvelio.app.remove.screen.enhance

import ixvelio.app.remove.network.model.AdditionFaceResponse

/**
 * The face strip's entries are the enhance answer's faces (the screen hands it the view model's
 * FacesUiState.faces): [id] is the face's id, [path] its first enhanced variant and [enabled] says
 * it has a variant to show.
 */
internal val AdditionFaceResponse.id: Int
    get() = faceId

/** The face's thumbnail: its first enhanced variant's URL; null when the answer has none. */
internal val AdditionFaceResponse.path: String?
    get() = faces?.firstOrNull()

/** Whether the face can be picked in the face strip: it has at least one enhanced variant. */
internal val AdditionFaceResponse.enabled: Boolean
    get() = !faces.isNullOrEmpty()
