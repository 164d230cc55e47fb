/*
 * Queries a train timetable SOAP service for all trains between two stations and returns one
 * Trains entry per train found. The request is sent synchronously and a failed call yields an
 * empty list. The reply is walked through two levels of nesting, and each record's text form is
 * cut on ";" and "=" to fill nine fields by position.
 */
package com.qualazo.gowhere.dao;

import com.qualazo.gowhere.entity.Trains;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/*
 * 解析返回的数据
 */
public class httpGethuochebancidate {
	/**
	 * Returns an empty list when the call fails or the service replies with a fault; otherwise one
	 * entry per record.
	 */
	public List<Trains> gethuochebanciInfo(String startcity,String arrivecity) {
		List<Trains> list = new ArrayList<Trains>();
		String nameSpace = "http://WebXml.com.cn/";
		String methodName = "getStationAndTimeByStationName";
		String endPoint = "http://webservice.webxml.com.cn/WebServices/TrainTimeWebService.asmx";
		String soapAction = "http://WebXml.com.cn/getStationAndTimeByStationName";

		SoapObject request = new SoapObject(nameSpace, methodName);
		request.addProperty("StartStation", startcity);
		request.addProperty("ArriveStation", arrivecity);
		// The service takes a user id; it is sent empty.
		request.addProperty("UserID", "");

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
		SoapObject newSoapObject = (SoapObject) envelope.bodyIn;// 定义新的soapObject来截断

		// Property 0 of the body is the result; each child is a group whose first child lists the
		// train records.
		SoapObject detail = (SoapObject) newSoapObject.getProperty(0);
		System.out.print(detail);
		for (int i = 0; i < detail.getPropertyCount(); i++) {
			SoapObject detailgroup = (SoapObject) detail.getProperty(i);
			SoapObject detailrecords = (SoapObject) detailgroup
					.getProperty(0);
			for (int j = 0; j < detailrecords.getPropertyCount(); j++) {
				SoapObject detailrecord = (SoapObject) detailrecords
						.getProperty(j);
				Trains train = new Trains();
				// The nine pieces map by position only, from train code at piece 0 to the duration
				// value at piece 8; a record with fewer pieces throws
				// ArrayIndexOutOfBoundsException out of the method.
				String trains = detailrecord.toString();
				train.setTrainCode(trains.split(";")[0].toString().split("=")[1].toString());
				train.setFirstStation(trains.split(";")[1].toString().split("=")[1].toString());
				train.setLastStation(trains.split(";")[2].toString().split("=")[1].toString());
				train.setStartStation(trains.split(";")[3].toString().split("=")[1].toString());
				train.setStartTime(trains.split(";")[4].toString().split("=")[1].toString());
				train.setArriveStation(trains.split(";")[5].toString().split("=")[1].toString());
				train.setArriveTime(trains.split(";")[6].toString().split("=")[1].toString());
				train.setkM(trains.split(";")[7].toString().split("=")[1].toString());
				train.setUseDate(trains.split(";")[8].toString().split("=")[1].toString());
				list.add(train);
			}
		}
		return list;
	}
}
