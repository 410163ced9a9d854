/*
 * Defines the main binder interface for running a ParcelableRequest in one of three ways. send
 * returns a NetworkResponse. asyncSend takes a ParcelableNetworkListener and returns a
 * ParcelableFuture. getConnection returns a Connection. Stub is the abstract service side that
 * NetworkService keeps in its array and RemoteNetworkImpl extends, and Proxy forwards calls from
 * another process. The returned future and connection are themselves binder interfaces, so
 * follow-up calls also cross processes.
 */
package anetwork.channel.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ali.fixHelper;

public interface RemoteNetwork extends IInterface {


	NetworkResponse send(ParcelableRequest request) throws RemoteException;

	ParcelableFuture asyncSend(ParcelableRequest request, ParcelableNetworkListener listener) throws RemoteException;

	Connection getConnection(ParcelableRequest masterRequest) throws RemoteException;

	abstract public static class Stub extends Binder implements RemoteNetwork {

		/**
		 * send +0, asyncSend +1, getConnection +2; both ends must use the same numbers.
		 */
		static final int TRANSACTION_send = (IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_asyncSend = (IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_getConnection = (IBinder.FIRST_CALL_TRANSACTION + 2);

		private static final String DESCRIPTOR = "anetwork.channel.aidl.RemoteNetwork";

		static {
			fixHelper.fixfunc(new int[]{3920, 3921});
		}


		/**
		 * Construct the stub at attach it to the interface.
		 */
		public Stub() {

			this.attachInterface(this, DESCRIPTOR);

		}


		/**
		 * Cast an IBinder object into an anetwork.channel.aidl.RemoteNetwork
		 * interface,
		 * generating a proxy if needed.
		 */
		public static RemoteNetwork asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			// A local match skips the Proxy, so in-process callers get the Stub itself.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin != null && iin instanceof RemoteNetwork) {
				return (RemoteNetwork) iin;
			}
			return new Proxy(obj);
		}


		@Override
		public native IBinder asBinder();


		@Override
		public native boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException;


		/**
		 * Proxy implementation of {@link RemoteNetwork} that forwards calls to a remote binder.
		 */
		private static class Proxy implements RemoteNetwork {

			/**
			 * Binder of the remote network stub; send, asyncSend and getConnection all go through
			 * it.
			 */
			private IBinder mRemote;

			static {
				// Runs once, when Proxy is first initialized, before any Proxy can be created.
				fixHelper.fixfunc(new int[]{8672, 8673, 8674, 8675, 8676});
			}


			Proxy(IBinder remote)
			{
				mRemote = remote;
			}


			@Override
			public native ParcelableFuture asyncSend(ParcelableRequest requestParams,
													 ParcelableNetworkListener listener)
					throws RemoteException;


			@Override
			public native IBinder asBinder();


			@Override
			public native Connection getConnection(ParcelableRequest requestParams) throws RemoteException;


			public native String getInterfaceDescriptor();


			@Override
			public native NetworkResponse send(ParcelableRequest request) throws RemoteException;

		}

	}

}
