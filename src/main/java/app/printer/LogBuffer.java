package app.printer;

/**
 * Thread-safe circular buffer that keeps the raw bytes received
 * from the printer.
 */
public class LogBuffer {

    /**
     * The index, not the array, is guarded; a reader that does not take the lock may see a partly
     * written state.
     */
    private static final Object lock = new Object();
    private static byte[] buffer = new byte[4096];
    private static int writeIndex = 0;

    /** Appends a single byte to the circular buffer; wraps around when full */
    public static void appendByte(byte b) {
        synchronized (lock) {
            if (writeIndex < buffer.length) {
                buffer[writeIndex++] = b;
            } else {
                // When full, writing starts again from index 0 and overwrites the oldest bytes.
                writeIndex = 0;
                buffer[writeIndex++] = b;
            }
        }
    }
}
