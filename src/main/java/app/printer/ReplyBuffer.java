package app.printer;

/** Static buffer for parsed printer response data */
class ReplyBuffer {
    /**
     * Holds the 5-byte header plus a payload of up to 507 bytes.
     */
    public static byte[] data = new byte[512];
    public static int position = 0;
}
