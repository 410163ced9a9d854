/*
 * Defines a binder interface for feeding a body as byte chunks through writeBody, which returns an
 * int, and for checking isFinished. Stub is the abstract service side; Proxy forwards both calls
 * to a binder in another process. asInterface chooses between a local object and a new Proxy based
 * on DESCRIPTOR.
 */
package anetwork.channel.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ali.fixHelper;

public interface ParcelableBodyHandler extends IInterface {


	int writeBody(byte[] datas) throws RemoteException;

	boolean isFinished() throws RemoteException;

	abstract public static class Stub extends Binder implements ParcelableBodyHandler {

		/**
		 * writeBody is +0 and isFinished is +1; both ends must keep this order.
		 */
		static final int TRANSACTION_writeBody = (IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_isFinished = (IBinder.FIRST_CALL_TRANSACTION + 1);

		private static final String DESCRIPTOR = "anetwork.channel.aidl.ParcelableBodyHandler";

		static {
			fixHelper.fixfunc(new int[]{8174, 8175});
		}


		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}


		public static ParcelableBodyHandler asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			// Only an object in this process that was registered under DESCRIPTOR is returned as
			// is; anything else becomes a Proxy.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin != null && iin instanceof ParcelableBodyHandler) {
				return (ParcelableBodyHandler) iin;
			}
			return new Proxy(obj);
		}


		@Override
		public native IBinder asBinder();


		@Override
		public native boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException;


		private static class Proxy implements ParcelableBodyHandler {

			/**
			 * Remote Stub's binder; both writeBody and isFinished go through it.
			 */
			private IBinder mRemote;

			static {
				fixHelper.fixfunc(new int[]{1832, 1833, 1834, 1835});
			}


			Proxy(IBinder remote)
			{
				mRemote = remote;
			}


			@Override
			public native IBinder asBinder();


			public native String getInterfaceDescriptor();


			@Override
			public native int writeBody(byte[] datas) throws RemoteException;


			@Override
			public native boolean isFinished() throws RemoteException;

		}

	}

}
