package enhance

import ixvelio.app.remove.network.model.AdditionFaceResponse

/** The faces found in the enhanced image, with how many result variants each one offers. */
data class FacesUiState(
    val count: Int,
    val faces: List<AdditionFaceResponse>,
) {
    /** The faces, as the model buttons read them. */
    val items: List<AdditionFaceResponse> get() = faces
}
