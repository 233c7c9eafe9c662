package camerax.pigeon;

import android.app.Activity;
import android.content.Context;

/**
 * Holds the instance manager and the activity used as {@code Context}.
 */
public final class ContextApiHolder implements CameraApi.ContextProvider {

	public final InstanceManager instanceManager;
	public final ContextHolder contextHolder;

	public ContextApiHolder(InstanceManager instanceManager, Activity activity) {
		super();

		ContextHolder contextHolder = new ContextHolder();

		this.instanceManager = instanceManager;
		this.contextHolder = contextHolder;
		// The activity is stored as the Context; the holder's field is public and not final, so it
		// can be replaced later.
		this.contextHolder.context = activity;
	}

	/**
	 * Holder for the {@code Context}.
	 */
	public static final class ContextHolder {
		public Context context;
	}

}
