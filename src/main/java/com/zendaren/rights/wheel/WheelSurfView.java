package com.zendaren.rights.wheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * A lucky wheel: a round pan of coloured sectors, each with a text near the rim and an icon, under a
 * fixed pointer in the centre that points up.
 * <p>
 * Sector k of the arrays given to {@link Builder} is centred k sectors clockwise from the top. A
 * spin to position p (1-based) turns the pan clockwise a few full turns and stops with sector
 * (n - (p - 1)) % n under the pointer, so positions count anticlockwise along the arrays (position
 * 1 is sector 0, position 2 the last sector, and so on). {@link #rotateBitmaps(List)} turns each icon
 * to face outwards from its sector.
 */
public class WheelSurfView extends FrameLayout {

    private static final int MIN_TURNS = 5;
    private static final long SPIN_DURATION = 5000L;

    private final PanView mPanView;
    private final ImageView mGoImg;
    private RotateListener mRotateListener;
    private ValueAnimator mAnimator;
    /**
     * Current rotation of the pan in degrees, clockwise, kept within [0, 360) between spins.
     */
    private float mCurrentAngle = 0f;

    public WheelSurfView(Context context) {
        this(context, null);
    }

    public WheelSurfView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelSurfView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPanView = new PanView(context);
        addView(mPanView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mGoImg = new ImageView(context);
        mGoImg.setImageDrawable(new PointerDrawable(dp(18)));
        mGoImg.setContentDescription("GO");
        int goSize = dp(96);
        addView(mGoImg, new LayoutParams(goSize, goSize, android.view.Gravity.CENTER));
        mGoImg.setOnClickListener(v -> {
            if (mRotateListener != null && !isRotating()) {
                mRotateListener.rotateBefore(mGoImg);
            }
        });
    }

    public void setRotateListener(RotateListener rotateListener) {
        mRotateListener = rotateListener;
    }

    /**
     * Shows the sectors described by the builder (colours, texts, icons, count).
     */
    public void setConfig(Builder builder) {
        mPanView.setConfig(builder);
    }

    public boolean isRotating() {
        return mAnimator != null && mAnimator.isRunning();
    }

    /**
     * Spins the pan and stops at {@code position} (1-based); rotateEnd reports it with its text.
     */
    public void startRotate(final int position) {
        final int count = mPanView.getCount();
        if (count <= 0 || position < 1 || position > count || isRotating()) {
            return;
        }
        float sweep = 360f / count;
        // The pan turned by A degrees clockwise shows sector k under the pointer when
        // k * sweep + A is a multiple of 360, so position p (sector n - p + 1) needs A = (p - 1) * sweep.
        float target = (position - 1) * sweep;
        float delta = target - mCurrentAngle;
        while (delta < 0) {
            delta += 360f;
        }
        final float start = mCurrentAngle;
        final float end = start + MIN_TURNS * 360f + delta;
        mAnimator = ValueAnimator.ofFloat(start, end);
        mAnimator.setDuration(SPIN_DURATION);
        mAnimator.setInterpolator(new DecelerateInterpolator(2f));
        mAnimator.addUpdateListener(animation -> {
            mPanView.setRotation((Float) animation.getAnimatedValue());
            if (mRotateListener != null) {
                mRotateListener.rotating(animation);
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mCurrentAngle = end % 360f;
                mPanView.setRotation(mCurrentAngle);
                if (mRotateListener != null) {
                    mRotateListener.rotateEnd(position, mPanView.getDes((count - (position - 1)) % count));
                }
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Turns icon i by i sectors (360 / size degrees each), so that, drawn at the centre of sector i,
     * it faces outwards like the sector's text. Null entries (images that failed to load) stay null.
     */
    public static List<Bitmap> rotateBitmaps(List<Bitmap> source) {
        List<Bitmap> result = new ArrayList<>();
        if (source == null || source.isEmpty()) {
            return result;
        }
        float angle = 360f / source.size();
        for (int i = 0; i < source.size(); i++) {
            Bitmap bitmap = source.get(i);
            if (bitmap == null) {
                result.add(null);
                continue;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(i * angle);
            result.add(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
        }
        return result;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Settings of the sectors. Arrays are indexed by sector, clockwise from the top.
     */
    public static class Builder {
        protected int mType = 0;
        protected int mTypeNum = 0;
        protected Integer[] mColors;
        protected List<Bitmap> mIcons;
        protected String[] mDeses;
        protected int mTextColor = Color.WHITE;

        /**
         * 1: sectors from the values set here (the only kind this view draws); kept for callers.
         */
        public Builder setmType(int type) {
            mType = type;
            return this;
        }

        public Builder setmTypeNum(int typeNum) {
            mTypeNum = typeNum;
            return this;
        }

        public Builder setmColors(Integer[] colors) {
            mColors = colors;
            return this;
        }

        public Builder setmIcons(List<Bitmap> icons) {
            mIcons = icons;
            return this;
        }

        public Builder setmDeses(String[] deses) {
            mDeses = deses;
            return this;
        }

        public Builder setmTextColor(int textColor) {
            mTextColor = textColor;
            return this;
        }

        /**
         * Checks the settings: the sector count falls back to the number of texts when not given.
         */
        public Builder build() {
            if (mTypeNum <= 0 && mDeses != null) {
                mTypeNum = mDeses.length;
            }
            return this;
        }
    }

    /**
     * The turning pan: one arc per sector with its text near the rim and its icon below the text.
     */
    private static class PanView extends View {
        private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mRimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mRect = new RectF();
        private final Rect mBitmapDst = new Rect();
        private int mCount;
        private Integer[] mColors;
        private String[] mDeses;
        private List<Bitmap> mIcons;

        PanView(Context context) {
            super(context);
            mTextPaint.setColor(Color.WHITE);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
            mRimPaint.setColor(0xFFFDD74D);
            mRimPaint.setStyle(Paint.Style.STROKE);
        }

        void setConfig(Builder builder) {
            mCount = builder.mTypeNum;
            mColors = builder.mColors;
            mDeses = builder.mDeses;
            mIcons = builder.mIcons;
            mTextPaint.setColor(builder.mTextColor);
            invalidate();
        }

        int getCount() {
            return mCount;
        }

        String getDes(int index) {
            return mDeses != null && index >= 0 && index < mDeses.length ? mDeses[index] : "";
        }

        @Override
        protected void onDraw(@NonNull Canvas canvas) {
            super.onDraw(canvas);
            float size = Math.min(getWidth(), getHeight());
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float rimWidth = size * 0.04f;
            float radius = size / 2f - rimWidth;
            mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
            if (mCount <= 0) {
                mArcPaint.setColor(0xFFFDD74D);
                canvas.drawCircle(cx, cy, radius, mArcPaint);
            } else {
                float sweep = 360f / mCount;
                for (int i = 0; i < mCount; i++) {
                    // Sector i is centred i * sweep clockwise from the top (canvas angle -90).
                    float startAngle = -90f - sweep / 2f + i * sweep;
                    mArcPaint.setColor(colorAt(i));
                    canvas.drawArc(mRect, startAngle, sweep, true, mArcPaint);
                    drawText(canvas, i, sweep, cx, cy, radius);
                    drawIcon(canvas, i, sweep, cx, cy, radius);
                }
            }
            mRimPaint.setStrokeWidth(rimWidth);
            canvas.drawCircle(cx, cy, radius + rimWidth / 2f, mRimPaint);
        }

        private int colorAt(int index) {
            if (mColors != null && index < mColors.length && mColors[index] != null) {
                return mColors[index];
            }
            return index % 2 == 0 ? 0xFFE91C47 : 0xFFFDD74D;
        }

        private void drawText(Canvas canvas, int index, float sweep, float cx, float cy, float radius) {
            String des = getDes(index);
            if (TextUtils.isEmpty(des)) {
                return;
            }
            // Keeps the text within the sector's arc near the rim.
            float textRadius = radius * 0.78f;
            float maxWidth = (float) (2 * Math.PI * textRadius * sweep / 360f) * 0.9f;
            String shown = TextUtils.ellipsize(des, new android.text.TextPaint(mTextPaint), maxWidth, TextUtils.TruncateAt.END).toString();
            canvas.save();
            canvas.rotate(index * sweep, cx, cy);
            canvas.drawText(shown, cx, cy - textRadius, mTextPaint);
            canvas.restore();
        }

        private void drawIcon(Canvas canvas, int index, float sweep, float cx, float cy, float radius) {
            if (mIcons == null || index >= mIcons.size() || mIcons.get(index) == null) {
                return;
            }
            Bitmap bitmap = mIcons.get(index);
            double angle = Math.toRadians(index * sweep);
            float iconRadius = radius * 0.52f;
            float x = (float) (cx + iconRadius * Math.sin(angle));
            float y = (float) (cy - iconRadius * Math.cos(angle));
            // The icons are already turned by rotateBitmaps; they are scaled into a square box.
            float box = Math.min(radius * 0.36f, (float) (2 * Math.PI * iconRadius * sweep / 360f) * 0.7f);
            float scale = box / Math.max(bitmap.getWidth(), bitmap.getHeight());
            int w = Math.round(bitmap.getWidth() * scale);
            int h = Math.round(bitmap.getHeight() * scale);
            mBitmapDst.set(Math.round(x - w / 2f), Math.round(y - h / 2f), Math.round(x + w / 2f), Math.round(y + h / 2f));
            canvas.drawBitmap(bitmap, null, mBitmapDst, null);
        }
    }

    /**
     * The centre button: a red disc with a pointer to the top and the text "GO".
     */
    private static class PointerDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        PointerDrawable(float textSize) {
            mTextPaint.setColor(Color.WHITE);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(textSize);
            mTextPaint.setFakeBoldText(true);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            float r = Math.min(b.width(), b.height()) * 0.3f;
            mPaint.setColor(0xFFE91C47);
            mPath.reset();
            mPath.moveTo(cx, b.top);
            mPath.lineTo(cx - r * 0.45f, cy - r * 0.6f);
            mPath.lineTo(cx + r * 0.45f, cy - r * 0.6f);
            mPath.close();
            canvas.drawPath(mPath, mPaint);
            canvas.drawCircle(cx, cy, r, mPaint);
            mPaint.setColor(0xFFFDD74D);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(r * 0.08f);
            canvas.drawCircle(cx, cy, r, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            canvas.drawText("GO", cx, cy - (fm.ascent + fm.descent) / 2f, mTextPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
            mTextPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
            mTextPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
