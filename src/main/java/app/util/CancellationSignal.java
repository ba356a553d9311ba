/*
 * Cancels at most once. The first cancel sets the flag and calls the current listener outside the
 * lock. While that call runs, inCancelCallback makes setOnCancelListener wait. A listener set
 * after cancellation is called at once on the thread that sets it.
 */
package app.util;

public final class CancellationSignal {
  public boolean canceled;
  public OnCancelListener onCancelListener;
  public boolean inCancelCallback;

  public final void cancel() {
    OnCancelListener onCancelListener;
    synchronized(this) {
      if (canceled) {
        // Repeat cancels return here, so the listener runs only for the first call.
        return;
      }
      canceled = true;
      inCancelCallback = true;
      // The listener is copied under the lock and called after the lock is released, so other
      // threads can enter synchronized blocks while it runs.
      onCancelListener = this.onCancelListener;
    }

    try {
      if (onCancelListener != null) {
        onCancelListener.onCancel();
      }
    } finally {
      synchronized(this) {
        inCancelCallback = false;
        // Wakes any setOnCancelListener call that is waiting for the callback to finish.
        this.notifyAll();
      }
    }
  }

  public final void setOnCancelListener(final OnCancelListener listener) {
    synchronized(this) {
      while(inCancelCallback) {
        try {
          this.wait();
        } catch(final InterruptedException ignored) {}
      }
      if (onCancelListener == listener) {
        // Same listener already set
        return;
      }
      onCancelListener = listener;
      if (!canceled) {
        // Not canceled yet
        return;
      }
    }

    // Already canceled: notify the new listener right away
    listener.onCancel();
  }

  public interface OnCancelListener {
    void onCancel();
  }
}
