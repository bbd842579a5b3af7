/*
 * Stand-in for com.alexandrius.accordionswipelayout.library.SwipeLayout (the library is not
 * served): a FrameLayout row with only the members the app calls. It draws no swipe items; a
 * swipe to the left across a third of the row, while swiping is enabled, counts as a click on the
 * row's (only) right-hand swipe item.
 */
package com.alexandrius.accordionswipelayout.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    public static final int ITEM_STATE_LEFT_EXPAND = 0;
    public static final int ITEM_STATE_RIGHT_EXPAND = 1;
    public static final int ITEM_STATE_COLLAPSED = 2;

    /** Told which swipe item was clicked: left or right side, and its index on that side. */
    public interface OnSwipeItemClickListener {
        void onSwipeItemClick(boolean left, int index);
    }

    private OnSwipeItemClickListener onSwipeItemClickListener;
    private boolean swipeEnabled = true;
    private int itemState = ITEM_STATE_COLLAPSED;
    private float downX;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setItemState(int state, boolean animated) {
        itemState = state;
    }

    public int getItemState() {
        return itemState;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setOnSwipeItemClickListener(OnSwipeItemClickListener listener) {
        onSwipeItemClickListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && swipeEnabled
                && downX - ev.getX() > getWidth() / 3f && onSwipeItemClickListener != null) {
            itemState = ITEM_STATE_COLLAPSED;
            onSwipeItemClickListener.onSwipeItemClick(false, 0);
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
