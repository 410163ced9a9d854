/*
 * Defines a binder interface that mirrors an input stream: single-byte read, readBuffer into a
 * caller array, skip by an int count returning a long, plus available, getPosition and close. Stub
 * is the abstract side that serves the data, and Proxy forwards each call to it across the binder.
 * asInterface returns the local Stub when one is registered under DESCRIPTOR, and otherwise
 * returns a Proxy. Connection.getInputStream and ParcelableNetworkListener.onInputStreamGet pass
 * values of this type.
 */
package anetwork.channel.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ali.fixHelper;

public interface ParcelableInputStream extends IInterface {


	int read() throws RemoteException;

	int readBuffer(byte b[]) throws RemoteException;

	long skip(int byteCount) throws RemoteException;

	void close() throws RemoteException;

	int available() throws RemoteException;

	int getPosition() throws RemoteException;

	abstract public static class Stub extends Binder implements ParcelableInputStream {

		/**
		 * Six codes in declaration order, from read at +0 to getPosition at +5; both ends must
		 * agree on them.
		 */
		static final int TRANSACTION_read = (IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_readBuffer = (IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_skip = (IBinder.FIRST_CALL_TRANSACTION + 2);
		static final int TRANSACTION_close = (IBinder.FIRST_CALL_TRANSACTION + 3);
		static final int TRANSACTION_available = (IBinder.FIRST_CALL_TRANSACTION + 4);
		static final int TRANSACTION_getPosition = (IBinder.FIRST_CALL_TRANSACTION + 5);

		private static final String DESCRIPTOR = "anetwork.channel.aidl.ParcelableInputStream";

		static {
			fixHelper.fixfunc(new int[]{2577, 2578});
		}


		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}


		public static ParcelableInputStream asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			// A non-null match means the stream is served in this process; any other binder gets a
			// Proxy.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin != null && iin instanceof ParcelableInputStream) {
				return (ParcelableInputStream) iin;
			}
			return new Proxy(obj);
		}


		@Override
		public native IBinder asBinder();


		@Override
		public native boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException;


		private static class Proxy implements ParcelableInputStream {

			/**
			 * Binder of the remote stream; each read, skip, available, getPosition and close call
			 * goes through it.
			 */
			private IBinder mRemote;

			static {
				// Runs once, when Proxy is first initialized, so it comes before any Proxy is
				// built or called.
				fixHelper.fixfunc(new int[]{588, 589, 590, 591, 592, 593, 594, 595});
			}


			Proxy(IBinder remote)
			{
				mRemote = remote;
			}


			@Override
			public native int available() throws RemoteException;


			@Override
			public native IBinder asBinder();


			@Override
			public native void close() throws RemoteException;


			public native String getInterfaceDescriptor();


			@Override
			public native int getPosition() throws RemoteException;


			@Override
			public native int read() throws RemoteException;


			@Override
			public native int readBuffer(byte[] b) throws RemoteException;


			@Override
			public native long skip(int byteCount) throws RemoteException;

		}

	}

}
