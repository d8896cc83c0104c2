/*
 * Shows a full-screen bottom popup where the user picks one spec of a goods item, sets a quantity
 * and adds a note, then reports the choice to a listener. The constructor shows the window, binds
 * views and fills them from the item. It also wires the minus, plus, OK and close buttons and
 * builds the spec tags through setHotTag. The quantity lives in num, which the plus and minus
 * buttons and the field's text watcher all write and OK reads. Choosing a spec swaps the shown
 * price and unit and switches the quantity field between whole and decimal input through
 * setEditMode.
 */
package com.evvalio.jincai_plus.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;
import com.evvalio.jincai_plus.utils.CashierInputFilter;
import com.evvalio.jincai_plus.utils.GlideDisplay;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.evvalio.jincai_plus.widget.RoundImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

// 底部 规格 选择弹窗
public class SelGoodSizeWindow extends PopupWindow {
    private Context mContext;
    private View view;
    private View parentView;// 弹窗依附的父视图
    private LayoutInflater inflater;

    private TagFlowLayout flowLayout;
    private EditText tv_num;
    private TextView tv_ok;
    private TextView tv_good_name;
    private TextView tv_size;
    private TextView tvUnit;
    private RoundImageView img_logo;
    private EditText edtMsg;
    private ImageView imgOut;
    private ImageView imgAdd;
    private ImageView img_close;


    /**
     * Caller's item, changed in place: the plus and minus buttons and the quantity fix-up write
     * its num back through setNum.
     */
    private GoodsHomeListResult.ListBean item;
    /**
     * Current quantity as text, shared by the buttons, the text watcher and OK. It is never null
     * after construction.
     */
    private String num;
    /**
     * Index into both tags and item.getSpec(), which are filled in the same order; -1 means no
     * spec chosen.
     */
    private int selIndex = -1;
    /**
     * Optional; when it is null, OK still checks the input and dismisses without reporting.
     */
    private OnClickPoplistener poplistener;

    public void setPoplistener(OnClickPoplistener poplistener) {
        this.poplistener = poplistener;
    }

    /**
     * Spec names in the same order as item.getSpec(), so one index serves both lists.
     */
    List<String> tags = new ArrayList<>();

    public SelGoodSizeWindow(final Context mContext, View parentView,
                             GoodsHomeListResult.ListBean item) {
        this.mContext = mContext;
        this.parentView = parentView;
        this.item = item;
        inflater = LayoutInflater.from(mContext);
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_layout_sel_good_size, null);
        setContentView(view);// 设置view
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗口的宽
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗口的高
        setFocusable(true);// 设置弹出窗口可获取焦点
        setBackgroundDrawable(new ColorDrawable(33000000));// 设置背景
        setBackgroundDrawable(new ColorDrawable(0x00000000)); // 设置透明背景

        // The window is shown before the views are looked up and filled, so the content appears
        // once this constructor finishes on the UI thread.
        showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                0);

        flowLayout = view.findViewById(R.id.id_flowlayout);
        tv_num = view.findViewById(R.id.tv_num);
        tv_ok = view.findViewById(R.id.tv_ok);
        tv_good_name = view.findViewById(R.id.tv_good_name);
        tv_size = view.findViewById(R.id.tv_size);
        tvUnit = view.findViewById(R.id.tvUnit);
        img_logo = view.findViewById(R.id.img_logo);
        edtMsg = view.findViewById(R.id.edtMsg);
        imgOut = view.findViewById(R.id.imgOut);
        imgAdd = view.findViewById(R.id.imgAdd);
        img_close = view.findViewById(R.id.img_close);

        // An empty, "null" or zero quantity is turned into "1", so the popup never opens showing
        // zero.
        if(TextUtils.isEmpty(item.getNum())){
            item.setNum("1");
        }else if (item.getNum().equals("0") || item.getNum().equals("null") || item.getNum().equals("0.0") || item.getNum().equals("0.00")) {
            item.setNum("1");
        }
        num = item.getNum();
        tv_num.setText("" + item.getNum());
        // Until setHotTag picks a default, the first spec's price and unit are shown.
        tv_size.setText(item.getSpec().get(0).getPrice());
        tvUnit.setText(item.getSpec().get(0).getUnit_name());

        tv_good_name.setText(item.getGood_name());
        GlideDisplay.display(mContext, img_logo, item.getPics(), R.mipmap.default_image);

        imgOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current field value kept in num. Double.valueOf throws if that
                // string is not numeric.
                double temp = Double.valueOf(num);
                if (temp > 1) {
                    // Concatenating a double gives decimal text, e.g. "3" becomes "2.0". The zero
                    // checks on OK cover "0.0" for the same reason.
                    num = temp-1 + "";
                    item.setNum(num);
                    tv_num.setText(""+item.getNum());
                    tv_num.setSelection(tv_num.getText().toString().trim().length());
                }
            }
        });

        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus has no upper bound; "1" becomes "2.0", and setText then fires the watcher,
                // which stores the same trimmed text back into num.
                double temp = Double.valueOf(num);
                num = temp+1 + "";
                item.setNum(""+num);
                tv_num.setText(""+item.getNum());
                tv_num.setSelection(tv_num.getText().toString().trim().length());
            }
        });

        //确认选择规格
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field makes the watcher set num to "0", which the zero check here
                // rejects.
                if (TextUtils.isEmpty(num)) {
                    ToastUtil.getInstance(mContext, "请选择数量!").show();
                    return;
                } else if (num.equals("0") || num.equals("0.0") || num.equals("0.00")) {
                    Toast.makeText(mContext, "请输入有效数量", Toast.LENGTH_LONG).show();
                    return;
                }
                // Stays -1 only when the item has no specs, because setHotTag otherwise falls back
                // to index 0.
                if (selIndex == -1) {
                    ToastUtil.getInstance(mContext, "请选择规格!").show();
                    return;
                } else if (TextUtils.isEmpty(tags.get(selIndex))) {
                    ToastUtil.getInstance(mContext, "规格不能为空!").show();
                    return;
                }
                if (poplistener != null) {
                    // Arguments, in order: the spec name, the price text currently shown, that
                    // spec's id, the quantity text, the note and that spec's unit name.
                    poplistener.isClick(tags.get(selIndex), tv_size.getText().toString(), item.getSpec().get(selIndex).getId(), num, edtMsg.getText().toString(),item.getSpec().get(selIndex).getUnit_name());
                }
                SelGoodSizeWindow.this.dismiss();
            }
        });

        tv_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit copies the trimmed text into num, and an empty field becomes "0";
                // item's num is not updated here.
                if (!TextUtils.isEmpty(tv_num.getText().toString().trim())) {
                    num = tv_num.getText().toString().trim();
                } else {
                    num = "0";
                }
            }
        });

        img_close.setOnClickListener(view -> dismiss());

        // Tags must be filled before setHotTag, which builds its adapter over this list.
        for (int i = 0; i < item.getSpec().size(); i++) {
            tags.add(item.getSpec().get(i).getName());
        }
        setHotTag(tags);
        // Runs after setHotTag, so a non-empty item-level unit replaces the input mode that
        // setHotTag chose from the selected spec's unit.
        setEditMode(item.getUint());
    }

    /**
     * Fired once per confirmed selection, just before the window dismisses.
     */
    public interface OnClickPoplistener {
        void isClick(String size, String price, int specid, String num, String msg,String unit);
    }

    /**
     * An empty unit leaves the field's current input type and filters as they are.
     */
    private void setEditMode(String uint){
        if(!TextUtils.isEmpty(uint)){
            int mode = 0;
            // Only these two weight units allow a decimal point (mode 1); every other unit gets
            // whole-number input (mode 0).
            if(uint.equals("斤")||uint.equals("千克")){
                mode = 1;
                tv_num.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }else{
                tv_num.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            CashierInputFilter filter = new CashierInputFilter();
            filter.setPOINTER_LENGTH(mode);
            InputFilter[] filters = {filter};
            // setFilters replaces every filter on the field, so calling this again just swaps in a
            // fresh CashierInputFilter instead of stacking them.
            tv_num.setFilters(filters);
        }
    }


    /**
     * 展示规格标签
     *
     * @param tags 规格名称
     */
    private void setHotTag(final List<String> tags) {
        if (tags != null && tags.size() > 0) {

            // 设置适配器
            flowLayout.setAdapter(new TagAdapter<String>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) inflater.inflate(R.layout.item_job_detail_tag_flowlayout, flowLayout, false);
                    tv.setText(s);
                    return tv;
                }

                // Selected tags get the main-colour background and text, and unselected ones the
                // grey style, so the highlight follows TagFlowLayout's selection state.
                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                    TextView tvTemp = (TextView) view;
                    tvTemp.setBackground(mContext.getResources().getDrawable(R.drawable.shape_main_all52));
                    tvTemp.setTextColor(mContext.getResources().getColor(R.color.main_color));
                }

                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                    TextView tvTemp = (TextView) view;
                    tvTemp.setBackground(mContext.getResources().getDrawable(R.drawable.shape_f1_all5));
                    tvTemp.setTextColor(mContext.getResources().getColor(R.color.color_898989));
                }
            });
            flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // A tap updates selIndex, the shown price and unit, and the input mode, all
                    // from the same spec entry.
                    selIndex = position;
                    tv_size.setText(item.getSpec().get(position).getPrice());
                    RDZLog.i("选择了：" + tags.get(position));
                    tvUnit.setText(item.getSpec().get(position).getUnit_name());
                    setEditMode(item.getSpec().get(position).getUnit_name());
                    return true;
                }
            });
            if (!TextUtils.isEmpty(item.getSel_spc_name())) {
                // Without a break, the last spec whose name matches the saved name wins when names
                // repeat. For example, specs named A, B, A with saved name A give index 2.
                for (int i = 0; i < item.getSpec().size(); i++) {
                    if (item.getSpec().get(i).getName().equals(item.getSel_spc_name())) {
                        selIndex = i;
                    }
                }
            }
            // With no saved name or no match, the first spec becomes the default, so OK never has
            // to reject "no spec" while specs exist.
            if (selIndex == -1) {
                selIndex = 0;
            }
            if (selIndex != -1) {
                RDZLog.i("设置 默认位置 选中");
                // Marks the default tag as selected, and notifyDataChanged redraws the tags so
                // that tag takes the selected style.
                flowLayout.getAdapter().setSelectedList(selIndex);
                flowLayout.getAdapter().notifyDataChanged();
                tv_size.setText(item.getSpec().get(selIndex).getPrice());
                tvUnit.setText(item.getSpec().get(selIndex).getUnit_name());
                setEditMode(item.getSpec().get(selIndex).getUnit_name());
            }
        }
    }

}
