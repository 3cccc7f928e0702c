package SolsaVo.XML;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * PLACEHOLDER (issue 8): reads the XML description of a main folder.
 */
public class XmlUtils {

    public static int getSize(Document doc, String tag) {
        return doc.getElementsByTagName(tag).getLength();
    }

    public static Element getElement(Document doc, String tag, int i) {
        return (Element) doc.getElementsByTagName(tag).item(i);
    }

    public static String getValue(Element e, String name) {
        return null;
    }
}
