/*
 * Drives TestListParser end to end. Each case writes a list file into a temporary directory and
 * parses it while capturing console output. It then runs every returned DynamicTest and maps its
 * display name to pass or fail, and compares the map with the outcome the fixtures imply. Further
 * cases check encryption of .dat files, the printing of bad lines, and key lookup in
 * AccessModifier and Component.
 */
package fr.zaltatra.evaluation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

class TestListParserTest {

    /**
     * A fresh directory per test keeps list and .dat files from leaking between cases.
     */
    @TempDir
    Path dir;

    /**
     * Set by results and read afterwards by tests that check printed messages.
     */
    private String log;

    /** Runs action and returns what it printed to System.out and System.err. */
    static String printed(Executable action) throws Throwable {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        // Errors go into the same buffer, so one string holds both streams in print order.
        System.setErr(System.out);
        try {
            action.execute();
        } finally {
            // Restored in finally so a throwing action still leaves the console as it was for
            // later tests.
            System.setOut(out);
            System.setErr(err);
        }
        return bytes.toString();
    }

    /** Parses the list, keeps what the parser printed in log, and tells which tests pass. */
    private Map<String, Boolean> results(Path list, boolean decode) throws Throwable {
        List<DynamicTest> tests = new ArrayList<>();
        // Only parsing runs inside printed; output from the dynamic tests executed below is not
        // captured.
        log = printed(() -> tests.addAll(TestListParser.getTestList(list.toString(), decode)));
        Map<String, Boolean> results = new HashMap<>();
        for (DynamicTest test : tests) {
            try {
                test.getExecutable().execute();
                results.put(test.getDisplayName(), true);
            } catch (Throwable failure) {
                results.put(test.getDisplayName(), false);
            }
        }
        // Equal sizes show no two tests shared a display name, which would overwrite an entry.
        assertEquals(tests.size(), results.size());
        return results;
    }

    private Map<String, Boolean> run(String... lines) throws Throwable {
        // Only the .txt is written; asking for the sibling .dat with decode true is expected to
        // produce it from the .txt.
        Files.write(dir.resolve("list.txt"), Arrays.asList(lines));
        return results(dir.resolve("list.dat"), true);
    }

    @Test
    void classLinesTestExistenceAndEnums() throws Throwable {
        // An interface line yields only an exists test, and an enum line adds an is Enum test.
        // Modifiers such as final add none. shop.Item is a class, so its Enum check fails.
        assertEquals(Map.of(
                "Class shop.Book exists", true,
                "Class shop.Priced exists", true,
                "Class shop.Missing exists", false,
                "Class shop.Genre exists", true,
                "Class shop.Genre is Enum", true,
                "Class shop.Item exists", true,
                "Class shop.Item is Enum", false),
                run("class public final shop.Book", "interface shop.Priced", "class public shop.Missing",
                        "enum public final shop.Genre", "enum shop.Item"));
    }

    @Test
    void fieldLinesTestExistenceTypeAndVisibility() throws Throwable {
        // Field lines apply to the last class line. pages is int, so the long check fails. genre
        // has no modifier, so public fails. static adds no test, and a missing type adds no type
        // check.
        assertEquals(Map.of(
                "Class shop.Book exists", true,
                "Field shop.Book.title exists", true,
                "Field shop.Book.title has type String", true,
                "Field shop.Book.title is private", true,
                "Field shop.Book.pages exists", true,
                "Field shop.Book.pages has type long", false,
                "Field shop.Book.pages is protected", true,
                "Field shop.Book.genre exists", true,
                "Field shop.Book.genre is public", false,
                "Field shop.Book.isbn exists", false),
                run("class shop.Book", "field private String title", "field protected static long pages",
                        "field public genre", "field isbn"));
    }

    @Test
    void methodLinesTestSignatureReturnTypeAndModifiers() throws Throwable {
        // The star adds an is declared test, a token starting with a colon sets the return type,
        // and the remaining tokens are parameter types.
        assertEquals(Map.of(
                "Class shop.Book exists", true,
                "Method shop.Book.title exists", true,
                "Method shop.Book.title returns type String", true,
                "Method shop.Book.title is public", true,
                "Method shop.Book.discount exists", true,
                "Method shop.Book.discount is declared", true,
                "Method shop.Book.discount returns type long", false,
                "Method shop.Book.discount is protected", true,
                "Method shop.Book.price exists", false),
                run("class shop.Book", "method public :String title", "method* protected :long discount double[] int",
                        "method price"));
    }

    @Test
    void constructorLinesTestPrimitiveAndArrayParameters() throws Throwable {
        // Display names print parameter types as a Class array, so String[] appears as
        // [Ljava.lang.String;. That constructor is protected, so the private check fails.
        assertEquals(Map.of(
                "Class shop.Book exists", true,
                "Constructor shop.Book([class java.lang.String, double]) exists", true,
                "Constructor shop.Book([class java.lang.String, double]) is public", true,
                "Constructor shop.Book([class [Ljava.lang.String;, int]) exists", true,
                "Constructor shop.Book([class [Ljava.lang.String;, int]) is private", false,
                "Constructor shop.Book([int]) exists", false),
                run("class shop.Book", "constructor public String double", "constructor private String[] int",
                        "constructor int"));
    }

    @Test
    void extendsAndImplementsAttachToTheLastClass() throws Throwable {
        // extends and implements apply to the most recent class line. Book has Priced only through
        // Item, yet the check passes. Item extends neither Book nor Comparable.
        assertEquals(Map.of(
                "Class shop.Book exists", true,
                "Class shop.Book extends Item", true,
                "Class shop.Book implements Priced", true,
                "Class shop.Item exists", true,
                "Class shop.Item extends Book", false,
                "Class shop.Item implements Comparable", false),
                run("class shop.Book", "extends Item", "implements Priced",
                        "class shop.Item", "extends Book", "implements Comparable"));
    }

    @Test
    void importedPackagesResolveSimpleTypeNames() throws Throwable {
        // Only this test imports shop, since imported packages stay for the whole run.
        assertEquals(Map.of("Class shop.Book exists", true, "Method shop.Book.setGenre exists", true),
                run("class shop.Book", "method setGenre Genre", "import* shop", "method setGenre Genre",
                        "method title Nope"));
        // Before the import, Genre is looked up in java.lang and the failure is printed.
        assertTrue(log.contains("java.lang.Genre"));
        // The unresolvable parameter list is printed after a double slash.
        assertTrue(log.contains("//[Nope]"));
    }

    @Test
    void datFilesAreEncryptedAndReadAlone() throws Throwable {
        Path txt = dir.resolve("a.txt");
        Path dat = dir.resolve("a.dat");
        Files.writeString(txt, "class shop.Book");
        Map<String, Boolean> expected = Map.of("Class shop.Book exists", true);
        // The first call builds a.dat from a.txt.
        assertEquals(expected, results(dat, true));
        // The .dat bytes must not contain the class name in plain text.
        assertFalse(new String(Files.readAllBytes(dat)).contains("shop.Book"));
        Files.delete(txt);
        // With the .txt gone, the existing .dat is still read.
        assertEquals(expected, results(dat, true));

        Path plain = dir.resolve("plain.dat");
        Files.writeString(plain, "class shop.Book");
        // With decode false, a .dat holding plain text is read as it is.
        assertEquals(expected, results(plain, false));
        // A .txt path is refused when decode is true.
        assertThrows(IllegalArgumentException.class, () -> TestListParser.getTestList(txt.toString(), true));
    }

    @Test
    void badLinesArePrintedAndParsingGoesOn() throws Throwable {
        // Both bad lines are skipped and parsing goes on to the valid class line.
        assertEquals(Map.of("Class shop.Book exists", true), run("klass shop.Book", "class", "class shop.Book"));
        // Each bad line is echoed after three colons, followed by the reason.
        assertTrue(log.contains(":::klass shop.Book"));
        assertTrue(log.contains("Invalid Key:'klass'"));
        assertTrue(log.contains("No classname"));
    }

    @Test
    void unknownKeysAreRefused() {
        // An empty key means default access, but lookup is case-sensitive.
        assertEquals(AccessModifier.DEFAULT, AccessModifier.getAccessModifier(""));
        assertThrows(IllegalArgumentException.class, () -> AccessModifier.getAccessModifier("Public"));
        // Unlike AccessModifier, an empty Component key is refused.
        assertThrows(IllegalArgumentException.class, () -> Component.getComponent(""));
    }
}
