package com.qualazo.gowhere;

import java.io.IOException;

import webxml.WebxmlServer;

/** Starts the webxml stand-in and points the JVM's HTTP proxy at it, so the app's URLs reach it. */
final class WebxmlStandIn {
	private WebxmlStandIn() {
	}

	static WebxmlServer start() throws IOException {
		WebxmlServer server = new WebxmlServer(0);
		// These proxy properties are JVM-wide and stay set after the server stops.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.start()));
		return server;
	}
}
