/*
 * Looks up a mobile number through one SOAP 1.1 call with ksoap2: getRemoteInfo puts the number
 * into a request element named by the fixed method and namespace, posts it under the fixed SOAP
 * action, and returns the reply's result as text.
 */
package com.qualazo.gowhere.dao;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class httpGetdate {
	private static final String METHOD_NAME = "getMobileCodeInfo";
	private static final String NAMESPACE = "http://WebXml.com.cn/";
	private static String URL = "http://webservice.webxml.com.cn/WebServices/MobileCodeWS.asmx";
	private static String SOAP_ACTION = "http://WebXml.com.cn/getMobileCodeInfo";

	/**
	 * Returns the place and card type of a mobile number as the service words it; a failed call
	 * throws to the caller.
	 */
	public String getRemoteInfo(String phoneSec) throws Exception {
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		request.addProperty("mobileCode", phoneSec);
		request.addProperty("userID", "");
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.bodyOut = request;
		// With dotNet set, the envelope writes the parameters in the method's namespace as a
		// default namespace rather than under a prefix.
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE ht = new HttpTransportSE(URL);
		ht.debug = true;
		ht.call(SOAP_ACTION, envelope);
		// The result is property 0 of the reply's response element, so a response element with no
		// child throws here and reaches the caller like a failed call.
		return envelope.getResponse().toString();
	}
}
