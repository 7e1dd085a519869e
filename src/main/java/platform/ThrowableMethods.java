/*
 * At class load, searches Throwable's public methods by reflection for an addSuppressed method
 * taking exactly one Throwable parameter. It stores the match, or null if none is found, in a
 * static field for callers to invoke.
 */
package platform;

import java.lang.reflect.Method;

import app.intrinsics.KotlinHelpers;

public abstract class ThrowableMethods {

  public static final Method addSuppressedMethod;

  static {
    Method add;
    Object object;
    String name;
    Method[] throwableMethods = Throwable.class.getMethods();
    KotlinHelpers.assertNotNullLabeled(throwableMethods, "throwableMethods");
    int length = throwableMethods.length;
    int index = 0;
    while (true) {
      if (index < length) {
        Method method = throwableMethods[index];
        name = "addSuppressed";
        if (KotlinHelpers.areEqual(method.getName(), name)) {
          Class[] parameterTypes = method.getParameterTypes();
          KotlinHelpers.assertNotNullLabeled(parameterTypes, "it.parameterTypes");
          // Only a one-parameter method counts; any other parameter count yields null here and the
          // method is skipped.
          object = parameterTypes.length == 1 ? parameterTypes[0] : null;
          if (KotlinHelpers.areEqual(object, Throwable.class)) {
            add = method;
            break;
          }
        }
        index++;
      } else {
        // Reaching the end of the array without a match leaves the field null.
        add = null;
        break;
      }
    }
    addSuppressedMethod = add;
    // Looks up getSuppressed as well; the result is not kept.
    name = "getSuppressed";
    index = 0;
    while (index < throwableMethods.length && !KotlinHelpers.areEqual(throwableMethods[index].getName(), name)) {
      index++;
    }
  }
}
