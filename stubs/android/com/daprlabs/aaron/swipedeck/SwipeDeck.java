// Small working replacement for SwipeDeck: a stack of adapter cards swiped left or right.
package com.daprlabs.aaron.swipedeck;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class SwipeDeck extends FrameLayout {
    private Adapter adapter;
    private SwipeDeckCallback callback;
    private int position;
    private float downX;

    public interface SwipeDeckCallback {
        void cardSwipedLeft(long position);

        void cardSwipedRight(long position);
    }

    public SwipeDeck(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        position = 0;
        showCards();
    }

    public void setCallback(SwipeDeckCallback callback) {
        this.callback = callback;
    }

    private void showCards() {
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        if (position + 1 < count) {
            addView(adapter.getView(position + 1, null, this));
        }
        if (position < count) {
            addView(adapter.getView(position, null, this));
        }
    }

    private View topCard() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View top = topCard();
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (top != null) {
                    top.setTranslationX(dx);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (top == null) {
                    return true;
                }
                float threshold = getWidth() > 0 ? getWidth() / 3f : 100f;
                if (Math.abs(dx) <= threshold) {
                    top.setTranslationX(0);
                    return true;
                }
                // The card is replaced at once with no fly-off animation, unlike the SwipeDeck
                // library, which animates a swiped card off screen.
                int swiped = position++;
                showCards();
                if (callback != null) {
                    if (dx < 0) {
                        callback.cardSwipedLeft(swiped);
                    } else {
                        callback.cardSwipedRight(swiped);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (top != null) {
                    top.setTranslationX(0);
                }
                return true;
            default:
                return true;
        }
    }
}
