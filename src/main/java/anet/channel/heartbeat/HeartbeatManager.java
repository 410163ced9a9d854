/*
 * Holds one process-wide, replaceable factory that builds heartbeat objects for sessions; callers
 * read it with getHeartbeatFactory and swap it with setHeartbeatFactory.
 */
package anet.channel.heartbeat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anet.channel.Session;

/**
 * Heartbeat manager
 *
 */
public class HeartbeatManager {
	@Deprecated
	public static class Receiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
		}

	}

    /**
     * Volatile, so a factory set on one thread is seen by readers on other threads; the default
     * factory returns null for every session.
     */
    private static volatile IHeartbeatFactory heartbeatFactory = new IHeartbeatFactory() {

        @Override
        public IHeartbeat createHeartbeat(Session session) {
            return null;
        }
    };

    public static IHeartbeatFactory getHeartbeatFactory() {
        return heartbeatFactory;
    }

    /**
     * There is no null check, so passing null makes getHeartbeatFactory return null.
     */
    public static void setHeartbeatFactory(IHeartbeatFactory factory) {
        heartbeatFactory = factory;
    }
}
