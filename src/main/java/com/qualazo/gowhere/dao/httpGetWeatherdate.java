/*
 * Calls a SOAP weather service for one city name and returns its raw reply object, and separately
 * maps weather icon file names such as "5.gif" to drawable resource ids. getWeather builds the
 * request, sends it synchronously over HTTP and returns null on any failure. parseIcon takes only
 * a string and does not depend on getWeather having run.
 */
package com.qualazo.gowhere.dao;

import com.qualazo.gowhere.R;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class httpGetWeatherdate {
	private static final String METHOD_NAME = "getWeatherbyCityName";
	private static final String NAMESPACE = "http://WebXml.com.cn/";
	private static String URL = "http://www.webxml.com.cn/webservices/weatherwebservice.asmx";
	private static String SOAP_ACTION = "http://WebXml.com.cn/getWeatherbyCityName";
	/**
	 * Holds the reply from the last successful getWeather call; a failed call returns null but
	 * leaves the earlier reply here.
	 */
	private SoapObject detail;

	public SoapObject getWeather(String cityName) {
		try {

			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			// The property name must match the service's parameter name exactly, or the service
			// will not see the city.
			request.addProperty("theCityName", cityName);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.bodyOut = request;
			// ksoap2's dotNet flag shapes the request the way .NET ASMX services expect to read
			// their parameters.
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			HttpTransportSE ht = new HttpTransportSE(URL);
			// With debug on, ksoap2 keeps the request and response text on the transport, which
			// helps when tracing a call.
			ht.debug = true;
			ht.call(SOAP_ACTION, envelope);
			// getResponse throws on a SOAP fault, and the cast throws if the reply is a plain
			// value; both land in the catch and yield null.
			detail = (SoapObject) envelope.getResponse();
			return detail;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
	 
	/**
	 * Returns -1 for null, R.drawable.a_N for "0.gif" to "31.gif", and 0 for anything else; for
	 * example "12.gif" gives a_12, while "32.gif" and "5.GIF" give 0 because equals is
	 * case-sensitive.
	 */
	public int parseIcon(String strIcon)
	{
		if(strIcon==null)
			return -1;
		// 0 stays as the result for unknown names, so callers can tell it apart from the -1
		// returned for null.
		int resID=0;
		if("0.gif".equals(strIcon))
			resID= R.drawable.a_0;
		else if("1.gif".equals(strIcon))
			resID= R.drawable.a_1;
		else if("2.gif".equals(strIcon))
			resID= R.drawable.a_2;
		else if("3.gif".equals(strIcon))
			resID= R.drawable.a_3;
		else if("4.gif".equals(strIcon))
			resID= R.drawable.a_4;
		else if("5.gif".equals(strIcon))
			resID= R.drawable.a_5;
		else if("6.gif".equals(strIcon))
			resID= R.drawable.a_6;
		else if("7.gif".equals(strIcon))
			resID= R.drawable.a_7;
		else if("8.gif".equals(strIcon))
			resID= R.drawable.a_8;
		else if("9.gif".equals(strIcon))
			resID= R.drawable.a_9;
		else if("10.gif".equals(strIcon))
			resID= R.drawable.a_10;
		else if("11.gif".equals(strIcon))
			resID= R.drawable.a_11;
		else if("12.gif".equals(strIcon))
			resID= R.drawable.a_12;
		else if("13.gif".equals(strIcon))
			resID= R.drawable.a_13;
		else if("14.gif".equals(strIcon))
			resID= R.drawable.a_14;
		else if("15.gif".equals(strIcon))
			resID= R.drawable.a_15;
		else if("16.gif".equals(strIcon))
			resID= R.drawable.a_16;
		else if("17.gif".equals(strIcon))
			resID= R.drawable.a_17;
		else if("18.gif".equals(strIcon))
			resID= R.drawable.a_18;
		else if("19.gif".equals(strIcon))
			resID= R.drawable.a_19;
		else if("20.gif".equals(strIcon))
			resID= R.drawable.a_20;
		else if("21.gif".equals(strIcon))
			resID= R.drawable.a_21;
		else if("22.gif".equals(strIcon))
			resID= R.drawable.a_22;
		else if("23.gif".equals(strIcon))
			resID= R.drawable.a_23;
		else if("24.gif".equals(strIcon))
			resID= R.drawable.a_24;
		else if("25.gif".equals(strIcon))
			resID= R.drawable.a_25;
		else if("26.gif".equals(strIcon))
			resID= R.drawable.a_26;
		else if("27.gif".equals(strIcon))
			resID= R.drawable.a_27;
		else if("28.gif".equals(strIcon))
			resID= R.drawable.a_28;
		else if("29.gif".equals(strIcon))
			resID= R.drawable.a_29;
		else if("30.gif".equals(strIcon))
			resID= R.drawable.a_30;
		else if("31.gif".equals(strIcon))
			resID= R.drawable.a_31;
		return resID;
	}
}
