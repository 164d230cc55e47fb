/*
 * Stand-in for ksoap2's HttpTransportSE (ksoap2 is not served by Maven Central): posts a SOAP 1.1
 * request through java.net.HttpURLConnection and parses the reply into the envelope.
 */
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class HttpTransportSE {
	private final String url;
	/** Set by the callers; this replacement keeps no dumps. */
	public boolean debug;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		connection.setRequestProperty("SOAPAction", soapAction);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(envelope.toXml().getBytes("UTF-8"));
		}
		if (connection.getResponseCode() != 200) {
			throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
		}
		try (InputStream in = connection.getInputStream()) {
			envelope.parse(in);
		}
	}
}
