/*
 * Single-line text view that scrolls its text from right to left as a marquee, repeating pass
 * after pass. startScroll shows the view and starts the first pass. computeScroll, called by the
 * framework while drawing, starts a new pass whenever the Scroller finishes, and stopScroll aborts
 * and drops the Scroller to end the loop. A pass covers the text width plus the view width, and
 * its duration grows with that distance and shrinks slightly for text sizes away from 14.
 */
package com.ralvozo.koolive.view.widget.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralvozo.koolive.KooLive;
import com.ralvozo.koolive.R;
import com.ralvozo.koolive.util.AppUtils;

public final class ScrollTextView extends AppCompatTextView {
    /**
     * Chooses the shadow colours for the two text draws in onDraw; setShadow changes it and
     * redraws.
     */
    private com.ralvozo.koolive.config.AppConfig.Theme shadowStyle = com.ralvozo.koolive.config.AppConfig.Theme.LIGHT;

    // The scale at size 14, until setTextSize sets it from the text size.
    private float sizeScale = 1;

    /**
     * Null until the first scroll starts and again after stopScroll; computeScroll does nothing
     * while it is null.
     */
    private Scroller scroller;

    private ScrollListener scrollListener;

    public ScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
        init();
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    /**
     * The text bounds width plus the view width is the distance the text travels from just past
     * the right edge to fully past the left edge. Example: 500 px of text in a 300 px view gives
     * 800.
     */
    private int measureTextWidth() {
        TextPaint paint = getPaint();
        Rect bounds = new Rect();
        paint.getTextBounds(getText().toString(), 0, getText().toString().length(), bounds);
        return bounds.width() + getWidth();
    }

    /**
     * Single line with no ellipsis, so the whole text stays on one line and is measured in full;
     * the view stays hidden until startScroll.
     */
    private void init() {
        setSingleLine();
        setEllipsize(null);
        setVisibility(INVISIBLE);
    }

    /**
     * Starts a fresh full pass from the right edge with the computed duration, then notifies
     * onRestart.
     */
    private void restartScroll() {
        startScrolling(true, false);
        if (scrollListener != null) {
            scrollListener.onRestart();
        }
    }

    private void startScrolling(boolean fromBeginHorizontal, boolean fromBeginVertical) {
        // A negative scroll x shifts the text right, so starting at minus the width places the
        // text just beyond the right edge.
        final int startX = -1 * getWidth();
        int startPointX = startX;
        // The old Scroller's current x is kept so the continue branch can resume from where the
        // text is now; with no Scroller it equals startX, and the resume covers the full distance.
        if (scroller != null) {
            startPointX = scroller.getCurrX();
        }
        scroller = new Scroller(getContext(), new LinearInterpolator());
        // Handing the Scroller to TextView lets super.computeScroll move the text to the
        // Scroller's position each frame.
        setScroller(scroller);

        final int measureTextWidth = measureTextWidth();
        final int distanceX = measureTextWidth;
        final float ratioX = distanceX;
        // The duration in ms is the distance times 17.7 and sizeScale, divided by
        // AppUtils.dpToPx(1). Example: distance 800, sizeScale 1 and dpToPx(1) of 2 give 7080.
        final int result = Math.round((ratioX * ((float) 17.7)) * sizeScale / AppUtils.dpToPx(1));
        final int duration = result;

        if (fromBeginVertical) {
            /*
             * If fromBeginVertical is true, the scroll starts from the beginning with the scroller's default duration
             */
            scroller.startScroll(startX, 0, distanceX, 0);
        } else if (fromBeginHorizontal) {
            /*
             * If fromBeginHorizontal is true, that means we need to scroll from right to left
             */
            scroller.startScroll(startX, 0, distanceX, 0, duration);
        } else {
            /*
             * If both fromBeginHorizontal and fromBeginVertical are false, that means we need to continue the scroll
             */
            final int distanceX1 = startPointX - startX;
            final int ratioX1 = distanceX1;
            // Resumes over the remaining distance and cuts the duration in proportion; ratioX1 /
            // ratioX is a float division because ratioX is a float. Example: a distance of 800
            // with 200 already covered scrolls 600 more in 0.75 of the duration.
            scroller.startScroll(startPointX, 0, distanceX - ratioX1, 0, (int) (duration * (1 - ratioX1 / ratioX)));
        }

        invalidate();
    }

    @Override
    public void computeScroll() {
        // Lets TextView apply the Scroller's current x before the finish check below.
        super.computeScroll();

        if (scroller == null) {
            return;
        }

        // When a pass ends, onFinished is called first and then a new pass starts, so scrolling
        // repeats until stopScroll aborts it and drops the scroller.
        if (scroller.isFinished()) {
            if (scrollListener != null) {
                scrollListener.onFinished();
            }

            restartScroll();
        }
    }

    public void startScroll() {
        if (scrollListener != null) {
            scrollListener.onStart();

        }
        this.setHorizontallyScrolling(true);
        // Both flags true take the fromBeginVertical branch, so the first pass uses the Scroller's
        // default duration; later passes come from restartScroll and use the computed duration.
        startScrolling(true, true);
        setVisibility(VISIBLE);
    }

    public void stopScroll() {
        if (scroller == null) {
            return;
        }

        // Setting the field to null stops computeScroll from restarting; a second call returns
        // early and does not fire onStop again.
        scroller.abortAnimation();
        scroller = null;

        if (scrollListener != null) {
            scrollListener.onStop();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The text is drawn twice: first with a blur-4 shadow in one colour, then, after a 2 px
        // offset shadow is set, again by the super.onDraw after the switch. Any theme value
        // outside the three cases returns with no text drawn.
        switch (shadowStyle) {
            case LIGHT:
                getPaint().setShadowLayer(4, 0, 0, KooLive.Companion.getInstance().getResources().getColor(R.color.transparent));
                super.onDraw(canvas);
                getPaint().setShadowLayer(2, 1, 1, KooLive.Companion.getInstance().getResources().getColor(R.color.white_ffffff));
                break;
            case DARK:
                getPaint().setShadowLayer(4, 0, 0, KooLive.Companion.getInstance().getResources().getColor(R.color.white_40));
                super.onDraw(canvas);
                getPaint().setShadowLayer(2, 1, 1, KooLive.Companion.getInstance().getResources().getColor(R.color.black_062133));
                break;
            case NONE:
                getPaint().setShadowLayer(4, 0, 0, KooLive.Companion.getInstance().getResources().getColor(R.color.transparent));
                super.onDraw(canvas);
                getPaint().setShadowLayer(2, 1, 1, KooLive.Companion.getInstance().getResources().getColor(R.color.transparent));
                break;
            default:
                return;
        }
        super.onDraw(canvas);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setShadow(com.ralvozo.koolive.config.AppConfig.Theme theme) {
        shadowStyle = theme;
        invalidate();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);

        // The scale drops with the square root of the distance from size 14, taken in the given
        // unit: size 14 gives 1, 18 gives 0.96 and 39 gives 0.9. The scroll then resumes from its
        // current position with the new duration.
        sizeScale = 1 - (float) Math.sqrt(Math.abs((float) size - 14)) * 0.02f;
        startScrolling(false, false);
    }

    public interface ScrollListener {
        void onStart();

        void onFinished();

        void onRestart();

        void onStop();
    }
}
