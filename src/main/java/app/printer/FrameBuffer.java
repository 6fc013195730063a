package app.printer;

/** Static buffer for raw incoming printer frame data */
class FrameBuffer {
    /**
     * Filled up to 420 bytes at most.
     */
    public static byte[] data = new byte[512];
    public static int length = 0;
}
