/*
 * Parcel creator for ParcelableObject, with the untyped createFromParcel and newArray overrides
 * alongside the typed fromParcel and newTypedArray, all native.
 */
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

final class ParcelableObjectCreator implements Parcelable.Creator {


	static {
		fixHelper.fixfunc(new int[]{732, 733, 734, 735});
	}


	public native ParcelableObject fromParcel(Parcel source);


	public native ParcelableObject[] newTypedArray(int size);


	@Override
	public native Object createFromParcel(Parcel source);


	@Override
	public native Object[] newArray(int size);

}
