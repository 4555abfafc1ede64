/*
 * Horizontal seek bar over a value range (default -100 to 100) whose filled part runs from the
 * position of value 0 to the thumb, not from the left end. The position is kept as normalizedValue
 * in 0..1. valueToX and xToNormalized convert it to and from pixels across the width minus half a
 * thumb at each end, and valueFromNormalized maps it onto the range for the listener. onTouchEvent
 * starts a drag only when the finger goes down over the thumb and then follows the active pointer.
 * While the touch is on the thumb it reports the value to the listener on each move, and it
 * reports again on lift.
 */
package com.ralvozo.koolive.view.widget.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.graphics.drawable.DrawableKt;

import com.ralvozo.koolive.R;

public final class StartPointSeekBar extends View {
    /**
     * Shared by every instance; onDraw sets its colour before each rectangle it draws.
     */
    private static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final int activeColor = Color.argb(0xFF, 0x33, 0xB5, 0xE5);
    private final int barColor;
    private final int progressColor;
    private final Bitmap normalThumb;
    private final Bitmap pressedThumb;
    private final float thumbWidth;
    private final float thumbHalfWidth;
    private final float thumbHalfHeight;
    /**
     * Used as the full height of the drawn track: a thumb 40 px tall gives a 1 px track.
     */
    private final float trackHalfThickness;
    /**
     * Half a thumb of inset at each end keeps the thumb inside the view at positions 0 and 1.
     */
    private final float paddingX;
    private final boolean notifyOnMove = true;
    private OnValueChangeListener listener;
    private boolean dragging;
    private boolean touchActive;
    /**
     * Thumb position as a fraction of the track, 0 at the left inset and 1 at the right.
     */
    private double normalizedValue;
    private double minValue;
    private double maxValue;
    private float touchX;
    private int activePointerId = 0xFF;
    /**
     * Distance in pixels a touch must move before the else branch in ACTION_MOVE starts a drag.
     */
    private int touchSlop;

    public StartPointSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StartPointSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attribute indices as read below: 0 bar colour, 1 progress colour, 2 max, 3 min, 4 normal
        // thumb, 5 pressed thumb.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.StartPointSeekBar, defStyleAttr, 0);

        Drawable drawable = array.getDrawable(4);
        // Both thumbs fall back to the same drawable, so without those attributes the pressed and
        // normal thumbs look alike.
        if (drawable == null)
            drawable = getResources().getDrawable(R.drawable.ic_thumb_seeker_bar);
        // The bitmap is made at the drawable's intrinsic size; the thumb sizes and the track
        // thickness all derive from the normal thumb.
        this.normalThumb = DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);

        drawable = array.getDrawable(5);
        if (drawable == null)
            drawable = getResources().getDrawable(R.drawable.ic_thumb_seeker_bar);
        this.pressedThumb = DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);

        this.minValue = array.getFloat(3, -100);
        this.maxValue = array.getFloat(2, 100);
        this.barColor = array.getColor(0, Color.GRAY);
        this.progressColor = array.getColor(1, activeColor);
        array.recycle();

        this.thumbWidth = normalThumb.getWidth();
        this.thumbHalfWidth = 0.5f * thumbWidth;
        this.thumbHalfHeight = 0.5f * normalThumb.getHeight();
        this.trackHalfThickness = 0.05f * thumbHalfHeight;
        this.paddingX = thumbHalfWidth;

        setFocusable(true);
        setFocusableInTouchMode(true);
        final ViewConfiguration config = ViewConfiguration.get(getContext());
        touchSlop = config.getScaledTouchSlop();
    }

    /**
     * Keeps a scrolling parent from taking over the gesture once a drag begins.
     */
    private void requestParentNoIntercept() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    public void beginDrag() {
        dragging = true;
    }

    public void endDrag() {
        dragging = false;
    }

    private void drawThumb(float normalizedCenter, boolean pressed, Canvas canvas) {
        canvas.drawBitmap(pressed ? pressedThumb : normalThumb, normalizedCenter - thumbHalfWidth,
                0.5f * getHeight() - thumbHalfHeight, paint);
    }

    private boolean isTouchOnThumb(float touchX) {
        return isThumbHit(touchX, this.normalizedValue);
    }

    /**
     * It counts as a hit when the touch x is within half a thumb width of the thumb centre; the y
     * coordinate is not checked.
     */
    private boolean isThumbHit(float touchX, double normalizedThumbValue) {
        return Math.abs(touchX - valueToX(normalizedThumbValue)) <= thumbHalfWidth;
    }

    private float valueToX(double normalized) {
        // Example: a width of 240 and a paddingX of 20 put 0.5 at x 120.
        return (float) (paddingX + normalized * (getWidth() - 2 * paddingX));
    }

    private double valueFromNormalized(double normalized) {
        return normalized * (maxValue - minValue) + minValue;
    }

    private void handlePointerUp(MotionEvent ev) {
        // Reads the index of the pointer that went up from the action bits.
        final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            // When the active pointer lifts, tracking moves to pointer 1 if pointer 0 lifted and
            // to pointer 0 otherwise, and touchX is rebased to that pointer.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            touchX = ev.getX(newPointerIndex);
            activePointerId = ev.getPointerId(newPointerIndex);
        }
    }

    private double xToNormalized(float x) {
        final int bars = getWidth();
        // The result is clamped to 0..1 and is 0 when the width leaves no track. Example: width
        // 240, paddingX 20 and x 170 give 150 / 200 = 0.75.
        return bars <= 2 * paddingX ? 0. : Math.min(1, Math.max(0, (double) (x - paddingX) / (bars - 2 * paddingX)));
    }

    private void updateFromEvent(MotionEvent ev) {
        final int coreIndex = ev.findPointerIndex(activePointerId);
        final float x = ev.getX(coreIndex);
        setNormalizedValue(xToNormalized(x));
    }

    private double normalize(double value) {
        // A range of zero width maps every value to 0. With -100..100, value 0 gives 0.5, which
        // puts the start point in the centre.
        return 0. == maxValue - minValue ? 0. : (value - minValue) / (maxValue - minValue);
    }

    /**
     * normalizedValue is kept, so the thumb stays put while the value it reports changes; set the
     * range before calling setProgress.
     */
    public void setRange(double minValue, double maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    private void setNormalizedValue(double value) {
        // Only the lower bound is clamped here; xToNormalized already caps values at 1.
        normalizedValue = Math.max(0, value);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        RectF backDrawRect = new RectF(paddingX,
                0.5f * (getHeight() - trackHalfThickness),
                getWidth() - paddingX,
                0.5f * (getHeight() + trackHalfThickness));
        paint.setColor(barColor);
        canvas.drawRect(backDrawRect, paint);

        // Progress fills between the x of value 0 and the thumb, with left and right swapped when
        // the thumb is left of zero. Example: with zero at 120, a thumb at 170 fills 120..170 and
        // a thumb at 70 fills 70..120.
        float cx = valueToX(normalize(0.));
        float ui = valueToX(this.normalizedValue);
        float defValue = valueToX(normalize(0.));
        if (cx < ui) {
            backDrawRect.left = defValue;
            backDrawRect.right = valueToX(this.normalizedValue);
        } else {
            backDrawRect.right = defValue;
            backDrawRect.left = valueToX(this.normalizedValue);
        }
        paint.setColor(progressColor);
        canvas.drawRect(backDrawRect, paint);

        final float normalizedThumbValue = valueToX(normalizedValue);
        drawThumb(normalizedThumbValue, this.touchActive, canvas);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = 200;
        // The desired height is the thumb bitmap height, which is drawn centred at full size, and
        // any height limit from the parent can only shrink it.
        int desiredHeight = normalThumb.getHeight();

        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize;
        // Any width constraint, AT_MOST included, takes the full given size; only UNSPECIFIED
        // falls back to 200.
        if (mode != MeasureSpec.UNSPECIFIED) {
            widthSize = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            widthSize = desiredWidth;
        }
        int heightSize = desiredHeight;
        mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode != MeasureSpec.UNSPECIFIED) {
            heightSize = Math.min(heightSize, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(widthSize, heightSize);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar consumes no touch events.
        if (!isEnabled())
            return false;

        final int action = event.getAction();
        switch (action & event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The newest pointer in the event becomes the active one.
                final int pointerIndex = event.getPointerCount() - 1;
                activePointerId = event.getPointerId(pointerIndex);
                final int coreIndex = event.findPointerIndex(activePointerId);
                final float x = event.getX(coreIndex);

                // touchX records the down position as the baseline for the slop check.
                touchActive = isTouchOnThumb(touchX = x);
                // On the thumb the drag starts at once and the value jumps to the touch x. Off the
                // thumb the event goes to View's handling and touchActive stays false, so later
                // moves change nothing.
                if (touchActive) {
                    setPressed(true);
                    invalidate();
                    beginDrag();
                    updateFromEvent(event);
                    requestParentNoIntercept();
                } else {
                    return super.onTouchEvent(event);
                }
                break;
            // A second finger takes over tracking, and its x becomes the new baseline.
            case MotionEvent.ACTION_POINTER_DOWN:
                final int index = event.getPointerCount() - 1;
                touchX = event.getX(index);
                activePointerId = event.getPointerId(index);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchActive) {
                    if (dragging) {
                        updateFromEvent(event);
                    } else {
                        final int moveId = event.findPointerIndex(activePointerId);
                        final float moveX = event.getX(moveId);
                        final float dx = Math.abs(moveX - touchX);
                        // dragging starts only once the movement exceeds the touch slop; until then the parent
                        // may still intercept the touch
                        if (dx > touchSlop) {
                            setPressed(true);
                            invalidate();
                            beginDrag();
                            updateFromEvent(event);
                            requestParentNoIntercept();
                        }
                    }
                    if (notifyOnMove && listener != null) {
                        listener.onValueChanged(this, valueFromNormalized(normalizedValue));
                    }
                }
                break;

            // Without a drag in progress, the value still jumps to the lift position through a
            // brief begin and end of drag. The listener then gets the final value: normalized 0.75
            // over -100..100 reports 50.
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    updateFromEvent(event);
                    endDrag();
                    setPressed(false);
                } else {
                    beginDrag();
                    updateFromEvent(event);
                    endDrag();
                }
                touchActive = false;
                invalidate();
                if (listener != null) {
                    listener.onValueChanged(this, valueFromNormalized(normalizedValue));
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(event);
                invalidate();
                break;
            // Cancel ends the drag but leaves the value where the last move put it and notifies no
            // listener.
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    endDrag();
                    setPressed(false);
                }
                touchActive = false;
                invalidate();
                break;
        }
        return true;
    }

    public void setProgress(double value) {
        double newNomal = normalize(value);
        boolean aboveMax = newNomal > maxValue;
        boolean bellowMin = newNomal < minValue;
        if (aboveMax || bellowMin) {
            throw new IllegalArgumentException("Value should be in the middle of max and min value");
        } else {
            normalizedValue = newNomal;
            invalidate();
        }
    }

    public void setOnSeekBarChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    public interface OnValueChangeListener {
        void onValueChanged(StartPointSeekBar startPointSeekBar, double value);
    }
}
