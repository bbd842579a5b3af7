/*
 * Lays out visible children as square cells in a four-column grid sized from the parent's width.
 * onMeasure measures each visible child twice, first loosely to find the largest natural size and
 * then exactly at the chosen cellSize, and stores cellSize for onLayout, which runs after it.
 * Children marked GONE are skipped by both passes and take no cell, so hiding one moves every
 * later child back one slot.
 */
package za.co.normelix.bank.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class DashboardLayout extends ViewGroup {
    private int maxChildWidth = 0;
    private int maxChildHeight = 0;
    /**
     * Side of one square cell in pixels, written by onMeasure and read by onLayout; it stays 0
     * until the first measure pass.
     */
    int cellSize = 0;

    public DashboardLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int visibleCount = 0;
        final int count = getChildCount();

        //Calculate the visibleCount count
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                visibleCount++;
            }
        }
        // With no visible children there is nothing to place, so layout stops here.
        if (visibleCount == 0) {
            return;
        }
        // Visible children fill a 4-column grid; the last column and the third row stretch to the edges
        int j = 0;
        // The loop index is a child index; j counts only visible children and picks the grid slot.
        for (int row = 0; row < count; row++) {
            View child = getChildAt(row);

            if (child.getVisibility() != GONE) {
                // For the sixth visible child, j = 5 gives row 1 and column 1, so it is placed at
                // (cellSize, cellSize).
                final int childm = j / 4;
                final int childn = j % 4;


                final int x = cellSize * childn;
                final int y = cellSize * childm;

                // Cells in column 3 extend to the right edge and cells in row 2 extend to the bottom edge, so those cells
                // take up the leftover space. Other rows keep a height of exactly cellSize.
                child.layout(x, y, childn == 3 ? r - l : x + cellSize, childm == 2 ? b - t : y + cellSize);
                j++;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // A width of 1080 gives columns of 270 and a fixed height of 810, room for three rows
        // whatever the child count.
        int colWidth = width / 4;
        int colHeight = 3 * colWidth;

        maxChildWidth = 0;
        maxChildHeight = 0;

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int childWidthSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST);

        final int childCount = getChildCount();
        for (int row = 0; row < childCount; row++) {
            final View child = getChildAt(row);
            if (child.getVisibility() != GONE) {

                child.measure(childWidthSpec, childHeightSpec);
                final int w = child.getMeasuredWidth();
                final int h = child.getMeasuredHeight();

                maxChildWidth = Math.max(maxChildWidth, child.getMeasuredWidth());
                maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
            }
        }

        // Cells are square: the larger of the widest and the tallest child, raised to at least a
        // quarter of the width. With children up to 200 by 240 and a width of 1080, cellSize
        // becomes 270.
        cellSize = Math.max(maxChildWidth, maxChildHeight);
        if (cellSize < colWidth) {
            cellSize = colWidth;
        }

        // The second pass forces each visible child to exactly cellSize in both directions, so
        // every cell is measured alike.
        childWidthSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        childHeightSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        for (int row = 0; row < childCount; row++) {
            final View child = getChildAt(row);
            if (child.getVisibility() != GONE) {
                child.measure(childWidthSpec, childHeightSpec);
            }
        }

        setMeasuredDimension(width, colHeight);
    }
}
