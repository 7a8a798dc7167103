package app.instantiator;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Test;
import org.objenesis.ObjenesisException;
import org.objenesis.instantiator.ObjectInstantiator;

import sun.reflect.ReflectionFactory;

public class ObjenesisBaseTest {
    static class Built {
        final String name;

        Built() {
            name = "constructed";
        }
    }

    /** Instantiates through the prepared method, the way objenesis' GCJ instantiator does. */
    static class Instantiator extends ObjenesisBase {
        Instantiator(Class type) {
            super(type);
        }

        @Override
        public Object newInstance() {
            try {
                return type.cast(newObjectMethod.invoke(stream, type, Object.class));
            } catch (ReflectiveOperationException e) {
                throw new ObjenesisException(e);
            }
        }
    }

    /** Stands in for GCJ's hidden ObjectInputStream.newObject(Class, Class), absent on HotSpot. */
    static Object newObject(Class<?> type, Class<?> constructorClass) throws ReflectiveOperationException {
        return ReflectionFactory.getReflectionFactory()
                .newConstructorForSerialization(type, constructorClass.getDeclaredConstructor()).newInstance();
    }

    @After
    public void forgetMethod() {
        ObjenesisBase.newObjectMethod = null;
        ObjenesisBase.stream = null;
    }

    @Test
    public void missingHiddenMethodFailsAsObjenesisException() {
        try {
            new Instantiator(Built.class);
            fail("HotSpot has no ObjectInputStream.newObject");
        } catch (ObjenesisException e) {
            assertTrue(e.getCause() instanceof NoSuchMethodException);
        }
        assertNull(ObjenesisBase.newObjectMethod);
    }

    @Test
    public void preparedMethodInstantiatesWithoutConstructor() throws Exception {
        ObjenesisBase.newObjectMethod = ObjenesisBaseTest.class.getDeclaredMethod("newObject", Class.class, Class.class);
        ObjectInstantiator instantiator = new Instantiator(Built.class);
        Object built = instantiator.newInstance();
        assertSame(Built.class, built.getClass());
        assertNull(((Built) built).name);
    }
}
