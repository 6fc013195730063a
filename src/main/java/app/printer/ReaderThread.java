package app.printer;

import android.os.Handler;
import android.os.Looper;

/**
 * Background reader thread that continuously reads incoming data from
 * the printer's Bluetooth socket and parses replies into the ReplyBuffer.
 */
public class ReaderThread extends Thread {

    public static boolean running = false;
    public static boolean reading = false;
    public static Handler handler = null;

    /** Parses an incoming byte as part of a framed reply (start byte 3, 12-byte header) */
    static void parseFrameByte(byte b) {
        // Bytes are ignored until a start byte of 3 begins a frame.
        if (FrameBuffer.length == 0) {
            if (b == 3) {
                FrameBuffer.data[0] = b;
                FrameBuffer.length = 1;
            }
        } else {
            // At 420 bytes the frame is dropped and this byte is not stored; the 512-byte buffer
            // is never filled.
            if (FrameBuffer.length >= 420)
                FrameBuffer.length = 0;
            else
                FrameBuffer.data[FrameBuffer.length++] = b;
            // A frame whose second byte is not -2 is discarded as soon as that byte arrives.
            if (FrameBuffer.data[1] != -2)
                FrameBuffer.length = 0;
            if (FrameBuffer.length >= 12) {
                // Bytes 8 and 9 are signed here, so a length byte of 128 or more makes frameLen
                // smaller than intended.
                int frameLen = 12 + FrameBuffer.data[8] + FrameBuffer.data[9] * 256;
                if (FrameBuffer.length >= frameLen) {  // 12 bytes header
                    FrameBuffer.length = frameLen;
                    // Byte 2 is not masked, so a negative byte sign-extends and sets the upper
                    // bits of commandId.
                    commandId = FrameBuffer.data[2] | FrameBuffer.data[3] << 8;
                    dataLength = (FrameBuffer.data[4] & 0xFF) | ((FrameBuffer.data[5] & 0xFF) << 8) | ((FrameBuffer.data[6] & 0xFF) << 16) | ((FrameBuffer.data[7] & 0xFF) << 24);
                    // Only commandId and dataLength are kept; the frame body is overwritten by the
                    // next frame.
                    FrameBuffer.length = 0;
                }
            }
        }
    }

    static volatile int commandId = 0;
    static int dataLength = 0;

    /**
     * Set to 0x1F1F01 once all three header bytes 31, 31, 1 have matched.
     */
    static int expectedHeader = 0;
    static int payloadLength = 0;

    /** Parses an incoming byte as part of a header response (5-byte header + payload) */
    static void parseHeaderByte(byte b) {
        // A mismatch in the first three bytes restarts the search, and the mismatched byte is not
        // re-checked as a new start.
        switch (ReplyBuffer.position) {
            case 0:
                if (b == 31) {
                    ReplyBuffer.data[0] = b;
                    ReplyBuffer.position = 1;
                } else {
                    ReplyBuffer.position = 0;
                }
                break;
            case 1:
                if (b == 31) {
                    ReplyBuffer.data[1] = b;
                    ReplyBuffer.position = 2;  // 2 bytes header
                } else {
                    ReplyBuffer.position = 0;
                }
                break;
            case 2:
                if (b == 1) {
                    ReplyBuffer.data[2] = b;
                    ReplyBuffer.position = 3;  // 3 bytes header
                    expectedHeader = 2039553; // 0x1f1f01
                } else {
                    ReplyBuffer.position = 0;
                }
                break;
            case 3:
                ReplyBuffer.data[3] = b;
                ReplyBuffer.position = 4;  // length low byte
                break;
            case 4:
                ReplyBuffer.data[4] = b;
                ReplyBuffer.position = 5;  // length high byte
                // Payload length is little-endian, e.g. bytes 10 and 1 give 10 + 256 = 266.
                payloadLength = (ReplyBuffer.data[3] & 0xFF) + (ReplyBuffer.data[4] & 0xFF) * 256;
                if (payloadLength + 5 > ReplyBuffer.data.length)  // payload does not fit the buffer
                    ReplyBuffer.position = expectedHeader = payloadLength = 0;
                break;
            default:
                if (ReplyBuffer.position < 0) {
                    ReplyBuffer.position = expectedHeader = payloadLength = 0;
                } else {
                    // Once the payload is complete, later bytes are dropped until position is
                    // reset.
                    if (ReplyBuffer.position < payloadLength + 5)  // 5 bytes header
                        ReplyBuffer.data[ReplyBuffer.position++] = b;
                }
        }
    }

    /** Thread entry point: starts the looper with the read handler */
    @Override
    public void run() {
        // The handler binds to this thread's looper, so it must be created after prepare.
        Looper.prepare();
        handler = new ReadHandler();
        Looper.loop();
    }
}
