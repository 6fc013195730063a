package app.printer;

/**
 * Contains raw request frames sent to the printer:
 * status queries and device identification.
 */
public class StatusCommands {

    /**
     * Frames start with 3, the same start byte parseFrameByte waits for in replies.
     */
    public static byte[] statusQueryA = {3, -1, 47, 0, 0, 0, 0, 0, 0, 0, -45, 0};
    public static byte[] statusQueryB = {3, -1, 46, 0, 0, 0, 0, 0, 0, 1, -45, 0};
    public static byte[] statusQueryC = {3, -1, 47, 0, -1, -1, -1, -1, 0, 0, -45, 0};
    /**
     * Byte 2 is command 32, the id sendProbe waits for in the reply.
     */
    public static byte[] deviceQuery = {3, -1, 32, 0, 0, 0, 0, 0, 8, 0, -44, 24, 68, 69, 86, 73, 67, 69, 63, 63};
}
