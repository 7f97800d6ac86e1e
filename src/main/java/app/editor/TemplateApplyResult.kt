package app.editor

/** What choosing a template led to. */
enum class TemplateApplyResult {
    /** The template's single cutout needs the photo's background removed first. */
    RemoveBG,

    /** The template needs more (or cut-out) photos than were picked. */
    SelectMoreImage,

    /** The template was applied. */
    Applied,
}
