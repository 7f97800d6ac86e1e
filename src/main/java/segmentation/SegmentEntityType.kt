package segmentation

import androidx.annotation.DrawableRes
import ixvelio.app.remove.R

/** What a detected segment shows, in the order the segment labels list them. */
enum class SegmentEntityType(@DrawableRes private val icon: Int) {
    OBJECT(R.drawable.ic_segment_object),
    PERSON(R.drawable.ic_segment_person),
    ANIMAL(R.drawable.ic_segment_animal),
    SCENE(R.drawable.ic_segment_scene),
    TEXT(R.drawable.ic_segment_text);

    /** The icon of this kind of segment. */
    @DrawableRes
    fun drawable(): Int = icon
}
