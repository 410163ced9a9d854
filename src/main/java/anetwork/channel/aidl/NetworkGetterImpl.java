/*
 * Service-side IRemoteNetworkGetter that keeps the NetworkService it was built with, so its native
 * getRemoteNetwork can reach that service.
 */
package anetwork.channel.aidl;

import android.os.RemoteException;

import com.ali.fixHelper;

class NetworkGetterImpl extends IRemoteNetworkGetter.Stub {

	final NetworkService service;

	static {
		fixHelper.fixfunc(new int[]{968, 1});
	}


	NetworkGetterImpl(NetworkService service) {
		super();
		this.service = service;
	}


	@Override
	public native RemoteNetwork getRemoteNetwork(int channelType) throws RemoteException;

}
