/*
 * Plain stand-in for the posprinter label-printer SDK (net.posprinter), a vendor SDK that Maven
 * Central does not serve. It lets the app run without the device: connecting records the address,
 * and the printer keeps the bytes it is sent.
 */
package net.posprinter.utils;

import java.nio.charset.Charset;

/** Builds TSC label-printer commands, one command line per call (text in GBK, as the printer reads it). */
public class DataForSendToPrinterTSC {

    private static final Charset GBK = Charset.forName("GBK");

    private static byte[] cmd(String line) {
        return (line + "\r\n").getBytes(GBK);
    }

    /** Label size, e.g. "SIZE 70 mm,45 mm". */
    public static byte[] sizeBymm(int width, int height) {
        return cmd("SIZE " + width + " mm," + height + " mm");
    }

    /** Gap between labels and its offset, e.g. "GAP 2 mm,0 mm". */
    public static byte[] gapBymm(int gap, int offset) {
        return cmd("GAP " + gap + " mm," + offset + " mm");
    }

    /** Clears the image buffer. */
    public static byte[] cls() {
        return cmd("CLS");
    }

    public static byte[] direction(int direction) {
        return cmd("DIRECTION " + direction);
    }

    public static byte[] text(int x, int y, String font, int rotation, int xMultiplication, int yMultiplication, String content) {
        return cmd("TEXT " + x + "," + y + ",\"" + font + "\"," + rotation + "," + xMultiplication + ","
                + yMultiplication + ",\"" + content + "\"");
    }

    public static byte[] qrCode(int x, int y, String ecc, int cellWidth, String mode, int rotation, String model, String mask, String content) {
        return cmd("QRCODE " + x + "," + y + "," + ecc + "," + cellWidth + "," + mode + "," + rotation + ","
                + model + "," + mask + ",\"" + content + "\"");
    }

    /** A filled bar (line), e.g. "BAR 0,90,690,3". */
    public static byte[] bar(int x, int y, int width, int height) {
        return cmd("BAR " + x + "," + y + "," + width + "," + height);
    }

    /** Prints the buffer, copies times. */
    public static byte[] print(int copies) {
        return cmd("PRINT " + copies);
    }
}
