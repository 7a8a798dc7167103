/*
 * Expects that building an ObjenesisBase on a JVM without ObjectInputStream.newObject throws an
 * ObjenesisException caused by NoSuchMethodException, and that the static newObjectMethod stays
 * null afterwards.
 */
package app.instantiator;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.objenesis.ObjenesisException;

public class ObjenesisBaseTest {
    @Test
    public void missingHiddenMethodFailsAsObjenesisException() {
        try {
            new ObjenesisBase(Object.class) {
                @Override
                public Object newInstance() {
                    return null;
                }
            };
            fail("HotSpot has no ObjectInputStream.newObject");
        } catch (ObjenesisException e) {
            assertTrue(e.getCause() instanceof NoSuchMethodException);
        }
        assertNull(ObjenesisBase.newObjectMethod);
    }
}
