/*
 * Marker for an MPAndroidChart LineChart that shows the tapped point's date label and up to six
 * series values. It is drawn as a rounded translucent box with a small arrow pointing at a dot
 * bitmap. refreshContent fills the text views from every data set at the tapped x index and hides
 * rows that have no value; the library's refreshContent then sizes the view. draw places the box
 * above the point, or below it when there is no room above, and clamps it to the chart's left and
 * right edges. It then renders the inflated layout inside the box.
 */
package com.evvalio.jincai_plus.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.evvalio.jincai_plus.R;

import java.text.DecimalFormat;
import java.util.List;

public class LineChartMarkView extends MarkerView {
    /**
     * Box fill, with a lighter fill for the arrow; both are translucent black.
     */
    private final int DEFAULT_INDICATOR_COLOR = Color.parseColor("#40000000");
    private final int DEFAULT_INDICATOR_COLOR2 = Color.parseColor("#20000000");
    /**
     * Sizes in pixels. dp2px works in these initializers because they execute after MarkerView's
     * constructor has set up the view and its resources.
     */
    private final int ARROW_HEIGHT = dp2px(4);
    private final int ARROW_WIDTH = dp2px(15);
    private final float ARROW_OFFSET = dp2px(2);
    private final float BG_CORNER = dp2px(10);
    /**
     * Values are shown with two decimals, e.g. 3.5 becomes 3.50.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Dot centred on the highlighted point. Its size is cached for the placement math in draw.
     */
    private Bitmap bitmapForDot;
    private ValueFormatter valueFormatter;
    private int bitmapWidth;
    private int bitmapHeight;
    /**
     * tv_valueN shows the data set labelled "N", and llN is hidden while that text is empty.
     */
    private TextView tv_date, tv_value1, tv_value2, tv_value3, tv_value4, tv_value5, tv_value6;
    private LinearLayout ll1, ll2, ll3, ll4, ll5, ll6;

    /**
     * Looks up the date and six value rows, and rasterizes the dot once so draw does not reload
     * it.
     */
    public LineChartMarkView(Context context, ValueFormatter valueFormatter) {
        super(context, R.layout.layout_markview);

        this.valueFormatter = valueFormatter;
        this.tv_date = findViewById(R.id.tv_date);
        this.ll1 = findViewById(R.id.ll1);
        this.ll2 = findViewById(R.id.ll2);
        this.ll3 = findViewById(R.id.ll3);
        this.ll4 = findViewById(R.id.ll4);
        this.ll5 = findViewById(R.id.ll5);
        this.ll6 = findViewById(R.id.ll6);
        this.tv_value1 = findViewById(R.id.tv_value1);
        this.tv_value2 = findViewById(R.id.tv_value2);
        this.tv_value3 = findViewById(R.id.tv_value3);
        this.tv_value4 = findViewById(R.id.tv_value4);
        this.tv_value5 = findViewById(R.id.tv_value5);
        this.tv_value6 = findViewById(R.id.tv_value6);

        bitmapForDot = getBitmap(context, R.drawable.ic_brightness_curve_point);
        bitmapWidth = bitmapForDot.getWidth();
        bitmapHeight = bitmapForDot.getHeight();
    }

    /**
     * On API 21 and up the drawable is painted into an ARGB_8888 bitmap at its intrinsic size,
     * which also covers vector drawables that BitmapFactory cannot decode. Older versions decode
     * the resource directly.
     */
    private static Bitmap getBitmap(Context context, int vectorDrawableId) {
        Bitmap bitmap;
        //兼容lollipop以下版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable vectorDrawable = context.getDrawable(vectorDrawableId);
            bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                    vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            vectorDrawable.draw(canvas);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), vectorDrawableId);
        }
        return bitmap;
    }

    /**
     * 每次定位 都会被回调  传过来的e 很重要  内部封装的有数据
     *
     * @param e         点集等
     * @param highlight 高亮坐标系 值域
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Only LineChart data is read. Any other chart skips to the library refresh and leaves the
        // texts unchanged.
        Chart chart = getChartView();
        if (chart instanceof LineChart) {
            LineChart lineChart = (LineChart) chart;
            LineData lineData = lineChart.getLineData();
            if (tv_date == null)
                return;
            // The entry must be a BarEntry whose data is a String date label, or the casts throw.
            BarEntry entry = (BarEntry) e;
            String data = (String) entry.getData();
            tv_date.setText(data + "采购价");

            List<ILineDataSet> dataSets = lineData.getDataSets();
            for (int i = 0; i < dataSets.size(); i++) {
                LineDataSet dataSet = (LineDataSet) dataSets.get(i);
                //x 是从0开始的index标识
                float y = dataSet.getValues().get((int) e.getX()).getY();
                // Data set labels "1" to "6" map to tv_value1 to tv_value6; any other label is
                // skipped.
                if ("1".equals(dataSet.getLabel())) {
                    tv_value1.setText(df.format(y));
                } else if ("2".equals(dataSet.getLabel())) {
                    tv_value2.setText(df.format(y));
                } else if ("3".equals(dataSet.getLabel())) {
                    tv_value3.setText(df.format(y));
                } else if ("4".equals(dataSet.getLabel())) {
                    tv_value4.setText(df.format(y));
                } else if ("5".equals(dataSet.getLabel())) {
                    tv_value5.setText(df.format(y));
                } else if ("6".equals(dataSet.getLabel())) {
                    tv_value6.setText(df.format(y));
                }
            }
            // A row is visible only while its text view holds text, and text set by an earlier
            // refresh is not cleared here.
            if (TextUtils.isEmpty(tv_value1.getText().toString())) {
                ll1.setVisibility(GONE);
            } else {
                ll1.setVisibility(VISIBLE);
            }
            if (TextUtils.isEmpty(tv_value2.getText().toString())) {
                ll2.setVisibility(GONE);
            } else {
                ll2.setVisibility(VISIBLE);
            }
            if (TextUtils.isEmpty(tv_value3.getText().toString())) {
                ll3.setVisibility(GONE);
            } else {
                ll3.setVisibility(VISIBLE);
            }
            if (TextUtils.isEmpty(tv_value4.getText().toString())) {
                ll4.setVisibility(GONE);
            } else {
                ll4.setVisibility(VISIBLE);
            }
            if (TextUtils.isEmpty(tv_value5.getText().toString())) {
                ll5.setVisibility(GONE);
            } else {
                ll5.setVisibility(VISIBLE);
            }
            if (TextUtils.isEmpty(tv_value6.getText().toString())) {
                ll6.setVisibility(GONE);
            } else {
                ll6.setVisibility(VISIBLE);
            }

        }
        // The library's refreshContent measures and lays out the marker, so getWidth and getHeight
        // in draw match the new text.
        super.refreshContent(e, highlight);
    }

    /**
     * 控制展示位置 哪个在最上 哪个在最下
     *
     * @return
     */
    @Override
    public MPPointF getOffset() {
        // Centres the marker horizontally above the point. The overridden draw uses this only
        // through the default drawing when no chart is attached.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    /**
     * 每次定位 都会被回调 传过来的x y坐标  需要自己处理
     *
     * @param canvas
     * @param xPos   高亮坐标系 坐标
     * @param yPos
     */
    @Override
    public void draw(Canvas canvas, float xPos, float yPos) {
        // Edge clamping needs the chart width, so the library's default placement is used without
        // a chart.
        Chart chart = getChartView();
        //没有图表时走默认绘制
        if (chart == null) {
            super.draw(canvas, xPos, yPos);
            return;
        }

        //画上标签view背景
        Paint bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(DEFAULT_INDICATOR_COLOR); //设置背景颜色
        Paint bgPaint2 = new Paint();
        bgPaint2.setStyle(Paint.Style.FILL);
        bgPaint2.setAntiAlias(true);
        bgPaint2.setColor(DEFAULT_INDICATOR_COLOR2); //设置背景颜色
        float width = getWidth(); //标签view 的宽高
        float height = getHeight();
        // Everything below is drawn in translated coordinates, and restoreToCount at the end
        // undoes them.
        int saveId = canvas.save();
        canvas.translate(xPos, yPos); //坐标系移动到居中位置
        canvas.drawBitmap(bitmapForDot, -bitmapWidth / 2f, -bitmapHeight / 2f, null);

        Path path = new Path();
        // There is not enough room above for the box, the arrow and half the dot, so the box goes
        // below. Example: height 100, arrow 4 and a dot 20 tall put any yPos under 114 in this
        // branch.
        if (yPos < height + ARROW_HEIGHT + bitmapHeight / 2f) //高于顶部 的绘制规则
        {
            // The origin moves down so the box spans -height to 0, with its top half a dot plus
            // the arrow below the point.
            canvas.translate(0, height + ARROW_HEIGHT + bitmapHeight / 2f);
            // Near the right edge the box shifts left until its right edge meets the chart edge,
            // and the arrow tip shifts right by the same amount. Example: chart 1000 wide, box
            // 200, xPos 950 shifts by 50.
            if (xPos > chart.getWidth() - width / 2f) {
                canvas.translate(-(width / 2f - (chart.getWidth() - xPos)), 0);
                path.moveTo(width / 2f - (chart.getWidth() - xPos) - ARROW_OFFSET, -(height + ARROW_HEIGHT + ARROW_OFFSET));
                // The arrow base lies BG_CORNER inside the box, so arrow and box overlap without a
                // gap.
                path.lineTo(ARROW_WIDTH / 2f, -(height - BG_CORNER));
                path.lineTo(-ARROW_WIDTH / 2f, -(height - BG_CORNER));
                path.moveTo(width / 2f - (chart.getWidth() - xPos) - ARROW_OFFSET, -(height + ARROW_HEIGHT + ARROW_OFFSET));
            } else if (xPos > width / 2f) {
                path.moveTo(0, -(height + ARROW_HEIGHT));
                path.lineTo(ARROW_WIDTH / 2f, -(height - BG_CORNER));
                path.lineTo(-ARROW_WIDTH / 2f, -(height - BG_CORNER));
                path.lineTo(0, -(height + ARROW_HEIGHT));
            } else {
                // Near the left edge the box shifts right until its left edge is at 0. Example:
                // box 200 at xPos 40 shifts by 60, and the tip moves back by 60 to keep pointing
                // at the dot.
                canvas.translate(width / 2f - xPos, 0); //x平移
                path.moveTo(-(width / 2f - xPos) - ARROW_OFFSET, -(height + ARROW_HEIGHT + ARROW_OFFSET));
                path.lineTo(ARROW_WIDTH / 2f, -(height - BG_CORNER));
                path.lineTo(-ARROW_WIDTH / 2f, -(height - BG_CORNER));
                path.moveTo(-(width / 2f - xPos) - ARROW_OFFSET, -(height + ARROW_HEIGHT + ARROW_OFFSET));
            }
            RectF rectF = new RectF(-width / 2f, -height, width - width / 2f, 0);
            canvas.drawPath(path, bgPaint2);
            canvas.drawRoundRect(rectF, BG_CORNER, BG_CORNER, bgPaint);
            // Moves the origin to the box's top-left corner, where the marker layout is rendered.
            canvas.translate(-width / 2f, -height);
        } else {
            // There is room above, so the origin moves up and the box spans 0 to height. Its
            // bottom sits half a dot plus the arrow above the point, and the arrow points down.
            canvas.translate(0, -height - ARROW_HEIGHT - bitmapHeight / 2f);
            if (xPos < width / 2f) {
                canvas.translate(width / 2f - xPos, 0);
                path.moveTo(-(width / 2f - xPos - ARROW_OFFSET), height + ARROW_HEIGHT + ARROW_OFFSET);
                path.lineTo(ARROW_WIDTH / 2f, height - BG_CORNER);
                path.lineTo(-ARROW_WIDTH / 2f, height - BG_CORNER);
                path.moveTo(-(width / 2f - xPos - ARROW_OFFSET), height + ARROW_HEIGHT + ARROW_OFFSET);
            } else if (xPos > chart.getWidth() - width / 2f) {
                canvas.translate(-(width / 2f - (chart.getWidth() - xPos)), 0);
                path.moveTo(width / 2f - (chart.getWidth() - xPos) + ARROW_OFFSET, height + ARROW_HEIGHT + ARROW_OFFSET);
                path.lineTo(ARROW_WIDTH / 2f, height - BG_CORNER);
                path.lineTo(-ARROW_WIDTH / 2f, height - BG_CORNER);
                path.moveTo(width / 2f - (chart.getWidth() - xPos) + ARROW_OFFSET, height + ARROW_HEIGHT + ARROW_OFFSET);
            } else {
                path.moveTo(0, height + ARROW_HEIGHT);
                path.lineTo(ARROW_WIDTH / 2f, height - BG_CORNER);
                path.lineTo(-ARROW_WIDTH / 2f, height - BG_CORNER);
                path.moveTo(0, height + ARROW_HEIGHT);
            }
            RectF rectF = new RectF(-width / 2f, 0, width / 2f, height);
            canvas.drawPath(path, bgPaint2);
            canvas.drawRoundRect(rectF, BG_CORNER, BG_CORNER, bgPaint);
            //移动画布
            canvas.translate(-width / 2f, 0);
        }

        // View.draw renders the inflated date and value rows at the current origin.
        draw(canvas); //绘制内容
        canvas.restoreToCount(saveId);
    }


    /**
     * Converts dp to whole pixels for the display density, truncating. Example: 4 dp at density
     * 2.625 is 10.5 and becomes 10.
     */
    private int dp2px(int dpValues) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValues, getResources().getDisplayMetrics());
    }
}
