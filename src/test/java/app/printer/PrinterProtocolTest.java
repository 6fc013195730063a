/*
 * Robolectric tests of the printer link. Bytes fed one by one into the reader's frame and header
 * parsers must yield the expected command id, data length and reply. Writes must go out in
 * 2048-byte chunks, and a failed write must leave the connection marked disconnected.
 */
package app.printer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrinterProtocolTest {

	@Test
	public void framesAreParsedFromTheByteStream() {
		// The parsers keep their state in static fields, so each part resets what it relies on
		// first.
		FrameBuffer.length = 0;
		// noise, a frame with a wrong second byte, then a reply to command 32 with a 2-byte body
		for (byte b : new byte[] {9, 3, 5, 3, -2, 32, 0, 7, 0, 0, 0, 2, 0, 0, 0, 65, 66})
			ReaderThread.parseFrameByte(b);
		assertEquals(32, ReaderThread.commandId);
		assertEquals(7, ReaderThread.dataLength);
		assertEquals(0, FrameBuffer.length);
		ReaderThread.commandId = 0;

		ReplyBuffer.position = 0;
		for (byte b : new byte[] {31, 31, 1, 3, 0, 1, 2, 3, 4})
			ReaderThread.parseHeaderByte(b);
		assertArrayEquals(new byte[] {1, 2, 3}, WriterThread.readResponse());
	}

	@Test
	public void longWritesGoIn2048ByteChunks() {
		List<Integer> chunks = new ArrayList<>();
		PrinterConnection.connected = true;
		PrinterConnection.outputStream = new OutputStream() {
			@Override public void write(int b) { chunks.add(1); }
			@Override public void write(byte[] b, int off, int len) { chunks.add(len); }
		};
		WriterThread.writeBytes(new byte[5000]);
		// 5000 bytes split as 2048 + 2048 + 904, each chunk being one bulk write call.
		assertEquals(List.of(2048, 2048, 904), chunks);

		PrinterConnection.outputStream = new OutputStream() {
			// Only write(int) is overridden, and OutputStream's bulk write calls it, so any write
			// attempt throws.
			@Override public void write(int b) throws IOException { throw new IOException(); }
		};
		PrinterConnection.context = RuntimeEnvironment.getApplication();
		WriterThread.writeBytes(new byte[10]);
		assertFalse(PrinterConnection.isConnected());
	}
}
