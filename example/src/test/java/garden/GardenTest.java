package garden;

import java.io.IOException;
import java.util.Collection;

import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.TestFactory;

import fr.zaltatra.evaluation.TestListParser;

class GardenTest {

    @TestFactory
    Collection<DynamicTest> gardenHasTheListedStructure() throws IOException {
        // Encrypts garden.txt into garden.dat, then checks the classes against it.
        return TestListParser.getTestList("garden.dat", true);
    }
}
