/*
 * Holds two public static fields that any code can read or overwrite.
 */
package com.example.android.hospitalityportal.Utils;

public class Utils {
    public static boolean gBlnDoNotDisturbOn = false;
    /**
     * Starts at zero; nothing here stops it going negative.
     */
    public static int intOnionSoupQty = 0;

}
