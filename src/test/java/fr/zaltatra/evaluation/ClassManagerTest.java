/*
 * Checks ClassManager's reflective queries against the shop fixtures and creates a Book through a
 * chosen constructor.
 */
package fr.zaltatra.evaluation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import shop.Book;

class ClassManagerTest {

    @Test
    void answersReflectiveQuestionsAndCreatesInstances() throws Exception {
        assertTrue(ClassManager.classExists("shop.Book"));
        assertFalse(ClassManager.classExists("shop.Missing"));
        ClassManager book = ClassManager.forName("shop.Book");
        // Book gets Priced only through Item, so these two calls separate direct interfaces from
        // inherited ones.
        assertFalse(book.implementsInterface("Priced"));
        assertTrue(book.isTypeOfInterface("Priced"));
        assertTrue(book.isExtending("Item"));
        assertTrue(book.hasField("title"));
        // price is declared in Item, so hasField is expected to ignore inherited fields.
        assertFalse(book.hasField("price"));

        Object instance = book.createInstance(new Class[] {String.class, double.class}, "Dune", 9.5).getInstance();
        assertEquals("Dune", ((Book) instance).title());
        // Book has no constructor taking a single int.
        assertThrows(ImpossibleOperationException.class, () -> book.createInstance(new Class[] {int.class}, 3));
    }
}
