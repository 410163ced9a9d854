package com.dalviria.easyandroid.util.system;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;

/**
 * 地理位置相关工具类
 * 
 */
public class LocationUtils {
	
	/**
	 * 返回经纬度和海拔度
	 * @param context
	 * @return 第一个参数是经度,第二个参数是纬度,第三个参数是海拔度
	 */
	public static double[] getLoc(Context context){
		// Stays {0, 0, 0} when no fix is known. Order is longitude, latitude, altitude.
		double[] loc = new double[3];
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(true);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        // true limits the choice to enabled providers.
        String provider = lm.getBestProvider(criteria, true);
        // Reads only the cached last fix. No new fix is requested, and none is read while every
        // provider is off (provider null).
        Location location = provider == null ? null : lm.getLastKnownLocation(provider);
        if (location != null) {
        	loc[0] = location.getLongitude();
            loc[1]  =  location.getLatitude();
            loc[2] = location.getAltitude();
        }
        return loc;
	}

}
