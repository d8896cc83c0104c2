package com.evvalio.jincai_plus.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.dialog.TwoButtonNotTitleDialog;
import com.evvalio.jincai_plus.utils.StringUtils;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.Calendar;

/**
 * 关于我们
 */
public class AboutOusActivity extends BaseActivity {
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_jsz_version)
    TextView tv_jsz_version;

    @BindView(R.id.layout_kefu)
    RelativeLayout layout_kefu;
    @BindView(R.id.layout_xieyi)
    RelativeLayout layout_xieyi;
    @BindView(R.id.layout_yinsi)
    RelativeLayout layout_yinsi;

    @BindView(R.id.tv_year)
    TextView tv_year;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_about_ous);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        tv_page_name.setText("关于我们");
        tv_jsz_version.setText("当前版本号：" + StringUtils.getVersion());
        ((TextView) layout_kefu.findViewById(R.id.attribute)).setText("联系客服");
        ((TextView) layout_xieyi.findViewById(R.id.attribute)).setText("用户协议");
        ((TextView) layout_yinsi.findViewById(R.id.attribute)).setText("隐私政策");

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        tv_year.setText("CopyRight @ 示例科技 2011 - " + year);
    }

    @OnClick({R.id.rl_yyzz, R.id.layout_kefu, R.id.layout_xieyi, R.id.layout_yinsi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_yyzz:
                // No extras are passed, so the license screen opens with nothing but its own
                // defaults.
                UIUtils.intentActivity(YYzzActivity.class, null, this);
                break;
            case R.id.layout_kefu:
                TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(this);
                dialog.setTitle("确认拨打客服电话吗？");
                dialog.setContent("400-000-0000");
                // Both buttons hide the dialog, and dialing happens only on confirm.
                dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {

                        Uri uri = Uri.parse("tel:" + "400-000-0000");
                        // ACTION_DIAL opens the dialer with the number filled in and leaves the
                        // actual call to the user, so it needs no call permission.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, uri);
                        startActivity(callIntent);

                        dialog.hide();
                    }

                    @Override
                    public void OnCancelItemClick() {
                        dialog.hide();
                    }
                });
                break;
            case R.id.layout_xieyi:
                // The agreement page gets both a url and a display name, packed in a Bundle and
                // sent through UIUtils.
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", "http://static.app.example/xieyi/index.html");
                bundle1.putString("name", "用户协议");
                UIUtils.intentActivity(WebViewActivity.class, bundle1, this);
                break;
            case R.id.layout_yinsi:
                // Unlike the agreement row, this row builds the Intent directly and puts only the
                // url extra on it.
                Intent intent1 = new Intent(this, WebViewActivity.class);
                intent1.putExtra("url", "http://static.app.example/yinsi/yinsi.html");
                startActivity(intent1);
                break;
            default:
                break;
        }
    }
}
