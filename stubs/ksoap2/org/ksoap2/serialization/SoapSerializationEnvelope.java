/*
 * Stand-in for ksoap2's SoapSerializationEnvelope (ksoap2 is not served by Maven Central): writes
 * bodyOut as a SOAP 1.1 request and reads a reply's Body into bodyIn.
 */
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope extends SoapEnvelope {
	public Object bodyOut;
	public Object bodyIn;
	/** .NET services want the parameters in the method's namespace. */
	public boolean dotNet;

	/** Only SOAP 1.1 (VER11) is spoken. */
	public SoapSerializationEnvelope(int version) {
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	/** The reply's first property, the method's result. */
	public Object getResponse() {
		// Always the first property: no properties throws IndexOutOfBoundsException and several
		// lose the rest, unlike ksoap2, which gives null or a Vector of them all.
		return ((SoapObject) bodyIn).getProperty(0);
	}

	/** The request: bodyOut in a SOAP 1.1 envelope. */
	public String toXml() {
		SoapObject request = (SoapObject) bodyOut;
		String tag = dotNet ? request.name : "n0:" + request.name;
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><")
				.append(tag).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"").append(request.namespace).append("\">");
		for (int i = 0; i < request.values.size(); i++) {
			String key = request.names.get(i);
			xml.append('<').append(key).append('>').append(escape(String.valueOf(request.values.get(i))))
					.append("</").append(key).append('>');
		}
		return xml.append("</").append(tag).append("></soap:Body></soap:Envelope>").toString();
	}

	/** Reads the reply's Body: its first element becomes bodyIn. */
	public void parse(InputStream in) throws IOException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element envelope = factory.newDocumentBuilder().parse(in).getDocumentElement();
			for (Element part : children(envelope)) {
				if (part.getLocalName().equals("Body")) {
					bodyIn = read(children(part).get(0));
				}
			}
		} catch (Exception e) {
			throw new IOException("unreadable SOAP reply", e);
		}
	}

	/** An element with child elements, or with no text, becomes a SoapObject; else its text. */
	private static Object read(Element element) {
		List<Element> children = children(element);
		String text = element.getTextContent();
		if (children.isEmpty() && text.length() > 0) {
			return text;
		}
		SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
		for (Element child : children) {
			object.addProperty(child.getLocalName(), read(child));
		}
		return object;
	}

	private static List<Element> children(Element element) {
		List<Element> children = new ArrayList<Element>();
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) {
				children.add((Element) node);
			}
		}
		return children;
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
