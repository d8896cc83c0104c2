/*
 * Full-screen popup that lets the user pick specs of one goods item and set a quantity, purchase
 * type and selection for each spec. The constructor shows the window at once, then copies each
 * spec of the item through a Gson round trip, so the list rows edit copies while item stays
 * untouched. Row and child clicks change only the copies. OK checks the quantities, writes the
 * copies back into item.getSpec() by index, sets item's own selected flag and hands item to the
 * OnClickPoplistener; Cancel just dismisses, so the edits are lost. The setters for the listener,
 * the delete guard and the original list are read only at click time, so calling them after
 * construction still works.
 */
package com.evvalio.jincai_plus.popup;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.SelGoodSpecAdapter;
import com.evvalio.jincai_plus.dialog.InputTextMsgDialog;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SelGoodSizeWindow3 extends PopupWindow {
    private View parentView;
    private View view;
    private Context mContext;
    private SelGoodSpecAdapter adapter;
    private RecyclerView rcv_spec;
    private GoodsHomeListResult.ListBean item;
    private TextView tv_cancel,tv_ok;
    /**
     * Copies of item.getSpec(), one per spec in the same order; these are the adapter's rows.
     */
    private List<GoodsHomeListResult.SpecBean> specBeans = new ArrayList<>();
    private OnClickPoplistener poplistener;
    /**
     * When true, a row click may not deselect a spec that appears in orgin_sel_list and is not
     * marked new there.
     */
    private boolean unable_delete;
    private List<GoodsHomeListResult.ListBean> orgin_sel_list=new ArrayList<>();


    /**
     * The window is shown before its views are looked up and before the click handlers exist;
     * everything after showAtLocation only fills in content that is already visible.
     */
    public SelGoodSizeWindow3(Context context, View parentView, GoodsHomeListResult.ListBean item) {
        super();
        this.mContext=context;
        this.parentView=parentView;
        this.item=item;
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.pop_layout_sel_good_size3, null);
        //导入布局
        this.setContentView(view);
        //设置宽
        this.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        //设置高
        this.setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //实例化一个ColorDrawable
        ColorDrawable dw = new ColorDrawable(33000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0));
        //相对于父控件的位置（例如正中央Gravity.CENTER，下方Gravity.BOTTOM等），可以设置偏移量
        this.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        //组件初始化
        rcv_spec=view.findViewById(R.id.rcv_spec);
        tv_ok=view.findViewById(R.id.tv_ok);
        tv_cancel=view.findViewById(R.id.tv_cancel);

        // Builds the adapter and its rows, which the OK handler reads when it is clicked.
        initRecyclerView();
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before anything is saved, every selected spec that is not sold out must have a
                // non-empty, non-zero quantity that parses as a number. The adapter data are copies
                // of item.getSpec() in the same order, so index i names the same spec in both.
                for (int i=0;i<adapter.getData().size();i++) {
                    if (adapter.getData().get(i).isSel()){
                        //商品并且未售磬
                        if (adapter.getData().get(i).getSold_out() != 1) {
                            // Double.parseDouble throws NumberFormatException for text that is not
                            // a number; a value such as "0.0" counts as zero here because the
                            // check compares numbers, not text.
                            if (TextUtils.isEmpty(adapter.getData().get(i).getNum())||Double.parseDouble(adapter.getData().get(i).getNum())==0) {
                                ToastUtil.getInstance(mContext, "请添加数量!").show();
                                return;
                            }
                        }
                    }
                }
                // item counts as selected if any row is selected, sold out or not.
                boolean sel=false;
                for (int i=0;i<adapter.getData().size();i++){
                    if (adapter.getData().get(i).isSel()){
                        sel=true;
                        break;
                    }
                }
                //是否选中
                item.setSel(sel);
                //数量
                for (int i = 0; i < adapter.getData().size(); i++) {
                    // Only these seven fields go back to item; the good name, pictures and
                    // orginNum were already set on the originals in initRecyclerView.
                    item.getSpec().get(i).setSel(adapter.getData().get(i).isSel());
                    item.getSpec().get(i).setNum(adapter.getData().get(i).getNum());
                    item.getSpec().get(i).setUnit_num(adapter.getData().get(i).getUnit_num());
                    item.getSpec().get(i).setTimes_unit(adapter.getData().get(i).getTimes_unit());
                    item.getSpec().get(i).setPurchaseType(adapter.getData().get(i).getPurchaseType());
                    item.getSpec().get(i).setOpen_unit(adapter.getData().get(i).getOpen_unit());
                    item.getSpec().get(i).setMark(adapter.getData().get(i).getMark());
                }
                if (poplistener != null) {
                    // The listener gets the same item object the caller passed in, now changed in
                    // place.
                    poplistener.isClick(item);
                }
                dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // initData has an empty body, so this call does nothing.
        initData();
    }

    //是否能删除
    public void setUnableDelete(boolean unable_delete) {
        // Read on each row click, so it may be set after the window is already showing.
        this.unable_delete=unable_delete;
    }
    //初始已选列表
    public void setOrginSelList(List<GoodsHomeListResult.ListBean> list){
        // May be null; the row click checks for null and for an empty list before searching it.
        this.orgin_sel_list=list;
    }

    public void setPoplistener(OnClickPoplistener poplistener) {
        this.poplistener = poplistener;
    }

    private void initRecyclerView() {
        rcv_spec.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SelGoodSpecAdapter(mContext);
        rcv_spec.setAdapter(adapter);
        // Name, pictures and orginNum are set on the original specs before each one is copied, so
        // the copy carries them too; orginNum keeps the quantity the spec had when the window
        // opened and later caps edits to sold-out specs.
        for (int i = 0; i < item.getSpec().size(); i++) {
            item.getSpec().get(i).setGood_name(item.getGood_name());
            item.getSpec().get(i).setGood_pics(item.getPics());
            item.getSpec().get(i).setOrginNum(item.getSpec().get(i).getNum());
            // Serialising to JSON and parsing it back yields a separate SpecBean, so edits on the
            // rows do not reach item until OK is pressed.
            specBeans.add(new Gson().fromJson(new Gson().toJson(item.getSpec().get(i)), GoodsHomeListResult.SpecBean.class));
        }
        adapter.setNewData(specBeans);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter madapter, View view,int position) {
                switch (view.getId()) {
                    case R.id.tv_num:
                        InputTextMsgDialog dialog = new InputTextMsgDialog(mContext, R.style.dialog_center);
                        // The dialog is given an upper limit for the number typed in.
                        dialog.setMaxNumber(120000000);
                        dialog.setTitle("编辑数量");
                        dialog.setHint("请输入数量");
                        dialog.setConfirmText("确认");
                        String unit_name=adapter.getData().get(position).getUnit_name();
                        dialog.setNumMsg(adapter.getData().get(position).getNum()+"",unit_name);
                        dialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                            @Override
                            public void onTextSend(String msg) {
                                // A sold-out spec may only keep or lower its quantity: with
                                // orginNum "5", entering "3" is stored and "6" is refused with a
                                // toast; an empty orginNum is read as 0, so any positive entry is
                                // refused, and an empty entry is ignored. Other specs store the
                                // entry as typed, an empty one included.
                                if (adapter.getData().get(position).getSold_out() == 1){
                                            //售磬商品 不可以再添加的数量不能大于他原来选的数量
                                    if (!TextUtils.isEmpty(msg)){
                                        String orgin_num = adapter.getData().get(position).getOrginNum();
                                        if (Double.parseDouble(msg) > Double.parseDouble(TextUtils.isEmpty(orgin_num) ? "0" : orgin_num)){
                                            ToastUtil.getInstance(mContext,"该规格的商品已售罄 不支持增加该规格的数量").show();
                                        }else{
                                            adapter.getData().get(position).setNum(msg);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }else{
                                    adapter.getData().get(position).setNum(msg);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                        dialog.show();
                        break;
                    case R.id.imgAdd:
                        //售磬商品 不可以再添加
                        if (adapter.getData().get(position).getSold_out()==1){
                            ToastUtil.getInstance(mContext,"该规格的商品已售罄 不支持增加该规格的数量").show();
                        }else{
                            // The quantity is stepped up through BigDecimalUtils.add with "1";
                            // sold-out specs never reach this branch, so the plus button cannot
                            // raise them.
                            String num= BigDecimalUtils.add(adapter.getData().get(position).getNum(),"1",1);
                            adapter.getData().get(position).setNum(num);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    case R.id.imgOut:
                        // Steps down only when the quantity is above 1, so "1" stays "1" and an
                        // empty value is left alone; Double.valueOf throws on text that is not a
                        // number.
                        if (!TextUtils.isEmpty(adapter.getData().get(position).getNum())&&Double.valueOf(adapter.getData().get(position).getNum())>1) {
                            String num= BigDecimalUtils.sub(adapter.getData().get(position).getNum(),"1",1);
                            adapter.getData().get(position).setNum(num);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    case R.id.img_check:
                        // Toggles selection directly, without the sold-out and unable_delete
                        // checks or the default quantity that the row click applies.
                        adapter.getData().get(position).setSel(!adapter.getData().get(position).isSel());
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_typ1:
                        // Only switches back from type 2 to 0; the quantity that was set when type
                        // 2 was chosen stays.
                        if (adapter.getData().get(position).getPurchaseType()==2) {
                            adapter.getData().get(position).setPurchaseType(0);
                            adapter.notifyDataSetChanged();
                        }
                    break;
                    case R.id.tv_type2:
                        adapter.getData().get(position).setPurchaseType(2);
                        // Choosing type 2 replaces the quantity with times_unit multiplied by
                        // unit_num through BigDecimalUtils.mul.
                        String num=BigDecimalUtils.mul(adapter.getData().get(position).getTimes_unit(),adapter.getData().get(position).getUnit_num() ,1);
                        adapter.getData().get(position).setNum(num);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter madapter, View view, int position) {
                //商品售磬
                if (adapter.getData().get(position).getSold_out() == 1) {
                    // Sold-out specs cannot be toggled by a row click, so here they can neither be
                    // newly selected nor deselected.
                    ToastUtil.getInstance(mContext, "该商品已售罄，不可新增").show();
                    return;
                }

                //只能选不能删 再次点击的时候 要检查该商品是否已经在初始已选列表中 如果在 那么就不能再删除
                if (unable_delete){
                    if (orgin_sel_list!=null&&orgin_sel_list.size()>0) {
                        // The guard applies only when the row is being deselected; a match needs
                        // an entry not marked new whose spec_id equals this row's id.
                        if (adapter.getData().get(position).isSel()) {
                            boolean contain = false;
                            for (int i = 0; i < orgin_sel_list.size(); i++) {
                                if (!orgin_sel_list.get(i).isNew()) {
                                    if (orgin_sel_list.get(i).getSpec_id() == adapter.getData().get(position).getId()) {
                                        contain = true;
                                        break;
                                    }
                                }
                            }
                            if (contain) {
                                ToastUtil.getInstance(mContext, "该状态订单商品不支持删除").show();
                                return;
                            }
                        }
                    }
                }

                //商品没有数量 默认给1
                if (!adapter.getData().get(position).isSel()){
                    // Only an empty value or the exact text "0" gets the default of 1; "0.0" is
                    // not matched here, though the OK check would still reject it.
                    if (TextUtils.isEmpty(adapter.getData().get(position).getNum())||"0".equals(adapter.getData().get(position).getNum())){
                        adapter.getData().get(position).setNum("1");
                    }
                }
                adapter.getData().get(position).setSel(!adapter.getData().get(position).isSel());
                adapter.notifyDataSetChanged();
            }
        });
        // The adapter edits copies of item.getSpec(), in the same order, so Cancel drops the edits
        // and the OK handler writes them back by the same indexes.
        adapter.setNewData(specBeans);
    }

    public void initData() {

    }

    public interface OnClickPoplistener {
        /**
         * Called once for each OK press that passes the quantity check, just before the window
         * dismisses.
         */
        void isClick(GoodsHomeListResult.ListBean item);
    }
}
