/*
 * Plain stand-in for the printer SDK demo's setup screen (printdemo16.MainPrintActivity), which is
 * not in the first commit and not served anywhere. It lists the paired Bluetooth devices and
 * connects the chosen one as the app's label printer. The UI is built in code.
 */
package printdemo16;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.utils.SPUtils;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.TaskCallback;
import net.posprinter.service.PosprinterService;

import java.util.ArrayList;
import java.util.List;

/**
 * Tapping a paired device connects it through BaseApplication.myBinder (binding PosprinterService
 * first if nobody has), stores its address under "BtAdress" for the next start, and sets
 * BaseApplication.ISCONNECT.
 */
public class MainPrintActivity extends Activity {

    private TextView tvStatus;
    private final List<String> addresses = new ArrayList<>();
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            BaseApplication.myBinder = (IMyBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            BaseApplication.ISCONNECT = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("蓝牙打印机");
        title.setTextSize(18);
        root.addView(title);
        tvStatus = new TextView(this);
        tvStatus.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(tvStatus);
        ListView list = new ListView(this);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        String saved = SPUtils.getString(this, "BtAdress", "");
        showStatus(BaseApplication.ISCONNECT ? "已连接：" + saved : "未连接");

        List<String> labels = new ArrayList<>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            showStatus("本设备不支持蓝牙");
        } else {
            try {
                for (BluetoothDevice device : adapter.getBondedDevices()) {
                    addresses.add(device.getAddress());
                    labels.add(device.getName() + "\n" + device.getAddress());
                }
            } catch (SecurityException e) {
                showStatus("没有蓝牙权限");
            }
            if (addresses.isEmpty()) {
                labels.add("没有已配对的蓝牙设备");
            }
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < addresses.size()) {
                    connect(addresses.get(position));
                }
            }
        });

        if (BaseApplication.myBinder == null) {
            bound = bindService(new Intent(this, PosprinterService.class), connection, Context.BIND_AUTO_CREATE);
        }
    }

    private void showStatus(String text) {
        tvStatus.setText(text);
    }

    private void connect(final String address) {
        if (BaseApplication.myBinder == null) {
            Toast.makeText(this, "打印服务未就绪", Toast.LENGTH_SHORT).show();
            return;
        }
        BaseApplication.myBinder.ConnectBtPort(address, new TaskCallback() {
            @Override
            public void OnSucceed() {
                BaseApplication.ISCONNECT = true;
                SPUtils.putString(MainPrintActivity.this, "BtAdress", address);
                showStatus("已连接：" + address);
                Toast.makeText(getApplicationContext(), "蓝牙连接成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void OnFailed() {
                BaseApplication.ISCONNECT = false;
                showStatus("连接失败：" + address);
                Toast.makeText(getApplicationContext(), "蓝牙连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bound) {
            unbindService(connection);
        }
    }
}
