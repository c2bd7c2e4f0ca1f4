/*
 * Builds a LocationInfo from the newest cached fix among the enabled providers. The latitude and
 * longitude are stored as strings, and an address line is filled in by reverse geocoding when a
 * Geocoder is present. It reads only last-known fixes and never waits for a new one, so it returns
 * null whenever no provider has a fix.
 */
package com.melladex.hsygseller.util;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.melladex.hsygseller.bean.LocationInfo;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationUtil {

	/**
	 * 取最新的已知位置，地址由Geocoder反查；没有位置时返回null
	 */
	public static LocationInfo getLocationInfo(LocationListener listener, Activity activity, LocationManager lm) {
		if (lm == null)
			return null;
		Location best = null;
		// Keeps the fix with the latest timestamp across providers, so a newer network fix wins
		// over an older GPS fix.
		for (String provider : lm.getProviders(true)) {
			try {
				Location l = lm.getLastKnownLocation(provider);
				if (l != null && (best == null || l.getTime() > best.getTime()))
					best = l;
			} catch (SecurityException e) {
				// A missing location permission on any provider makes the whole call return null.
				return null;
			}
		}
		if (best == null)
			return null;
		String describe = null;
		// If no Geocoder is available, describe stays null and the LocationInfo is built without
		// an address.
		if (Geocoder.isPresent()) {
			try {
				List<Address> list = new Geocoder(activity, Locale.CHINA).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
				if (list != null && !list.isEmpty()) {
					Address a = list.get(0);
					StringBuilder sb = new StringBuilder();
					// getMaxAddressLineIndex returns -1 when there are no lines, so the loop adds
					// nothing and describe becomes an empty string, not null.
					for (int i = 0; i <= a.getMaxAddressLineIndex(); i++)
						sb.append(a.getAddressLine(i));
					describe = sb.toString();
				}
			} catch (IOException e) {
				// A geocoding I/O failure is only logged, and the coordinates are still returned.
				LogUtil.showPrint("Geocoder: " + e.getMessage());
			}
		}
		return new LocationInfo(String.valueOf(best.getLatitude()), String.valueOf(best.getLongitude()), describe);
	}
}
