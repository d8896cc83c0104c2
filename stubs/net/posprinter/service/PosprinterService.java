/*
 * Plain stand-in for the posprinter label-printer SDK (net.posprinter), a vendor SDK that Maven
 * Central does not serve. It lets the app run without the device: connecting records the address,
 * and the printer keeps the bytes it is sent.
 */
package net.posprinter.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.TaskCallback;

import java.util.ArrayList;
import java.util.List;

/** Binds to a PrinterBinder: the IMyBinder the app prints through. */
public class PosprinterService extends Service {

    private final PrinterBinder mBinder = new PrinterBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Connecting to a non-empty address succeeds and records it. Sending while connected succeeds
     * and keeps every command sent, in order; sending while not connected fails.
     */
    public static class PrinterBinder extends Binder implements IMyBinder {

        private String mAddress;
        private final List<byte[]> mSent = new ArrayList<>();

        @Override
        public void ConnectBtPort(String bluetoothAddress, TaskCallback callback) {
            if (TextUtils.isEmpty(bluetoothAddress)) {
                callback.OnFailed();
                return;
            }
            mAddress = bluetoothAddress;
            callback.OnSucceed();
        }

        @Override
        public void DisconnectCurrentPort(TaskCallback callback) {
            if (mAddress == null) {
                callback.OnFailed();
                return;
            }
            mAddress = null;
            callback.OnSucceed();
        }

        @Override
        public void WriteSendData(TaskCallback callback, ProcessData processData) {
            if (mAddress == null) {
                callback.OnFailed();
                return;
            }
            List<byte[]> data = processData.processDataBeforeSend();
            if (data != null) {
                mSent.addAll(data);
            }
            callback.OnSucceed();
        }

        /** Everything sent to the printer so far, one command per element. */
        public List<byte[]> getSentData() {
            return mSent;
        }
    }
}
