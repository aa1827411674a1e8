package app.util;

import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The device's network address and whether the user is in mainland China.
 */
public class IpUtil {

    /**
     * The first non-loopback IPv4 address of the device, or "" without a network.
     */
    public static String getIpAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            return "";
        }
        return "";
    }

    /**
     * The account's country is China; without one, the device's country is.
     */
    public static boolean isInChina() {
        String country = MyApp.getInstance().getUserInfo().getCountry();
        if (TextUtils.isEmpty(country)) {
            country = RegionUtil.getCountryCode();
        }
        return "CN".equalsIgnoreCase(country);
    }
}
