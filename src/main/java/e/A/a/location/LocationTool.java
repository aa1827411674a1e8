package e.A.a.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Looks up the device's last known position and turns it into an address. The listener first
 * hears whether location is switched on, then (when it is and a position is known) the address.
 */
public class LocationTool {

    private final Context context;
    private final OnLocationToolListener listener;
    private Disposable lookup;

    public LocationTool(Context context, OnLocationToolListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    /**
     * Needs the location permission already granted.
     */
    @SuppressLint("MissingPermission")
    public void start() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        listener.onLocationEnabled(enabled);
        if (!enabled) {
            return;
        }
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            listener.onLocationEnabled(false);
            return;
        }
        if (best == null) {
            return;
        }
        final Location location = best;
        stop();
        // Geocoding may touch the network, so it runs off the main thread.
        lookup = Observable.fromCallable(() -> resolve(location))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onLocationResult, Throwable::printStackTrace);
    }

    private Address resolve(Location location) throws Exception {
        List<Address> addresses = new Geocoder(context, Locale.getDefault())
                .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        if (addresses == null || addresses.isEmpty()) {
            throw new IllegalStateException("no address for the position");
        }
        return addresses.get(0);
    }

    public void stop() {
        if (lookup != null) {
            lookup.dispose();
            lookup = null;
        }
    }

    /**
     * "City, Country" from the most specific names the address has; empty when it has none.
     */
    public static String getAddressText(Address address) {
        if (address == null) {
            return "";
        }
        String city = address.getLocality();
        if (TextUtils.isEmpty(city)) {
            city = address.getAdminArea();
        }
        String country = address.getCountryName();
        if (TextUtils.isEmpty(city)) {
            return country == null ? "" : country;
        }
        return TextUtils.isEmpty(country) ? city : city + ", " + country;
    }

    public interface OnLocationToolListener {
        void onLocationResult(Address address);

        void onLocationEnabled(boolean enabled);
    }
}
