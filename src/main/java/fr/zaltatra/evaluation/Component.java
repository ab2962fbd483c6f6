/*
 * Defines the keywords recognised as components, each tied to its text, and resolves text back to
 * a constant through a table filled once in the static initializer. The starred keys "method*" and
 * "import*" are looked up exactly as written, star included, so "method" and "method*" give
 * different constants.
 */
package fr.zaltatra.evaluation;

import java.util.HashMap;
import java.util.Map;

//revoir si il y aurait pas un nom standard pour nommer les keywords
public enum Component {
   CLASS("class"),
   INTERFACE("interface"),
   METHOD("method"),
   DECLARED_METHOD("method*"),
   CONSTRUCTOR("constructor"),
   FIELD("field"),
   PUBLIC("public"),
   ENUM("enum"),
   IMPORT_PACKAGE("import*"),
   IMPLEMENTS("implements"),
   EXTENDS("extends");
   
   /**
    * Package-private, so other classes in the package can read the keyword text; there is no
    * toString override, so toString gives the constant name rather than this text.
    */
   String value;
   private Component(String value){
      this.value = value;
   }
   
   private static final Map<String, Component> components;
   
   static {
      components = new HashMap<>();
      appendComponent(CLASS);
      appendComponent(INTERFACE);
      appendComponent(METHOD);
      appendComponent(DECLARED_METHOD);
      appendComponent(CONSTRUCTOR);
      appendComponent(FIELD);
      appendComponent(PUBLIC);
      appendComponent(ENUM);
      appendComponent(IMPORT_PACKAGE);
      appendComponent(IMPLEMENTS);
      appendComponent(EXTENDS);
   }
   
   /**
    * Unknown keys throw IllegalArgumentException instead of returning null.
    */
   static Component getComponent(String s) {
      if (isComponent(s)) return components.get(s);
      throw new IllegalArgumentException("Invalid Key:" + "'" + s + "'");
   }
   static boolean isComponent(String s) {
      return components.containsKey(s);
   }
   private static void appendComponent(Component c){
      components.put(c.value, c);
   }
}
