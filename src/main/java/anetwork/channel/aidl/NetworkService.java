/*
 * Android Service that owns a getter stub built with itself, a two-slot array of RemoteNetwork
 * stubs and a Context. The static getStubsOf and getContextOf let other classes in the package
 * read those private fields from a service instance.
 */
package anetwork.channel.aidl;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.ali.fixHelper;

public class NetworkService extends Service {


	/**
	 * Fixed at two slots; each slot starts as null.
	 */
	private RemoteNetwork.Stub[] mStubs = new RemoteNetwork.Stub[2];

	/**
	 * Created along with the service and handed this service, so the getter shares its stub array
	 * and context.
	 */
	IRemoteNetworkGetter.Stub mGetter = new NetworkGetterImpl(this);

	private static final String TAG = "ANet.NetworkService";

	private Context mContext;

	static {
		fixHelper.fixfunc(new int[]{904, 905, 906});
	}


	static RemoteNetwork.Stub[] getStubsOf(NetworkService service) {
		return service.mStubs;
	}


	static Context getContextOf(NetworkService service) {
		return service.mContext;
	}


	@Override
	public native void onDestroy();


	@Override
	public native IBinder onBind(Intent paramIntent);


	@Override
	public native int onStartCommand(Intent paramIntent, int paramInt1, int paramInt2);

}
