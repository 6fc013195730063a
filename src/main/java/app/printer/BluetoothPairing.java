package app.printer;

import android.bluetooth.BluetoothDevice;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Provides reflection helpers for managing Bluetooth bonding state:
 * cancelling in-progress bonding and setting a PIN on a device.
 */
public class BluetoothPairing {

    /** Cancels an in-progress bonding process for the given device */
    public static boolean cancelBonding(Class c,
                                        BluetoothDevice d)
            throws
            IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException {
        // The method is looked up on the passed class, not on the device, so c must declare or
        // inherit a public no-argument cancelBondProcess.
        Method m = c.getMethod("cancelBondProcess");
        Object result = m.invoke(d);
        // Unboxing throws NullPointerException if the invoked method returns null, and
        // ClassCastException if it returns a non-Boolean.
        return (Boolean) result;
    }

    /** Sets the PIN code on a Bluetooth device object; any failure is ignored */
    public static boolean setPairingPin(Class cls,
                                        BluetoothDevice device,
                                        String pin) {
        try {
            // getDeclaredMethod finds only methods declared directly on cls, not inherited ones.
            Method setPin = cls.getDeclaredMethod("setPin", new Class[]{byte[].class});
            try {
                // getBytes uses the platform default charset.
                setPin.invoke(device, new Object[]{pin.getBytes()});
            } catch (SecurityException se) {

            } catch (IllegalArgumentException iae) {

            }
        } catch (Exception e) {
        }
        // Returns true even when the lookup or invoke failed, so the result never signals success.
        return true;
    }
}
