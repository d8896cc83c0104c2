/*
 * Shows a full-screen calendar dialog opened on the day parsed from the given date string, and
 * returns a chosen day as a string. The constructor stores selectDate and builds and shows the
 * dialog. initView splits the string with DateUtils into year, month and day to position the
 * calendar and fill the header. Tapping a day rewrites selectDate, and paging months updates the
 * header and asks the listener for marker data through getSchemeDatas, which the caller answers
 * with setDatas. Submit passes selectDate, which is still the original string if no day was
 * tapped, while Reset passes null. Both then close the dialog.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.utils.DateUtils;

import java.util.Map;

public class SelMonthDateDialog {

    //弹窗ui
    private AlertDialog dlg;

    //弹窗显示view
    private Window window;

    private ImageView imgClose;

    private TextView tvSubmit;
    private TextView tvReset;

    //日历组件
    private CalendarView calendarView;

    private ImageView iv_pre;
    private ImageView iv_next;

    private TextView tv_currentDate;

    private RelativeLayout rl_parent;

    //上下文对象
    private Context mContext;

    /**
     * Starts as the caller's string and is replaced by each tapped day; this is the value Submit
     * sends.
     */
    private String selectDate;

    //点击回调接口
    private  OnSelTimeClickListener onSelTimeClickListener;

    /**
     * selectDate must be in a form DateUtils.getFormatDateByType2 can parse, because initView
     * reads it at once.
     */
    public SelMonthDateDialog(Context context,String selectDate){
        this.mContext  = context;
        this.selectDate = selectDate;
        initView();
    }

    /**
     * Usable only after construction, because tvReset is looked up in initView.
     */
    public void setResetVisible(boolean visible){
        if(visible){
            tvReset.setVisibility(View.VISIBLE);
        }else {
            tvReset.setVisibility(View.GONE);
        }
    }

    public void initView(){
        // The dialog is shown before the custom layout is set on its window, so that layout
        // replaces the default alert content.
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        //获取对话框布局
        window = dlg.getWindow();
        //设置布局文件
        window.setContentView(R.layout.dialog_sel_month_date);
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        tv_currentDate = (TextView)window.findViewById(R.id.tv_currentDate);

        iv_pre = (ImageView) window.findViewById(R.id.iv_pre);
        iv_next = (ImageView) window.findViewById(R.id.iv_next);

        calendarView = (CalendarView) window.findViewById(R.id.calendarView);
        tvSubmit = (TextView) window.findViewById(R.id.tvSubmit);
        tvReset = (TextView) window.findViewById(R.id.tvReset);
        //容器
        rl_parent = (RelativeLayout) window.findViewById(R.id.rl_parent);

        //关闭按钮
        imgClose  = (ImageView) window.findViewById(R.id.imgClose);

        // The same string yields the year, month and day used for the header and the initial
        // scroll.
        int dateY = DateUtils.getFormatDateByType2(selectDate,1);
        int dateM = DateUtils.getFormatDateByType2(selectDate,2);
        int dateD = DateUtils.getFormatDateByType2(selectDate,5);

        tv_currentDate.setText(dateY+"年"+DateUtils.getFull(dateM)+"月");

        // This runs before any listener is set, and onSelTimeClickListener is still null inside
        // the constructor. The caller therefore has to supply the first month's markers through
        // setDatas directly.
        calendarView.scrollToCalendar(dateY, dateM, dateD);

        iv_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //上月
                calendarView.scrollToPre();
            }
        });

        iv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendarView.scrollToNext();//滚动到下一个月
            }
        });

        // Out-of-range taps are ignored, so selectDate keeps its previous value.
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                int year = calendar.getYear();
                int month = calendar.getMonth();
                int day = calendar.getDay();

                // Rebuilds the date as year, month and day joined by hyphens, with month and day
                // passed through DateUtils.getFull.
                selectDate = year+"-"+DateUtils.getFull(month)+"-"+DateUtils.getFull(day);

            }
        });

        // Each page change refreshes the header and asks the listener for that month's markers,
        // which it should return through setDatas.
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            public void onMonthChange(int year, int month) {
                tv_currentDate.setText(year+"年"+DateUtils.getFull(month)+"月");

                if(onSelTimeClickListener != null){
                    onSelTimeClickListener.getSchemeDatas(year,month);
                }

            }
        });

        //设置关闭按钮监听
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        //  拦截点击事件
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        //提交按钮
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the last tapped day, or the constructor's string if none was tapped, and
                // closes even without a listener.
                if(onSelTimeClickListener != null){
                    onSelTimeClickListener.onConfirmClick(selectDate);
                }
                hide();
            }
        });

        // Sends null so the listener can tell that the choice was cleared, then closes.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onSelTimeClickListener != null){
                    onSelTimeClickListener.onConfirmClick(null);
                }
                hide();
            }
        });
    }

    /**
     * 赋值数据
     *
     */
    public void setDatas( Map<String, Calendar> map) {

        // Hands the map to the CalendarView as the markers for the shown days; intended as the
        // reply to getSchemeDatas.
        calendarView.setSchemeDate(map);

    }

    //隐藏
    public void hide(){
        // Hides, cancels and dismisses the same dialog; nothing here shows it again.
        if(dlg!=null){
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

    public void setOnSelTimeClickListener(OnSelTimeClickListener onSelTimeClickListener){
        this.onSelTimeClickListener = onSelTimeClickListener;
    }

    /**
     * onConfirmClick gets the chosen day string, or null after Reset; getSchemeDatas gets the year
     * and month paged to.
     */
    public interface OnSelTimeClickListener{
        void onConfirmClick(String date);
        //切换月份时回调
        void getSchemeDatas(int year,int month);
    }
}
