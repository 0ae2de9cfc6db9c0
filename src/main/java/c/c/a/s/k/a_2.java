package c.c.a.s.k;

import android.util.Log;

import androidx.core.util.Pools;

/**
 * Creates pools whose objects are made on demand and reset when they are released.
 */
public final class a_2 {
  private static final String TAG = "FactoryPools";

  /**
   * Resetter that leaves released objects unchanged.
   */
  public static final e_2<Object> a =
      new e_2<Object>() {
        @Override
        public void a(Object object) {
          // Do nothing.
        }
      };

  /**
   * Creates a synchronized pool of the given size that makes missing objects with the factory.
   */
  public static <T extends d_2> Pools.Pool<T> a(int size, b_2<T> factory) {
    Pools.SynchronizedPool<T> pool = new Pools.SynchronizedPool<>(size);
    // Pools made here always use the no-op resetter, so released objects keep their state apart
    // from the flag.
    e_2 resetter = a;
    return new c_2<>(pool, factory, resetter);
  }

  public static final class c_2<T> implements Pools.Pool<T> {
    public final Pools.Pool<T> c_4;
    public final b_2<T> a;
    public final e_2<T> b;

    public c_2(Pools.Pool<T> pool, b_2<T> factory, e_2<T> resetter) {
      this.c_4 = pool;
      this.a = factory;
      this.b = resetter;
    }

    @Override
    public boolean release(T instance) {
      // On release the object's h() value gets flag a set to true; acquire() sets it back to
      // false, so the flag is true only while the object sits in the pool.
      if (instance instanceof d_2) {
        ((c.c.a.s.k.d_2.b_2) ((d_2) instance).h()).a = true;
      }
      // The resetter runs before the object goes back into the pool.
      b.a(instance);
      return c_4.release(instance);
    }

    @Override
    public T acquire() {
      T result = c_4.acquire();
      // When the pool holds no object, the factory makes a new one.
      if (result == null) {
        result = a.a();
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
          Log.v(TAG, "Created new " + result.getClass());
        }
      }
      if (result instanceof d_2) {
        ((c.c.a.s.k.d_2.b_2) ((d_2) result).h()).a = false;
      }
      return result;
    }
  }

  public interface d_2 {
    c.c.a.s.k.d_2 h();
  }

  public interface e_2<T> {
    void a(T object);
  }

  public interface b_2<T> {
    T a();
  }
}
