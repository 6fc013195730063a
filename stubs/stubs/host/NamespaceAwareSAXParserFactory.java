package stubs.host;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

/**
 * Host fix for Robolectric, not app code: on a device Android's SAX parser fills localName; the
 * JDK's parser does so only when namespace-aware. Named by -Djavax.xml.parsers.SAXParserFactory so
 * that the app's SAXParserFactory.newInstance() calls behave as on a device.
 */
public class NamespaceAwareSAXParserFactory extends SAXParserFactory {
    private final SAXParserFactory inner = SAXParserFactory.newDefaultInstance();

    public NamespaceAwareSAXParserFactory() {
        inner.setNamespaceAware(true);
    }

    @Override
    public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
        // Parsers stay namespace-aware: setNamespaceAware here never reaches inner, unlike the JDK
        // factory.
        return inner.newSAXParser();
    }

    @Override
    public void setFeature(String name, boolean value)
            throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
        inner.setFeature(name, value);
    }

    @Override
    public boolean getFeature(String name)
            throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
        return inner.getFeature(name);
    }
}
