/*
 * Shows a full-screen dialog that cannot be cancelled and that picks a canteen first, then a
 * contact. Each step has its own tab and RecyclerView. Clicks on the two adapters store id1, or
 * id2 with name and phone, in this object. selIndex records which step is visible, and
 * setIndexView repaints the tabs and lists to match it. Submit moves from the canteen step to the
 * contact step once a canteen is chosen. On the contact step it reports both ids plus the
 * contact's name and phone, then closes. The constructor already shows the dialog, so a listener
 * can only be attached while it is on screen.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.SelOrderAddrListAdapter;
import com.evvalio.jincai_plus.adapter.SelOrderPhoneListAdapter;
import com.evvalio.jincai_plus.model.ComAddrListResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择下单食堂和联系人
 */
public class SelOrderAddressDialog {

    private Window window;
    private AlertDialog dlg;
    private Context mContext;
    private TextView tvTitle1,tvTitle2,tvSubmit;
    private RelativeLayout rl_parent;
    private OnSelTimeClickListener onSelTimeClickListener;
    private ImageView imgClose;
    private RecyclerView rcv1,rcv2;
    private LinearLayout ll1,ll2;
    private View view1,view2;
    /**
     * setIndexView treats any value other than 1 as the contact step.
     */
    private int selIndex=1;// 1 食堂 2 联系人

    private SelOrderAddrListAdapter listAdapter1;
    private SelOrderPhoneListAdapter listAdapter2;

    /**
     * The list fields are initialised before this body runs, even though they are declared further
     * down. The entries are copied into this dialog's own lists before initView hands them to the
     * adapters. A null argument makes addAll throw.
     */
    public SelOrderAddressDialog(Context mContext, List<ComAddrListResult.ComAddrModle> list1,List<ComAddrListResult.ComAddrModle> list2) {
        this.mContext = mContext;
        this.addrList.clear();
        this.phoneList.clear();
        this.addrList.addAll(list1);
        this.phoneList.addAll(list2);
        initView();
    }

    private List<ComAddrListResult.ComAddrModle> addrList=new ArrayList<>();
    private List<ComAddrListResult.ComAddrModle> phoneList=new ArrayList<>();

    public void initView() {
        // setContentView runs after show so the custom layout replaces the content AlertDialog
        // builds when it is first created. With cancelable false, back presses and outside taps do
        // not close it, so only imgClose or a confirm does.
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false); // 点击外部不可dismiss
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_sel_order_address);
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets this window work with the soft keyboard.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);


        ll1 = window.findViewById(R.id.ll1);
        ll2 = window.findViewById(R.id.ll2);
        tvTitle1 = (TextView) window.findViewById(R.id.tvTitle1);
        tvTitle2 = (TextView) window.findViewById(R.id.tvTitle2);
        view1 = (View) window.findViewById(R.id.view1);
        view2 = (View) window.findViewById(R.id.view2);
        tvSubmit = (TextView) window.findViewById(R.id.tvSubmit);
        rl_parent = (RelativeLayout) window.findViewById(R.id.rl_parent);
        imgClose = (ImageView) window.findViewById(R.id.imgClose);
        view1 = (View) window.findViewById(R.id.view1);
        view2 = (View) window.findViewById(R.id.view2);
        rcv1 = (RecyclerView) window.findViewById(R.id.rcv1);
        rcv2 = (RecyclerView) window.findViewById(R.id.rcv2);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rcv1.setLayoutManager(manager);
        listAdapter1 = new SelOrderAddrListAdapter(mContext);
        rcv1.setAdapter(listAdapter1);
        listAdapter1.setOnAddrActionListener(new SelOrderAddrListAdapter.OnAddrActionListener() {
            @Override
            public void onClickSelItem(int pos) {
                // The canteen's id becomes id1 and its name replaces the first tab's title.
                // setSelId then lets the adapter mark that row. An entry whose id is 0 is treated
                // as no choice by the checks below.
                id1= listAdapter1.getDataBeanList().get(pos).getId();
                tvTitle1.setText( listAdapter1.getDataBeanList().get(pos).getName());
                listAdapter1.setSelId(id1);
            }
        });


        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        rcv2.setLayoutManager(manager1);
        listAdapter2 = new SelOrderPhoneListAdapter(mContext);
        rcv2.setAdapter(listAdapter2);
        listAdapter2.setOnAddrActionListener(new SelOrderPhoneListAdapter.OnAddrActionListener() {
            @Override
            public void onClickSelItem(int pos) {
                // Only the contact's id, name and phone are kept. They are reported unchanged at
                // confirm.
                id2= listAdapter2.getDataBeanList().get(pos).getId();
                name= listAdapter2.getDataBeanList().get(pos).getContact_name();
                phone= listAdapter2.getDataBeanList().get(pos).getPhone();
                listAdapter2.setSelId(id2);
            }
        });


        // Neither list starts with a selection: id1 and id2 stay 0 until the user taps a row.
        listAdapter1.updateListView(addrList,false);
        listAdapter2.updateListView(phoneList,false);


        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going back to the canteen step keeps any contact already picked. Submit becomes
                // the "next" button again.
                selIndex=1;
                tvSubmit.setText("下一步");
                setIndexView();
            }
        });

        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The contact tab opens only after a canteen is chosen, the same gate that submit
                // uses.
                if (id1==0){
                    Toast.makeText(mContext,"请先选择食堂",Toast.LENGTH_LONG).show();
                    return;
                }

                tvSubmit.setText("确认修改");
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

        // The empty handler consumes taps on the root layout, so they do nothing.
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On step 1, submit behaves like tapping the contact tab. On step 2 it needs a
                // contact before it confirms.
                if (selIndex==1){
                    if (id1==0){
                        Toast.makeText(mContext,"请先选择食堂",Toast.LENGTH_LONG).show();
                        return;
                    }


                    tvSubmit.setText("确认修改");
                    selIndex=2;
                    setIndexView();
                }else {
                    if (id2==0){
                        Toast.makeText(mContext,"请选择联系人",Toast.LENGTH_LONG).show();
                        return;
                    }

                    // The dialog closes after confirm even when no listener is set. name and phone
                    // come from the picked contact.
                    if (onSelTimeClickListener!=null){
                        onSelTimeClickListener.onConfirmClick(id1,id2,name,phone);
                    }
                    hide();
                }

            }
        });

        // The dialog always opens on the canteen step.
        setIndexView();
    }

    /**
     * Zero in id1 or id2 means nothing has been picked yet. name and phone stay null until a
     * contact is tapped.
     */
    private int id1,id2;
    private String name,phone;

    /**
     * The active tab gets the main colour and its underline view, and only its list is shown. The
     * other list is GONE, so it takes no space.
     */
    private void setIndexView() {
        if (selIndex==1){
            tvTitle1.setTextColor(mContext.getResources().getColor(R.color.main_color));
            tvTitle2.setTextColor(mContext.getResources().getColor(R.color.color_262626));
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.INVISIBLE);
            rcv1.setVisibility(View.VISIBLE);
            rcv2.setVisibility(View.GONE);
        }else {
            tvTitle1.setTextColor(mContext.getResources().getColor(R.color.color_262626));
            tvTitle2.setTextColor(mContext.getResources().getColor(R.color.main_color));
            view1.setVisibility(View.INVISIBLE);
            view2.setVisibility(View.VISIBLE);
            rcv1.setVisibility(View.GONE);
            rcv2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * dismiss after hide and cancel is what finally closes the dialog. Calling this again only
     * repeats the same calls on the closed dialog.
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
     * addressId is the canteen id, addressId2 the contact entry's id, and name and phone come from
     * that contact.
     */
    public interface OnSelTimeClickListener {
        void onConfirmClick(int addressId,int addressId2,String name,String phone);

    }

}
