// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting): the base of charts with an x axis
// and two y axes. It draws the grid and axis labels, then each data set as bars, a line or shapes,
// then the legend and description. The stand-in has no touch zoom or highlighting; the switches
// for them are kept.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {

    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean pinchZoom;
    private boolean scaleYEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private boolean drawGridBackground;
    private boolean autoScaleMinMaxEnabled;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        this.scaleYEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    /**
     * Only stored: the y range here always comes from all the data, while the library rescales it
     * to the visible x range during scrolling when this is on.
     */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        this.autoScaleMinMaxEnabled = enabled;
    }

    /** Shows the whole data again; the stand-in never zooms, so this only redraws. */
    public void fitScreen() {
        invalidate();
    }

    /** Width of a bar in x units. */
    protected float getBarWidth() {
        return 0.85f;
    }

    /** Whether a grey bar is drawn behind each bar, to the top of the chart. */
    protected boolean isDrawBarShadowEnabled() {
        return false;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        List<? extends DataSet<? extends Entry>> sets = mData.getDataSets();
        boolean hasBars = false;
        for (DataSet<? extends Entry> set : sets) {
            hasBars |= set instanceof BarDataSet;
        }

        // ranges: the axis' own bounds where set, else the data's (bars get half a width of room)
        float half = hasBars ? getBarWidth() / 2f : 0f;
        // With bars, half a bar width is always added at each end, which the library does only
        // after setFitBars(true).
        float xMin = mXAxis.getCustomAxisMinimum() != null ? mXAxis.getCustomAxisMinimum() : mData.getXMin() - half;
        float xMax = mXAxis.getCustomAxisMaximum() != null ? mXAxis.getCustomAxisMaximum() : mData.getXMax() + half;
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }
        // Only one y axis is laid out and its labels always sit on the left, where the library
        // draws both axes, the right one on the right side.
        YAxis yAxis = mAxisLeft.isEnabled() || !mAxisRight.isEnabled() ? mAxisLeft : mAxisRight;
        float dataYMin = hasBars ? Math.min(0f, mData.getYMin()) : mData.getYMin();
        float yMin = yAxis.getCustomAxisMinimum() != null ? yAxis.getCustomAxisMinimum() : dataYMin;
        // No space is added below the minimum, unlike the library, which also applies the axis'
        // bottom space there.
        float yMax = yAxis.getCustomAxisMaximum() != null ? yAxis.getCustomAxisMaximum()
                : mData.getYMax() + Math.abs(mData.getYMax() - yMin) * yAxis.getSpaceTop() / 100f;
        // An empty range becomes min to min + 1 here, while the library widens it to min - 1 to
        // max + 1.
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }

        // content area: room for the y labels on the left, x labels and legend at the bottom
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setTextSize(dp(yAxis.getTextSize()));
        float labelHeight = mTextPaint.getTextSize();
        float left = dp(4f) + (yAxis.isEnabled() ? Math.max(mTextPaint.measureText(yAxis.getFormattedLabel(yMax)),
                mTextPaint.measureText(yAxis.getFormattedLabel(yMin))) + dp(yAxis.getXOffset()) : 0f);
        float top = dp(8f);
        float right = getWidth() - dp(8f);
        float bottom = getHeight() - dp(4f);
        if (mLegend.isEnabled() && !sets.isEmpty()) {
            bottom -= dp(mLegend.getTextSize()) + dp(Math.max(0f, mLegend.getYOffset())) + dp(4f);
        }
        if (mXAxis.isEnabled()) {
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                top += labelHeight + dp(mXAxis.getYOffset());
            } else {
                bottom -= labelHeight + dp(mXAxis.getYOffset());
            }
        }
        mViewPortHandler.restrainViewPort(left, top, getWidth() - right, getHeight() - bottom);
        if (right <= left || bottom <= top) {
            return;
        }
        RectF content = new RectF(left, top, right, bottom);

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, yAxis, content, yMin, yMax);
        drawXAxis(canvas, content, xMin, xMax);

        canvas.save();
        canvas.clipRect(content);
        for (int i = 0; i < sets.size(); i++) {
            DataSet<? extends Entry> set = sets.get(i);
            if (set instanceof BarDataSet) {
                drawBars(canvas, (BarDataSet) set, content, xMin, xMax, yMin, yMax);
            } else if (set instanceof LineDataSet) {
                drawLine(canvas, (LineDataSet) set, content, xMin, xMax, yMin, yMax);
            } else if (set instanceof ScatterDataSet) {
                drawScatter(canvas, (ScatterDataSet) set, content, xMin, xMax, yMin, yMax);
            }
        }
        canvas.restore();
        for (int i = 0; i < sets.size(); i++) {
            drawValues(canvas, sets.get(i), i, content, xMin, xMax, yMin, yMax);
        }

        drawLegend(canvas, sets, content);
        if (mDescription.isEnabled() && mDescription.getText() != null && !mDescription.getText().isEmpty()) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            mTextPaint.setTextSize(dp(mDescription.getTextSize()));
            mTextPaint.setColor(mDescription.getTextColor());
            canvas.drawText(mDescription.getText(), getWidth() - dp(mDescription.getXOffset()),
                    getHeight() - dp(mDescription.getYOffset()), mTextPaint);
        }
    }

    private static float px(float x, RectF content, float xMin, float xMax) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float py(float y, RectF content, float yMin, float yMax) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height() * mPhaseY;
    }

    /** A label step of 1, 2 or 5 times a power of ten giving about count labels, at least granularity. */
    private static float step(float range, int count, float granularity) {
        double raw = range / Math.max(1, count);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normal = raw / magnitude;
        double step = (normal > 5 ? 10 : normal > 2 ? 5 : normal > 1 ? 2 : 1) * magnitude;
        return (float) Math.max(step, granularity);
    }

    private void setGridPaint(AxisBase axis) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1f) / 2f);
        paint.setColor(axis.getGridColor());
        paint.setPathEffect(axis.getGridDashPathEffect());
    }

    private void drawYAxis(Canvas canvas, YAxis axis, RectF content, float yMin, float yMax) {
        // The label count is fixed at about five here, where the library takes the axis' label
        // count (six by default).
        float step = step(yMax - yMin, 5, axis.getGranularity());
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        for (double v = Math.ceil(yMin / step) * step; v <= yMax + step * 1e-3; v += step) {
            // grid lines stay put while the data animates
            float y = content.bottom - ((float) v - yMin) / (yMax - yMin) * content.height();
            // Grid lines are drawn here even when the axis is disabled or its grid is switched
            // off, while the library draws none in either case.
            setGridPaint(axis);
            path.reset();
            path.moveTo(content.left, y);
            path.lineTo(content.right, y);
            canvas.drawPath(path, paint);
            if (axis.isEnabled()) {
                canvas.drawText(axis.getFormattedLabel((float) v), content.left - dp(axis.getXOffset()),
                        y + mTextPaint.getTextSize() / 3f, mTextPaint);
            }
        }
        paint.setPathEffect(null);
        if (axis.isEnabled() && axis.isDrawAxisLineEnabled()) {
            paint.setColor(axis.getAxisLineColor());
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas, RectF content, float xMin, float xMax) {
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        int count = Math.max(1, (int) (content.width() / (mTextPaint.measureText("00000") + dp(4f))));
        // The x step aims at as many labels as five-digit texts would fit, at most twelve, where
        // the library uses the axis' label count.
        float step = step(xMax - xMin, Math.min(count, 12), mXAxis.getGranularity());
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float labelY = top ? content.top - dp(mXAxis.getYOffset())
                : content.bottom + dp(mXAxis.getYOffset()) + mTextPaint.getTextSize();
        for (double v = Math.ceil(xMin / step) * step; v <= xMax + step * 1e-3; v += step) {
            float x = px((float) v, content, xMin, xMax);
            // As with the y axis, grid lines here ignore the axis' enabled and grid switches.
            setGridPaint(mXAxis);
            path.reset();
            path.moveTo(x, content.top);
            path.lineTo(x, content.bottom);
            canvas.drawPath(path, paint);
            if (!mXAxis.isEnabled()) {
                continue;
            }
            float labelValue = (float) v;
            if (mXAxis.isCenterAxisLabelsEnabled()) {
                labelValue += step / 2f;
                if (labelValue > xMax) {
                    continue;
                }
                x = px(labelValue, content, xMin, xMax);
            }
            canvas.drawText(mXAxis.getFormattedLabel(labelValue), x, labelY, mTextPaint);
        }
        paint.setPathEffect(null);
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            paint.setColor(mXAxis.getAxisLineColor());
            float y = top ? content.top : content.bottom;
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
    }

    /** How many of a set's entries are drawn while animating along x. */
    private int visibleCount(DataSet<? extends Entry> set) {
        return (int) Math.ceil(set.getEntryCount() * mPhaseX);
    }

    private void drawBars(Canvas canvas, BarDataSet set, RectF content, float xMin, float xMax, float yMin, float yMax) {
        float half = getBarWidth() / 2f;
        float base = Math.max(yMin, 0f);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        for (int i = 0; i < visibleCount(set); i++) {
            Entry entry = set.getEntryForIndex(i);
            float l = px(entry.getX() - half, content, xMin, xMax);
            float r = px(entry.getX() + half, content, xMin, xMax);
            if (isDrawBarShadowEnabled()) {
                paint.setColor(Color.rgb(215, 215, 215));
                canvas.drawRect(l, content.top, r, content.bottom, paint);
            }
            float y = py(entry.getY(), content, yMin, yMax);
            float y0 = py(base, content, yMin, yMax);
            paint.setColor(set.getColor());
            canvas.drawRect(l, Math.min(y, y0), r, Math.max(y, y0), paint);
        }
    }

    private void drawLine(Canvas canvas, LineDataSet set, RectF content, float xMin, float xMax, float yMin, float yMax) {
        int count = visibleCount(set);
        paint.setPathEffect(null);
        paint.setColor(set.getColor());
        if (count > 1) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            path.reset();
            for (int i = 0; i < count; i++) {
                Entry entry = set.getEntryForIndex(i);
                float x = px(entry.getX(), content, xMin, xMax);
                float y = py(entry.getY(), content, yMin, yMax);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, paint);
        }
        // Circles take the line's colour and a fixed size here, where the library uses the set's
        // circle colours and radius.
        if (set.isDrawCirclesEnabled() || count == 1) {
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                Entry entry = set.getEntryForIndex(i);
                canvas.drawCircle(px(entry.getX(), content, xMin, xMax), py(entry.getY(), content, yMin, yMax), dp(4f), paint);
            }
        }
    }

    private void drawScatter(Canvas canvas, ScatterDataSet set, RectF content, float xMin, float xMax, float yMin, float yMax) {
        float half = dp(set.getScatterShapeSize()) / 2f;
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(set.getColor());
        for (int i = 0; i < visibleCount(set); i++) {
            Entry entry = set.getEntryForIndex(i);
            float x = px(entry.getX(), content, xMin, xMax);
            float y = py(entry.getY(), content, yMin, yMax);
            // Only CIRCLE keeps its shape; every other shape is drawn as a square here, unlike the
            // library, which draws each shape.
            if (set.getScatterShape() == ScatterChart.ScatterShape.CIRCLE) {
                canvas.drawCircle(x, y, half, paint);
            } else {
                canvas.drawRect(x - half, y - half, x + half, y + half, paint);
            }
        }
    }

    private void drawValues(Canvas canvas, DataSet<? extends Entry> set, int index, RectF content,
                            float xMin, float xMax, float yMin, float yMax) {
        if (!set.isDrawValuesEnabled()) {
            return;
        }
        IValueFormatter formatter = set.getValueFormatter();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Text size and colour are fixed here, where the library takes them from the set's value
        // text settings.
        mTextPaint.setTextSize(dp(9f));
        mTextPaint.setColor(Color.DKGRAY);
        for (int i = 0; i < visibleCount(set); i++) {
            Entry entry = set.getEntryForIndex(i);
            float x = px(entry.getX(), content, xMin, xMax);
            if (x < content.left || x > content.right) {
                continue;
            }
            String text = formatter != null ? formatter.getFormattedValue(entry.getY(), entry, index, mViewPortHandler)
                    : String.format(java.util.Locale.getDefault(), "%.1f", entry.getY());
            canvas.drawText(text, x, py(entry.getY(), content, yMin, yMax) - dp(4f), mTextPaint);
        }
    }

    private void drawLegend(Canvas canvas, List<? extends DataSet<? extends Entry>> sets, RectF content) {
        if (!mLegend.isEnabled() || sets.isEmpty()) {
            return;
        }
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float form = dp(8f);
        float lineHeight = mTextPaint.getTextSize();
        boolean horizontal = mLegend.getOrientation() == Legend.LegendOrientation.HORIZONTAL;
        float total = 0f;
        for (DataSet<? extends Entry> set : sets) {
            float width = form + dp(4f) + mTextPaint.measureText(set.getLabel() == null ? "" : set.getLabel());
            total = horizontal ? total + width + dp(mLegend.getXEntrySpace()) : Math.max(total, width);
        }
        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case RIGHT:
                x = getWidth() - dp(mLegend.getXOffset()) - total;
                break;
            case CENTER:
                x = (getWidth() - total) / 2f;
                break;
            default:
                x = content.left + dp(mLegend.getXOffset());
        }
        float height = horizontal ? lineHeight : sets.size() * (lineHeight + dp(mLegend.getYEntrySpace()));
        float y;
        switch (mLegend.getVerticalAlignment()) {
            case TOP:
                y = dp(mLegend.getYOffset()) + lineHeight;
                break;
            case CENTER:
                y = (getHeight() - height) / 2f + lineHeight;
                break;
            default:
                y = getHeight() - dp(mLegend.getYOffset()) - height + lineHeight;
        }
        float startX = x;
        for (DataSet<? extends Entry> set : sets) {
            float formSize = dp(set.getFormSize());
            float centreY = y - lineHeight / 3f;
            paint.setPathEffect(null);
            paint.setColor(set.getColor());
            switch (set.getForm()) {
                case CIRCLE:
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(x + formSize / 2f, centreY, formSize / 2f, paint);
                    break;
                case LINE:
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(dp(3f));
                    canvas.drawLine(x, centreY, x + formSize, centreY, paint);
                    break;
                default:
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(x, centreY - formSize / 2f, x + formSize, centreY + formSize / 2f, paint);
            }
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x + formSize + dp(4f), y, mTextPaint);
            if (horizontal) {
                x += formSize + dp(4f) + mTextPaint.measureText(label) + dp(mLegend.getXEntrySpace());
            } else {
                x = startX;
                y += lineHeight + dp(mLegend.getYEntrySpace());
            }
        }
    }
}
