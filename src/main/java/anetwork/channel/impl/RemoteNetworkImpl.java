/*
 * RemoteNetwork stub whose three request methods are native and marked deprecated; it inherits
 * registration under the RemoteNetwork descriptor from Stub's constructor.
 */
package anetwork.channel.impl;

import android.os.RemoteException;

import anetwork.channel.aidl.Connection;
import anetwork.channel.aidl.NetworkResponse;
import anetwork.channel.aidl.ParcelableFuture;
import anetwork.channel.aidl.ParcelableNetworkListener;
import anetwork.channel.aidl.ParcelableRequest;
import anetwork.channel.aidl.RemoteNetwork;

import com.ali.fixHelper;

@Deprecated
public class RemoteNetworkImpl extends RemoteNetwork.Stub {

	static {
		fixHelper.fixfunc(new int[]{13080, 13081, 13082});
	}


	/**
	 * Unlike the interface, send and asyncSend here declare no RemoteException.
	 */
	@Override
	@Deprecated
	public native NetworkResponse send(ParcelableRequest request);

	@Override
	@Deprecated
	public native ParcelableFuture asyncSend(ParcelableRequest request, ParcelableNetworkListener listener);

	@Override
	@Deprecated
	public native Connection getConnection(ParcelableRequest request) throws RemoteException;

}
