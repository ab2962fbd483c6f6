/*
 * Wraps one class loaded by its fully qualified name and answers yes/no questions about its
 * structure through reflection: interfaces, superclass, declared methods, fields, constructors and
 * their modifiers. Types are compared by simple name, and argument lists are passed as Class
 * arrays, such as those built by ClassFactory.getClasses. Lookup failures and SecurityException
 * become false instead of propagating, except in createInstance, which wraps failures in
 * ImpossibleOperationException and returns the new object inside an InstanceManager.
 */
package fr.zaltatra.evaluation;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

public class ClassManager {

    private Class myClass;

    private ClassManager(String className) throws ClassNotFoundException {
        this.myClass = Class.forName(className);
    }

    /**
     * Class.forName also initializes the class when it loads it, so static initializers of the
     * named class run here.
     */
    public static boolean classExists(String className) {
        try {
            final ClassManager manager = new ClassManager(className);
            if (manager != null) {
                return true;
            }
        } catch (ClassNotFoundException e) {
            return false;
        }
        return false;
    }

    public static ClassManager forName(String className) throws ClassNotFoundException {
        return new ClassManager(className);
    }

    public Class myClass() {
        return myClass;
    }

	public boolean implementsInterface(String name){
      try {
        Class<?>[] interfaces = myClass.getInterfaces();
        boolean found = false;
        for (Class<?> anInterface : interfaces) {
           // Only interfaces listed directly on this class count, matched by simple name, so
           // "List" matches java.util.List and any other interface named List.
           found = found || name.equals(anInterface.getSimpleName());
           if (found) break;
        }
        return found;
      } catch(SecurityException e){
         return false;
      }
   }
   public static <T> T[] concatenate(T[] a, T[] b) {
      final int aLen = a.length;
      final int bLen = b.length;

      @SuppressWarnings("unchecked")
      final T[] c = (T[]) Array.newInstance(a.getClass().getComponentType(), aLen + bLen);
      System.arraycopy(a, 0, c, 0, aLen);
      System.arraycopy(b, 0, c, aLen, bLen);

      return c;
   }
   /**
    * Collects the directly listed interfaces of this class and of each superclass up the chain;
    * interfaces inherited through other interfaces are not added, and duplicates are kept.
    */
   private Class<?>[] getAllInterfaces(){
      Class<?>[] interfaces = myClass.getInterfaces();
      Class superClass = myClass.getSuperclass();
      while (superClass != null){
          interfaces = concatenate(interfaces, superClass.getInterfaces());
          superClass = superClass.getSuperclass();
      }
      return interfaces;
   }
   public boolean isTypeOfInterface(String name){
      try {
        Class<?>[] interfaces = getAllInterfaces();
        boolean found = false;
        for (Class<?> anInterface : interfaces) {
           found = found || name.equals(anInterface.getSimpleName());
           if (found) break;
        }
        return found;
      } catch(SecurityException e){
         return false;
      }
   }
   public boolean isExtending(String name){
      try {
        // Only the immediate superclass is checked; interfaces and java.lang.Object have no
        // superclass, which yields false.
        return myClass.getSuperclass() != null && name.equals(myClass.getSuperclass().getSimpleName());
      }
      catch (SecurityException e){
         return false;
      }
   }
   public boolean hasMethod(String name, Class[] argClasses){
      try {
        // getDeclaredMethod sees methods declared in this class at any visibility, but not
        // inherited ones; argClasses must match the parameter types exactly.
        myClass.getDeclaredMethod(name, argClasses);
        return true;
      }
      catch (NoSuchMethodException | SecurityException e){
         return false;
      }
   }
   public boolean methodReturnsType(String name, String type, Class[] argClasses){
      try {
         Method method = myClass.getDeclaredMethod(name, argClasses);
         // Compared by simple name, e.g. "int", "String" or "int[]".
         return type.equals(method.getReturnType().getSimpleName());
      }
      catch (NoSuchMethodException | SecurityException e){
         return false;
      }
   }
   public boolean declaresMethod(String name, Class[]argClasses){
      try {
        Method theMethod = myClass.getDeclaredMethod(name, argClasses);
        return Arrays.asList(myClass.getDeclaredMethods()).contains(theMethod);
      }
      catch (NoSuchMethodException| SecurityException e){
         return false;
      }
   }
   public boolean hasMethod(String name){
      return hasMethod(name, new Class[]{});
   }
   public boolean isEnum(){
      return myClass.isEnum();
   }
   @Deprecated
   public boolean methodIsPublic(String name){
      try {
         // Only a method with no parameters is looked up.
         Method theMethod = myClass.getDeclaredMethod(name);
         if (Modifier.PUBLIC == (theMethod.getModifiers() & Modifier.PUBLIC)) return true;
         return false;
      }
      catch  (NoSuchMethodException | SecurityException e){
         return false;
      }
   }
   public boolean methodModifierIs(String name, Class[] argClasses, int value){
      try {
        Method theMethod = myClass.getDeclaredMethod(name, argClasses);
        // value may combine several Modifier bits and every bit must be present: Modifier.PUBLIC |
        // Modifier.STATIC is 9, and a public static method gives 9 & 9 == 9.
        if (value == (theMethod.getModifiers() & value)) return true;
        return false;
      }
      catch  (NoSuchMethodException | SecurityException e){
         return false;
      }
   }
   public boolean hasField(String name){
      try {
         myClass.getDeclaredField(name);
         return true;
      }
      catch  (NoSuchFieldException | SecurityException e){
         return false;
      }
   }
   public boolean fieldHasType(String name, String type){
      try {
         Field theField = myClass.getDeclaredField(name);
         return type.equals(theField.getType().getSimpleName());
      }
      catch  (NoSuchFieldException | SecurityException e){
         return false;
      }
   }
   public boolean fieldModifierIs(String name, int value){
      try {
         Field theField = myClass.getDeclaredField(name);
         if (value == (theField.getModifiers() & value)) return true;
         return false;
      }
      catch  (NoSuchFieldException | SecurityException e){
         return false;
      }
   }
   /**
    * With no arguments this checks for a no-argument constructor.
    */
   public boolean hasConstructor(Class... argClasses){
      try {
         myClass.getDeclaredConstructor(argClasses);
         return true;
      }
      catch  (NoSuchMethodException | SecurityException e){
         return false;
      }
   }
   public boolean constructorModifierIs(Class[] argClasses, int value){
      try {
         Constructor theConstructor = myClass.getDeclaredConstructor(argClasses);
         if (value == (theConstructor.getModifiers() & value)) return true;
         return false;
      }
      catch  (NoSuchMethodException | SecurityException e){
         return false;
      }
   }
   public InstanceManager createInstance(Class[] constructorParameters, Object... parameters) throws ImpossibleOperationException{
      try {
        // Constructor access checks are not lifted, so a non-accessible constructor fails with
        // IllegalAccessException, which is wrapped like the other reflection failures.
        final Constructor constructor = myClass.getDeclaredConstructor(constructorParameters);
        // parameters must match constructorParameters in count and type; an exception thrown by
        // the constructor itself arrives as InvocationTargetException and is wrapped too.
        final Object instance = constructor.newInstance(parameters);
        return new InstanceManager(this, instance);
      } catch (NoSuchMethodException | SecurityException | InstantiationException | IllegalArgumentException | InvocationTargetException | IllegalAccessException e) {
         throw new ImpossibleOperationException(e);
      }
   }
}
