/*
 * Plain stand-in for the posprinter label-printer SDK (net.posprinter), a vendor SDK that Maven
 * Central does not serve. It lets the app run without the device: connecting records the address,
 * and the printer keeps the bytes it is sent.
 */
package net.posprinter.posprinterface;

public interface TaskCallback {

    void OnSucceed();

    void OnFailed();
}
