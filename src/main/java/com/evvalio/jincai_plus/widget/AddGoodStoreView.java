/*
 * Custom row view for entering one goods record: name, spec, price, quantity and production date.
 * It inflates view_add_good into itself and keeps its public GoodsScaleModle in step with every
 * edit and selection. Choosing a name or spec and deleting the row are handed to an
 * OnGoodViewListener, which calls setGoodName or setSpec back with the result. Price and quantity
 * edits notify the listener through onEditChange.
 */
package com.evvalio.jincai_plus.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.dialog.SelDateDialog;
import com.evvalio.jincai_plus.model.GoodsScaleModle;
import com.evvalio.jincai_plus.model.SimpModle;
import com.evvalio.jincai_plus.utils.CashierInputFilter;
import com.evvalio.jincai_plus.utils.CashierInputFilter2;

import java.util.ArrayList;
import java.util.List;

public class AddGoodStoreView extends RelativeLayout {

    private TextView tvGoodName, tvSpec, tvTime,tv_size;
    private EditText edt_price, edt_num;
    private ImageView iv_delete;
    private LinearLayout llSelTime, llSelName, llSelSpec;
    private OnGoodViewListener onGoodViewListener;
    /**
     * Updated in place by the watchers and setters below rather than rebuilt, so a host holding
     * this reference or calling getModle sees the current entries as raw strings.
     */
    public GoodsScaleModle modle = new GoodsScaleModle();
    /**
     * Holds spec choices for the host; setSpecList swaps the reference without copying, so later
     * changes to the passed list show through getSpecList.
     */
    private List<SimpModle> specList = new ArrayList<>();

    public void setOnGoodViewListener(OnGoodViewListener onGoodViewListener) {
        this.onGoodViewListener = onGoodViewListener;
    }

    public AddGoodStoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor ends in init, so rows built from XML or in code get the same children
        // and listeners.
        init(context);
    }

    public AddGoodStoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddGoodStoreView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Attaches the inflated layout to this view, so the findViewById calls below search its
        // own children.
        LayoutInflater.from(context).inflate(R.layout.view_add_good, this);
        tvGoodName = (TextView) findViewById(R.id.tvGoodName);
        tvSpec = (TextView) findViewById(R.id.tvSpec);
        edt_price = (EditText) findViewById(R.id.edt_price);
        edt_num = (EditText) findViewById(R.id.edt_num);
        tvTime = (TextView) findViewById(R.id.tvTime);
        tv_size=(TextView) findViewById(R.id.tv_size);
        llSelName = (LinearLayout) findViewById(R.id.llSelName);
        llSelTime = (LinearLayout) findViewById(R.id.llSelTime);
        llSelSpec = (LinearLayout) findViewById(R.id.llSelSpec);
        edt_price.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        InputFilter[] priceFilters = {new CashierInputFilter()};//小数限制
        edt_price.setFilters(priceFilters);
        edt_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stores the raw text, including an empty string after clearing, then lets the
                // host react; with no listener set, only the model changes.
                modle.setSku_price(editable.toString());
                if (onGoodViewListener != null) {
                    onGoodViewListener.onEditChange();
                }
            }
        });
        edt_num.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        InputFilter[] numFilters = {new CashierInputFilter2()};//小数限制
        edt_num.setFilters(numFilters);
        edt_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                modle.setSku_num(editable.toString());
                if (onGoodViewListener != null) {
                    onGoodViewListener.onEditChange();
                }
            }
        });

        llSelTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                SelDateDialog dialog = new SelDateDialog(context, false, false, null);
                dialog.setTitle("请选择生产日期");
                dialog.setOnSelTimeClickListener(new SelDateDialog.OnSelTimeClickListener() {
                    @Override
                    public void onConfirmClick(String sbTime, String eTime) {
                        // The first dialog value becomes the production date in both the label and
                        // the model; the second value is ignored.
                        tvTime.setText(sbTime);
                        modle.setSku_time(sbTime);
                    }
                });
            }
        });
        llSelName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the name, spec and delete taps do nothing; with one, the row
                // passes itself so the host knows which row to update or remove.
                if (onGoodViewListener != null) {
                    onGoodViewListener.onSelGoodName(AddGoodStoreView.this);
                }
            }
        });
        llSelSpec.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onGoodViewListener != null) {
                    onGoodViewListener.onSelGoodSpec(AddGoodStoreView.this);
                }
            }
        });

        iv_delete = findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onGoodViewListener != null) {
                    onGoodViewListener.onDelIndex(AddGoodStoreView.this);
                }
            }
        });
    }

    public List<SimpModle> getSpecList() {
        return specList;
    }

    public void setSpecList(List<SimpModle> specList) {
        this.specList = specList;
    }

    //设置货物名称
    public void setGoodName(String goodName, int goodId) {
        tvGoodName.setText(goodName);
        modle.setSpec_name(goodName);
        modle.setGood_id(goodId);
    }

    //设置货物规格
    public void setSpec(String spec, int specId,String goodSize) {
        // A non-empty size re-applies the same input type and quantity filter already set in init.
        if (!TextUtils.isEmpty(goodSize)){
            edt_num.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            InputFilter[] numFilters = {new CashierInputFilter2()};//小数限制
            edt_num.setFilters(numFilters);
        }
        // Entries are cleared only when a real spec id (not -1) differs from the stored one:
        // stored 3 and new 5 clears price, quantity and date, while -1 keeps them but is still
        // stored below. The setText calls fire the watchers, so the model's price and quantity
        // become empty and onEditChange is called once per field.
        if (specId != -1 && modle.getSpec_id() != specId) {
            edt_price.setText("");
            edt_num.setText("");
            tvTime.setText("");
            modle.setSku_time("");
        }
        tvSpec.setText(spec);
        tv_size.setText(goodSize);
        modle.setSpec(spec);
        modle.setSpec_id(specId);
    }

    public GoodsScaleModle getModle() {
        return modle;
    }

    //设置删除按钮是否显示
    public void setHideDel(boolean isShow) {
        // false uses INVISIBLE, so the hidden icon keeps its space and the row layout doesn't
        // shift.
        iv_delete.setVisibility(isShow?View.VISIBLE:View.INVISIBLE);
    }

    /**
     * Callbacks to the screen hosting the rows; onDelIndex receives the row typed as a plain View.
     */
    public interface OnGoodViewListener {
        void onSelGoodName(AddGoodStoreView addGoodView);

        void onSelGoodSpec(AddGoodStoreView addGoodView);

        void onDelIndex(View v);//删除

        void onEditChange();
    }

}
