/*
 * Tracks whether a pooled object has been released: the pool sets the flag, and checkNotReleased
 * throws IllegalStateException once it is set. createDefault returns the plain flag-based
 * implementation.
 */
package app.pool;

import androidx.annotation.NonNull;

public abstract class StateVerifier {

    public static class DefaultStateVerifier extends StateVerifier {
        /**
         * Volatile so a release made on one thread is seen by a check on another.
         */
        public volatile boolean isReleased;

        @Override
        public void setReleased(boolean isReleased) {
            this.isReleased = isReleased;
        }

        @Override
        public void checkNotReleased() {
            if (isReleased) {
                throw new IllegalStateException("Already released");
            }
        }
    }

    @NonNull
    public static StateVerifier createDefault() {
        return new DefaultStateVerifier();
    }

    public abstract void setReleased(boolean isReleased);

    public abstract void checkNotReleased();

    public StateVerifier() {
    }


}
