// Stand-in for com.paradoxie.autoscrolltextview.VerticalTextview: a TextSwitcher that shows its text list one line at a time, scrolling up.
package com.paradoxie.autoscrolltextview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private static final int FLAG_START_AUTO_SCROLL = 0;
    private static final int FLAG_STOP_AUTO_SCROLL = 1;

    private float mTextSize = 16;
    private int mPadding = 5;
    private int textColor = Color.BLACK;
    private long stillTime = 3000;
    private boolean factorySet;
    private int currentId = -1;
    private final ArrayList<String> textList = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == FLAG_START_AUTO_SCROLL) {
                if (textList.size() > 0) {
                    currentId++;
                    showText(textList.get(currentId % textList.size()));
                }
                sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL, stillTime);
            } else if (msg.what == FLAG_STOP_AUTO_SCROLL) {
                removeMessages(FLAG_START_AUTO_SCROLL);
            }
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** textSize in sp, padding in px, textColor as a color int. */
    public void setText(float textSize, int padding, int textColor) {
        mTextSize = textSize;
        mPadding = padding;
        this.textColor = textColor;
        ensureFactory();
        for (int i = 0; i < getChildCount(); i++) {
            style((TextView) getChildAt(i));
        }
    }

    /** Length of the scroll animation between two lines. */
    public void setAnimTime(long animDuration) {
        ensureFactory();
        Animation in = new TranslateAnimation(0, 0, animDuration > 0 ? dp(30) : 0, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(0, 0, 0, animDuration > 0 ? -dp(30) : 0);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /** How long each line stays before the next one comes in. */
    public void setTextStillTime(long time) {
        stillTime = time;
    }

    public void setTextList(List<String> titles) {
        textList.clear();
        if (titles != null) {
            textList.addAll(titles);
        }
        currentId = -1;
    }

    public void startAutoScroll() {
        ensureFactory();
        handler.removeMessages(FLAG_START_AUTO_SCROLL);
        handler.sendEmptyMessage(FLAG_START_AUTO_SCROLL);
    }

    public void stopAutoScroll() {
        handler.sendEmptyMessage(FLAG_STOP_AUTO_SCROLL);
    }

    /** As TextSwitcher.setText, with the next view picked from getDisplayedChild(). */
    private void showText(CharSequence text) {
        TextView next = (TextView) getChildAt(getDisplayedChild() == 0 ? 1 : 0);
        next.setText(text);
        showNext();
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        style(t);
        return t;
    }

    private void style(TextView t) {
        t.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        t.setMaxLines(1);
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setPadding(mPadding, mPadding, mPadding, mPadding);
        t.setTextColor(textColor);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
    }

    private void ensureFactory() {
        if (!factorySet && getChildCount() == 0) {
            setFactory(this);
        }
        factorySet = true;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
