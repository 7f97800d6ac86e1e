package enhancement

/** Marks the screen a face strip reports to; the strip casts it back to its enhance screen. */
interface FacesListener
