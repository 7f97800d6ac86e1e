package conceptmapping

import concepts.ConceptFactory
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

/** A template concept of the photo with its background removed, fitted into a canvas of [aspectRatio]. */
fun RemovedImageData.toConcept(aspectRatio: AspectRatio): Concept = ConceptFactory.removedConcept(this, aspectRatio)
