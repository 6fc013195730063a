/*
 * Returns a fixed XML fragment: one code element whose text is Android.
 */
package com.dallalio.request;

public class AndroidClientInfo {

	public String toXml() {
		String xml = "";

		xml += "<code>Android</code>";

		return xml;
	}

}
