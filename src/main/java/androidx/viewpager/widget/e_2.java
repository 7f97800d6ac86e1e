/*
 * Supplies accessibility data and actions for a ViewPager. Events and node info report the pager's
 * class name and mark it scrollable only when its adapter has more than one page. Forward and
 * backward scroll actions are offered and performed one page at a time, each only when the pager
 * can still scroll in that direction.
 */
package androidx.viewpager.widget;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import delegate.AccessibilityDelegateBase;

public final class e_2 extends AccessibilityDelegateBase {
    /**
     * Pager whose adapter and current item feed every report and action here.
     */
    public final ViewPager d;

    public e_2(ViewPager viewPager) {
        this.d = viewPager;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        accessibilityEvent.setClassName(ViewPager.class.getName());
        ViewPager viewPager = this.d;
        PagerAdapter pagerAdapter = viewPager.mAdapter;
        accessibilityEvent.setScrollable(pagerAdapter != null && pagerAdapter.getCount() > 1);
        // Event type 4096 is TYPE_VIEW_SCROLLED. Only scroll events with an adapter get the item
        // count, and both the from and to index are set to the current page.
        if (accessibilityEvent.getEventType() != 4096 || viewPager.mAdapter == null) {
            return;
        }
        accessibilityEvent.setItemCount(viewPager.mAdapter.getCount());
        accessibilityEvent.setFromIndex(viewPager.mCurItem);
        accessibilityEvent.setToIndex(viewPager.mCurItem);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        // The unwrapped platform node is handed straight to the wrapped delegate before
        // pager-specific data is added.
        originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.unwrap());
        nodeInfo.setClassName(ViewPager.class.getName());
        ViewPager viewPager = this.d;
        PagerAdapter pagerAdapter = viewPager.mAdapter;
        nodeInfo.setScrollable(pagerAdapter != null && pagerAdapter.getCount() > 1);
        // Action 4096 is ACTION_SCROLL_FORWARD and 8192 is ACTION_SCROLL_BACKWARD. Direction 1
        // checks forward scrolling and -1 checks backward.
        if (viewPager.canScrollHorizontally(1)) {
            nodeInfo.addAction(4096);
        }
        if (viewPager.canScrollHorizontally(-1)) {
            nodeInfo.addAction(8192);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        // Actions the base delegate handles win. Only unhandled scroll actions reach the pager.
        if (super.performAccessibilityAction(view, i, bundle)) {
            return true;
        }
        ViewPager viewPager = this.d;
        if (i == 4096) {
            if (!viewPager.canScrollHorizontally(1)) {
                return false;
            }
            // Moves forward by exactly one page; at the last page canScrollHorizontally(1) fails
            // first and false is returned.
            viewPager.setCurrentItem(viewPager.mCurItem + 1);
            return true;
        }
        if (i != 8192) {
            return false;
        }
        if (!viewPager.canScrollHorizontally(-1)) {
            return false;
        }
        viewPager.setCurrentItem(viewPager.mCurItem - 1);
        return true;
    }
}
