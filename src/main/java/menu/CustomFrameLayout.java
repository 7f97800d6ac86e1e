/*
 * A FrameLayout with only the context-and-attributes constructor, which lets it be inflated from
 * layout XML; it adds no behaviour.
 */
package menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class CustomFrameLayout extends FrameLayout {
	public CustomFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
