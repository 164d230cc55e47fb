package com.qualazo.gowhere.dao;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Reads and writes the text of the app's private files; a null stream, passed when the file
 * could not be opened, reads as "" and writes nothing.
 */
public class FileIOUtil {

	/**
	 * A null stream is skipped without error, so a file that could not be opened writes nothing.
	 */
	public void fileWrite(FileOutputStream outStream, String content) {
		if (outStream == null)
			return;
		try {
			// The stream is closed after this one write, so a caller needs a new stream for each
			// write.
			outStream.write(content.getBytes("UTF-8"));
			outStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public String fileRead(FileInputStream inStream) {
		if (inStream == null)
			return "";
		// Bytes are collected before decoding, so a UTF-8 character split between two 1024-byte
		// reads still decodes whole.
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len;
		try {
			while ((len = inStream.read(buffer)) != -1) {
				outStream.write(buffer, 0, len);
			}
			inStream.close();
			return outStream.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}
}
