/*
 * Parcel creator for NetworkResponse, with the untyped createFromParcel and newArray overrides
 * alongside the typed fromParcel and newTypedArray, all native.
 */
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

final class NetworkResponseCreator implements Parcelable.Creator {

	static {
		fixHelper.fixfunc(new int[]{916, 917, 918, 919});
	}


	public native NetworkResponse fromParcel(Parcel source);


	public native NetworkResponse[] newTypedArray(int size);


	@Override
	public native Object createFromParcel(Parcel source);


	@Override
	public native Object[] newArray(int size);

}
