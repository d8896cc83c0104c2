/*
 * Plain stand-in for the posprinter label-printer SDK (net.posprinter), a vendor SDK that Maven
 * Central does not serve. It lets the app run without the device: connecting records the address,
 * and the printer keeps the bytes it is sent.
 */
package net.posprinter.posprinterface;

/** The printer connection handed out by PosprinterService. */
public interface IMyBinder {

    void ConnectBtPort(String bluetoothAddress, TaskCallback callback);

    void DisconnectCurrentPort(TaskCallback callback);

    void WriteSendData(TaskCallback callback, ProcessData processData);
}
