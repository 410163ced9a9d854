/*
 * Defines a binder interface shaped like a future for a network result. getResponse takes a long
 * timeout and returns a NetworkResponse, isDone and isCancelled report state, and cancel takes a
 * boolean flag. Stub is the abstract service side, Proxy forwards each call across the binder, and
 * asInterface picks between them by DESCRIPTOR.
 */
package anetwork.channel.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ali.fixHelper;

public interface ParcelableFuture extends IInterface {


	NetworkResponse getResponse(long timeout) throws RemoteException;

	boolean isDone() throws RemoteException;

	boolean cancel(boolean paramBoolean) throws RemoteException;

	boolean isCancelled() throws RemoteException;

	/**
	 * Local-side IPC implementation stub class.
	 */
	abstract public static class Stub extends Binder implements ParcelableFuture {

		/**
		 * Codes follow declaration order: getResponse +0, isDone +1, cancel +2, isCancelled +3.
		 * They differ from the order of the Proxy's methods, so the number is what pairs a call
		 * with its handler.
		 */
		static final int TRANSACTION_getResponse = (IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_isDone = (IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_cancel = (IBinder.FIRST_CALL_TRANSACTION + 2);
		static final int TRANSACTION_isCancelled = (IBinder.FIRST_CALL_TRANSACTION + 3);

		private static final String DESCRIPTOR = "anetwork.channel.aidl.ParcelableFuture";

		static {
			fixHelper.fixfunc(new int[]{3587, 3588});
		}


		/**
		 * Construct the stub at attach it to the interface.
		 */
		public Stub() {

			this.attachInterface(this, DESCRIPTOR);

		}


		/**
		 * Cast an IBinder object into an android.os.IInterface generic
		 * interface.
		 */
		public static ParcelableFuture asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			// Returns the same object when both ends share a process, so calls skip parceling;
			// otherwise a new Proxy wraps the binder.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin != null && iin instanceof ParcelableFuture) {
				return (ParcelableFuture) iin;
			}
			return new Proxy(obj);
		}


		@Override
		public native IBinder asBinder();


		@Override
		public native boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException;


		/**
		 * Proxy implementation of {@link ParcelableFuture} that forwards calls to a remote binder.
		 */
		private static class Proxy implements ParcelableFuture {

			/**
			 * Binder of the remote future; each of the four calls is forwarded to it.
			 */
			private IBinder mRemote;

			static {
				// Runs once, when Proxy is first initialized, before any Proxy can be built.
				fixHelper.fixfunc(new int[]{3195, 3196, 3197, 3198, 3199, 3200});
			}


			Proxy(IBinder remote)
			{
				mRemote = remote;
			}


			@Override
			public native IBinder asBinder();


			public native String getInterfaceDescriptor();


			@Override
			public native boolean cancel(boolean paramBoolean) throws RemoteException;


			@Override
			public native NetworkResponse getResponse(long timeout) throws RemoteException;


			@Override
			public native boolean isCancelled() throws RemoteException;


			@Override
			public native boolean isDone() throws RemoteException;

		}

	}

}
