/*
 * Creates typefaces through a Typeface factory method reached by reflection. It uses the family
 * class and the Method object kept by TypefaceCompatBase, and it supplies the lookup of that
 * method.
 */
package font;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveTypefaceCompat extends TypefaceCompatBase {
    @Override
    public final Typeface createTypeface(Object family) {
        try {
            // The factory takes an array of families, so the single family is wrapped in a
            // one-element array of the family class; reflection failures are rethrown as unchecked
            // RuntimeExceptions.
            Object familyArray = Array.newInstance(this.fontFamilyClass, 1);
            Array.set(familyArray, 0, family);
            return (Typeface) this.createFromFamiliesMethod.invoke(null, new Object[] {familyArray, "sans-serif", -1, -1});
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    // Looks up the hidden Typeface.createFromFamiliesWithDefault(family[], String, int, int) method.
    @Override
    public final Method getCreateFromFamiliesMethod(Class family) throws NoSuchMethodException {
        Class<Typeface> typefaceClass = Typeface.class;
        Object familyArray = Array.newInstance(family, 1);
        Method method = typefaceClass.getDeclaredMethod("createFromFamiliesWithDefault", new Class[] {familyArray.getClass(), String.class, Integer.TYPE, Integer.TYPE});
        // getDeclaredMethod also finds non-public methods, and setAccessible lets the later invoke
        // call succeed on such a method.
        method.setAccessible(true);
        return method;
    }
}
