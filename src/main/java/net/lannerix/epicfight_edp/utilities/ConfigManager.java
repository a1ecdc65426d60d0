/*
 * Stores one static flag, set through setWoMInstance and read through isValidWoMInstance, that
 * gates every mixin change; it starts false, so nothing changes until setWoMInstance(true) is
 * called.
 */
package net.lannerix.epicfight_edp.utilities;

public class ConfigManager {

    private static boolean isValidWoM;


    public static boolean isValidWoMInstance() {
        return isValidWoM;
    }


    public static void setWoMInstance(boolean isValid) {
        isValidWoM = isValid;
    }
}
