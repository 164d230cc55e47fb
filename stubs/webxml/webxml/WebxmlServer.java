/*
 * Stand-in for the webxml.com.cn SOAP web services that the app calls, which can't be reached
 * here: weather (getWeatherbyCityName), mobile-number location (getMobileCodeInfo), domestic
 * flights (getDomesticAirlinesTime) and the train timetable (getStationAndTimeByStationName,
 * getDetailInfoByTrainCode). It answers on any host and path, chosen by the method element of the
 * request body, and computes every reply from the request and webxml.txt beside it. The app's
 * URLs stay as they are: the JVM's http.proxyHost/http.proxyPort point them at this server.
 */
package webxml;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Loads the pipe-separated, non-comment lines of webxml.txt once at construction, then answers
 * each request on a loopback HttpServer by parsing the SOAP body, dispatching on the first element
 * inside Body and wrapping the result in a SOAP envelope. Any exception raised while building the
 * reply, including an unknown method name, becomes a soap:Client fault sent with status 500.
 * Flight, train and stop lookups scan those records and return .NET DataSet XML; when such a
 * lookup fails, the reply holds one row whose every field carries the message.
 */
public class WebxmlServer {
	private static final String[] FLIGHT_FIELDS = { "Company", "AirlineCode", "StartDrome", "ArriveDrome", "StartTime",
			"ArriveTime", "Mode", "AirlineStop", "Week" };
	private static final String[] TRAIN_FIELDS = { "TrainCode", "FirstStation", "LastStation", "StartStation",
			"StartTime", "ArriveStation", "ArriveTime", "KM", "UseDate" };
	private static final String[] STOP_FIELDS = { "TrainStation", "ArriveTime", "StartTime", "KM" };
	private static final String NO_TRAIN = "数据没有被发现";

	private final List<String[]> records = new ArrayList<String[]>();
	private final HttpServer server;

	/** Port 0 takes a free port; start() tells which. */
	public WebxmlServer(int port) throws IOException {
		try (BufferedReader data = new BufferedReader(new InputStreamReader(
				WebxmlServer.class.getResourceAsStream("webxml.txt"), StandardCharsets.UTF_8))) {
			for (String line; (line = data.readLine()) != null;) {
				if (!line.isEmpty() && !line.startsWith("#")) {
					records.add(line.split("\\|"));
				}
			}
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
	}

	public int start() {
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		String reply;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element envelope = factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement();
			Element method = null;
			for (Element part : children(envelope)) {
				if (part.getLocalName().equals("Body")) {
					method = children(part).get(0);
				}
			}
			Map<String, String> params = new HashMap<String, String>();
			for (Element param : children(method)) {
				params.put(param.getLocalName(), param.getTextContent().trim());
			}
			String name = method.getLocalName();
			reply = "<" + name + "Response xmlns=\"http://WebXml.com.cn/\"><" + name + "Result>" + answer(name, params)
					+ "</" + name + "Result></" + name + "Response>";
		} catch (Exception e) {
			status = 500;
			reply = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + escape(String.valueOf(e))
					+ "</faultstring></soap:Fault>";
		}
		byte[] body = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope"
				+ " xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>" + reply
				+ "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private String answer(String method, Map<String, String> params) {
		switch (method) {
		case "getWeatherbyCityName":
			return weather(params.get("theCityName"));
		case "getMobileCodeInfo":
			return mobile(params.get("mobileCode"));
		case "getDomesticAirlinesTime":
			return flights(params.get("startCity"), params.get("lastCity"), params.get("theDate"));
		case "getStationAndTimeByStationName":
			return trains(params.get("StartStation"), params.get("ArriveStation"));
		case "getDetailInfoByTrainCode":
			return stops(params.get("TrainCode"));
		default:
			throw new IllegalArgumentException("unknown method " + method);
		}
	}

	/** 0 province, 1 city, 2 code, 3 picture, 4 update time, 5-11 today, 12-16 tomorrow, 17-21 the day after. */
	private String weather(String city) {
		List<String> strings = new ArrayList<String>();
		String[] data = find("weather", city);
		if (data == null) {
			strings.addAll(Collections.nCopies(6, "查询结果为空"));
			strings.add("没有找到城市“" + city + "”的天气预报，请换一个城市名");
		} else {
			Collections.addAll(strings, data[2], data[1], data[3], data[4],
					LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
			LocalDate today = LocalDate.now();
			for (int day = 0; day < 3; day++) {
				int at = 6 + 5 * day;
				strings.add(data[at]);
				strings.add(today.plusDays(day).format(DateTimeFormatter.ofPattern("M月d日")) + " " + data[at + 1]);
				Collections.addAll(strings, data[at + 2], data[at + 3] + ".gif", data[at + 4] + ".gif");
				if (day == 0) {
					strings.add("今日天气实况：天气：" + data[7] + "；气温：" + data[6] + "；风力：" + data[8]);
					strings.add(data[5]);
				}
			}
		}
		StringBuilder xml = new StringBuilder();
		for (String text : strings) {
			xml.append("<string>").append(escape(text)).append("</string>");
		}
		return xml.toString();
	}

	private String mobile(String number) {
		for (String[] data : records) {
			if (data[0].equals("mobile") && number.startsWith(data[1])) {
				return escape(number) + "：" + data[2] + " " + data[3] + " " + data[4];
			}
		}
		return "没有此号码记录";
	}

	private String flights(String startCity, String lastCity, String theDate) {
		List<String[]> rows = new ArrayList<String[]>();
		boolean startKnown = false, lastKnown = false;
		for (String[] data : records) {
			if (data[0].equals("flight")) {
				startKnown |= data[1].equals(startCity) || data[2].equals(startCity);
				lastKnown |= data[1].equals(lastCity) || data[2].equals(lastCity);
			}
		}
		String message = null;
		if (!startKnown || !lastKnown) {
			message = "出发或抵达的城市不被支持";
		} else {
			try {
				String weekday = String.valueOf(LocalDate.parse(theDate,
						DateTimeFormatter.ofPattern("uuuu-M-d").withResolverStyle(ResolverStyle.STRICT)).getDayOfWeek().getValue());
				for (String[] data : records) {
					if (data[0].equals("flight") && data[1].equals(startCity) && data[2].equals(lastCity)
							&& data[11].contains(weekday)) {
						rows.add(Arrays.copyOfRange(data, 3, 12));
					}
				}
				message = rows.isEmpty() ? "没有航班" : null;
			} catch (DateTimeParseException e) {
				message = "日期错误";
			}
		}
		return dataSet("Airlines", "AirlinesTime", FLIGHT_FIELDS, rows, message);
	}

	private String trains(String startStation, String arriveStation) {
		List<String[]> rows = new ArrayList<String[]>();
		for (String[] data : records) {
			if (!data[0].equals("train")) {
				continue;
			}
			String[] start = null;
			for (int i = 2; i < data.length; i++) {
				String[] stop = data[i].split(",");
				if (stop[0].equals(startStation)) {
					start = stop;
				} else if (start != null && stop[0].equals(arriveStation)) {
					int minutes = (LocalTime.parse(stop[1]).toSecondOfDay() - LocalTime.parse(start[2]).toSecondOfDay()) / 60;
					minutes = (minutes + 24 * 60) % (24 * 60);
					rows.add(new String[] { data[1], data[2].split(",")[0], data[data.length - 1].split(",")[0], start[0],
							start[2], stop[0], stop[1], String.valueOf(Integer.parseInt(stop[3]) - Integer.parseInt(start[3])),
							minutes / 60 + ":" + String.format("%02d", minutes % 60) });
				}
			}
		}
		return dataSet("TrainTimeTable", "TimeTable", TRAIN_FIELDS, rows, rows.isEmpty() ? NO_TRAIN : null);
	}

	private String stops(String trainCode) {
		List<String[]> rows = new ArrayList<String[]>();
		String[] data = find("train", trainCode);
		if (data != null) {
			for (int i = 2; i < data.length; i++) {
				rows.add(data[i].split(","));
			}
		}
		return dataSet("TrainDetailInfo", "TrainDetailInfo", STOP_FIELDS, rows, data == null ? NO_TRAIN : null);
	}

	private String[] find(String kind, String key) {
		for (String[] data : records) {
			if (data[0].equals(kind) && data[1].equals(key)) {
				return data;
			}
		}
		return null;
	}

	/** A .NET DataSet: its xs:schema, then a diffgram with a row each, or one row carrying the message. */
	private static String dataSet(String dataSet, String table, String[] fields, List<String[]> rows, String message) {
		if (message != null) {
			String[] row = new String[fields.length];
			Arrays.fill(row, message);
			rows = Collections.singletonList(row);
		}
		StringBuilder xml = new StringBuilder("<xs:schema id=\"" + dataSet + "\" xmlns=\"\""
				+ " xmlns:xs=\"http://www.w3.org/2001/XMLSchema\" xmlns:msdata=\"urn:schemas-microsoft-com:xml-msdata\">"
				+ "<xs:element name=\"" + dataSet + "\" msdata:IsDataSet=\"true\"><xs:complexType>"
				+ "<xs:choice minOccurs=\"0\" maxOccurs=\"unbounded\"><xs:element name=\"" + table
				+ "\"><xs:complexType><xs:sequence>");
		for (String field : fields) {
			xml.append("<xs:element name=\"").append(field).append("\" type=\"xs:string\" minOccurs=\"0\" />");
		}
		xml.append("</xs:sequence></xs:complexType></xs:element></xs:choice></xs:complexType></xs:element></xs:schema>"
				+ "<diffgr:diffgram xmlns:msdata=\"urn:schemas-microsoft-com:xml-msdata\""
				+ " xmlns:diffgr=\"urn:schemas-microsoft-com:xml-diffgram-v1\"><" + dataSet + " xmlns=\"\">");
		for (int r = 0; r < rows.size(); r++) {
			xml.append('<').append(table).append(" diffgr:id=\"").append(table).append(r + 1)
					.append("\" msdata:rowOrder=\"").append(r).append("\">");
			for (int f = 0; f < fields.length; f++) {
				xml.append('<').append(fields[f]).append('>').append(escape(rows.get(r)[f])).append("</")
						.append(fields[f]).append('>');
			}
			xml.append("</").append(table).append('>');
		}
		return xml.append("</").append(dataSet).append("></diffgr:diffgram>").toString();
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
