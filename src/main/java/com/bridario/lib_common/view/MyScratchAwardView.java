/*
 * A scratch card drawn as an off-screen mask bitmap over the view's own content. onSizeChanged
 * makes a mask the size of the view and paints it through drawMask, and onDraw copies it on top
 * until mRevealed is set. onTouchEvent draws CLEAR strokes into the mask, so scratched pixels
 * become fully transparent. When the finger lifts, checkRevealed samples the mask's alpha and may
 * set mRevealed, which hides the mask and stops touch handling. refresh() clears the flag and
 * repaints the same bitmap. Before the first layout the mask is null and every method that touches
 * it does nothing.
 */
package com.bridario.lib_common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bridario.lib_common.R;

/**
 * Scratch-off layer: a grey mask over whatever lies below this view. Touch strokes erase the
 * mask; once {@link #REVEAL_RATIO} of it is gone the rest is cleared and the listener hears
 * showView(true). refresh() puts a fresh mask back.
 */
public class MyScratchAwardView extends View {

    /** Share of the mask that must be scratched away before the card counts as revealed. */
    private static final float REVEAL_RATIO = 0.6f;
    /** Only every SAMPLE_STEP-th pixel in each direction is looked at when measuring. */
    private static final int SAMPLE_STEP = 4;

    /**
     * The CLEAR mode sets the mask pixels under a stroke to alpha 0, which is exactly what
     * checkRevealed counts as scratched.
     */
    private final Paint mErasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null until the view has a non-zero size, and replaced on every resize, which throws away any
     * scratching already done.
     */
    private Bitmap mMask;
    private Canvas mMaskCanvas;
    /**
     * The previous touch point, so that each MOVE erases a segment from it to the new point and
     * fast strokes leave no gaps between samples.
     */
    private float mLastX;
    private float mLastY;
    /**
     * While true, onDraw skips the mask and onTouchEvent ignores touches. Only refresh() sets it
     * back to false.
     */
    private boolean mRevealed;
    private ShowAllPictureListener mListener;

    public MyScratchAwardView(Context context) {
        this(context, null);
    }

    public MyScratchAwardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScratchAwardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke width and text size are given in dp. On a density-3 screen 20 dp becomes 60 px.
        float density = getResources().getDisplayMetrics().density;
        mErasePaint.setStyle(Paint.Style.STROKE);
        mErasePaint.setStrokeCap(Paint.Cap.ROUND);
        mErasePaint.setStrokeJoin(Paint.Join.ROUND);
        mErasePaint.setStrokeWidth(20 * density);
        mErasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.scratch_text));
        mTextPaint.setTextSize(20 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Width of the erasing stroke, in pixels.
     */
    public void setStrokeWidth(int width) {
        // Replaces the density-scaled default, and only strokes drawn after the call use the new
        // width.
        mErasePaint.setStrokeWidth(width);
    }

    public void setShowAllPictureListener(ShowAllPictureListener listener) {
        mListener = listener;
    }

    /**
     * Covers the view with a new, untouched mask.
     */
    public void refresh() {
        // The flag must drop before the repaint so that onDraw shows the mask again. If the view
        // has no size yet, drawMask does nothing and onSizeChanged paints the mask later.
        mRevealed = false;
        drawMask();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap rejects a zero width or height, so a collapsed view keeps its old
        // mask.
        if (w > 0 && h > 0) {
            mMask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mMaskCanvas = new Canvas(mMask);
            drawMask();
        }
    }

    private void drawMask() {
        if (mMask == null) {
            return;
        }
        // eraseColor sets every pixel, alpha included, so all earlier CLEAR strokes are undone.
        mMask.eraseColor(ContextCompat.getColor(getContext(), R.color.scratch_mask));
        // Centres the text box vertically, because ascent is negative and descent positive.
        // Example: height 300, ascent -50 and descent 14 give y = 150 + 18 = 168.
        float y = mMask.getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        mMaskCanvas.drawText("刮开有奖", mMask.getWidth() / 2f, y, mTextPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mRevealed && mMask != null) {
            // Drawn unscaled at 0,0 because the bitmap has the view's size from onSizeChanged.
            canvas.drawBitmap(mMask, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mRevealed || mMask == null || !isEnabled()) {
            // Returning false on ACTION_DOWN means this view gets no further events of that
            // gesture.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The scratching finger must not scroll the page around the card.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mLastX = x;
                mLastY = y;
                // A round-capped point erases a dot as wide as the stroke, so a tap without
                // movement still scratches.
                mMaskCanvas.drawPoint(x, y, mErasePaint);
                break;
            case MotionEvent.ACTION_MOVE:
                // Erases in the bitmap only; the invalidate after the switch puts the change on
                // screen.
                mMaskCanvas.drawLine(mLastX, mLastY, x, y, mErasePaint);
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    // Gives interception back to the parent once the finger lifts or the gesture
                    // is cancelled.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // The bitmap scan runs once per gesture rather than on every move.
                checkRevealed();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /**
     * Samples a grid every SAMPLE_STEP pixels. Example: a 400×200 mask gives 100 × 50 = 5000
     * samples, and 3000 cleared ones reveal the card.
     */
    private void checkRevealed() {
        int w = mMask.getWidth();
        int h = mMask.getHeight();
        int[] row = new int[w];
        int total = 0;
        int cleared = 0;
        for (int y = 0; y < h; y += SAMPLE_STEP) {
            // Reads one row at a time, so the buffer holds only w ints.
            mMask.getPixels(row, 0, w, 0, y, w, 1);
            for (int x = 0; x < w; x += SAMPLE_STEP) {
                total++;
                // The unsigned shift leaves the alpha byte as 0 to 255. Only fully transparent
                // pixels count, so the partly cleared anti-aliased edges of a stroke do not.
                if (row[x] >>> 24 == 0) {
                    cleared++;
                }
            }
        }
        if (total > 0 && cleared >= total * REVEAL_RATIO) {
            mRevealed = true;
            invalidate();
            // Called at most once per refresh, since mRevealed blocks any later touch from
            // reaching this check.
            if (mListener != null) {
                mListener.showView(true);
            }
        }
    }

    public interface ShowAllPictureListener {
        /**
         * @param isShow true once the whole award is shown
         */
        void showView(boolean isShow);
    }
}
