/*
 * Finds the device's addresses in two ways: the public one by downloading a web page and cutting
 * out the text after a marker, and a local IPv4 one by walking the network interfaces. Both give
 * an empty string instead of failing.
 */
package com.dalviria.easyandroid.util.system;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.util.Enumeration;

/** 
 * 和IP地址相关的工具类 
 *
 */  
public class IpAddressUtils {
	
	/**
	 * 获取wan IP地址
	 * @return
	 */
	public static String getNetIpAddress()
	{
		String ipAddress = "";
		try
		{
			// The download runs on the calling thread, and any exception here or in the parsing
			// below is swallowed, which leaves the result empty.
			URL infoUrl = new URL("http://www.cz88.net/ip/viewip778.aspx");

			BufferedReader reader = new BufferedReader(new InputStreamReader(
					infoUrl.openStream()));
			StringBuffer respone = new StringBuffer("");
			String line;

			while ((line = reader.readLine()) != null)
			{
				respone.append(line + "\r\n");
			}

			reader.close();

			String htmlText = respone.toString();

			if(TextUtils.isEmpty(htmlText)){
				return "";
			}

			// 截取 "IPMessage" 后到 "</span>" 之间的文本
			int n = htmlText.indexOf("IPMessage");
			if (n == -1) {
				return "";
			}
			// Starts two characters past the end of the marker and stops at the next "</span>"; if
			// none follows, indexOf gives -1, substring throws, and the result is empty.
			htmlText = htmlText.substring(n + "IPMessage".length() + 2,
					htmlText.indexOf("</span>", n + "IPMessage".length() + 2));
			ipAddress = htmlText;
		}
		catch (Exception e)
		{
		}

		return ipAddress;
	}

	/**
	 * 获取局域网IP地址
	 * @return
	 */
	public static String getLocalIpAddress() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
					.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					// The first non-loopback IPv4 address in enumeration order wins, and IPv6
					// addresses are skipped.
					if (!inetAddress.isLoopbackAddress()
							&& inetAddress instanceof Inet4Address) {
						return inetAddress.getHostAddress().toString();
					}
				}
			}
		} catch (SocketException ex) {
		}
		return "";
	}

}
