package app.printer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.BufferedInputStream;
import java.io.IOException;

/**
 * Message handler that runs in ReaderThread's Looper.
 * Continuously reads available bytes from the printer's Bluetooth
 * input stream and feeds them to the parsing subsystem.
 */
class ReadHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                // Message 1000 stops this looper, ending ReaderThread.
                Looper.myLooper().quit();
                break;
            case 10001:
                ReaderThread.running = true;
                // This loop keeps the looper busy, so other messages, including quit, wait until
                // running becomes false or the connection drops.
                while (ReaderThread.running) {
                    // The loop polls without sleeping while no bytes are available. The stream is read
                    // once per round, so a disconnect that clears it ends the loop through IOException.
                    BufferedInputStream in = PrinterConnection.inputStream;
                    if (!PrinterConnection.isConnected() || in == null) {
                        PrinterConnection.disconnect();
                        break;
                    }
                    try {
                        // available is read first so read does not block and the array is the
                        // right size; read may still fill fewer bytes.
                        int available = in.available();
                        if (available > 0) {
                            byte[] data = new byte[available];
                            in.read(data);
                            for (int i = 0; i < data.length; i++) {
                                // Each byte goes to the log and to both parsers, so one stream can
                                // carry both reply formats.
                                LogBuffer.appendByte(data[i]);
                                ReaderThread.parseFrameByte(data[i]);
                                ReaderThread.parseHeaderByte(data[i]);
                            }
                        }
                    } catch (IOException ex) {
                        PrinterConnection.disconnect();
                        break;
                    }
                }
                // Reading is cleared on every exit path, including disconnect.
                ReaderThread.reading = false;
                break;
            default:
        }
    }
}
