/*
 * Resolves type names written as text, such as "ArrayList" or "int[][]", into Class objects.
 * Factories form a chain: each appendPackage call puts a new factory for one package in front of
 * the current one, and a simple name is tried against the newest package first, then each older
 * one down to java.lang. getClassFactory must run before any lookup, because it creates the
 * java.lang root and fills the shared primitive table; appendPackage calls it itself. getClasses
 * runs processItem over a list of names and returns the classes in input order.
 */
package fr.zaltatra.evaluation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassFactory {

    private String packageName;
    /**
     * Shared by every factory in the chain and filled only by the first getClassFactory call.
     */
    private static final Map<String, Class> primitiveTypes = new HashMap<>();
    private ClassFactory parentFactory;
    
    private ClassFactory(String packageName) {
        this.packageName = packageName;
    }

    private void processItem(String item, List<Class> classes) throws ClassNotFoundException {
        // Counts brackets to get the array depth, e.g. "int[][]" gives 2 with component name
        // "int".
        int arrayCount = countMatches(item, "[");
        if (arrayCount > 0) {
            final String name = item.substring(0, item.indexOf("["));
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < arrayCount; i++) {
                sb.append("[");
            }
            if (primitiveTypes.containsKey(name)) {
                // JVM descriptor letter of the primitive component type
                switch (name) {
                    case "int":
                        sb.append("I");
                        break;
                    case "double":
                        sb.append("D");
                        break;
                    case "float":
                        sb.append("F");
                        break;
                    case "short":
                        sb.append("S");
                        break;
                    case "char":
                        sb.append("C");
                        break;
                    case "long":
                        sb.append("J");
                        break;
                    case "boolean":
                        sb.append("Z");
                        break;
                    case "byte":
                        sb.append("B");
                        break;
                }
                // For "int[][]" the descriptor built is "[[I", which Class.forName accepts for
                // array types.
                Class c = Class.forName(sb.toString());
                classes.add(c);
            } else {
                Class other = forName(name);
                // Object arrays use the binary form "[L<name>;", e.g. "String[]" becomes
                // "[Ljava.lang.String;".
                sb.append("L").append(other.getName()).append(";");
                Class toAdd = Class.forName(sb.toString());
                classes.add(toAdd);
            }
        } else {
            if (primitiveTypes.containsKey(item)) {
                classes.add(primitiveTypes.get(item));
            } else {
                final Class c = forName(item);
                if (c != null) {
                    classes.add(c);
                } else {
                   throw new ImpossibleOperationException("Unknown class:" + item);
                }
            }
        }
    }
    /**
     * Stops at the first unresolvable name; the thrown exception carries the whole input array, so
     * its message lists every requested name.
     */
    public Class[] getClasses(String[] items) throws ImpossibleOperationException{
        List<Class> classes = new ArrayList<>();
        for (final String item : items) {
            try {
                processItem(item, classes);
            } catch (ClassNotFoundException e) {
                final ImpossibleOperationException ioe = new ImpossibleOperationException(e);
                ioe.setItems(items);
                throw ioe;
            }
        }
        return classes.toArray(new Class[]{});
    }
    private ClassFactory(String packageName, ClassFactory parentFactory) {
        this.packageName = packageName;
        this.parentFactory = parentFactory;
    }

    private int countMatches(String s, String c) {
        // Removing every occurrence and comparing lengths counts matches of a one-character
        // pattern: "a[][]" is 5 long, "a]]" is 3, giving 2.
        return s.length() - s.replace(c, "").length();
    }

    private Class forName(String name) throws ClassNotFoundException {
        Class foundClass;
        try {
            // Example with java.util appended: "ArrayList" is found here, while "String" fails as
            // java.util.String and is then found by the java.lang parent.
            foundClass = Class.forName(packageName + "." + name);
        } catch (ClassNotFoundException e) {
            if (parentFactory == null) {
                throw e;
            }
            foundClass = parentFactory.forName(name);
        }
        return foundClass;
    }

    private static ClassFactory theClassFactory = null;

    public static void appendPackage(String name) {
        // The new factory wraps the current one, so later packages shadow earlier ones for
        // identical simple names.
        theClassFactory = new ClassFactory(name, getClassFactory());
    }

    public static ClassFactory getClassFactory() {
        if (theClassFactory == null) {
            primitiveTypes.put("byte", byte.class);
            primitiveTypes.put("short", short.class);
            primitiveTypes.put("int", int.class);
            primitiveTypes.put("long", long.class);
            primitiveTypes.put("double", double.class);
            primitiveTypes.put("float", float.class);
            primitiveTypes.put("boolean", boolean.class);
            primitiveTypes.put("char", char.class);
            theClassFactory = new ClassFactory("java.lang");
        }
        return theClassFactory;
    }


    /**
     * Demonstrates chained lookup: with java.util appended, both a java.lang and a java.util class
     * resolve by simple name.
     */
    public static void main(String[] args) {
        ClassFactory.appendPackage("java.util");
        try {
            System.out.println(ClassFactory.getClassFactory().forName("String"));
            System.out.println(ClassFactory.getClassFactory().forName("ArrayList"));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
