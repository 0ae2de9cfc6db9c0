/*
 * Checks the pool built by a_2.a with a capacity of 2 and a counting factory. While the pool is
 * empty, each acquire calls the factory, so two acquires give two distinct objects. Releasing an
 * object and acquiring again returns that same object without another factory call. The test
 * expects flag a on the object's verifier to be set while the object sits in the pool and cleared
 * once it is handed out.
 */
package c.c.a.s.k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {

    /**
     * The pool's element type, which returns its own verifier from h() so the test can read flag a
     * after each release and acquire.
     */
    static class Item implements a_2.d_2 {
        final d_2.b_2 verifier = new d_2.b_2();

        @Override
        public d_2 h() {
            return verifier;
        }
    }

    @Test
    public void factoryFillsAnEmptyPoolAndReleasedObjectsComeBack() {
        // A one-element array lets the factory lambda count its calls, since a captured local must
        // be effectively final.
        int[] made = {0};
        Pools.Pool<Item> pool = a_2.a(2, () -> {
            made[0]++;
            return new Item();
        });

        Item first = pool.acquire();
        Item second = pool.acquire();
        assertEquals(2, made[0]);
        assertNotSame(first, second);
        assertFalse(first.verifier.a);

        assertTrue(pool.release(first));
        assertTrue(first.verifier.a);
        assertSame(first, pool.acquire());
        assertFalse(first.verifier.a);
        // The count stays at 2 because the third acquire was served by the released object and not
        // by the factory.
        assertEquals(2, made[0]);
    }
}
