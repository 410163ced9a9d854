/*
 * Defines a binder interface for one network connection, exposing its body as a
 * ParcelableInputStream along with the status code, message, headers and close. Stub is the
 * abstract service side: it implements asBinder and onTransact and leaves the interface methods to
 * a subclass. Its constructor registers it under DESCRIPTOR, and asInterface turns any IBinder
 * into either that same local object or a Proxy that forwards each call across the binder.
 */
package anetwork.channel.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ali.fixHelper;

import java.util.Map;

public interface Connection extends IInterface {


	ParcelableInputStream getInputStream() throws RemoteException;

	int getStatusCode() throws RemoteException;

	String getMessage() throws RemoteException;

	Map getHeaders() throws RemoteException;

	void close() throws RemoteException;

	abstract public static class Stub extends Binder implements Connection {

		/**
		 * Codes run upward from FIRST_CALL_TRANSACTION in declaration order, so getInputStream is
		 * +0 and close is +4. Both ends of the binder must use the same numbering, so inserting a
		 * method in the middle shifts every later code.
		 */
		static final int TRANSACTION_getInputStream = (IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_getStatusCode = (IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_getMessage = (IBinder.FIRST_CALL_TRANSACTION + 2);
		static final int TRANSACTION_getHeaders = (IBinder.FIRST_CALL_TRANSACTION + 3);
		static final int TRANSACTION_close = (IBinder.FIRST_CALL_TRANSACTION + 4);

		private static final String DESCRIPTOR = "anetwork.channel.aidl.Connection";

		static {
			fixHelper.fixfunc(new int[]{11628, 11629});
		}


		public Stub() {
			// Registering under DESCRIPTOR lets queryLocalInterface in asInterface hand this very
			// object back to callers in the same process.
			this.attachInterface(this, DESCRIPTOR);
		}


		public static Connection asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			// A non-null match means the binder belongs to this process, so it is used directly;
			// any other binder is wrapped in a Proxy.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin != null && iin instanceof Connection) {
				return (Connection) iin;
			}
			return new Proxy(obj);
		}


		@Override
		public native IBinder asBinder();


		@Override
		public native boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException;


		private static class Proxy implements Connection {

			/**
			 * Target binder for every call this proxy forwards; it is set once in the constructor.
			 */
			private IBinder mRemote;

			static {
				fixHelper.fixfunc(new int[]{4625, 4626, 4627, 4628, 4629, 4630, 4631});
			}


			Proxy(IBinder remote)
			{
				mRemote = remote;
			}


			@Override
			public native IBinder asBinder();


			public native String getInterfaceDescriptor();


			@Override
			public native ParcelableInputStream getInputStream() throws RemoteException;


			@Override
			public native int getStatusCode() throws RemoteException;


			@Override
			public native String getMessage() throws RemoteException;


			@Override
			public native Map getHeaders() throws RemoteException;


			@Override
			public native void close() throws RemoteException;

		}

	}

}
