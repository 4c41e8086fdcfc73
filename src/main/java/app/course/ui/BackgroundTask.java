/*
 * Runnable that, in mode 0, posts a BundleHolder(24) on the default EventBus when run; any other
 * mode, including idleTask's 1, does nothing.
 */
package app.course.ui;

import app.payload.BundleHolder;

import org.greenrobot.eventbus.EventBus;

public final class BackgroundTask implements Runnable {

	public static final BackgroundTask eventTask = new BackgroundTask(0);
	public static final BackgroundTask idleTask = new BackgroundTask(1);

	public final int mode;

	public BackgroundTask(int mode) {
		this.mode = mode;
	}

	@Override
	public final void run() {
		switch (mode) {
			case 0:
				EventBus.getDefault().post(new BundleHolder(24));
				break;
			default:
				// Any other mode does nothing
				break;
		}
	}
}
