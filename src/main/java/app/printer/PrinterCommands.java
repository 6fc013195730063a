/*
 * Holds the printer's command byte sequences as shared public arrays, which callers pass to
 * PrinterConnection.sendBytes; that method queues a clone, so editing an array later does not
 * change a copy already queued. The fields are not final, so any code can modify an array in
 * place, and every later sender then gets the changed bytes. frameHeader holds the same three
 * bytes, 31, 31, 1, that ReaderThread.parseHeaderByte waits for before it reads a two-byte
 * little-endian payload length. Values above 127, such as 162 and 176, are cast to byte and stored
 * as negative numbers (162 becomes -94) with the same bit pattern on the wire. lineFeed is the
 * array PrinterConnection.feedLine sends.
 */
package app.printer;

/**
 * Contains all ESC/POS printer command byte sequences
 * used to communicate with the Bluetooth printer.
 */
public class PrinterCommands {

    // Printer control
    public static byte[] frameHeader = {31, 31, 1};
    /**
     * Java fills a new array with zeros, so this is a single 0 byte.
     */
    public static byte[] nullByte = new byte[1];
    public static byte[] initPrinter = {27, 64};
    public static byte[] pageMode = {27, 76};
    public static byte[] cancelPrint = {24};
    public static byte[] formFeed = {12};
    public static byte[] printAndReturn = {27, 12};
    public static byte[] standardMode = {27, 83};
    public static byte[] motionUnits = {29, 80, 0, 0};
    public static byte[] charset = {27, 82, 0};
    public static byte[] codePage = {27, 116, 0};

    // Line spacing
    public static byte[] lineFeed = {0xA};
    public static byte[] lineSpacing = {27, 51, 0};
    public static byte[] charSpacing = {27, 32, 0};

    // Status query
    public static byte[] realtimeStatus = {16, 20, 1, 0, 1};

    // Cut paper
    public static byte[] cutPaper = {29, 86, 0};
    public static byte[] cutPaperFeed = {29, 86, 66, 0};

    // Print area width and absolute position
    public static byte[] printWidth = {0x1d, 0x57, 0x76, 2};
    public static byte[] absolutePosition = {0x1b, 0x24, 0x00, 0x00};

    // Text attributes
    public static byte[] charSize = {0x1d, 0x21, 0};
    public static byte[] fontSelect = {0x1b, 0x4d, 0};
    public static byte[] boldOn = {27, 69, 0};
    public static byte[] underline = {27, 45, 0};
    public static byte[] upsideDown = {27, 123, 0};
    public static byte[] reverseColor = {29, 66, 0};
    public static byte[] rotate90 = {27, 86, 0};
    public static byte[] printBitImage = {29, 47, 0};
    public static byte[] printNvBitmap = {28, 112, 1, 0};
    public static byte[] hriPosition = {29, 72, 0};
    public static byte[] hriFont = {29, 102, 0};

    // Barcode
    public static byte[] barcodeHeight = {29, 104, (byte) 162};
    public static byte[] barcodeWidth = {29, 119, 3};
    public static byte[] barcodePrint = {0x1d, 0x6b, 0x41, 0x0c};

    // Framed configuration command
    public static byte[] statusConfig = {31, 31, 0, 8, 0, 1, 1, 1, 1, 1, 1, 1, 1};

    // Print area
    public static byte[] printArea = {27, 87, 0, 0, 0, 0, 72, 2, (byte) 176, 4};
    public static byte[] printDirection = {27, 84, 0};

    // Horizontal position
    public static byte[] horizontalPosition = {29, 36, 0, 0};
    public static byte[] relativePosition = {29, 92, 0, 0};

    // Chinese mode
    public static byte[] kanjiUnderline = {28, 45, 0};
}
