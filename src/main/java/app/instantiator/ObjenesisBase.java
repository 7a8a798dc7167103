/*
 * Prepares, for subclasses that create instances of type, a reflective handle to
 * ObjectInputStream's private newObject(Class, Class) method. The first constructor call looks the
 * method up, opens it with setAccessible, and creates a placeholder stream to invoke it on. Both
 * the method and the stream are kept in static fields shared by every subclass.
 */
package app.instantiator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.reflect.Method;

import org.objenesis.ObjenesisException;

import org.objenesis.instantiator.ObjectInstantiator;

public abstract class ObjenesisBase implements ObjectInstantiator {
    protected final Class type;
    static ObjectInputStream stream;
    static Method newObjectMethod;

    // Makes the hidden ObjectInputStream.newObject(Class, Class) accessible once
    private static void initNewObjectMethod() {
        // The null check takes no lock, so concurrent first constructions may each run the lookup.
        // A failure in the lookup or in stream creation is rethrown as ObjenesisException.
        if (newObjectMethod == null) {
            try {
                Class[] arrayOfClass = new Class[2];
                arrayOfClass[0] = Class.class;
                arrayOfClass[1] = Class.class;
                newObjectMethod = ObjectInputStream.class.getDeclaredMethod("newObject", arrayOfClass);
                newObjectMethod.setAccessible(true);
                stream = new PlaceholderInputStream();
            } catch (RuntimeException e) {
                throw new ObjenesisException(e);
            } catch (NoSuchMethodException e) {
                throw new ObjenesisException(e);
            } catch (IOException e) {
                throw new ObjenesisException(e);
            }
        }
    }

    public ObjenesisBase(Class type) {
        this.type = type;
        initNewObjectMethod();
    }

    private static class PlaceholderInputStream
            extends ObjectInputStream {
        public PlaceholderInputStream()
                throws IOException {
        }
    }
}
