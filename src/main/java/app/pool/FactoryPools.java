/*
 * Builds object pools that never come back empty. Every helper wraps an androidx Pools.Pool in
 * FactoryPoolImpl, which falls back to a Factory when the inner pool has nothing stored and runs a
 * ResetCallback on every released object. For Poolable objects the wrapper also sets their
 * StateVerifier flag, false on acquire and true on release, so checkNotReleased can catch use
 * after release. List pools clear each list on release, and the other helpers reset nothing.
 */
package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {

    @NonNull
    public static <T extends Poolable> Pools.Pool<T> createSimplePool(int size,
                                                                      @NonNull Factory<T> factory) {
        // SimplePool does no locking, so this variant suits a single thread;
        // createSynchronizedPool is the variant for shared use.
        Pools.SimplePool<T> pool = new Pools.SimplePool<>(size);
        return createPool(pool, factory, FactoryPools.<T>getNoOpResetter());
    }

    @NonNull
    public static <T extends Poolable> Pools.Pool<T> createSynchronizedPool(int size,
                                                                            @NonNull Factory<T> factory) {
        Pools.Pool<T> pool = new Pools.SynchronizedPool<>(size);
        return createPool(pool, factory, FactoryPools.<T>getNoOpResetter());
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> createListPool(int maxSize) {
        // maxSize caps only how many idle lists are kept. Acquire still creates new lists past
        // that, and a release the inner pool has no room for is simply not stored.
        Pools.Pool<List<T>> pool = new Pools.SynchronizedPool<>(maxSize);
        Factory<List<T>> factory = new Factory<List<T>>() {
            @NonNull
            @Override
            public List<T> create() {
                return new ArrayList<>();
            }
        };
        ResetCallback<List<T>> resetCallback = new ResetCallback<List<T>>() {
            @Override
            public void reset(@NonNull List<T> object) {
                // Clearing on release means every acquired list starts empty, e.g. a list released
                // holding three items comes back with none.
                object.clear();
            }
        };
        return createPool(pool, factory, resetCallback);
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> createDefaultListPool() {
        // Keeps at most 20 idle lists.
        return createListPool(20);
    }

    @NonNull
    public static <T extends Poolable> Pools.Pool<T> wrapPool(@NonNull Pools.Pool<T> wrapped,
                                                              @NonNull Factory<T> factory) {
        return createPool(wrapped, factory, FactoryPools.<T>getNoOpResetter());
    }

    @NonNull
    public static <T> Pools.Pool<T> createPool(@NonNull Pools.Pool<T> pool,
                                               @NonNull Factory<T> factory,
                                               @NonNull ResetCallback<T> resetCallback) {
        return new FactoryPoolImpl<>(pool, factory, resetCallback);
    }

    @NonNull
    public static <T> ResetCallback<T> getNoOpResetter() {
        // An unchecked cast of the one shared instance works for any T because its reset never
        // touches its argument.
        return (ResetCallback<T>) noOpResetter;
    }

    public interface ResetCallback<T> {
        void reset(@NonNull T object);
    }

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        @NonNull
        StateVerifier getStateVerifier();
    }

    public static final ResetCallback<Object> noOpResetter =
            new ResetCallback<Object>() {
                @Override
                public void reset(@NonNull Object object) {
                    // do nothing.
                }
            };

    public static final class FactoryPoolImpl<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> pool;
        public final Factory<T> factory;
        public final ResetCallback<T> resetter;

        public FactoryPoolImpl(@NonNull Pools.Pool<T> pool,
                               @NonNull Factory<T> factory,
                               @NonNull ResetCallback<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // An empty inner pool returns null, so the factory makes a new object. The verbose log
            // is guarded so the message string is built only when that level is enabled.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Both reused and new objects are marked not released, since a reused one was flagged
            // released when it went back.
            if (result instanceof Poolable) {
                ((Poolable) result).getStateVerifier().setReleased(false);
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            // The flag and the reset happen before the object is offered to the inner pool, so
            // even an object the pool has no room for is reset. The return value is then false.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateVerifier().setReleased(true);
            }
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

}
