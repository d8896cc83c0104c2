/*
 * Shows a full-screen, non-cancelable two-step dialog: first the user picks a unit from a list,
 * then enters a conversion value shown against unit_name, and both are returned to a listener.
 * selIndex tracks the step, and setIndexView swaps the title colours, underline views and panels
 * to match it. The adapter's item callback updates cov_unit and the labels that show it. Both the
 * second tab and the submit button refuse to enter step 2 without a unit. On step 2, submit checks
 * the entered value, passes cov_unit and the raw text to the listener, and closes.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.SelUnitAdapter;
import com.evvalio.jincai_plus.model.UnitResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述（单位选择）
 */
public class SelUnitDialog {
    private Context mContext;
    private AlertDialog dlg;
    private Window window;
    private TextView tvSubmit;
    private OnSelTimeClickListener onSelTimeClickListener;
    private RelativeLayout rl_parent;
    private ImageView imgClose;
    private RecyclerView rcv1;
    private SelUnitAdapter listAdapter1;
    private TextView tvTitle1;
    private TextView tvTitle2;
    private View view1;
    private View view2;
    /**
     * 1 is the unit-list step and any other value is the conversion step. It starts at 1, so the
     * setIndexView call at the end of initView opens on the list.
     */
    private int selIndex = 1;
    private TextView tv_unit_name;
    private TextView tv_cov_name;
    private EditText et_cov;
    /**
     * Chosen unit. It falls back to unit_name when empty and is replaced by each item tapped in
     * the list.
     */
    private String cov_unit;
    /**
     * Starting text for et_cov, defaulting to "2" when empty. Only this starting value is used,
     * because confirm reads et_cov directly.
     */
    private String cov_times;
    /**
     * Unit the conversion is shown against in tv_unit_name; it is also the fallback for cov_unit.
     */
    private String unit_name;

    private List<UnitResult.ListBean> unitList = new ArrayList<>();
    private LinearLayout ll1;
    private LinearLayout ll2;
    private LinearLayout ll_step2;

    public SelUnitDialog(Context context, List<UnitResult.ListBean> unitList,String cov_times,String cov_unit,String unit_name) {
        this.mContext = context;
        this.unitList.clear();
        this.unitList.addAll(unitList);
        this.cov_times=cov_times;
        this.cov_unit=cov_unit;
        this.unit_name=unit_name;
        initView();
    }

    public void initView() {
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        // Shown before setContentView so AlertDialog's own layout, installed on first show, does
        // not replace the custom one.
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_sel_unit);
        // Defaults are filled before any label is set. For example, with cov_unit and cov_times
        // empty and unit_name "piece", the title ends in "piece" and et_cov shows "2".
        if(TextUtils.isEmpty(cov_unit)){
           cov_unit=unit_name;
        }
        if(TextUtils.isEmpty(cov_times)){
            cov_times="2";
        }
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Lets the soft keyboard open for et_cov, which AlertDialog's window would otherwise
        // block.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        ll1 = window.findViewById(R.id.ll1);
        ll2 = window.findViewById(R.id.ll2);
        ll_step2 = window.findViewById(R.id.ll_step2);
        tv_cov_name = window.findViewById(R.id.tv_cov_name);
        tv_unit_name = window.findViewById(R.id.tv_unit_name);
        et_cov = window.findViewById(R.id.et_cov);
        tvTitle1 = window.findViewById(R.id.tvTitle1);
        tvTitle2 = window.findViewById(R.id.tvTitle2);
        view1 = window.findViewById(R.id.view1);
        view2 = window.findViewById(R.id.view2);

        tvSubmit = window.findViewById(R.id.tvSubmit);
        rl_parent = window.findViewById(R.id.rl_parent);
        imgClose = window.findViewById(R.id.imgClose);
        view1 = window.findViewById(R.id.view1);
        view2 = window.findViewById(R.id.view2);
        rcv1 = window.findViewById(R.id.rcv1);
        tvTitle1.setText("选择单位："+cov_unit);
        // Shows "1" followed by the unit, e.g. "1box", beside et_cov ("2") and tv_unit_name
        // ("piece").
        tv_cov_name.setText("1"+cov_unit);
        tv_unit_name.setText(unit_name);
        et_cov.setText(cov_times);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rcv1.setLayoutManager(manager);
        listAdapter1 = new SelUnitAdapter();
        rcv1.setAdapter(listAdapter1);
        listAdapter1.setSelName(cov_unit);
        // Tapping an item changes only cov_unit and the two labels; the step stays at 1 until the
        // user moves on.
        listAdapter1.setOnAddrActionListener(new SelUnitAdapter.OnAddrActionListener() {
            @Override
            public void onClickSelItem(String name, int pos) {
                cov_unit=name;
                tvTitle1.setText("选择单位："+cov_unit);
                tv_cov_name.setText("1"+cov_unit);
            }
        });
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        listAdapter1.updateListView(unitList, false);
        // Switching tabs changes only the step and the button label; the chosen unit and the typed
        // value are kept.
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               selIndex=1;
                tvSubmit.setText("下一步");
               setIndexView();
            }
        });
        // Step 2 cannot open without a unit. Since cov_unit falls back to unit_name, this stops
        // the user only when both were empty or an item with an empty name was tapped.
        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(cov_unit)){
                    Toast.makeText(mContext,"请选择单位",Toast.LENGTH_LONG).show();
                    return;
                }
               tvSubmit.setText("确认选择");
               selIndex=2;
                setIndexView();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // On step 1, submit acts as "next", with the same unit check as the second tab.
                if (selIndex==1) {

                    if(TextUtils.isEmpty(cov_unit)){
                        Toast.makeText(mContext,"请选择单位",Toast.LENGTH_LONG).show();
                        return;
                    }
                    selIndex=2;
                    tvSubmit.setText("确认选择");
                    setIndexView();

                }else {
                    // The text is not trimmed, so a value made only of spaces passes. Any
                    // non-empty text, numeric or not, is passed on exactly as typed.
                    if(TextUtils.isEmpty(et_cov.getText().toString())){
                        Toast.makeText(mContext,"请输入单位换算",Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (onSelTimeClickListener != null) {
                        onSelTimeClickListener.onConfirmClick(cov_unit,et_cov.getText().toString());
                    }
                    // The dialog closes here whether or not a listener is set.
                    hide();

                }


            }
        });
        // Applies the step 1 layout for the first display.
        setIndexView();
    }

    /**
     * 设置页面显示
     */
    private void setIndexView() {
        // The active tab title gets main_color and its underline view is shown. INVISIBLE keeps
        // the inactive underline's space in the layout, unlike GONE, which is used for the panel
        // that is not in use.
        if (selIndex == 1) {
            tvTitle1.setTextColor(mContext.getResources().getColor(R.color.main_color));
            tvTitle2.setTextColor(mContext.getResources().getColor(R.color.color_262626));
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.INVISIBLE);
            rcv1.setVisibility(View.VISIBLE);
            ll_step2.setVisibility(View.GONE);
        } else {
            tvTitle1.setTextColor(mContext.getResources().getColor(R.color.color_262626));
            tvTitle2.setTextColor(mContext.getResources().getColor(R.color.main_color));
            view1.setVisibility(View.INVISIBLE);
            view2.setVisibility(View.VISIBLE);
            rcv1.setVisibility(View.GONE);
            ll_step2.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Closes the dialog; no method here shows it again.
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

    public void setOnSelTimeClickListener(OnSelTimeClickListener onSelTimeClickListener) {
        this.onSelTimeClickListener = onSelTimeClickListener;
    }


    /**
     * Receives the chosen unit and the conversion text as typed. Both are non-empty, because the
     * guards above must pass before this is called.
     */
    public interface OnSelTimeClickListener {
        void onConfirmClick(String cov_unit,String et_cov);
    }


}
