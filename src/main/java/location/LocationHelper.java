/*
 * Location helpers. One checks whether device location is switched on. The other uses Geocoder to
 * turn the newest cached position into a country and city, delivered through an Observable.
 */
package location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

import com.caltenex.band.my.training.model.LocationCityInfo;

import io.reactivex.Observable;

import java.util.List;

public class LocationHelper {

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service counts as switched off.
        return manager != null && LocationManagerCompat.isLocationEnabled(manager);
    }

    /** The newest last known position's country and city; nothing without a position or address. */
    @SuppressLint("MissingPermission")
    public static Observable<LocationCityInfo> getLocationCity(Context context) {
        // The body runs again for each subscription, on the subscribing thread, and the Geocoder
        // call inside it may block on I/O.
        return Observable.create(emitter -> {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location last = null;
            // Only enabled providers are asked. Of their cached fixes, the one with the latest
            // timestamp wins, and no new fix is requested.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            if (last != null) {
                // An IOException from the geocoder is caught by Observable.create and delivered as
                // onError.
                List<Address> addresses = new Geocoder(context).getFromLocation(last.getLatitude(), last.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    // Only the first address is used, and a null locality gives a null city.
                    emitter.onNext(new LocationCityInfo(address.getCountryName(), address.getLocality()));
                }
            }
            emitter.onComplete();
        });
    }
}
