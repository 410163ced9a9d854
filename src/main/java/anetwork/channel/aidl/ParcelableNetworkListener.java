/*
 * Defines a binder callback interface for request progress. The other side calls onProgress,
 * onFinished, onInputStreamGet and onHeaderReceived; onHeaderReceived takes a status code and a
 * ParcelableHeader and returns a boolean, and getStatus returns a byte. Stub is the abstract side
 * the listener's owner implements, Proxy forwards calls across the binder, and asInterface chooses
 * between them. A listener is passed to RemoteNetwork.asyncSend.
 */
package anetwork.channel.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ali.fixHelper;

public interface ParcelableNetworkListener extends IInterface {


	byte getStatus() throws RemoteException;

	void onFinished(DefaultFinishEvent event) throws RemoteException;

	void onProgress(DefaultProgressEvent event) throws RemoteException;

	void onInputStreamGet(ParcelableInputStream stream) throws RemoteException;

	boolean onHeaderReceived(int statuscode, ParcelableHeader header) throws RemoteException;

	abstract public static class Stub extends Binder implements ParcelableNetworkListener {

		/**
		 * Codes run in declaration order from getStatus at +0 to onHeaderReceived at +4. The Proxy
		 * declares its methods in another order, so only these numbers pair each call with its
		 * handler.
		 */
		static final int TRANSACTION_getStatus = (IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_onFinished = (IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_onProgress = (IBinder.FIRST_CALL_TRANSACTION + 2);
		static final int TRANSACTION_onInputStreamGet = (IBinder.FIRST_CALL_TRANSACTION + 3);
		static final int TRANSACTION_onHeaderReceived = (IBinder.FIRST_CALL_TRANSACTION + 4);

		private static final String DESCRIPTOR = "anetwork.channel.aidl.ParcelableNetworkListener";

		static {
			fixHelper.fixfunc(new int[]{11589, 11590});
		}


		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}


		public static ParcelableNetworkListener asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			// A listener in the same process is used as is; a listener from another process is
			// reached through a new Proxy.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin != null && iin instanceof ParcelableNetworkListener) {
				return (ParcelableNetworkListener) iin;
			}
			return new Proxy(obj);
		}


		@Override
		public native IBinder asBinder();


		@Override
		public native boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException;


		private static class Proxy implements ParcelableNetworkListener {

			/**
			 * Binder of the remote listener; every callback is sent through it.
			 */
			private IBinder mRemote;

			static {
				// Runs once, when Proxy is first initialized, before any Proxy exists.
				fixHelper.fixfunc(new int[]{12699, 12700, 12701, 12702, 12703, 12704, 12705});
			}


			Proxy(IBinder remote)
			{
				mRemote = remote;
			}


			@Override
			public native IBinder asBinder();


			public native String getInterfaceDescriptor();


			@Override
			public native byte getStatus() throws RemoteException;


			@Override
			public native boolean onHeaderReceived(int statuscode, ParcelableHeader header)
					throws RemoteException;


			@Override
			public native void onFinished(DefaultFinishEvent event) throws RemoteException;


			@Override
			public native void onInputStreamGet(ParcelableInputStream stream) throws RemoteException;


			@Override
			public native void onProgress(DefaultProgressEvent event) throws RemoteException;

		}

	}

}
