/*
 * Slider values live in one sorted list. setValues and touch drags both pass through
 * setValuesInternal, which snaps, sorts, drops a no-op change, notifies both listener kinds and
 * schedules a redraw. onSizeChanged works out trackWidth, which onDraw and onTouchEvent both need,
 * so touches before layout are ignored. onDraw maps each value to a pixel with toPosition.
 * Subclasses supply the appearance setters and can set needsUpdate so the next draw re-applies the
 * current values under new bounds or step.
 */
package ixvelio.app.remove.melvovan.customview.slider;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.BaseOnSliderTouchListener;
import com.google.android.material.slider.LabelFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The app's slider base (its own take on Material's slider, whose base class is not public): a
 * track from valueFrom to valueTo with an active part given by {@link #getActiveRange}, optional
 * ticks at each step, and one thumb per value that follows touches. Value changes and touch
 * tracking are reported to the listeners.
 */
public abstract class BaseSlider extends View {

    /** A thumb whose appearance the slider reads back (fill, stroke and elevation). */
    static final class ThumbDrawable extends MaterialShapeDrawable {
        /** The values last set on the thumb. */
        static final class State {
            /**
             * Each field is written just after the matching superclass setter, so it holds the
             * last value passed in; the colour fields stay null until their setter runs.
             */
            float elevation;
            ColorStateList strokeColor;
            float strokeWidth;
            ColorStateList fillColor;
        }

        final State drawableState = new State();

        @Override
        public void setElevation(float elevation) {
            super.setElevation(elevation);
            drawableState.elevation = elevation;
        }

        @Override
        public void setStrokeColor(ColorStateList strokeColor) {
            super.setStrokeColor(strokeColor);
            drawableState.strokeColor = strokeColor;
        }

        @Override
        public void setStrokeWidth(float strokeWidth) {
            super.setStrokeWidth(strokeWidth);
            drawableState.strokeWidth = strokeWidth;
        }

        @Override
        public void setFillColor(ColorStateList fillColor) {
            super.setFillColor(fillColor);
            drawableState.fillColor = fillColor;
        }
    }

    /** Announces the focused thumb to accessibility services. */
    final class AccessibilityHelper {
        /**
         * The index is not read; the slider view itself sends a selection event.
         */
        void onFocusChanged(int index) {
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        }
    }

    /**
     * Starts as one thumb at 0. setValuesInternal keeps it sorted ascending and swaps in a new
     * list on each change.
     */
    List<Float> values = new ArrayList<>(Collections.singletonList(0f));
    float valueFrom = 0f;
    float valueTo = 1f;
    /**
     * At 0 the value is continuous: snap does no rounding and onDraw draws no ticks.
     */
    float stepSize = 0f;
    /**
     * -1 means no drag is in progress, and moveActiveThumb does nothing.
     */
    int activeThumbIndex = -1;
    int focusedThumbIndex = 0;
    /**
     * When set, the next onDraw re-runs the current values through snapping, then clears the flag.
     */
    boolean needsUpdate;
    boolean tickVisible = true;
    int labelBehavior = LabelFormatter.LABEL_GONE;
    LabelFormatter labelFormatter;

    int haloRadius;
    /**
     * Black at alpha 63 of 255, about a quarter opaque.
     */
    ColorStateList haloTintList = ColorStateList.valueOf(Color.argb(63, 0, 0, 0));
    final Paint haloPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    final ThumbDrawable thumbDrawable = new ThumbDrawable();
    int thumbRadius;
    /**
     * When non-null, onDraw draws this in place of thumbDrawable.
     */
    Drawable customThumbDrawable;
    final List<Drawable> customDrawables = new ArrayList<>();

    int trackHeight;
    int trackSidePadding;
    int trackWidth;
    ColorStateList trackActiveTintList = ColorStateList.valueOf(Color.DKGRAY);
    ColorStateList trackInactiveTintList = ColorStateList.valueOf(Color.LTGRAY);
    final Paint trackActivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint trackInactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    int tickActiveRadius;
    int tickInactiveRadius;
    ColorStateList tickActiveTintList = ColorStateList.valueOf(Color.WHITE);
    ColorStateList tickInactiveTintList = ColorStateList.valueOf(Color.DKGRAY);
    final Paint tickActivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint tickInactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    final AccessibilityHelper accessibilityHelper = new AccessibilityHelper();

    /**
     * Both lists are copied before dispatch, so a listener can add or remove listeners while being
     * called.
     */
    private final List<BaseOnChangeListener<? super BaseSlider>> changeListeners = new ArrayList<>();
    private final List<BaseOnSliderTouchListener<? super BaseSlider>> touchListeners = new ArrayList<>();

    /** Called with (slider, value, fromUser) after every value change. */
    public final List<Function3<? super BaseSlider, ? super Float, ? super Boolean, Unit>> valueChangeListeners = new ArrayList<>();
    /** Called when a touch starts moving a thumb. */
    public final List<Function1<? super BaseSlider, Unit>> startTrackingListeners = new ArrayList<>();
    /** Called when that touch ends. */
    public final List<Function1<? super BaseSlider, Unit>> stopTrackingListeners = new ArrayList<>();

    protected BaseSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are set in dp. At density 3, thumbRadius is 30 px, haloRadius 60 px, trackHeight
        // 12 px and the tick radius 3 px.
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = Math.round(10 * density);
        haloRadius = Math.round(20 * density);
        trackHeight = Math.round(4 * density);
        // Side padding equals the halo radius, so a halo drawn at either end of the track stays
        // inside the view.
        trackSidePadding = haloRadius;
        tickActiveRadius = tickInactiveRadius = Math.round(density);
        trackActivePaint.setStyle(Paint.Style.STROKE);
        trackActivePaint.setStrokeCap(Paint.Cap.ROUND);
        trackActivePaint.setStrokeWidth(trackHeight);
        trackActivePaint.setColor(getColorFromState(trackActiveTintList));
        trackInactivePaint.setStyle(Paint.Style.STROKE);
        trackInactivePaint.setStrokeCap(Paint.Cap.ROUND);
        trackInactivePaint.setStrokeWidth(trackHeight);
        trackInactivePaint.setColor(getColorFromState(trackInactiveTintList));
        tickActivePaint.setStrokeCap(Paint.Cap.ROUND);
        // Ticks are drawn as points, so a round-capped stroke of twice the radius makes a dot of
        // that radius.
        tickActivePaint.setStrokeWidth(tickActiveRadius * 2);
        tickActivePaint.setColor(getColorFromState(tickActiveTintList));
        tickInactivePaint.setStrokeCap(Paint.Cap.ROUND);
        tickInactivePaint.setStrokeWidth(tickInactiveRadius * 2);
        tickInactivePaint.setColor(getColorFromState(tickInactiveTintList));
        haloPaint.setColor(getColorFromState(haloTintList));
        // A corner size equal to the radius, on bounds two radii square, makes the thumb a circle
        // drawn from its top-left corner.
        thumbDrawable.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(thumbRadius).build());
        thumbDrawable.setBounds(0, 0, thumbRadius * 2, thumbRadius * 2);
        thumbDrawable.setFillColor(ColorStateList.valueOf(Color.DKGRAY));
        // Focusable so the focused thumb can get its halo in onDraw.
        setFocusable(true);
        setClickable(true);
    }

    public List<Float> getValues() {
        // A copy, so callers cannot change the slider's list.
        return new ArrayList<>(values);
    }

    /** Sets the thumbs' values, each snapped to the step and kept within valueFrom..valueTo. */
    public void setValues(Float... newValues) {
        setValuesInternal(newValues, false);
    }

    /**
     * For example, from 0 to 100 with step 10, input (57, 3) snaps to (60, 0) and sorts to [0,
     * 60]. Every value is reported, not just the changed ones, and each change listener runs
     * before the function listeners. postInvalidate lets this run off the UI thread.
     */
    private void setValuesInternal(Float[] newValues, boolean fromUser) {
        List<Float> snapped = new ArrayList<>();
        for (Float value : newValues) {
            snapped.add(snap(value));
        }
        Collections.sort(snapped);
        // List equality compares the boxed values one by one, so setting the same values again
        // notifies no one and causes no redraw.
        if (snapped.equals(values)) {
            return;
        }
        values = snapped;
        for (Float value : snapped) {
            for (BaseOnChangeListener<? super BaseSlider> listener : new ArrayList<>(changeListeners)) {
                listener.onValueChange(this, value, fromUser);
            }
            for (Function3<? super BaseSlider, ? super Float, ? super Boolean, Unit> listener : new ArrayList<>(valueChangeListeners)) {
                listener.invoke(this, value, fromUser);
            }
        }
        postInvalidate();
    }

    /**
     * For example, from -50 to 50 with step 25, 12 gives (12+50)/25 = 2.48, which rounds to 2, so
     * -50+50 = 0.
     */
    private float snap(float value) {
        float clamped = Math.max(valueFrom, Math.min(valueTo, value));
        if (stepSize > 0f) {
            clamped = valueFrom + Math.round((clamped - valueFrom) / stepSize) * stepSize;
        }
        // Rounding can pass valueTo when the range is not a whole number of steps: from 0 to 10
        // with step 4, 10 rounds to 3 steps, which is 12, and is clamped back to 10.
        return Math.max(valueFrom, Math.min(valueTo, clamped));
    }

    public void addOnChangeListener(BaseOnChangeListener<? super BaseSlider> listener) {
        changeListeners.add(listener);
    }

    public void addOnSliderTouchListener(BaseOnSliderTouchListener<? super BaseSlider> listener) {
        touchListeners.add(listener);
    }

    /** Where value lies along the track, from 0 (valueFrom) to 1 (valueTo). */
    float toPosition(float value) {
        // An empty range maps every value to 0 instead of dividing by zero. From -50 to 50, the
        // value 25 gives 0.75, or 0.25 in RTL.
        float range = valueTo - valueFrom;
        float position = range == 0f ? 0f : (value - valueFrom) / range;
        return isRtl() ? 1f - position : position;
    }

    boolean isRtl() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    int getColorFromState(ColorStateList colorStateList) {
        // Takes the colour for the view's current drawable state, or the default colour if no
        // state matches.
        return colorStateList.getColorForState(getDrawableState(), colorStateList.getDefaultColor());
    }

    /** Sizes a custom thumb drawable to the thumb's diameter. */
    void attachDrawable(Drawable drawable) {
        // Only the bounds are set, matching the built-in thumb, so onDraw can place either one in
        // the same way.
        drawable.setBounds(0, 0, thumbRadius * 2, thumbRadius * 2);
    }

    /** Re-measures after a size attribute changed. */
    void updateLayout() {
        requestLayout();
        invalidate();
    }

    /** The active part of the track as two positions (0..1), from the lowest to the highest value. */
    public float[] getActiveRange() {
        // One thumb fills from valueFrom to the thumb; several fill from the lowest to the
        // highest. toPosition already mirrors RTL, and the swap puts the smaller position first in
        // both directions. With 0 to 100 and one thumb at 30, this gives [0, 0.3] in LTR and [0.7,
        // 1] in RTL.
        float min = toPosition(values.size() == 1 ? valueFrom : Collections.min(values));
        float max = toPosition(Collections.max(values));
        return isRtl() ? new float[] {max, min} : new float[] {min, max};
    }

    public abstract void setHaloRadius(int radius);

    public abstract void setHaloTintList(ColorStateList haloTintList);

    public abstract void setLabelBehavior(int labelBehavior);

    public abstract void setThumbElevation(float elevation);

    public abstract void setThumbRadius(int radius);

    public abstract void setThumbStrokeColor(ColorStateList strokeColor);

    public abstract void setThumbStrokeWidth(float strokeWidth);

    public abstract void setTickActiveRadius(int tickActiveRadius);

    public abstract void setTickActiveTintList(ColorStateList tickColorActive);

    public abstract void setTickInactiveRadius(int tickInactiveRadius);

    public abstract void setTickInactiveTintList(ColorStateList tickColorInactive);

    public abstract void setTrackActiveTintList(ColorStateList trackColorActive);

    public abstract void setTrackHeight(int trackHeight);

    public abstract void setTrackInactiveTintList(ColorStateList trackColorInactive);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the largest of halo diameter, thumb diameter and track height, plus vertical
        // padding, forced EXACTLY; width follows the parent's spec. At density 3 that is 120 px
        // plus padding.
        int height = Math.max(haloRadius * 2, Math.max(thumbRadius * 2, trackHeight)) + getPaddingTop() + getPaddingBottom();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The track leaves the halo padding on both sides and never goes negative on narrow views.
        trackWidth = Math.max(0, w - trackSidePadding * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Re-applying the current values notifies listeners only if snapping actually changes
        // them.
        if (needsUpdate) {
            needsUpdate = false;
            Float[] current = values.toArray(new Float[0]);
            setValuesInternal(current, false);
        }
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float left = trackSidePadding;
        canvas.drawLine(left, y, left + trackWidth, y, trackInactivePaint);
        float[] range = getActiveRange();
        // Taking min and max draws the active line left to right whatever order getActiveRange
        // gives.
        float start = left + Math.min(range[0], range[1]) * trackWidth;
        float end = left + Math.max(range[0], range[1]) * trackWidth;
        canvas.drawLine(start, y, end, y, trackActivePaint);
        if (tickVisible && stepSize > 0f && valueTo > valueFrom) {
            // From 0 to 100 with step 25 there are 4 intervals and 5 ticks. Ticks inside the
            // active segment use the active paint.
            int count = Math.round((valueTo - valueFrom) / stepSize);
            for (int i = 0; i <= count; i++) {
                float x = left + trackWidth * i / (float) count;
                canvas.drawPoint(x, y, x >= start && x <= end ? tickActivePaint : tickInactivePaint);
            }
        }
        for (int i = 0; i < values.size(); i++) {
            float x = left + toPosition(values.get(i)) * trackWidth;
            // The halo marks the thumb being dragged, or the focused thumb while the view has
            // focus.
            if (i == activeThumbIndex || (isFocused() && i == focusedThumbIndex)) {
                canvas.drawCircle(x, y, haloRadius, haloPaint);
            }
            Drawable thumb = customThumbDrawable != null ? customThumbDrawable : thumbDrawable;
            canvas.save();
            // The thumb's bounds start at 0,0, so shifting by its radius centres it on the value;
            // save and restore undo the shift for the next thumb.
            canvas.translate(x - thumbRadius, y - thumbRadius);
            thumb.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events are not consumed while disabled or before layout has given the track a width.
        if (!isEnabled() || trackWidth <= 0) {
            return false;
        }
        // With side padding 60 and track width 600, x = 360 maps to 0.5, which is 50 for a range
        // of 0 to 100; the value is snapped later in moveActiveThumb.
        float position = Math.max(0f, Math.min(1f, (event.getX() - trackSidePadding) / trackWidth));
        if (isRtl()) {
            position = 1f - position;
        }
        float value = valueFrom + position * (valueTo - valueFrom);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The nearest thumb takes the drag, and start listeners run before the first move
                // is applied.
                activeThumbIndex = closestThumb(value);
                focusedThumbIndex = activeThumbIndex;
                for (BaseOnSliderTouchListener<? super BaseSlider> listener : new ArrayList<>(touchListeners)) {
                    listener.onStartTrackingTouch(this);
                }
                for (Function1<? super BaseSlider, Unit> listener : new ArrayList<>(startTrackingListeners)) {
                    listener.invoke(this);
                }
                moveActiveThumb(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveActiveThumb(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The final position is applied before the stop listeners run, so they see the
                // settled value. Cancel applies it too, but only an UP counts as a click.
                moveActiveThumb(value);
                activeThumbIndex = -1;
                for (BaseOnSliderTouchListener<? super BaseSlider> listener : new ArrayList<>(touchListeners)) {
                    listener.onStopTrackingTouch(this);
                }
                for (Function1<? super BaseSlider, Unit> listener : new ArrayList<>(stopTrackingListeners)) {
                    listener.invoke(this);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                invalidate();
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private int closestThumb(float value) {
        int closest = 0;
        for (int i = 1; i < values.size(); i++) {
            // The comparison is strict, so on a tie the lower index keeps the drag.
            if (Math.abs(values.get(i) - value) < Math.abs(values.get(closest) - value)) {
                closest = i;
            }
        }
        return closest;
    }

    /**
     * Sorting can reorder thumbs, so the active index follows the dragged thumb to wherever its
     * snapped value landed. With [20, 40], dragging thumb 0 to 55 gives [40, 55]; index 0 now
     * holds 40, not 55, so the index moves to 1.
     */
    private void moveActiveThumb(float value) {
        if (activeThumbIndex < 0) {
            return;
        }
        Float[] moved = values.toArray(new Float[0]);
        moved[activeThumbIndex] = value;
        float snappedValue = snap(value);
        setValuesInternal(moved, true);
        if (values.get(activeThumbIndex) != snappedValue) {
            activeThumbIndex = values.indexOf(snappedValue);
            focusedThumbIndex = activeThumbIndex;
        }
    }
}
