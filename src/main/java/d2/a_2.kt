package d2

/** Holds the controller a slider drag drives ([b]; EditorCallbackFunction kind 11 sets its value). */
class a_2(@JvmField val b: Any?)
