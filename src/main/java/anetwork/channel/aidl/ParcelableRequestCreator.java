/*
 * Parcel creator for ParcelableRequest, with the untyped createFromParcel and newArray overrides
 * alongside the typed fromParcel and newTypedArray, all native.
 */
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

final class ParcelableRequestCreator implements Parcelable.Creator {


	static {
		fixHelper.fixfunc(new int[]{698, 699, 700, 701});
	}


	public native ParcelableRequest fromParcel(Parcel source);


	public native ParcelableRequest[] newTypedArray(int size);


	@Override
	public native Object createFromParcel(Parcel source);


	@Override
	public native Object[] newArray(int size);

}
