/*
 * Parcel creator for DefaultFinishEvent, with the untyped createFromParcel and newArray overrides
 * alongside the typed fromParcel and newTypedArray, all declared native.
 */
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

final class DefaultFinishEventCreator implements Parcelable.Creator {


	static {
		fixHelper.fixfunc(new int[]{4935, 4936, 4937, 4938});
	}


	public native DefaultFinishEvent fromParcel(Parcel source);


	public native DefaultFinishEvent[] newTypedArray(int size);


	@Override
	public native Object createFromParcel(Parcel source);


	@Override
	public native Object[] newArray(int size);

}
