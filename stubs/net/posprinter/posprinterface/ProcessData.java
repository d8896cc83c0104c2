/*
 * Plain stand-in for the posprinter label-printer SDK (net.posprinter), a vendor SDK that Maven
 * Central does not serve. It lets the app run without the device: connecting records the address,
 * and the printer keeps the bytes it is sent.
 */
package net.posprinter.posprinterface;

import java.util.List;

/** Builds the commands of one print job when it is sent. */
public interface ProcessData {

    List<byte[]> processDataBeforeSend();
}
