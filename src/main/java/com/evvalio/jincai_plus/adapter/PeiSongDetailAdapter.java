/*
 * Renders each delivery order assigned to the user as a BaseQuickAdapter row built from
 * item_distri_peisong_detail. convert fills the texts and nests a horizontal list of the order's
 * goods images. It also wires the taps: an image opens SeeImageActivity with every picture URL and
 * the tapped index, and the detail area opens OrderNewDetailActivity with the order id. The
 * tv_change and tv_peisong buttons are registered as child clicks, so whoever listens on this
 * adapter handles them. Their dimming and the check icon follow item.isSel().
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.OrderNewDetailActivity;
import com.evvalio.jincai_plus.activity.SeeImageActivity;
import com.evvalio.jincai_plus.model.HomeSendSunModle;
import com.evvalio.jincai_plus.model.PeiSongDetailResult;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.ArrayList;

public class PeiSongDetailAdapter extends BaseQuickAdapter<PeiSongDetailResult.ListBean, BaseViewHolder> {


    /**
     * The base constructor takes only the layout id, so the context is stored in the inherited
     * mContext. The nested image lists use it.
     */
    public PeiSongDetailAdapter(Context context) {
        super(R.layout.item_distri_peisong_detail);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PeiSongDetailResult.ListBean item) {
        helper.setText(R.id.tv_time, item.getAllot_time() + " 分配给您");
        helper.setText(R.id.tv_num, "订单编号：" + item.getOrder_no());

        helper.setText(R.id.tvNum1, "共" + item.getCategory_num() + "类");
        helper.setText(R.id.tvNum2, item.getOrder_num() + "件");

        // A new layout manager and image adapter are created on every bind. A recycled row
        // therefore never shows the image adapter of its previous item.
        RecyclerView rcv_img = helper.getView(R.id.rcv_img);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_img.setLayoutManager(layoutManager);

        HomeDistriImgAdapter imgAdapter = new HomeDistriImgAdapter(mContext);
        rcv_img.setAdapter(imgAdapter);

        imgAdapter.setNewData(item.getDetail());
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The URL list is built from the same item.getDetail() list given to imgAdapter,
                // so the tapped position indexes the matching picture.
                ArrayList<String> imageList = new ArrayList<>();
                for (HomeSendSunModle modle : item.getDetail()) {
                    imageList.add(modle.getGood_picture());
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("image_urls", imageList);
                bundle.putInt("position", position);
                UIUtils.intentActivity(SeeImageActivity.class, bundle);
            }
        });

        helper.setOnClickListener(R.id.ll_detail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", item.getId());
                UIUtils.intentActivity(OrderNewDetailActivity.class, bundle);
            }
        });

        TextView tv_change = helper.getView(R.id.tv_change);
        TextView tv_peisong = helper.getView(R.id.tv_peisong);
        // Selected orders show both buttons at 0.4 alpha. Unselected ones are reset to 1, because
        // the row may come back recycled from a selected item.
        if (item.isSel()) {
            tv_change.setAlpha(0.4f);
            tv_peisong.setAlpha(0.4f);
        } else {
            tv_change.setAlpha(1f);
            tv_peisong.setAlpha(1f);
        }

        ImageView img_check = helper.getView(R.id.img_check);
        img_check.setImageResource(item.isSel() ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);

        // Clicks on these two buttons go to the adapter's child-click listener, which is set
        // outside this class.
        helper.addOnClickListener(R.id.tv_change, R.id.tv_peisong);
    }

}
