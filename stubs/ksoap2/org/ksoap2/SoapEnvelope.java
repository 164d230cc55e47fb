/*
 * Stand-in for ksoap2's SoapEnvelope (ksoap2 is not served by Maven Central): a small working
 * replacement with only what the app's dao classes call.
 */
package org.ksoap2;

public class SoapEnvelope {
	/** SOAP 1.1, the only version this replacement speaks. */
	public static final int VER11 = 110;
}
