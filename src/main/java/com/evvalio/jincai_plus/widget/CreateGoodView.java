/*
 * Builds one editable row of a product form, one per unit or spec. It inflates view_add_create and
 * turns each tap on the base-unit toggle, unit picker, spec picker, price setter or delete icon
 * into a callback on OnGoodViewListener, passing this view so the host knows which row was tapped.
 * The host pushes state back in through setSpecInfo, setBaseUnit, setGoodUnit and setGroup. It
 * reads the result back through the getters and the public specBean, group and id fields. setEdit
 * must be called before setSpecInfo, because setSpecInfo reads isEdit once while loading.
 */
package com.evvalio.jincai_plus.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.CreateGoodDetailResult;
import com.evvalio.jincai_plus.model.GoodDetailResult;
import com.evvalio.jincai_plus.model.SelGroupResult;
import com.evvalio.jincai_plus.utils.CashierInputFilter;

import java.util.ArrayList;
import java.util.List;

public class CreateGoodView extends RelativeLayout {

    private ImageView iv_check, iv_delete;
    private TextView tvPriceUnit, tv_unit, tv_set_price, edt_price_change, tv_title, tv_red;
    private LinearLayout llSetPrice, ll_check, ll_change, llSelName, llSelSpec;
    /**
     * Holds 1 for a base unit and 0 otherwise, and is kept equal to specBean's is_basic flag by
     * setBaseUnit.
     */
    private int is_basic;
    private EditText etSpec;

    /**
     * Record id copied in by setSpecInfo; stays 0 until that is called.
     */
    public int id;
    /**
     * Group price entries for this row; setGroup replaces the list, while setSpecInfo appends to
     * it, so loading twice without a reset duplicates entries.
     */
    public List<SelGroupResult.SubListBean> group = new ArrayList<>();
    /**
     * Receives the unit name and base flag written by setGoodUnit and setBaseUnit; replacing it
     * with setSpecBean redirects later writes to the new object.
     */
    public GoodDetailResult.DataBean.SpecBean specBean = new GoodDetailResult.DataBean.SpecBean();

    public CreateGoodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CreateGoodView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CreateGoodView(Context context) {
        super(context);
        init(context);
    }


    public void setOnGoodViewListener(OnGoodViewListener onGoodViewListener) {
        this.onGoodViewListener = onGoodViewListener;
    }

    /**
     * While null, every click handler in init does nothing.
     */
    private OnGoodViewListener onGoodViewListener;

    public GoodDetailResult.DataBean.SpecBean getSpecBean() {
        return specBean;
    }

    public void setSpecBean(GoodDetailResult.DataBean.SpecBean specBean) {
        this.specBean = specBean;
    }

    /**
     * Read only inside setSpecInfo, where it decides whether the price label is marked as set.
     */
    public boolean isEdit;

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * The label shows "已设置" (set) for a non-empty list and is cleared for null or empty; a null
     * list is still stored as given.
     */
    public void setGroup(List<SelGroupResult.SubListBean> list) {
        this.group = list;
        if (list == null || list.size() == 0) {
            tv_set_price.setText("");
        } else {
            tv_set_price.setText("已设置");
        }
    }

    /**
     * Every callback receives the row itself, so one listener can serve many rows and act on the
     * one that fired.
     */
    public interface OnGoodViewListener {
        void onSetPrice(CreateGoodView currentView);

        void onDelIndex(CreateGoodView currentView);

        void onSelBase(CreateGoodView currentView);

        void onSelGoodUnit(CreateGoodView currentView);

        void onSelGoodSpec(CreateGoodView currentView);
    }



    /**
     * Binds the child views after inflating into this layout, then restricts the conversion field
     * to decimal input passed through CashierInputFilter.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_add_create, this);
        iv_check = findViewById(R.id.iv_check);
        ll_check = findViewById(R.id.ll_check);
        tv_title = findViewById(R.id.tv_title);
        tvPriceUnit = findViewById(R.id.tvPriceUnit);
        etSpec = findViewById(R.id.etSpec);
        tv_set_price = findViewById(R.id.tv_set_price);
        edt_price_change = findViewById(R.id.edt_price_change);
        tv_unit = findViewById(R.id.tv_unit);
        ll_change = findViewById(R.id.ll_change);
        iv_delete = findViewById(R.id.iv_delete);
        tv_red = findViewById(R.id.tv_red);
        llSelName = findViewById(R.id.llSelName);
        llSetPrice = findViewById(R.id.llSetPrice);
        llSelSpec = findViewById(R.id.llSelSpec);
        edt_price_change.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        InputFilter[] filters = {new CashierInputFilter()};
        edt_price_change.setFilters(filters);
        // Each clickable area maps to one callback: the check area to onSelBase, the name area to
        // onSelGoodUnit, the spec area to onSelGoodSpec, the price area to onSetPrice and the
        // delete icon to onDelIndex.
        ll_check.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGoodViewListener != null) {
                    onGoodViewListener.onSelBase(CreateGoodView.this);
                }
            }
        });

        llSelName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGoodViewListener != null) {
                    onGoodViewListener.onSelGoodUnit(CreateGoodView.this);
                }
            }
        });

        llSelSpec.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGoodViewListener != null) {
                    onGoodViewListener.onSelGoodSpec(CreateGoodView.this);
                }
            }
        });



        llSetPrice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGoodViewListener != null) {
                    onGoodViewListener.onSetPrice(CreateGoodView.this);
                }
            }
        });

        iv_delete = findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGoodViewListener != null) {
                    onGoodViewListener.onDelIndex(CreateGoodView.this);
                }
            }
        });
    }


    /**
     * Only sets the unit label text; no visibility changes here.
     */
    public void setOtherUnitVis(String uintName) {
        tv_unit.setText(uintName);
    }

    public void setHideDel(boolean isShow) {
        // false uses INVISIBLE rather than GONE, so the icon's space stays in the row layout.
        iv_delete.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    public int getIs_basic() {
        return is_basic;
    }

    /**
     * A base unit hides the conversion row. A non-base unit shows it unless checkUnitName equals
     * this row's own unit text. Example: with base "kg", a "kg" row hides it and a "box" row shows
     * it. An empty name always shows it.
     */
    public void setBaseUnit(boolean enable, String checkUnitName) {
        specBean.setIs_basic(enable ? 1 : 0);
        is_basic = enable ? 1 : 0;
        if (enable) {
            iv_check.setImageResource(R.mipmap.icon_selected_green);
            tv_title.setText("基础单位");
            tv_title.setTextColor(Color.parseColor("#2CB167"));
            ll_change.setVisibility(GONE);
        } else {
            iv_check.setImageResource(R.mipmap.icon_login_no_selet);
            tv_title.setText("设置为基础单位");
            tv_title.setTextColor(Color.parseColor("#666666"));
            if (!TextUtils.isEmpty(checkUnitName)) {
                if (checkUnitName.equals(tvPriceUnit.getText().toString())) {
                    ll_change.setVisibility(GONE);
                } else {
                    ll_change.setVisibility(VISIBLE);
                }
            } else {
                ll_change.setVisibility(VISIBLE);
            }
            if (!TextUtils.isEmpty(checkUnitName))
                tv_unit.setText(checkUnitName);
            else
                tv_unit.setText("");
        }
    }

    /**
     * Empty names are ignored, so the previous unit stays. A real name is written to both specBean
     * and the label, and it makes the spec name field required through the red marker and hint.
     */
    public void setGoodUnit(String unitName) {
        if (!TextUtils.isEmpty(unitName)) {
            specBean.setUnit_name(unitName);
            tvPriceUnit.setText(unitName);
            tv_red.setVisibility(View.VISIBLE);
            etSpec.setHint("若选择计件单位，则必填该项");
        }
    }

    /**
     * The unit must be set before setBaseUnit runs, because setBaseUnit compares checkUnitName
     * with the unit label that setGoodUnit fills.
     */
    public void setSpecInfo(CreateGoodDetailResult.SpecBean specBean1) {
        id = specBean1.getId();
        if (!TextUtils.isEmpty(specBean1.getUnit_name())) {
            setGoodUnit(specBean1.getUnit_name());
        }
        setBaseUnit(specBean1.getIs_basic() == 1, specBean1.getBase_unit());
        // Only non-base units carry a conversion scale; base rows keep whatever the field held.
        if (specBean1.getIs_basic() != 1) {
            edt_price_change.setText(specBean1.getBasic_scale());
        }
        etSpec.setText(specBean1.getName());
        if (specBean1.getGroup() != null && specBean1.getGroup().size() > 0) {
            boolean set = false;
            // In edit mode the label counts as set only if some group has is_show 1; otherwise any
            // non-empty group list counts.
            if (isEdit) {
                for (int k = 0; k < specBean1.getGroup().size(); k++) {
                    if (specBean1.getGroup().get(k).getIs_show() == 1) {
                        set = true;
                        break;
                    }
                }
            } else {
                set = true;
            }
            if (set) {
                tv_set_price.setText("已设置");
            }
            // Each loaded group is copied into a new selected entry. Merchant id and price become
            // strings by concatenation, and name is filled only when group_name is non-empty.
            for (int z = 0; z < specBean1.getGroup().size(); z++) {
                SelGroupResult.SubListBean subListBean = new SelGroupResult.SubListBean();
                subListBean.setObject(specBean1.getGroup().get(z).getObject());
                subListBean.setRate(specBean1.getGroup().get(z).getRate());
                subListBean.setGroup_id(specBean1.getGroup().get(z).getGroup_id());
                subListBean.setGroup_name(specBean1.getGroup().get(z).getGroup_name());
                subListBean.setDiscount_type(specBean1.getGroup().get(z).getDiscount_type());
                subListBean.setPoint(specBean1.getGroup().get(z).getPoint());
                subListBean.setPoint_rule(specBean1.getGroup().get(z).getPoint_rule());
                subListBean.setSell_price(specBean1.getGroup().get(z).getSell_price());
                subListBean.setMerchant_id(specBean1.getGroup().get(z).getMerchant_id() + "");
                subListBean.setPrice(specBean1.getGroup().get(z).getPrice() + "");
                if (!TextUtils.isEmpty(specBean1.getGroup().get(z).getGroup_name())) {
                    subListBean.setName(specBean1.getGroup().get(z).getGroup_name());
                }
                subListBean.setIs_show(specBean1.getGroup().get(z).getIs_show());
                subListBean.setSel(true);
                group.add(subListBean);
            }
        }
    }

    /**
     * The getters read the live widget text, so they return user edits rather than specBean
     * values.
     */
    public String getGoodUnit() {
        return tvPriceUnit.getText().toString();
    }

    public String getName() {
        return etSpec.getText().toString();
    }

    public String getChangePrice() {
        return edt_price_change.getText().toString();
    }
}
