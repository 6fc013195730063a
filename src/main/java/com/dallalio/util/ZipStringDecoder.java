/*
 * Decodes Base64 text, gunzips it and reads the bytes as UTF-16LE; any failure yields an empty
 * string.
 */
package com.dallalio.util;

public class ZipStringDecoder {

	public static String decode(String pageString) {
		String decoded = "";
		try {
				byte[] zipped = Base64Decoder.decode(pageString);
				byte[] unzipped = GzipUtil.gunzip(zipped);
				// UTF-16LE uses two bytes per character, low byte first, so 0x41 0x00 becomes A.
				decoded = new String(unzipped, "UTF-16LE");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return decoded;
	}
}
