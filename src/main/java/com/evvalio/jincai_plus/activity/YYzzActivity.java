package com.evvalio.jincai_plus.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.luck.picture.lib.photoview.PhotoView;

/**
 * 营业执照: shows the company's business licence, zoomable.
 */
public class YYzzActivity extends BaseActivity {

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.iv_yyzz)
    PhotoView iv_yyzz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_yyzz);
        // Nothing is injected into this screen; the call is kept like every other screen's.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        tv_page_name.setText("营业执照");
        iv_yyzz.setImageResource(R.mipmap.img_yyzz);
    }
}
