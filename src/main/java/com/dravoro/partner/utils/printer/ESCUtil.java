package com.dravoro.partner.utils.printer;

/**
 * ESC/POS commands sent to the printer as raw bytes.
 */
public class ESCUtil {

    public static final byte ESC = 0x1B;

    /**
     * ESC a 1: centres what is printed after it.
     */
    public static byte[] alignCenter() {
        return new byte[]{ESC, 'a', 1};
    }

    /**
     * ESC E 1: bold on.
     */
    public static byte[] boldOn() {
        return new byte[]{ESC, 'E', 1};
    }

    /**
     * ESC E 0: bold off.
     */
    public static byte[] boldOff() {
        return new byte[]{ESC, 'E', 0};
    }
}
