/*
 * Throttles repeated run() calls so that execute() fires at most once per interval, delivered
 * through a Handler bound to the constructing thread's Looper. run() queues at most one pending
 * message, and handleMessage calls execute() and then records the earliest time the next call may
 * fire.
 */
package net.zenvevik.howtoweb.utils;

import android.os.Handler;
import android.os.Message;

public abstract class ThrottleRunnable implements Runnable, Handler.Callback {

    private final int MSG_CALL =  1;
    private final Handler handler;
    private final long interval;
    private long nextCallMinTime;

    public ThrottleRunnable(long interval) {
        this.interval = interval;
        handler = new Handler(this);
    }

    @Override
    public final void run() {
        // While a call is pending, further run() calls are dropped, not queued.
        if (!handler.hasMessages(MSG_CALL)) {
            Message message = handler.obtainMessage(MSG_CALL);
            // Example: with an interval of 500 and the last execute at t=1000, nextCallMinTime is
            // 1500, so a run() at 1200 is delayed by 300 ms; on the first run nextCallMinTime is
            // 0, the delay is negative, and the message is sent at once.
            long delay = nextCallMinTime - System.currentTimeMillis();
            if (delay <= 0) {
                handler.sendMessage(message);
            } else {
                handler.sendMessageDelayed(message, delay);
            }
        }
    }

    public void cancel() {
        // nextCallMinTime is kept, so the throttle window still applies to later runs.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = true;
        if (msg.what == MSG_CALL) {
            execute();
            nextCallMinTime = System.currentTimeMillis() + interval;
        } else {
            handled = false;
        }
        return handled;
    }

    protected abstract void execute();
}
