package app.printer;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Random;

/**
 * Background writer thread that processes outgoing printer commands
 * from its message queue. Runs in its own Looper.
 */
public class WriterThread extends Thread {

    public static Handler handler = null;

    @Override
    public void run() {
        Looper.prepare();
        // Until this runs, the handler is null and PrinterConnection.sendBytes would fail.
        handler = new WriteHandler();
        Looper.loop();
    }

    /** Sends a probe/status query up to `retries` times, returns true if a response was received */
    public static boolean retryProbe(int retries) {
        boolean probeSent = false;
        for (int i = 0; i < retries; i++) {
            if (sendProbe()) {
                probeSent = true;
                break;
            }
        }
        return probeSent;
    }

    /** Compares two byte arrays element by element; two nulls count as equal */
    static boolean arraysEqual(byte[] left, byte[] right) {
        boolean result = false;
        if (left == null && right == null) {
            result = true;
        } else if (left != null && right != null) {
            if (left.length == right.length) {
                for (int i = 0; i < left.length; i++)
                    if (left[i] != right[i])
                        return result;
                result = true;
            }
        }
        return result;
    }

    /** Reads a response from the printer with a 500ms timeout, returns a zeroed 8-byte array on timeout */
    static byte[] readResponse() {
        byte[] response;
        long startTime = System.currentTimeMillis();
        do {
            // Busy-waits; on timeout it returns eight zero bytes, which the caller cannot tell
            // apart from a real eight-zero reply.
            if (System.currentTimeMillis() - startTime > 500) {
                response = new byte[8];
                return response;
            }
        } while (ReplyBuffer.position == 0 || ReplyBuffer.position != ReaderThread.payloadLength + 5);
        response = new byte[ReaderThread.payloadLength];
        for (int i = 0; i < response.length; i++)
            response[i] = ReplyBuffer.data[5 + i];

        return response;
    }

    /** Sends a device query command and waits up to 500ms for response */
    static boolean sendProbe() {
        boolean result = false;
        try {
            if (PrinterConnection.isConnected() && PrinterConnection.outputStream != null) {
                PrinterConnection.outputStream.write(StatusCommands.deviceQuery);
                long startTime = System.currentTimeMillis();
                do {
                    if (System.currentTimeMillis() - startTime > 500)
                        return result;
                } while (ReaderThread.commandId != 32);  // device query cmd.
                // Reset so a stale reply cannot satisfy the next probe.
                ReaderThread.commandId = 0;
                ReaderThread.dataLength = 0;
                result = true;
            }
        } catch (IOException e) {
            PrinterConnection.disconnect();
        }

        return result;
    }

    /**
     * Probes the printer for up to `count` rounds, writing a zeroed block of
     * `padLength` bytes between probes; returns true as soon as a probe succeeds.
     */
    static boolean probeWithPadding(int ignored, int count, int padLength) {
        boolean succeeded = true;
        for (int i = 0; i < count; i++) {
            if (retryProbe(3)) {
                return succeeded;
            }
            // A zero-filled block, longer ones chunked by writeBytes.
            writeBytes(new byte[padLength]);
            if (retryProbe(3)) {
                return succeeded;
            }
        }
        succeeded = false;
        return succeeded;
    }

    /** Writes a byte array to the printer, splitting into chunks with 200ms delay if > 2048 bytes */
    static void writeBytes(byte[] data) {
        // Logged before the connection check, so data that is never sent is still logged.
        PrinterConnection.logData(data, 1);
        try {
            if (PrinterConnection.isConnected() && PrinterConnection.outputStream != null && data != null) {
                // Larger writes go in 2048-byte chunks with a busy-wait of just over 200 ms after
                // each; e.g. 5000 bytes go as 2048, 2048, 904.
                if (data.length > 2048) {
                    int bytesRemaining = data.length;
                    int offset = 0;
                    do {
                        long lastTime = System.currentTimeMillis();
                        if (PrinterConnection.isConnected() && PrinterConnection.outputStream != null)
                            PrinterConnection.outputStream.write(data, offset, 2048);
                        else
                            throw new IOException();
                        bytesRemaining -= 2048;
                        offset += 2048;
                        while (System.currentTimeMillis() - lastTime <= 200)
                            ;
                    } while (bytesRemaining > 2048);
                    if (PrinterConnection.isConnected() && PrinterConnection.outputStream != null) {
                        PrinterConnection.outputStream.write(data, offset, bytesRemaining);
                    }
                } else {
                    PrinterConnection.outputStream.write(data);
                }
            }
        } catch (IOException ex) {
            // Any write failure, including a dropped connection mid-chunk, tears down the whole
            // connection.
            PrinterConnection.disconnect();
        }
    }

    /** Generates a byte array of given size filled with random values */
    private static byte[] randomBytes(int size) {
        byte[] result = new byte[size];
        // Seeded from the clock, so two calls in the same millisecond give the same bytes.
        Random rng = new Random(System.currentTimeMillis());
        for (int i = 0; i < size; i++)
            result[i] = (byte) rng.nextInt(256);

        return result;
    }

    /** Flips all bits in the byte array */
    static void invertBytes(byte[] data) {
        for (int i = 0; i < data.length; i++)
            data[i] = (byte) (~data[i] & 0xFF);
    }
}
