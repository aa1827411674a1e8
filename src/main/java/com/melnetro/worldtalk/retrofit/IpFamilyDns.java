/*
 * Wraps the system DNS lookup for OkHttp and reshapes its answer by the configured Mode. The two
 * ordering cases sort the whole list with a comparator, and the two filtering cases keep one
 * address class through onlyFamily. Any case that leaves no address ends in UnknownHostException
 * rather than an empty list.
 */
package com.melnetro.worldtalk.retrofit;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Dns;

/**
 * Resolves through the system resolver, then orders or filters the addresses by IP family.
 */
public class IpFamilyDns implements Dns {

    public enum Mode {
        IPV6_FIRST, IPV4_FIRST, IPV6_ONLY, IPV4_ONLY
    }

    private final Mode mode;

    public IpFamilyDns(Mode mode) {
        this.mode = mode;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // Copied into a new ArrayList so the sort and the replacement below work on a list this
        // method owns.
        List<InetAddress> addresses = new ArrayList<>(Dns.SYSTEM.lookup(hostname));
        switch (ModeSwitchMap.$SwitchMap$com$melnetro$worldtalk$retrofit$IpFamilyDns$Mode[mode.ordinal()]) {
            case 1:
                Collections.sort(addresses, new IPv6FirstComparator(this));
                break;
            case 2:
                Collections.sort(addresses, new IPv4FirstComparator(this));
                break;
            case 3:
                addresses = onlyFamily(addresses, Inet6Address.class);
                break;
            case 4:
                addresses = onlyFamily(addresses, Inet4Address.class);
                break;
        }
        // Fires when the filter step removed every address, for example a host with only
        // Inet4Address entries while the Inet6Address class was kept.
        if (addresses.isEmpty()) {
            throw new UnknownHostException(hostname + ": no address for " + mode);
        }
        return addresses;
    }

    private static List<InetAddress> onlyFamily(List<InetAddress> addresses, Class<? extends InetAddress> family) {
        List<InetAddress> result = new ArrayList<>();
        for (InetAddress address : addresses) {
            // isInstance keeps addresses of the given class in their original order and drops all
            // others.
            if (family.isInstance(address)) {
                result.add(address);
            }
        }
        return result;
    }
}
