// Stand-in for WheelView (com.wx.wheelview.widget), a wheel picker that no registry serves here.
// A list that shows wheelSize rows of the adapter's items with the selected one in the middle
// row: scrolling snaps the nearest row to the middle and selects it, a tap selects a row when the
// wheel is clickable, and the listener hears of each new selection. The style colours and sizes
// the rows' text and draws the lines around the middle row.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends ListView {

    private BaseWheelAdapter<T> wheelAdapter;
    private List<T> wheelData = new ArrayList<>();
    private int wheelSize = 3;
    private boolean wheelClickable;
    private WheelViewStyle style = new WheelViewStyle();
    private int currentPosition;
    private int reportedPosition = -1;
    private int itemHeight;
    private OnWheelItemSelectedListener<T> onWheelItemSelectedListener;
    private final Paint borderPaint = new Paint();
    private final PaddedAdapter paddedAdapter = new PaddedAdapter();
    private Runnable pendingSelection;

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setDivider(null);
        setDividerHeight(0);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setSelector(android.R.color.transparent);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    snapToMiddle();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int row, long id) {
                int position = row - padding();
                if (wheelClickable && position >= 0 && position < wheelData.size()) {
                    centre(position, true);
                    select(position);
                }
            }
        });
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        wheelAdapter = adapter;
        wheelAdapter.setData(wheelData);
        itemHeight = 0;
        super.setAdapter(paddedAdapter);
    }

    public void setWheelData(List<T> list) {
        if (wheelAdapter == null) {
            throw new IllegalStateException("wheel adapter is null");
        }
        wheelData = list != null ? list : new ArrayList<T>();
        wheelAdapter.setData(wheelData);
        paddedAdapter.notifyDataSetChanged();
        reportedPosition = -1;
        setSelection(Math.min(currentPosition, Math.max(0, wheelData.size() - 1)));
    }

    /** The number of rows shown; odd, so that one row is in the middle. */
    public void setWheelSize(int wheelSize) {
        if (wheelSize < 1 || wheelSize % 2 == 0) {
            throw new IllegalArgumentException("wheel size must be an odd number");
        }
        this.wheelSize = wheelSize;
        paddedAdapter.notifyDataSetChanged();
        requestLayout();
    }

    public void setWheelClickable(boolean clickable) {
        this.wheelClickable = clickable;
    }

    public WheelViewStyle getStyle() {
        return style;
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style != null ? style : new WheelViewStyle();
        if (this.style.backgroundColor != -1) {
            setBackgroundColor(this.style.backgroundColor);
        }
        invalidateViews();
    }

    /** Selects the item at position and scrolls it to the middle row once the wheel is laid out. */
    @Override
    public void setSelection(final int position) {
        if (wheelData.isEmpty()) {
            return;
        }
        final int target = Math.max(0, Math.min(position, wheelData.size() - 1));
        currentPosition = target;
        // only the last selection asked for before the wheel is laid out is applied
        removeCallbacks(pendingSelection);
        pendingSelection = new Runnable() {
            @Override
            public void run() {
                centre(target, false);
                select(target);
            }
        };
        post(pendingSelection);
    }

    /** The selected item, or null while the wheel has no data. */
    public T getSelectionItem() {
        return currentPosition < wheelData.size() ? wheelData.get(currentPosition) : null;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.onWheelItemSelectedListener = listener;
    }

    private int padding() {
        return wheelSize / 2;
    }

    private int itemHeight() {
        if (itemHeight == 0 && wheelAdapter != null && !wheelData.isEmpty()) {
            View item = wheelAdapter.getView(0, null, this);
            ViewGroup.LayoutParams params = item.getLayoutParams();
            if (params != null && params.height > 0) {
                itemHeight = params.height;
            } else {
                item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                itemHeight = item.getMeasuredHeight();
            }
        }
        return itemHeight > 0 ? itemHeight
                : Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = itemHeight() * wheelSize + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    private void centre(int position, boolean smooth) {
        int top = (getHeight() - itemHeight()) / 2;
        if (smooth && getHeight() > 0) {
            View child = getChildAt(position + padding() - getFirstVisiblePosition());
            if (child != null) {
                smoothScrollBy(child.getTop() - top, 200);
                return;
            }
        }
        setSelectionFromTop(position + padding(), Math.max(0, top));
    }

    /** Picks the row nearest the middle, selects it and scrolls it exactly into the middle. */
    private void snapToMiddle() {
        if (wheelData.isEmpty() || getChildCount() == 0) {
            return;
        }
        int middle = getHeight() / 2;
        int best = 0;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs((child.getTop() + child.getBottom()) / 2 - middle);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        int position = Math.max(0, Math.min(getFirstVisiblePosition() + best - padding(), wheelData.size() - 1));
        View child = getChildAt(position + padding() - getFirstVisiblePosition());
        if (child != null) {
            int offset = (child.getTop() + child.getBottom()) / 2 - middle;
            if (Math.abs(offset) > 1) {
                smoothScrollBy(offset, 200);
            }
        }
        select(position);
    }

    private void select(int position) {
        currentPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            int shown = getFirstVisiblePosition() + i - padding();
            if (shown >= 0 && shown < wheelData.size()) {
                applyStyle(getChildAt(i), shown == position);
            }
        }
        if (position != reportedPosition && position < wheelData.size()) {
            reportedPosition = position;
            if (onWheelItemSelectedListener != null) {
                onWheelItemSelectedListener.onItemSelected(position, wheelData.get(position));
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (style.holoBorderColor != -1 && !wheelData.isEmpty()) {
            borderPaint.setColor(style.holoBorderColor);
            borderPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
            float top = (getHeight() - itemHeight()) / 2f;
            float bottom = top + itemHeight();
            canvas.drawLine(0, top, getWidth(), top, borderPaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, borderPaint);
        }
    }

    /** Applies the style to the first TextView of a row. */
    private void applyStyle(View row, boolean selected) {
        TextView text = findText(row);
        if (text == null) {
            return;
        }
        int color = selected ? style.selectedTextColor : style.textColor;
        if (color != -1) {
            text.setTextColor(color);
        }
        float size = selected ? style.selectedTextSize : style.textSize;
        if (selected && size == -1 && style.textSize != -1 && style.selectedTextZoom != -1) {
            size = style.textSize * style.selectedTextZoom;
        }
        if (size != -1) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        row.setAlpha(!selected && style.textAlpha != -1 ? style.textAlpha : 1f);
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView text = findText(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** The adapter's rows with blank rows above and below, so the first and last can reach the middle. */
    private final class PaddedAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return wheelAdapter == null ? 0 : wheelData.size() + 2 * padding();
        }

        @Override
        public Object getItem(int row) {
            int position = row - padding();
            return position >= 0 && position < wheelData.size() ? wheelData.get(position) : null;
        }

        @Override
        public long getItemId(int row) {
            return row;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int row) {
            int position = row - padding();
            return position >= 0 && position < wheelData.size() ? 0 : 1;
        }

        @Override
        public boolean isEnabled(int row) {
            return getItemViewType(row) == 0;
        }

        @Override
        public View getView(int row, View convertView, ViewGroup parent) {
            int position = row - padding();
            if (position < 0 || position >= wheelData.size()) {
                View blank = convertView != null ? convertView : new View(getContext());
                blank.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight()));
                return blank;
            }
            View view = wheelAdapter.getView(position, convertView, parent);
            applyStyle(view, position == currentPosition);
            return view;
        }
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    /** Colours and sizes of a wheel; -1 leaves a value as the rows have it. */
    public static class WheelViewStyle {
        public int backgroundColor = -1;
        public int holoBorderColor = -1;
        public int textColor = -1;
        public int selectedTextColor = -1;
        /** In sp. */
        public int textSize = -1;
        /** In sp. */
        public int selectedTextSize = -1;
        /** Alpha of the rows other than the selected one. */
        public float textAlpha = -1;
        /** Size of the selected row's text relative to textSize, when selectedTextSize is not set. */
        public float selectedTextZoom = -1;

        public WheelViewStyle() {
        }
    }
}
