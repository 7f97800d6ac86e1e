/*
 * A slider whose highlighted track can run from a remembered start value to the current value, not
 * only from valueFrom. The constructor applies the XML value attribute and copies the result into
 * startValue. getActiveRange compares startValue with valueFrom to choose between a from-the-start
 * highlight and a start-to-current span. The other setters write fields and paints held by
 * BaseSlider, then post a redraw or, when sizes change, run updateLayout. getValue and setValue
 * treat the first entry of getValues() as the slider's value.
 */
package ixvelio.app.remove.melvovan.customview.slider;

import com.google.android.material.shape.ShapeAppearanceModel;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.google.android.material.slider.LabelFormatter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SnapSlider extends BaseSlider {
  /**
   * Within this class it is assigned only in the constructor. Later setValue calls move the thumb
   * but leave this anchor in place, so the highlight keeps starting from it.
   */
  public float startValue;

  public SnapSlider(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Only android:value is requested, so index 0 of the TypedArray is that attribute.
    TypedArray typedArray =
        context.obtainStyledAttributes(attrs, new int[] {android.R.attr.value});

    // Without the attribute the value stays as BaseSlider set it, and startValue records that
    // value instead.
    if (typedArray.hasValue(0)) {
      setValue(typedArray.getFloat(0, 0F));
    }

    startValue = getValue();
    typedArray.recycle();
  }

  /**
   * Reports the view to accessibility services as a SeekBar, so they treat it as an adjustable
   * range control.
   */
  @Override
  public CharSequence getAccessibilityClassName() {
    return SeekBar.class.getName();
  }

  /**
   * Returns the two track positions that bound the highlighted part. Example: with valueFrom 0,
   * startValue 50 and current value 20, the else branch gives positions for 20 and 50, so the
   * highlight runs from the thumb up to the anchor. With startValue 0, the first branch highlights
   * from valueFrom to the thumb.
   */
  @Override
  public float[] getActiveRange() {
    // A start value at or below valueFrom keeps the default range; otherwise the active
    // part lies between the start value and the current value.
    if (startValue <= getValueFrom()) {
      float maxValue = Collections.max(getValues());
      float minValue = Collections.min(getValues());
      // With one value the span starts at valueFrom, so a single thumb highlights everything
      // behind it. With several values it spans from the lowest to the highest.
      float minPosition = toPosition(values.size() == 1 ? valueFrom : minValue);
      float maxPosition = toPosition(maxValue);
      // Right-to-left layouts get the pair reversed, with the larger position first.
      return isRtl()
              ? new float[] {maxPosition, minPosition}
              : new float[] {minPosition, maxPosition};
    } else {
      // Only the first value counts here, so on a multi-thumb slider every thumb after the first
      // is ignored.
      List<Float> values = Arrays.asList(startValue, getValue());
      float maxValue = Collections.max(values);
      float minPosition = toPosition(Collections.min(values));
      float maxPosition = toPosition(maxValue);

      return isRtl()
              ? new float[] {maxPosition, minPosition}
              : new float[] {minPosition, maxPosition};
    }
  }

  public int getActiveThumbIndex() {
    return activeThumbIndex;
  }

  public int getFocusedThumbIndex() {
    return focusedThumbIndex;
  }

  public int getHaloRadius() {
    return haloRadius;
  }

  public ColorStateList getHaloTintList() {
    return haloTintList;
  }

  public int getLabelBehavior() {
    return labelBehavior;
  }

  public float getStepSize() {
    return stepSize;
  }

  public float getThumbElevation() {
    return thumbDrawable.drawableState.elevation;
  }

  public int getThumbRadius() {
    return thumbRadius;
  }

  public ColorStateList getThumbStrokeColor() {
    return thumbDrawable.drawableState.strokeColor;
  }

  public float getThumbStrokeWidth() {
    return thumbDrawable.drawableState.strokeWidth;
  }

  public ColorStateList getThumbTintList() {
    return thumbDrawable.drawableState.fillColor;
  }

  public int getTickActiveRadius() {
    return tickActiveRadius;
  }

  public ColorStateList getTickActiveTintList() {
    return tickActiveTintList;
  }

  public int getTickInactiveRadius() {
    return tickInactiveRadius;
  }

  public ColorStateList getTickInactiveTintList() {
    return tickInactiveTintList;
  }

  /**
   * Valid only while active and inactive ticks share one color list; otherwise it throws rather
   * than pick one. setTickTintList makes the two lists equal.
   */
  public ColorStateList getTickTintList() {
    if (!tickInactiveTintList.equals(tickActiveTintList)) {
      throw new IllegalStateException("The inactive and active ticks are different colors. Use the"
          + " getTickColorInactive() and getTickColorActive() methods instead.");
    }

    return tickActiveTintList;
  }

  public ColorStateList getTrackActiveTintList() {
    return trackActiveTintList;
  }

  public int getTrackHeight() {
    return trackHeight;
  }

  public ColorStateList getTrackInactiveTintList() {
    return trackInactiveTintList;
  }

  public int getTrackSidePadding() {
    return trackSidePadding;
  }

  /**
   * Same rule for the track: setTrackTintList makes both lists equal, and differing lists make
   * this throw.
   */
  public ColorStateList getTrackTintList() {
    if (!trackInactiveTintList.equals(trackActiveTintList)) {
      throw new IllegalStateException(
          "The inactive and active parts of the track are different colors. Use the"
              + " getInactiveTrackColor() and getActiveTrackColor() methods instead.");
    }

    return trackActiveTintList;
  }

  public int getTrackWidth() {
    return trackWidth;
  }

  /**
   * Reads the first entry of getValues(), which setValue fills with a single value.
   */
  public float getValue() {
    return getValues().get(0);
  }

  public float getValueFrom() {
    return valueFrom;
  }

  public float getValueTo() {
    return valueTo;
  }

  public void setCustomThumbDrawable(int drawableResourceId) {
    setCustomThumbDrawable(getResources().getDrawable(drawableResourceId));
  }

  /**
   * mutate() separates the drawable's state from others loaded from the same resource, and
   * newDrawable() gives this slider its own instance, so changes made here do not reach the
   * caller's object.
   */
  public void setCustomThumbDrawable(Drawable thumbDrawable) {
    Drawable newDrawable = thumbDrawable.mutate().getConstantState().newDrawable();

    attachDrawable(newDrawable);
    this.customThumbDrawable = newDrawable;
    // After the clear, customThumbDrawable is the only stored custom drawable. setThumbRadius
    // passes whatever remains in both through attachDrawable again.
    this.customDrawables.clear();
    postInvalidate();
  }

  /**
   * Valid indexes run from 0 to values.size() - 1. The accessibility helper is told of the change
   * before the redraw is posted.
   */
  public void setFocusedThumbIndex(int index) {
    if ((index < 0) || (index >= values.size())) {
      throw new IllegalArgumentException("index out of range");
    }

    focusedThumbIndex = index;
    accessibilityHelper.onFocusChanged(index);
    postInvalidate();
  }

  @Override
  public void setHaloRadius(int radius) {
    // An equal radius does nothing. With a RippleDrawable background the radius is pushed to it;
    // any other background causes an invalidate, so the view's own drawing reads the new
    // haloRadius.
    if (radius != haloRadius) {
      haloRadius = radius;
      Drawable background = getBackground();

      if ((getBackground() instanceof RippleDrawable) && (background instanceof RippleDrawable)) {
        ((RippleDrawable) background).setRadius(haloRadius);
      } else {
        postInvalidate();
      }
    }
  }

  public void setHaloRadiusResource(int haloRadiusResourceId) {
    setHaloRadius(getResources().getDimensionPixelSize(haloRadiusResourceId));
  }

  @Override
  public void setHaloTintList(ColorStateList haloTintList) {
    if (!haloTintList.equals(this.haloTintList)) {
      this.haloTintList = haloTintList;
      Drawable background = getBackground();

      if ((getBackground() instanceof RippleDrawable) && (background instanceof RippleDrawable)) {
        ((RippleDrawable) background).setColor(haloTintList);
      } else {
        // Without a ripple background the halo uses haloPaint: first the color for the current
        // state, then alpha 63 of 255 (about a quarter opacity). The alpha is set after the color,
        // so it replaces the color's own alpha.
        haloPaint.setColor(getColorFromState(this.haloTintList));
        haloPaint.setAlpha(63);
        invalidate();
      }
    }
  }

  @Override
  public void setLabelBehavior(int labelBehavior) {
    if (this.labelBehavior != labelBehavior) {
      this.labelBehavior = labelBehavior;
      requestLayout();
    }
  }

  public void setLabelFormatter(LabelFormatter formatter) {
    labelFormatter = formatter;
  }

  /**
   * Zero is accepted; only a negative size throws, and nothing here checks that the step divides
   * the range. An unchanged size does nothing. A new one sets needsUpdate before the redraw, the
   * same pair of steps setValueFrom and setValueTo use.
   */
  public void setStepSize(float stepSize) {
    if (stepSize < 0.0f) {
      throw new IllegalArgumentException(
          String.format(
              "The stepSize(%s) must be 0, or a factor of the valueFrom(%s)-valueTo(%s) range",
              stepSize, valueFrom, valueTo));
    } else if (this.stepSize != stepSize) {
      this.stepSize = stepSize;
      needsUpdate = true;
      postInvalidate();
    }
  }

  @Override
  public void setThumbElevation(float elevation) {
    thumbDrawable.setElevation(elevation);
  }

  public void setThumbElevationResource(int elevation) {
    setThumbElevation(getResources().getDimension(elevation));
  }

  /**
   * Sets every corner to the radius and the bounds to twice the radius, which gives a circle:
   * radius 12 makes a 24 by 24 box with 12 px corners. The custom drawables then go through
   * attachDrawable again, and updateLayout runs because the thumb size changed.
   */
  @Override
  public void setThumbRadius(int radius) {
    if (radius != thumbRadius) {
      thumbRadius = radius;

      ShapeAppearanceModel.Builder shapeBuilder = ShapeAppearanceModel.builder();
      shapeBuilder.setAllCornerSizes(thumbRadius);
      thumbDrawable.setShapeAppearanceModel(shapeBuilder.build());
      thumbDrawable.setBounds(0, 0, thumbRadius * 2, thumbRadius * 2);

      Drawable customThumbDrawable = this.customThumbDrawable;
      if (customThumbDrawable != null) {
        attachDrawable(this.customThumbDrawable);
      }

      for (Drawable customDrawable : customDrawables) {
        attachDrawable(customDrawable);
      }

      updateLayout();
    }
  }

  public void setThumbRadiusResource(int radius) {
    setThumbRadius(getResources().getDimensionPixelSize(radius));
  }

  @Override
  public void setThumbStrokeColor(ColorStateList strokeColor) {
    thumbDrawable.setStrokeColor(strokeColor);
    postInvalidate();
  }

  public void setThumbStrokeColorResource(int strokeColorResourceId) {
    // A resource id of 0 is skipped and leaves the stroke color unchanged;
    // setThumbStrokeWidthResource treats 0 the same way.
    if (strokeColorResourceId != 0) {
      setThumbStrokeColor(ContextCompat.getColorStateList(getContext(), strokeColorResourceId));
    }
  }

  @Override
  public void setThumbStrokeWidth(float strokeWidth) {
    thumbDrawable.setStrokeWidth(strokeWidth);
    postInvalidate();
  }

  public void setThumbStrokeWidthResource(int strokeWidthResourceId) {
    if (strokeWidthResourceId != 0) {
      float strokeWidth = getResources().getDimension(strokeWidthResourceId);
      setThumbStrokeWidth(strokeWidth);
    }
  }

  public void setThumbTintList(ColorStateList thumbColor) {
    // Like the other tint setters, it calls equals on the argument, so null is not accepted. An
    // equal list causes no redraw.
    if (!thumbColor.equals(thumbDrawable.drawableState.fillColor)) {
      thumbDrawable.setFillColor(thumbColor);
      invalidate();
    }
  }

  @Override
  public void setTickActiveRadius(int tickActiveRadius) {
    if (this.tickActiveRadius != tickActiveRadius) {
      this.tickActiveRadius = tickActiveRadius;
      // The tick paint's stroke width is the diameter: radius 3 gives a stroke of 6.
      tickActivePaint.setStrokeWidth(this.tickActiveRadius * 2);
      updateLayout();
    }
  }

  @Override
  public void setTickActiveTintList(ColorStateList tickColorActive) {
    if (!tickColorActive.equals(this.tickActiveTintList)) {
      this.tickActiveTintList = tickColorActive;
      tickActivePaint.setColor(getColorFromState(this.tickActiveTintList));
      invalidate();
    }
  }

  @Override
  public void setTickInactiveRadius(int tickInactiveRadius) {
    if (this.tickInactiveRadius != tickInactiveRadius) {
      this.tickInactiveRadius = tickInactiveRadius;
      tickInactivePaint.setStrokeWidth(this.tickInactiveRadius * 2);
      updateLayout();
    }
  }

  @Override
  public void setTickInactiveTintList(ColorStateList tickColorInactive) {
    if (!tickColorInactive.equals(this.tickInactiveTintList)) {
      this.tickInactiveTintList = tickColorInactive;
      tickInactivePaint.setColor(getColorFromState(this.tickInactiveTintList));
      invalidate();
    }
  }

  /**
   * Sets the inactive list first, then the active one; each setter skips its work when its list is
   * already equal. Afterwards getTickTintList no longer throws.
   */
  public void setTickTintList(ColorStateList tickColor) {
    setTickInactiveTintList(tickColor);
    setTickActiveTintList(tickColor);
  }

  public void setTickVisible(boolean tickVisible) {
    if (this.tickVisible != tickVisible) {
      this.tickVisible = tickVisible;
      postInvalidate();
    }
  }

  @Override
  public void setTrackActiveTintList(ColorStateList trackColorActive) {
    if (!trackColorActive.equals(this.trackActiveTintList)) {
      this.trackActiveTintList = trackColorActive;
      trackActivePaint.setColor(getColorFromState(trackColorActive));
      invalidate();
    }
  }

  @Override
  public void setTrackHeight(int trackHeight) {
    if (this.trackHeight != trackHeight) {
      this.trackHeight = trackHeight;
      // Both track paints take the height as stroke width, so the active and inactive parts share
      // one thickness.
      trackInactivePaint.setStrokeWidth(this.trackHeight);
      trackActivePaint.setStrokeWidth(this.trackHeight);
      updateLayout();
    }
  }

  @Override
  public void setTrackInactiveTintList(ColorStateList trackColorInactive) {
    if (!trackColorInactive.equals(this.trackInactiveTintList)) {
      this.trackInactiveTintList = trackColorInactive;
      trackInactivePaint.setColor(getColorFromState(this.trackInactiveTintList));
      invalidate();
    }
  }

  public void setTrackTintList(ColorStateList trackColor) {
    setTrackInactiveTintList(trackColor);
    setTrackActiveTintList(trackColor);
  }

  /**
   * Replaces all values with this single one and leaves startValue as it was.
   */
  public void setValue(float value) {
    setValues(value);
  }

  /**
   * The bound is not checked against valueTo. Because getActiveRange compares startValue with
   * valueFrom, moving this bound can change which branch it takes.
   */
  public void setValueFrom(float valueFrom) {
    this.valueFrom = valueFrom;
    needsUpdate = true;
    postInvalidate();
  }

  public void setValueTo(float valueTo) {
    this.valueTo = valueTo;
    needsUpdate = true;
    postInvalidate();
  }
}
