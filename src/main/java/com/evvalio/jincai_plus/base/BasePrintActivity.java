/*
 * Prints product labels on a connected TSC-command label printer through the static
 * BaseApplication.myBinder, only while BaseApplication.ISCONNECT is true. Each call builds a QR
 * payload from qcode plus a random UUID, then gives WriteSendData a TaskCallback for the outcome
 * and a ProcessData that returns the command bytes. Commands run in order: label size and gap,
 * clear buffer, drawing, and print last. Two layouts exist: a 70x45 mm label whose QR holds a
 * source URL, and a 70x50 mm label whose QR holds the raw payload. With a null TaskPrintCallback,
 * the activity shows its own progress dialog and toasts; otherwise the callback receives the
 * result.
 */
package com.evvalio.jincai_plus.base;

import android.text.TextUtils;
import android.widget.Toast;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.http.Constant;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.TaskPrintCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.TaskCallback;
import net.posprinter.utils.DataForSendToPrinterTSC;

public class BasePrintActivity extends BaseActivity {

    /**
     * Prints the 70x45 mm layout. When callback is non-null, no progress dialog or toast is shown
     * and the caller handles OnSucceed and OnFailed. When the printer is not connected, only a
     * toast appears and callback is not called.
     */
    public void printContentNewCallBack(String shopName, String goodName, String num, String weight_order, String weight_lcation, String mark, String qcode, String barCode, String order_id, TaskPrintCallback callback) {
        // A UUID such as "1b4e28ba-2fa1-11d2-883f-0016d3cca427" becomes
        // "1b4e28ba/2fa1/11d2/883f/0016d3cca427". With qcode "A1", mQrCode is
        // "A1-1b4e28ba/2fa1/...".
        String UUID_55 = UUID.randomUUID().toString().replace("-", "/");
        String mQrCode = qcode + "-" + UUID_55;
        MyLog.i("二维码：" + mQrCode + "");
        if (BaseApplication.ISCONNECT) {
            if (callback==null){
                showProgressDialog();
            }
            // The QR content is the source URL for barCode and order_id with "&barcode=" plus
            // mQrCode appended, so each label scans to a distinct URL.
            String moren = Constant.getSouceUrl(barCode, order_id) + "&barcode=" + mQrCode;
            // WriteSendData takes two objects: the TaskCallback reports the send result, and the
            // ProcessData supplies the command list to transmit.
            BaseApplication.myBinder.WriteSendData(new TaskCallback() {
                @Override
                public void OnSucceed() {
                    if (callback!=null){
                        callback.OnSucceed();
                    }else {
                        hideProgressDialog();
                        Toast.makeText(getApplicationContext(), getString(R.string.send_success), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void OnFailed() {
                    if (callback!=null){
                        callback.OnFailed();
                    }else {
                        hideProgressDialog();
                        Toast.makeText(getApplicationContext(), getString(R.string.send_failed), Toast.LENGTH_SHORT).show();
                    }
                }
            }, new ProcessData() {
                @Override
                public List<byte[]> processDataBeforeSend() {
                    // Minute precision only; the 70x50 layout prints seconds.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String date = simpleDateFormat.format(new Date());
                    List<byte[]> list = new ArrayList<byte[]>();
                    // Sets a 70 mm by 45 mm label with a 2 mm gap. These must come before cls(),
                    // which clears the image buffer before anything is drawn.
                    list.add(DataForSendToPrinterTSC.sizeBymm(70, 45));
                    list.add(DataForSendToPrinterTSC.gapBymm(2, 0));
                    list.add(DataForSendToPrinterTSC.cls());
                    list.add(DataForSendToPrinterTSC.direction(0));
                    // Text arguments are x and y in dots, font, rotation and x/y magnification;
                    // 1,1 gives normal size for the date and the caption above the QR.
                    list.add(DataForSendToPrinterTSC.text(330, 330, "TSS24.BF2", 0, 1, 1, date));
                    list.add(DataForSendToPrinterTSC.text(410, 290, "TSS24.BF2", 0, 1, 1, "扫一扫"));
                    list.add(DataForSendToPrinterTSC.qrCode(370, 120, "M", 3, "A", 0, "M1", "S3", moren));
                    // The remark is wrapped at 10 characters per line over at most three lines.
                    // For example, 25 characters give the prefix plus 0–9 at y 280, 10–19 at y
                    // 310, and 20–24 at y 340. Anything past 20 characters stays on the third
                    // line, however long. An empty or null mark prints only the prefix.
                    if (!TextUtils.isEmpty(mark)) {
                        if (mark.length() <= 10) {
                            list.add(DataForSendToPrinterTSC.text(20, 280, "TSS24.BF2", 0, 1, 1, "备注：" + mark));
                        } else if (mark.length() <= 20) {
                            list.add(DataForSendToPrinterTSC.text(20, 280, "TSS24.BF2", 0, 1, 1, "备注：" + mark.substring(0, 10)));
                            list.add(DataForSendToPrinterTSC.text(20, 310, "TSS24.BF2", 0, 1, 1, mark.substring(10, mark.length())));
                        } else {
                            list.add(DataForSendToPrinterTSC.text(20, 280, "TSS24.BF2", 0, 1, 1, "备注：" + mark.substring(0, 10)));
                            list.add(DataForSendToPrinterTSC.text(20, 310, "TSS24.BF2", 0, 1, 1, mark.substring(10, 20)));
                            list.add(DataForSendToPrinterTSC.text(20, 340, "TSS24.BF2", 0, 1, 1, mark.substring(20, mark.length())));
                        }
                    } else {
                        list.add(DataForSendToPrinterTSC.text(20, 280, "TSS24.BF2", 0, 1, 1, "备注："));
                    }
                    // Quantity, weight and goods name are drawn at double size, stacked at y 220,
                    // 160 and 100.
                    list.add(DataForSendToPrinterTSC.text(10, 220, "TSS24.BF2", 0, 2, 2, num));
                    list.add(DataForSendToPrinterTSC.text(10, 160, "TSS24.BF2", 0, 2, 2, weight_order));
                    list.add(DataForSendToPrinterTSC.text(10, 100, "TSS24.BF2", 0, 2, 2, goodName));
                    list.add(DataForSendToPrinterTSC.direction(0));
                    // A 690-dot wide, 3-dot high bar at y 90 separates the shop name below it from
                    // the fields above.
                    list.add(DataForSendToPrinterTSC.bar(0, 90, 690, 3));
                    list.add(DataForSendToPrinterTSC.text(10, 30, "TSS24.BF2", 0, 2, 2, shopName));
                    // print(1) prints one copy of everything drawn so far, so it has to remain the
                    // last command in the list.
                    list.add(DataForSendToPrinterTSC.print(1));
                    return list;
                }
            });
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.connect_first), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Prints the 70x50 mm layout with a 1 mm gap. The QR encodes mQrCode itself rather than a URL,
     * the date includes seconds, and the remark is printed on one line at any length. Unlike
     * printContentNewCallBack, a disconnected printer reports OnFailed to a non-null callback.
     */
    public void printContentCallBack(String shopName, String goodName, String num, String weight_order, String weight_lcation, String mark, String qcode, TaskPrintCallback callback) {
        String UUID_55 = UUID.randomUUID().toString().replace("-", "/");
        String mQrCode = qcode + "-" + UUID_55;
        MyLog.i("二维码：" + mQrCode + "");
        if (BaseApplication.ISCONNECT) {
            if (callback==null){
                showProgressDialog();
            }
            BaseApplication.myBinder.WriteSendData(new TaskCallback() {
                @Override
                public void OnSucceed() {
                    if (callback!=null){
                        callback.OnSucceed();
                    }else {
                        hideProgressDialog();
                        Toast.makeText(getApplicationContext(), getString(R.string.send_success), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void OnFailed() {
                    if (callback!=null){
                        callback.OnFailed();
                    }else {
                        hideProgressDialog();
                        Toast.makeText(getApplicationContext(), getString(R.string.send_failed), Toast.LENGTH_SHORT).show();
                    }
                }
            }, new ProcessData() {
                @Override
                public List<byte[]> processDataBeforeSend() {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String date = simpleDateFormat.format(new Date());
                    List<byte[]> list = new ArrayList<byte[]>();
                    list.add(DataForSendToPrinterTSC.sizeBymm(70, 50));
                    list.add(DataForSendToPrinterTSC.gapBymm(1, 0));
                    list.add(DataForSendToPrinterTSC.cls());
                    list.add(DataForSendToPrinterTSC.direction(0));
                    // Uses QR cell width 4 instead of 3, which makes the code larger on the taller
                    // label.
                    list.add(DataForSendToPrinterTSC.qrCode(370, 150, "M", 4, "A", 0, "M1", "S3", mQrCode));
                    list.add(DataForSendToPrinterTSC.text(310, 330, "TSS24.BF2", 0, 1, 1, date));
                    if (!TextUtils.isEmpty(mark)) {
                        list.add(DataForSendToPrinterTSC.text(25, 290, "TSS24.BF2", 0, 1, 1, "备注：" + mark));
                    } else {
                        list.add(DataForSendToPrinterTSC.text(25, 290, "TSS24.BF2", 0, 1, 1, "备注："));
                    }
                    list.add(DataForSendToPrinterTSC.text(25, 230, "TSS24.BF2", 0, 2, 2, num));
                    list.add(DataForSendToPrinterTSC.text(25, 175, "TSS24.BF2", 0, 2, 2, weight_order));
                    list.add(DataForSendToPrinterTSC.text(25, 110, "TSS24.BF2", 0, 2, 2, goodName));
                    list.add(DataForSendToPrinterTSC.direction(0));
                    list.add(DataForSendToPrinterTSC.bar(25, 80, 500, 3));
                    list.add(DataForSendToPrinterTSC.text(25, 30, "TSS24.BF2", 0, 2, 2, shopName));
                    list.add(DataForSendToPrinterTSC.print(1));
                    return list;
                }
            });
        } else {
            // Reporting OnFailed here gives the caller a result even though no send was attempted.
            if (callback!=null){
                callback.OnFailed();
            }else {
                Toast.makeText(getApplicationContext(), getString(R.string.connect_first), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Passes a null callback, so the activity shows its own progress dialog and result toast.
     */
    public void printContent(String shopName, String goodName, String num, String weight_order, String weight_lcation, String mark, String qcode) {
        printContentCallBack(shopName, goodName, num, weight_order, weight_lcation, mark, qcode, null);
    }

    /**
     * Same 70x45 layout and URL QR as printContentNewCallBack, but it always uses the activity's
     * own dialog and toasts and takes no callback.
     */
    public void printContentNew(String shopName, String goodName, String num, String weight_order, String weight_lcation, String mark, String qcode, String barCode, String order_id) {
        String UUID_55 = UUID.randomUUID().toString().replace("-", "/");
        // Adds "-1" after the UUID, e.g. "A1-1b4e28ba/.../0016d3cca427-1", so these payloads
        // differ in form from those made by the callback variant.
        String mQrCode = qcode + "-" + UUID_55 + "-1";
        MyLog.i("二维码：" + mQrCode + "");
        if (BaseApplication.ISCONNECT) {
            showProgressDialog();
            String moren = Constant.getSouceUrl(barCode, order_id) + "&barcode=" + mQrCode;
            BaseApplication.myBinder.WriteSendData(new TaskCallback() {
                @Override
                public void OnSucceed() {
                    hideProgressDialog();
                    Toast.makeText(getApplicationContext(), getString(R.string.send_success), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void OnFailed() {
                    hideProgressDialog();
                    Toast.makeText(getApplicationContext(), getString(R.string.send_failed), Toast.LENGTH_SHORT).show();
                }
            }, new ProcessData() {
                @Override
                public List<byte[]> processDataBeforeSend() {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String date = simpleDateFormat.format(new Date());
                    List<byte[]> list = new ArrayList<byte[]>();
                    list.add(DataForSendToPrinterTSC.sizeBymm(70, 45));
                    list.add(DataForSendToPrinterTSC.gapBymm(2, 0));
                    list.add(DataForSendToPrinterTSC.cls());
                    list.add(DataForSendToPrinterTSC.direction(0));
                    list.add(DataForSendToPrinterTSC.text(330, 330, "TSS24.BF2", 0, 1, 1, date));
                    list.add(DataForSendToPrinterTSC.text(410, 290, "TSS24.BF2", 0, 1, 1, "扫一扫"));
                    list.add(DataForSendToPrinterTSC.qrCode(370, 120, "M", 3, "A", 0, "M1", "S3", moren));
                    if (!TextUtils.isEmpty(mark)) {
                        if (mark.length() <= 10) {
                            list.add(DataForSendToPrinterTSC.text(20, 280, "TSS24.BF2", 0, 1, 1, "备注：" + mark));
                        } else if (mark.length() <= 20) {
                            list.add(DataForSendToPrinterTSC.text(20, 280, "TSS24.BF2", 0, 1, 1, "备注：" + mark.substring(0, 10)));
                            list.add(DataForSendToPrinterTSC.text(20, 310, "TSS24.BF2", 0, 1, 1, mark.substring(10, mark.length())));
                        } else {
                            list.add(DataForSendToPrinterTSC.text(20, 280, "TSS24.BF2", 0, 1, 1, "备注：" + mark.substring(0, 10)));
                            list.add(DataForSendToPrinterTSC.text(20, 310, "TSS24.BF2", 0, 1, 1, mark.substring(10, 20)));
                            list.add(DataForSendToPrinterTSC.text(20, 340, "TSS24.BF2", 0, 1, 1, mark.substring(20, mark.length())));
                        }
                    } else {
                        list.add(DataForSendToPrinterTSC.text(20, 280, "TSS24.BF2", 0, 1, 1, "备注："));
                    }
                    list.add(DataForSendToPrinterTSC.text(10, 220, "TSS24.BF2", 0, 2, 2, num));
                    list.add(DataForSendToPrinterTSC.text(10, 160, "TSS24.BF2", 0, 2, 2, weight_order));
                    list.add(DataForSendToPrinterTSC.text(10, 100, "TSS24.BF2", 0, 2, 2, goodName));
                    list.add(DataForSendToPrinterTSC.direction(0));
                    list.add(DataForSendToPrinterTSC.bar(0, 90, 690, 3));
                    list.add(DataForSendToPrinterTSC.text(10, 30, "TSS24.BF2", 0, 2, 2, shopName));
                    list.add(DataForSendToPrinterTSC.print(1));
                    return list;
                }
            });
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.connect_first), Toast.LENGTH_SHORT).show();
        }
    }
}
