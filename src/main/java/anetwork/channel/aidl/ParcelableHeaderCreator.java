/*
 * Parcel creator for ParcelableHeader, with the untyped createFromParcel and newArray overrides
 * alongside the typed fromParcel and newTypedArray, all native.
 */
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

final class ParcelableHeaderCreator implements Parcelable.Creator {


	static {
		fixHelper.fixfunc(new int[]{807, 808, 809, 810});
	}


	public native ParcelableHeader fromParcel(Parcel source);


	public native ParcelableHeader[] newTypedArray(int size);


	@Override
	public native Object createFromParcel(Parcel source);


	@Override
	public native Object[] newArray(int size);

}
