/*
 * Reports the device's IP address in two ways. One scans every network interface for the first
 * non-loopback IPv4 address. The other formats the int that WifiManager gives for the current
 * connection. getLocalIpAddress returns an empty string on failure, never null, and
 * DeviceUtils.isEmulator calls startsWith on its result.
 */
package com.dalviria.easyandroid.util.system;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.dalviria.easyandroid.util.LogUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 用户获取网络相关信息的工具类
 */
public class NetworkUtils {
    /**
     * 获得本机的IP地址
     * 
     * @return
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = (NetworkInterface) en.nextElement();
                for (Enumeration inetAddress = intf.getInetAddresses(); inetAddress.hasMoreElements();) {
                    InetAddress address = (InetAddress) inetAddress.nextElement();
                    // Loopback and IPv6 addresses are skipped, and the first remaining address in
                    // enumeration order wins.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.logException(e, e.getMessage());
        }
        return "";
    }

    /**
     * 获取wifi设别IP地址
     * @param context
     * @return
     */
    public static String getWifiIpAddress(Context context) {
        String ip = "";
        WifiManager wifiManager = WifiUtils.getWifiManager(context);
        WifiInfo wifi = wifiManager.getConnectionInfo();
        if (wifi != null) {
            int ipAddr = wifi.getIpAddress();
            // The int holds the address low byte first, so each octet is shifted down and masked.
            // For example, 0x0101A8C0 gives 192.168.1.1. The & 255 also drops the sign bits that
            // >> copies in.
            ip = (ipAddr & 255) + "." + (ipAddr >> 8 & 255) + "." + (ipAddr >> 16 & 255) + "." + (ipAddr >> 24 & 255);
        }
        return ip;
    }
}
