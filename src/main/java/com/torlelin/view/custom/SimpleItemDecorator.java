/*
 * Gives each item except the last a bottom offset and a right offset. In a vertical list the space
 * falls between rows, and in a horizontal one it falls between columns.
 */
package com.torlelin.view.custom;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Leaves a vertical and a horizontal space (px) after each item but the last. */
public class SimpleItemDecorator extends RecyclerView.ItemDecoration {

    private final int verticalSpace;
    private final int horizontalSpace;

    public SimpleItemDecorator(int verticalSpace, int horizontalSpace) {
        this.verticalSpace = verticalSpace;
        this.horizontalSpace = horizontalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed has NO_POSITION and gets no offsets, and neither does the last
        // item. For example, 5 items get spacing after positions 0 to 3.
        int position = parent.getChildAdapterPosition(view);
        int last = state.getItemCount() - 1;
        if (position != RecyclerView.NO_POSITION && position < last) {
            outRect.bottom = verticalSpace;
            outRect.right = horizontalSpace;
        }
    }
}
