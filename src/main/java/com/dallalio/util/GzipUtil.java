/*
 * Decompresses gzip data, either from a byte array into a new array or from one stream into
 * another; the array form delegates to the stream form.
 */
package com.dallalio.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

public abstract class GzipUtil {

    /**
     * 解压Gzip
     * @param source : Gzip byte[]
     * @return
     * @throws IOException
     */
    public static byte[] gunzip( final byte[] source ) throws IOException{
        ByteArrayInputStream inputStream = new ByteArrayInputStream(source);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        // An empty or non-gzip array makes GZIPInputStream throw an IOException here.
        gunzipStream( inputStream, byteArrayOutputStream );
        byte[] result = byteArrayOutputStream.toByteArray();
        // Flush and close do nothing for byte-array streams; the result was already copied out.
        byteArrayOutputStream.flush();
        byteArrayOutputStream.close();
        inputStream.close();
        return result;
    }

	public static void gunzipStream( final InputStream in,
			OutputStream out) throws IOException {
		GZIPInputStream gin = new GZIPInputStream(in);
		byte[] b = new byte[1024];
		int len = 0;
		while ((len = gin.read(b, 0, 1024)) != -1)
			out.write(b, 0, len);
		// Closing the gzip stream also closes in, but out stays open for the caller.
		gin.close();
	}

}
