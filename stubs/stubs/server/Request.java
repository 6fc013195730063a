package stubs.server;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/** Stand-in for the S1 business server: one decrypted request "COMMAND &lt;?xml ...&gt;&lt;root&gt;&lt;head/&gt;&lt;body/&gt;&lt;/root&gt;". */
public class Request {
	private final BusinessServer server;
	private final String command;
	private final String xml;
	private final Element head;
	private final Element body;
	private String message = "";

	Request(BusinessServer server, String message) throws Exception {
		this.server = server;
		int sp = message.indexOf(' ');
		command = sp < 0 ? message.trim() : message.substring(0, sp);
		xml = sp < 0 ? "" : message.substring(sp + 1).trim();
		Element root = null;
		if (xml.length() > 0) {
			DocumentBuilderFactory f = DocumentBuilderFactory.newDefaultInstance();
			root = f.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
		}
		head = first(root, "head");
		body = first(root, "body");
	}

	private static Element first(Element in, String name) {
		if (in == null) {
			return null;
		}
		NodeList l = in.getElementsByTagName(name);
		return l.getLength() == 0 ? null : (Element) l.item(0);
	}

	public String command() {
		return command;
	}

	public BusinessServer server() {
		return server;
	}

	/** Text of the first head element of that name, or null. */
	public String head(String name) {
		Element e = first(head, name);
		return e == null ? null : e.getTextContent();
	}

	/** Text of the first element of that name anywhere in the body, or null. */
	public String body(String name) {
		Element e = first(body, name);
		return e == null ? null : e.getTextContent();
	}

	/** Texts of every element of that name in the body, in document order. */
	/** The user a body element names (name, user id or phone); "用户不存在" when there is none. */
	public Store.User user(String name) throws Fail {
		Store.User u = server.store().user(body(name));
		if (u == null) {
			throw new Fail("用户不存在");
		}
		return u;
	}

	public List<String> bodyAll(String name) {
		List<String> out = new ArrayList<String>();
		if (body != null) {
			NodeList l = body.getElementsByTagName(name);
			for (int i = 0; i < l.getLength(); i++) {
				out.add(l.item(i).getTextContent());
			}
		}
		return out;
	}

	/** Sets the errtext of a successful reply (default empty). */
	public void setMessage(String text) {
		message = text;
	}

	String message() {
		return message;
	}

	/** The raw XML text of the request (everything after the command word). */
	public String xml() {
		return xml;
	}

	/** The parsed &lt;body&gt; element (null when the request has none), for nested records. */
	public Element bodyElement() {
		return body;
	}

	/** Children elements of a node, for walking nested records. */
	public static List<Element> children(Node n) {
		List<Element> out = new ArrayList<Element>();
		if (n != null) {
			for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
				if (c instanceof Element) {
					out.add((Element) c);
				}
			}
		}
		return out;
	}
}
