package app.request

/** An edit the editor was asked for and keeps pending until it can run it. */
class EditRequest
