/*
 * Reads the bundled Product.xml from the class path into a list of AgeGroupEntry objects, one per
 * ROW element, each taking the text of that row's first CODE and first NAME child.
 */
package com.dallalio.crypto;

import com.dallalio.request.AgeGroupEntry;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

/** Loads the code/name pairs of assets/Product.xml (ROW elements with CODE and NAME), as XmlParsers loads BusiType.xml. */
public class ProductLoader {
	public static ArrayList loadProducts() {
		ArrayList result = new ArrayList();
		try {
			InputStream in = ProductLoader.class.getClassLoader().getResourceAsStream("assets/Product.xml");
			NodeList rows = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("ROW");
			for (int i = 0; i < rows.getLength(); i++) {
				Element row = (Element) rows.item(i);
				AgeGroupEntry entry = new AgeGroupEntry();
				entry.setCode(row.getElementsByTagName("CODE").item(0).getTextContent());
				entry.setName(row.getElementsByTagName("NAME").item(0).getTextContent());
				result.add(entry);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any failure, such as an absent resource or a ROW without CODE or NAME, ends the loop;
		// the list still returns the rows added before it, or nothing.
		return result;
	}
}
