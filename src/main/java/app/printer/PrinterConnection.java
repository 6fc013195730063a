package app.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Message;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Holds the Bluetooth connection to the printer: the active socket
 * and I/O streams, plus disconnect, logging and byte-stream utilities.
 */
public class PrinterConnection {
    public static Context context;
    /**
     * Volatile so the reader and writer threads see the reference that disconnect clears.
     */
    public static volatile BluetoothSocket socket;
    public static volatile BufferedInputStream inputStream;
    public static volatile OutputStream outputStream;
    /**
     * This object's monitor is not the one disconnect and logData hold; they lock on the class
     * object.
     */
    public static final Object lock = new Object();
    public static boolean paused = false;
    public static boolean connected = false;
    private static boolean busy = false;
    private static String pin = "0000";
    /**
     * Evaluated once at class load; on a device without Bluetooth this is null.
     */
    private static BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    public static String logPath = "";
    public static FileOutputStream logStream = null;

    /** Returns true if the printer is currently connected */
    public static boolean isConnected() {
        return connected;
    }

    /** Copies a source byte array into a destination array at the given offset */
    public static void copyBytes(byte[] src, int srcOffset, byte[] dest, int destOffset, int length) {
        // No bounds checks; an out-of-range offset or length throws ArrayIndexOutOfBoundsException
        // after earlier bytes are already copied.
        for (int i = 0; i < length; i++)
            dest[destOffset + i] = src[srcOffset + i];
    }

    /** Disconnects from the printer, closes streams and socket, and notifies via broadcast */
    public static synchronized void disconnect() {
        // The old flag is captured first so the broadcast fires only on a
        // connected-to-disconnected change; repeated calls stay silent.
        boolean wasConnected = connected;
        // Cleared before closing so polling loops in other threads stop using the streams.
        connected = false;
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        inputStream = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        socket = null;
        // The output stream is not closed separately; closing the socket ends it.
        outputStream = null;
        if (wasConnected)
            context.sendBroadcast(new Intent("ACTION_DISCONNECTED"));
    }

    /** Sends a line feed (newline) command to the printer */
    public static void feedLine() {
        sendBytes(PrinterCommands.lineFeed);
    }

    /** Queues a copy of the given byte array for asynchronous writing to the printer */
    public static void sendBytes(byte[] bytes) {
        // The handler is null until WriterThread has started its looper; calling earlier throws
        // NullPointerException.
        Message msg = WriterThread.handler.obtainMessage();
        msg.what = 10000;
        // Cloned so the caller can reuse its array before the writer thread handles the message.
        msg.obj = bytes.clone();
        WriterThread.handler.sendMessage(msg);
    }

    /** Logs raw data bytes to the log file as hex dump, prefixed by direction, length and timestamp */
    static synchronized void logData(byte[] data, int direction) {
        // Logging needs both a non-empty path and an open stream; closeLog clears the path, which
        // turns logging off.
        if (!logPath.equals("") && logStream != null) {
            String time = new SimpleDateFormat("yyyy MM dd  HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis()));
            // Direction 0 marks received data, 1 marks sent data; other values log nothing.
            switch (direction) {
                case 0:
                    try {
                        String logText = "\nRead " + data.length + " Bytes " + time;
                        logStream.write(logText.getBytes());
                        logStream.write(toHexDump(data).getBytes());
                        logStream.write("\n".getBytes());
                        return;
                    } catch (IOException ex) {
                        break;
                    }
                case 1:
                    try {
                        String logText = "\nSend " + data.length + " Bytes " + time;
                        logStream.write(logText.getBytes());
                        logStream.write(toHexDump(data).getBytes());
                        logStream.write("\n".getBytes());
                        return;
                    } catch (IOException ex) {
                        break;
                    }
                default:
                    return;
            }
            // A failed write ends logging
            closeLog();
        }
    }

    /**
     * Each table maps a 0 or 1 pixel value to that bit's weight in the packed byte; bit 0 needs no
     * table because the value is added directly.
     */
    private static final int[] bit7Table = new int[]{0, 128};
    private static final int[] bit6Table = new int[]{0, 64};
    private static final int[] bit5Table = new int[]{0, 32};
    private static final int[] bit4Table = new int[]{0, 16};
    private static final int[] bit3Table = new int[]{0, 8};
    private static final int[] bit2Table = new int[]{0, 4};
    private static final int[] bit1Table = new int[]{0, 2};

    /** Scales a bitmap to the specified width and height */
    static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        int oldWidth = bitmap.getWidth();
        int oldHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Scale factors are target over source, e.g. 384 / 192 gives 2.0; a zero-size source
        // divides by zero and gives an infinite factor.
        float scaleX = (float) width / oldWidth;
        float scaleY = (float) height / oldHeight;
        matrix.postScale(scaleX, scaleY);
        return Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight, matrix, true);
    }

    /** Thresholds a bitmap into one byte per pixel: 1 if any color channel is below the threshold, else 0 */
    static byte[] bitmapToMonoBits(Bitmap bitmap, int threshold) {
        if (threshold < 0 || threshold > 255) {
            // Out-of-range thresholds fall back to 0x60 (96).
            threshold = 0x60;
        }
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        byte[] bits = new byte[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            int blue = pixels[i] & 0xFF;
            int green = (pixels[i] & 0xFF00) >> 8;
            int red = (pixels[i] & 0xFF0000) >> 16;
            // A pixel is black if any single channel is dark, so saturated colours such as pure
            // red print as black; alpha is ignored.
            if (blue < threshold || green < threshold || red < threshold) {
                bits[i] = 1;
            } else
                bits[i] = 0;
        }
        return bits;
    }

    /** Builds a binary raster image from monochrome bit data using the specified print mode */
    static byte[] buildRasterImage(byte[] bits, int width, int mode) {
        // Assumes width is a multiple of 8 and bits.length is a multiple of width; e.g. 384 x 100
        // gives 38400 bits, 4800 data bytes.
        int height = bits.length / width;
        // The 8 header bytes are followed by one byte per 8 pixels, most significant bit on the
        // left.
        byte[] image = new byte[8 + bits.length / 8];
        image[0] = 29;  // GS
        image[1] = 118; // v
        image[2] = 48;
        image[3] = (byte) (mode & 1);  // m (bit 0: mode)
        // Width is sent in bytes, not pixels: 384 pixels gives 48, so xL is 48 and xH is 0.
        image[4] = (byte) (width / 8 % 256);   // xL
        image[5] = (byte) (width / 8 / 256);   // xH
        image[6] = (byte) (height % 256);      // yL
        image[7] = (byte) (height / 256);      // yH
        for (int i = 8, j = 0; i < image.length; i++, j += 8) {
            // Every bits entry must be exactly 0 or 1; any other value indexes past a two-entry
            // table or corrupts bit 0.
            image[i] = (byte) (bit7Table[bits[j]] + bit6Table[bits[j + 1]] +
                    bit5Table[bits[j + 2]] + bit4Table[bits[j + 3]] +
                    bit3Table[bits[j + 4]] + bit2Table[bits[j + 5]] +
                    bit1Table[bits[j + 6]] + bits[j + 7]);
        }
        return image;
    }

    /** Concatenates an array of byte arrays into a single byte array */
    static byte[] concatBytes(byte[][] parts) {
        int size = 0;
        // A null entry in parts throws NullPointerException.
        for (int i = 0; i < parts.length; i++)
            size += parts[i].length;
        byte[] result = new byte[size];
        int offset = 0;
        for (int i = 0; i < parts.length; i++) {
            for (int j = 0; j < parts[i].length; j++)
                result[offset++] = parts[i][j];
        }
        return result;
    }

    /** Converts a byte array to a hex dump string for logging */
    private static String toHexDump(byte[] data) {
        String str = "";
        if (data != null) {
            StringBuilder builder = new StringBuilder();
            builder.append('\n');
            for (int i = 0; i < data.length; i++) {
                // Masking with 0xFF gives 0 to 255 rather than a sign-extended negative, e.g. -1
                // becomes "ff".
                String hex = Integer.toHexString(data[i] & 0xFF);
                if (hex.length() == 1)
                    builder.append('0');
                builder.append(hex).append(' ');
            }
            str = builder.toString();
        }
        return str;
    }

    /** Closes the current log stream and clears the log path */
    public static void closeLog() {
        if (logStream != null)
            try {
                logStream.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        // The stream reference is kept after closing; the empty path alone keeps logData from
        // writing to it again.
        logPath = "";
    }
}
