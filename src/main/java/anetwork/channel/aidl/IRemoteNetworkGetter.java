/*
 * Defines a binder interface with one call, getRemoteNetwork, which maps an int channelType to a
 * RemoteNetwork. Stub is the abstract service side that NetworkGetterImpl extends, while Proxy
 * forwards the call to a binder in another process. asInterface picks between the two, so callers
 * never construct either one themselves.
 */
package anetwork.channel.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ali.fixHelper;

public interface IRemoteNetworkGetter extends IInterface {


	RemoteNetwork getRemoteNetwork(int channelType) throws RemoteException;

	abstract public static class Stub extends Binder implements IRemoteNetworkGetter {

		/**
		 * The interface's only call takes the first transaction code; a second method would take
		 * FIRST_CALL_TRANSACTION + 1.
		 */
		static final int TRANSACTION_getRemoteNetwork = (IBinder.FIRST_CALL_TRANSACTION + 0);

		/**
		 * The interface's full name. Both ends must use exactly this string, or peers stop
		 * matching.
		 */
		private static final String DESCRIPTOR = "anetwork.channel.aidl.IRemoteNetworkGetter";

		static {
			fixHelper.fixfunc(new int[]{3877, 3878});
		}


		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}


		public static IRemoteNetworkGetter asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			// Returns the local Stub when the binder lives in this process, so no parceling is
			// done; any other binder gets a Proxy.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin != null && iin instanceof IRemoteNetworkGetter) {
				return (IRemoteNetworkGetter) iin;
			}
			return new Proxy(obj);
		}


		@Override
		public native IBinder asBinder();


		@Override
		public native boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException;


		private static class Proxy implements IRemoteNetworkGetter {

			/**
			 * Binder of the remote getter; every getRemoteNetwork call is sent through it.
			 */
			private IBinder mRemote;

			static {
				fixHelper.fixfunc(new int[]{7419, 7420, 7421});
			}


			Proxy(IBinder remote)
			{
				mRemote = remote;
			}


			public native String getInterfaceDescriptor();


			@Override
			public native RemoteNetwork getRemoteNetwork(int channelType) throws RemoteException;


			@Override
			public native IBinder asBinder();

		}

	}

}
