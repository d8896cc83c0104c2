/*
 * Shows a full-screen category picker with two columns: parent categories on the left and the
 * chosen parent's children on the right. The ids given to the constructor preselect a parent and a
 * child, and their names are looked up before the adapters are filled. Tapping a parent clears the
 * child and reloads the right list. Tapping a child highlights only that child. Submit needs a
 * parent id and reports both ids and names, with the child reported as 0 and null or empty when
 * none was picked.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.SelCateListAdapter;
import com.evvalio.jincai_plus.model.GoodsCateListResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择下单分类
 */
public class SelSingleCateDialog {

    private Window window;
    private AlertDialog dlg;
    private Context mContext;
    private TextView tvSubmit;
    private OnSelTimeClickListener onSelTimeClickListener;
    private ImageView imgClose;
    private RecyclerView rcv1,rcv2;

    private SelCateListAdapter listAdapter1;
    private SelCateListAdapter listAdapter2;
    private List<GoodsCateListResult.ListBean> orderCateBeanList=new ArrayList<>();
    /**
     * Zero in cate_id or cate_id_tow means no parent or no child has been chosen.
     */
    private int cate_id, cate_id_tow;
    private String cate_name, cate_name_tow;

    public SelSingleCateDialog(Context mContext, List<GoodsCateListResult.ListBean> orderCateBeanList,int id,int id_tow) {
        this.mContext = mContext;
        this.orderCateBeanList.clear();
        // The caller's list itself is stored, so the clear only empties the initial empty list it
        // replaces.
        this.orderCateBeanList=orderCateBeanList;
        this.cate_id=id;
        this.cate_id_tow=id_tow;
        initView();
    }

    public void initView() {
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false); // 点击外部不可dismiss
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_sel_single_cate);
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);


        tvSubmit = (TextView) window.findViewById(R.id.tvSubmit);
        imgClose = (ImageView) window.findViewById(R.id.imgClose);
        rcv1 = (RecyclerView) window.findViewById(R.id.rcv1);
        rcv2 = (RecyclerView) window.findViewById(R.id.rcv2);

        // 根据传入的分类id查找对应的名称
        if (cate_id!=0){
            for (int i=0;i<orderCateBeanList.size();i++){
                if (cate_id==orderCateBeanList.get(i).getId()){
                    cate_name=orderCateBeanList.get(i).getName();
                    if (cate_id_tow!=0&&orderCateBeanList.get(i).getChild()!=null){
                        for (int j=0;j<orderCateBeanList.get(i).getChild().size();j++){
                            if (cate_id_tow==orderCateBeanList.get(i).getChild().get(j).getId()){
                                cate_name_tow=orderCateBeanList.get(i).getChild().get(j).getName();
                                break;
                            }
                        }
                    }



                    break;
                }
            }
        }


        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rcv1.setLayoutManager(manager);
        listAdapter1 = new SelCateListAdapter(mContext);
        rcv1.setAdapter(listAdapter1);
        listAdapter1.setOnAddrActionListener(new SelCateListAdapter.OnAddrActionListener() {
            @Override
            public void onClickSelItem(int pos) {
                // Picking a parent selects it in the left list. The child is then reset to id 0
                // with an empty name, and the right list is reloaded with that parent's children.
                cate_id= listAdapter1.getDataBeanList().get(pos).getId();
                cate_name= listAdapter1.getDataBeanList().get(pos).getName();
                listAdapter1.setSelId(cate_id);
                listAdapter1.notifyDataSetChanged();

                cate_id_tow=0;cate_name_tow="";listAdapter2.setSelId(cate_id_tow);

                listAdapter2.updateListView( listAdapter1.getDataBeanList().get(pos).getChild(),false);
            }
        });


        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        rcv2.setLayoutManager(manager1);
        listAdapter2 = new SelCateListAdapter(mContext);
        rcv2.setAdapter(listAdapter2);
        listAdapter2.setOnAddrActionListener(new SelCateListAdapter.OnAddrActionListener() {
            @Override
            public void onClickSelItem(int pos) {
                cate_id_tow= listAdapter2.getDataBeanList().get(pos).getId();
                cate_name_tow= listAdapter2.getDataBeanList().get(pos).getName();
                // When no parent was chosen, the right list shows the first parent's children, so
                // that parent becomes the selection. This and the initial fill below need
                // orderCateBeanList to be non-empty. The left highlight is cleared so that only
                // the child is marked.
                if (cate_id==0){
                    cate_id=orderCateBeanList.get(0).getId();
                    cate_name=orderCateBeanList.get(0).getName();
                }
                listAdapter1.setSelId(0);
                listAdapter1.notifyDataSetChanged();
                listAdapter2.setSelId(cate_id_tow);
                listAdapter2.notifyDataSetChanged();
            }
        });


        listAdapter1.updateListView(orderCateBeanList,false);
        // The right list starts with the preselected parent's children, or the first parent's when
        // no id was given. An unmatched id leaves the right list unfilled.
        if (cate_id!=0){
            for (int i=0;i<orderCateBeanList.size();i++){
                if (cate_id==orderCateBeanList.get(i).getId()){
                    listAdapter2.updateListView(orderCateBeanList.get(i).getChild(),false);
                    break;
                }

            }
        }else {
            listAdapter2.updateListView(orderCateBeanList.get(0).getChild(),false);
        }

        // Only one column shows a highlight: the parent when no child is chosen, otherwise only
        // the child.
        if (cate_id_tow==0){
            listAdapter1.setSelId(cate_id);
            listAdapter2.setSelId(0);
        }else {
            listAdapter1.setSelId(0);
            listAdapter2.setSelId(cate_id_tow);
        }




        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();

            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a parent is required. A child-level choice is optional and is passed on as
                // 0 when absent.
                if (cate_id==0){
                    Toast.makeText(mContext,"请先选择下单分类", Toast.LENGTH_LONG).show();
                    return;
                }

                if (onSelTimeClickListener!=null){
                    onSelTimeClickListener.onConfirmClick(cate_id,cate_id_tow,cate_name,cate_name_tow);
                }
                hide();
            }
        });

    }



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
     * cate_id and cate_name describe the parent. tow_id and cate_name_tow describe the child, or
     * are 0 and null or empty.
     */
    public interface OnSelTimeClickListener {
        void onConfirmClick(int cate_id,int tow_id,String cate_name,String cate_name_tow);

    }

}
