/*
 * Checks class-name resolution in ClassFactory. main is expected to print the String and ArrayList
 * classes, one per line. getClasses is expected to resolve primitives, multi-dimensional arrays
 * and simple java.lang names, in input order.
 */
package fr.zaltatra.evaluation;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ClassFactoryTest {

    @Test
    void mainResolvesThroughAppendedPackage() throws Throwable {
        String printed = TestListParserTest.printed(() -> ClassFactory.main(new String[0]));
        // Carriage returns are removed so the expected text matches under either line separator.
        assertEquals("class java.lang.String\nclass java.util.ArrayList\n", printed.replace("\r", ""));
    }

    @Test
    void resolvesPrimitivesAndArraysAndReportsUnknownTypes() {
        ClassFactory factory = ClassFactory.getClassFactory();
        assertArrayEquals(new Class[] {int.class, int[][].class, String[].class, Object.class},
                factory.getClasses(new String[] {"int", "int[][]", "String[]", "Object"}));
        // One unknown name fails the whole call, even after a valid entry.
        ImpossibleOperationException e = assertThrows(ImpossibleOperationException.class,
                () -> factory.getClasses(new String[] {"int", "Nope[]"}));
        // The message is expected to end with the full input array, not only the failing name.
        assertTrue(e.getMessage().endsWith("//[int, Nope[]]"));
    }
}
