// Stand-in for material's MaterialDividerItemDecoration (added in material 1.6.0; the build serves
// 1.4.0): a plain line between the rows of a RecyclerView. Only the members the app calls.
package com.google.android.material.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a line after each row, below it when VERTICAL and to its right otherwise, and reserves
 * that space in getItemOffsets. The constructor ignores its context: unlike material, which takes
 * the colour and thickness from the theme, the line starts as a fixed colour, 1 px thick, until a
 * setter changes it.
 */
public class MaterialDividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int thickness = 1;
    private boolean lastItemDecorated = true;

    public MaterialDividerItemDecoration(@NonNull Context context, int orientation) {
        this.orientation = orientation;
        paint.setColor(0x1F000000);
    }

    public void setDividerColorResource(@NonNull Context context, @ColorRes int colorRes) {
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    public void setDividerColor(int color) {
        paint.setColor(color);
    }

    public void setDividerThickness(int thickness) {
        this.thickness = thickness;
    }

    public void setLastItemDecorated(boolean lastItemDecorated) {
        this.lastItemDecorated = lastItemDecorated;
    }

    private boolean decorates(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        boolean last = adapter != null && position == adapter.getItemCount() - 1;
        return position != RecyclerView.NO_POSITION && (lastItemDecorated || !last);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        if (!decorates(view, parent)) return;
        if (orientation == VERTICAL) {
            outRect.bottom = thickness;
        } else {
            outRect.right = thickness;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!decorates(child, parent)) continue;
            if (orientation == VERTICAL) {
                float top = child.getBottom();
                canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + thickness, paint);
            } else {
                float left = child.getRight();
                canvas.drawRect(left, parent.getPaddingTop(), left + thickness,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
