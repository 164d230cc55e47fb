/*
 * Queries a train timetable SOAP service for one train code and returns one TrainCode entry per
 * stop, holding station, arrival time, departure time and distance. The request is sent
 * synchronously, the reply is walked through the same two-level nesting as the other timetable
 * calls, and each record's text form is cut into four positional values. Each parsed station name
 * is then written to the Android log.
 */
package com.qualazo.gowhere.dao;

import android.util.Log;

import com.qualazo.gowhere.entity.TrainCode;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class httpGethuochebancibycodedate {
	public List<TrainCode> getDetailInfoByTrainCode(String trainCode) {
		List<TrainCode> list = new ArrayList<TrainCode>();
		String nameSpace = "http://WebXml.com.cn/";
		String methodName = "getDetailInfoByTrainCode";
		String endPoint = "http://webservice.webxml.com.cn/WebServices/TrainTimeWebService.asmx";
		String soapAction = "http://WebXml.com.cn/getDetailInfoByTrainCode";

		SoapObject request = new SoapObject(nameSpace, methodName);
		request.addProperty("TrainCode", trainCode);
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

		// Property 0 of the body is the result; each of its children is a group whose first child
		// holds the stop records.
		SoapObject detail = (SoapObject) newSoapObject.getProperty(0);
		System.out.print(detail);
		for (int i = 0; i < detail.getPropertyCount(); i++) {
			SoapObject detailgroup = (SoapObject) detail.getProperty(i);
			SoapObject detailrecords = (SoapObject) detailgroup
					.getProperty(0);
			for (int j = 0; j < detailrecords.getPropertyCount(); j++) {
				SoapObject detailrecord = (SoapObject) detailrecords
						.getProperty(j);
				TrainCode tr = new TrainCode();
				// Only the first four "k=v" pieces are read, by position; for a record rendered as
				// "x{a=S; b=T1; c=T2; d=K; }" the station is "S" and the distance is "K".
				String trains = detailrecord.toString();
				tr.setTrainStation(trains.split(";")[0].toString().split("=")[1].toString());
				tr.setArriveTime(trains.split(";")[1].toString().split("=")[1].toString());
				tr.setStartTime(trains.split(";")[2].toString().split("=")[1].toString());
				tr.setKm(trains.split(";")[3].toString().split("=")[1].toString());
				list.add(tr);
			}
		}
		// Runs after parsing, so it logs nothing when the list is empty.
		for(int i=0;i<list.size();i++){
			Log.i("1111111111111", list.get(i).getTrainStation());
		}
		return list;
	}
}
