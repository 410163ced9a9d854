/*
 * Parcel creator for DefaultProgressEvent, with the untyped createFromParcel and newArray
 * overrides alongside the typed fromParcel and newTypedArray, all declared native.
 */
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

final class DefaultProgressEventCreator implements Parcelable.Creator {


	static {
		fixHelper.fixfunc(new int[]{5024, 5025, 5026, 5027});
	}


	public native DefaultProgressEvent fromParcel(Parcel source);


	public native DefaultProgressEvent[] newTypedArray(int size);


	@Override
	public native Object createFromParcel(Parcel source);


	@Override
	public native Object[] newArray(int size);

}
