/*
 * Maps modifier keywords to enum constants through a lookup table filled once in the static
 * initializer, so getAccessModifier and isAccessModifier answer by string key, and toString gives
 * back the keyword.
 */
package fr.zaltatra.evaluation;

import java.util.HashMap;
import java.util.Map;

public enum AccessModifier {
   PUBLIC("public"),
   PRIVATE("private"),
   PROTECTED("protected"),
   DEFAULT("default"),
   STATIC("static"),
   FINAL("final");
   
   private String value;
   
   private AccessModifier(String value){
      this.value = value;
   }
   
   private static final Map<String, AccessModifier> AccessModifiers;
   
   static {
      AccessModifiers = new HashMap<>();
      appendAccessModifier(PUBLIC);
      appendAccessModifier(PROTECTED);
      appendAccessModifier(PRIVATE);
      appendAccessModifier(DEFAULT);
      appendAccessModifier(STATIC);
      appendAccessModifier(FINAL);
      // The empty string also resolves to DEFAULT, so an absent modifier keyword is accepted.
      AccessModifiers.put("", DEFAULT);
   }
   
   /**
    * Unknown keys, including null, throw IllegalArgumentException rather than returning null.
    */
   static AccessModifier getAccessModifier(String s) {
      if (isAccessModifier(s)) return AccessModifiers.get(s);
      throw new IllegalArgumentException("Invalid Access Modifier Key:" + "'" + s + "'");
   }
   static boolean isAccessModifier(String s) {
      return AccessModifiers.containsKey(s);
   }
   private static void appendAccessModifier(AccessModifier c){
      AccessModifiers.put(c.value, c);
   }
   
   @Override
   public String toString(){
      return value;
   }
   
}
