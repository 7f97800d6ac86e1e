package app.velvavel.ui

/** What the super-erase demo's toolbar shows: the demo step on screen and its subtitle. */
typealias VelvaVelState = EraseStepResult
