/*
 * Builds the module through its no-argument constructor, and every failure surfaces as an
 * unchecked exception instead of a null result.
 */
package glide.module;

import java.lang.reflect.InvocationTargetException;

/**
 * Uses reflection to load a single {@link GlideModule} implementation by its class name.
 */
@Deprecated
public final class ModuleLoader {

  public static GlideModule loadModule(String GLIDE_MODULE_CLASS_NAME) {
    Class<?> module;
    try {
      // An unknown class name becomes an IllegalArgumentException.
      module = Class.forName(GLIDE_MODULE_CLASS_NAME);
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
    }

    try {
      Object o = module.getDeclaredConstructor().newInstance();
      // The type check comes after construction, so a class of another type is still instantiated,
      // and its RuntimeException is not caught by the clauses below.
      if (o instanceof GlideModule) {
        return (GlideModule) o;
      } else {
        throw new RuntimeException("Expected instanceof GlideModule, but found: " + o);
      }
    } catch (InstantiationException e) {
      throwModuleError(module, e);
    } catch (IllegalAccessException e) {
      throwModuleError(module, e);
    } catch (NoSuchMethodException e) {
      throwModuleError(module, e);
    } catch (InvocationTargetException e) {
      throwModuleError(module, e);
    }
    return null; // This will never happen.
  }

  /**
   * Never returns normally; each reflective failure is rethrown wrapped with the class in the
   * message.
   */
  public static void throwModuleError(Class<?> module, Exception e) {
    throw new RuntimeException("Unable to instantiate GlideModule implementation for " + module, e);
  }
}
