package app.printer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message handler that runs in WriterThread's Looper: 10000 writes the queued bytes
 * (PrinterConnection.sendBytes), 1000 stops the looper, as ReadHandler does.
 */
class WriteHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        // What 1000 stops the writer thread; 10000 carries the bytes to write in obj.
        switch (msg.what) {
            case 1000:
                // quit() also drops any writes still queued behind this message.
                Looper.myLooper().quit();
                break;
            case 10000:
                WriterThread.writeBytes((byte[]) msg.obj);
                break;
        }
    }
}
