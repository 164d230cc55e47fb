/*
 * Queries a domestic flight timetable SOAP service for a start city, an arrival city and a date,
 * and turns each flight record in the reply into an Airlines entity. The call runs synchronously
 * on the calling thread. The reply is walked two levels deep, and each record's text form is cut
 * on ";" and "=" to fill nine fields by position.
 */
package com.qualazo.gowhere.dao;

import com.qualazo.gowhere.entity.Airlines;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class httpGetfeijihangbandate {
	/**
	 * Builds one Airlines entry per flight returned for the two cities and date; an empty list
	 * means the call failed or the reply held no flights.
	 */
	public List<Airlines> getfeijihangbanInfo(String startcity, String arrivecity, String startday){
		List<Airlines> list=new ArrayList<Airlines>();
		String nameSpace = "http://WebXml.com.cn/";
		String methodName = "getDomesticAirlinesTime";
		String endPoint = "http://webservice.webxml.com.cn/webservices/DomesticAirline.asmx";
		String soapAction = "http://WebXml.com.cn/getDomesticAirlinesTime";
		
		SoapObject request = new SoapObject(nameSpace, methodName);
		request.addProperty("startCity", startcity);
		request.addProperty("lastCity", arrivecity);
		request.addProperty("theDate", startday);
		// The service takes a user id; it is sent empty.
		request.addProperty("userId", "");

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);

		envelope.bodyOut = request;
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE transport = new HttpTransportSE(endPoint);
		try {
			// A failed call is only printed; it leaves bodyIn null, and a service fault leaves a
			// fault there, so either returns the empty list below.
			transport.call(soapAction, envelope);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (!(envelope.bodyIn instanceof SoapObject)) {
			return list;
		}
		SoapObject newSoapObject =(SoapObject)envelope.bodyIn;//定义新的soapObject来截断
		
		// The reply nests as body, then result, then groups; each group's first child holds the
		// flight records walked by the inner loop.
		SoapObject detail =(SoapObject) newSoapObject.getProperty(0);
		System.out.print(detail);
		for(int i=0;i<detail.getPropertyCount();i++){
			SoapObject detailfeijia =(SoapObject) detail.getProperty(i);
			SoapObject detailfeijiahangban =(SoapObject) detailfeijia.getProperty(0);
			for(int j=0;j<detailfeijiahangban.getPropertyCount();j++){
				SoapObject detailfeijihangban =(SoapObject) detailfeijiahangban.getProperty(j);
				Airlines airlines=new Airlines();
				// ksoap2 renders a SoapObject as "name{k1=v1; k2=v2; ...; }", so piece 0 after
				// splitting on ";" is "name{k1=v1", and splitting that on "=" gives v1 at index 1;
				// pieces 0 to 8 fill the fields in order, whatever the keys are called.
				String feiji=detailfeijihangban.toString();
				// A value containing ";" or "=" shifts or cuts the pieces, and a record with fewer
				// than nine pieces throws ArrayIndexOutOfBoundsException out of the method.
				airlines.setCompany(feiji.split(";")[0].toString().split("=")[1].toString());
				airlines.setAirlineCode(feiji.split(";")[1].toString().split("=")[1].toString());
				airlines.setStartDrome(feiji.split(";")[2].toString().split("=")[1].toString());
				airlines.setArriveDrome(feiji.split(";")[3].toString().split("=")[1].toString());
				airlines.setStartTime(feiji.split(";")[4].toString().split("=")[1].toString());
				airlines.setArriveTime(feiji.split(";")[5].toString().split("=")[1].toString());
				airlines.setMode(feiji.split(";")[6].toString().split("=")[1].toString());
				airlines.setAirlineStop(feiji.split(";")[7].toString().split("=")[1].toString());
				airlines.setWeek(feiji.split(";")[8].toString().split("=")[1].toString());
				list.add(airlines);
			}
		}
		return list;
	}
}
