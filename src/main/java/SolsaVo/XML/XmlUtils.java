package SolsaVo.XML;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Reads the XML description of the files of a main folder.
 */
public class XmlUtils {

    public static int getSize(Document doc, String tag) {
        return doc.getElementsByTagName(tag).getLength();
    }

    public static Element getElement(Document doc, String tag, int i) {
        return (Element) doc.getElementsByTagName(tag).item(i);
    }

    /**
     * Value of the attribute name of e, as the CATEGORY of a FILE entry; "" when e has no such
     * attribute.
     */
    public static String getValue(Element e, String name) {
        return e.getAttribute(name);
    }
}
