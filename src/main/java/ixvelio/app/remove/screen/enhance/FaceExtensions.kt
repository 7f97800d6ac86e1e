package ixvelio.app.remove.screen.enhance

import enhance.Face

/** Whether the face can be picked in the face strip. */
internal val Face.enabled: Boolean
    get() = selectable
