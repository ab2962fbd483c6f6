/*
 * Turns a line-based description of expected classes into JUnit 5 dynamic tests that check
 * compiled classes by reflection through ClassManager. The constructor reads the file, through
 * DataManager when decode is set. It feeds each trimmed, space-split line to processDefault, which
 * dispatches on the first token through operationMap to a process method. A class, interface or
 * enum line sets currentClassName, and every later field, method, constructor, implements or
 * extends line builds tests against that name until the next such line. Tests are only built while
 * parsing; their assertions run when JUnit executes them.
 */
package fr.zaltatra.evaluation;

import fr.zaltatra.util.ConsoleStream;
import fr.zaltatra.util.DataManager;

import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Modifier;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import org.junit.Assert;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.DynamicTest;

public class TestListParser {

    /**
     * Tests accumulate in file order. Within one line the existence test comes first, then any
     * type, declared, return-type and modifier tests.
     */
    private List<DynamicTest> testList = new LinkedList<>();

    /**
     * Keyed by the Component named in a line's first token; prepareParser fills it before any line
     * is read.
     */
    private EnumMap<Component, Consumer<String[]>> operationMap = new EnumMap<>( Component.class );
    /**
     * Per-member-kind modifier handlers. Only PUBLIC, PROTECTED and PRIVATE map to test builders;
     * DEFAULT, STATIC and FINAL map to doNothing overloads, so those words are accepted but
     * produce no test.
     */
    private EnumMap<AccessModifier, Consumer<String>> fieldModificationMap = new EnumMap<>( AccessModifier.class );
    private EnumMap<AccessModifier, Consumer<String>> classModificationMap = new EnumMap<>( AccessModifier.class );
    private EnumMap<AccessModifier, BiConsumer<String, Class[]>> methodModificationMap = new EnumMap<>( AccessModifier.class );
    private EnumMap<AccessModifier, Consumer<Class[]>> constructorModificationMap = new EnumMap<>( AccessModifier.class );

    /**
     * Shared state read by every member handler. It stays null until the first class, interface or
     * enum line, so member lines placed before one build tests against a null class name.
     */
    private String currentClassName = null;
    /**
     * Counts every line read, blank ones included, so the first line is 1.
     */
    private int lineIndex = 0;
    /**
     * Field initializers run top to bottom, so this must stay above currentStateOperation, which
     * copies it. Placed below, it would still be null when copied, and every line would throw
     * NullPointerException inside the per-line catch.
     */
    private Consumer<String[]> defaultStateOperation = i->processDefault( i );
    /**
     * Receives the echo of every raw line and the progress messages of the process methods.
     */
    private PrintStream out = new ConsoleStream();

    /**
     * All parsing happens here, so a finished instance already holds every test. prepareParser
     * must run first because the per-line handlers look up the maps it fills.
     */
    public TestListParser( Path path, boolean decode ) throws IOException {
        prepareParser();
        lineIndex = 0;
        DataManager dm = new DataManager();
        // Prepared with the file's absolute path before read is called; only the decode branch
        // uses dm afterwards.
        dm.prepareData( path.toFile().getAbsolutePath() );

        List<String> lines = null;
        if( decode ) {
            byte[] bytes = Files.readAllBytes( path );
            String data = dm.read( bytes );
            // Splitting on \n alone leaves a trailing \r on CRLF text; the trim below removes it.
            lines = Arrays.asList( data.split( "\n" ) );
        }
        else {
            // Files.readAllLines decodes as UTF-8 and strips line terminators.
            lines = Files.readAllLines( path );
        }

        // Each line runs in its own try, so a malformed line prints a stack trace and parsing
        // continues. Tests that line added before it failed stay in the list.
        lines.forEach( s->{
            try {
                lineIndex++;
                out.println( new StringBuilder( ":::" ).append( s ).toString() );
                String trimedLine = s.trim();
                // Whitespace-only lines are skipped. Splitting on one space means two adjacent
                // spaces yield an empty token: a  b becomes [a, , b].
                if( trimedLine.length() > 0 ) {
                    currentStateOperation.accept( trimedLine.split( " " ) );
                }
            }
            catch( Exception e ) {
                e.printStackTrace();
            }
        } );
    }

    /**
     * CLASS and INTERFACE share processClass with isEnum false, so an interface line gets the same
     * tests as a class line. ENUM adds the is-enum test. METHOD and DECLARED_METHOD differ only in
     * the extra declared test.
     */
    private void prepareParser() {
        operationMap.put( Component.CLASS, i->processClass( i, false ) );
        operationMap.put( Component.INTERFACE, i->processClass( i, false ) );
        operationMap.put( Component.ENUM, i->processClass( i, true ) );
        operationMap.put( Component.METHOD, i->processMethod( i, false ) );
        operationMap.put( Component.DECLARED_METHOD, i->processMethod( i, true ) );
        operationMap.put( Component.CONSTRUCTOR, i->processConstructor( i ) );
        operationMap.put( Component.FIELD, i->processField( i ) );
        operationMap.put( Component.IMPORT_PACKAGE, i->processImportPackage( i ) );
        operationMap.put( Component.IMPLEMENTS, i->processImplements( i ) );
        operationMap.put( Component.EXTENDS, i->processExtends( i ) );

        fieldModificationMap.put( AccessModifier.PUBLIC, this::addPublicFieldTest );
        fieldModificationMap.put( AccessModifier.PROTECTED, this::addProtectedFieldTest );
        fieldModificationMap.put( AccessModifier.PRIVATE, this::addPrivateFieldTest );
        fieldModificationMap.put( AccessModifier.DEFAULT, this::doNothing );
        fieldModificationMap.put( AccessModifier.STATIC, this::doNothing );
        fieldModificationMap.put( AccessModifier.FINAL, this::doNothing );

        methodModificationMap.put( AccessModifier.PUBLIC, this::addPublicMethodTest );
        methodModificationMap.put( AccessModifier.PROTECTED, this::addProtectedMethodTest );
        methodModificationMap.put( AccessModifier.PRIVATE, this::addPrivateMethodTest );
        methodModificationMap.put( AccessModifier.DEFAULT, this::doNothing );
        methodModificationMap.put( AccessModifier.STATIC, this::doNothing );
        methodModificationMap.put( AccessModifier.FINAL, this::doNothing );

        constructorModificationMap.put( AccessModifier.PUBLIC, this::addPublicConstructorTest );
        constructorModificationMap.put( AccessModifier.PROTECTED, this::addProtectedConstructorTest );
        constructorModificationMap.put( AccessModifier.PRIVATE, this::addPrivateConstructorTest );
        constructorModificationMap.put( AccessModifier.DEFAULT, this::doNothing );
        constructorModificationMap.put( AccessModifier.STATIC, this::doNothing );
        constructorModificationMap.put( AccessModifier.FINAL, this::doNothing );

        // Class modifiers are parsed and checked against the map, but none of them produces a
        // test.
        classModificationMap.put( AccessModifier.PUBLIC, this::doNothing );
        classModificationMap.put( AccessModifier.PROTECTED, this::doNothing );
        classModificationMap.put( AccessModifier.PRIVATE, this::doNothing );
        classModificationMap.put( AccessModifier.DEFAULT, this::doNothing );
        classModificationMap.put( AccessModifier.STATIC, this::doNothing );
        classModificationMap.put( AccessModifier.FINAL, this::doNothing );
    }

    /**
     * The add*Test handlers pass currentClassName as it is when the line is parsed. Each test
     * therefore keeps that class even after later class lines change the field.
     */
    private void addPrivateFieldTest( String fieldName ) {
        // The string only feeds the display name; the Modifier bit is what ClassManager checks.
        testList.add( createFieldModifierIsTest( currentClassName, fieldName, "private", Modifier.PRIVATE ) );

    }

    private void addPublicFieldTest( String fieldName ) {

        testList.add( createFieldModifierIsTest( currentClassName, fieldName, "public", Modifier.PUBLIC ) );

    }

    private void addProtectedFieldTest( String fieldName ) {

        testList.add( createFieldModifierIsTest( currentClassName, fieldName, "protected", Modifier.PROTECTED ) );
    }

    /**
     * The resolved parameter classes are passed on so the modifier check targets the same overload
     * as the existence test for this line.
     */
    private void addPrivateMethodTest( String methodName, Class[] paramClasses ) {

        testList.add( createMethodModifierIsTest( currentClassName, methodName, paramClasses, "private", Modifier.PRIVATE ) );
    }

    private void addPublicMethodTest( String methodName, Class[] paramClasses ) {

        testList.add( createMethodModifierIsTest( currentClassName, methodName, paramClasses, "public", Modifier.PUBLIC ) );
    }

    private void addProtectedMethodTest( String methodName, Class[] paramClasses ) {

        testList.add( createMethodModifierIsTest( currentClassName, methodName, paramClasses, "protected", Modifier.PROTECTED ) );
    }

    /**
     * Constructors are identified only by their parameter classes, since the class name comes from
     * currentClassName.
     */
    private void addPrivateConstructorTest( Class[] paramClasses ) {

        testList.add( createConstructorModifierIsTest( currentClassName, paramClasses, "private", Modifier.PRIVATE ) );
    }

    private void addPublicConstructorTest( Class[] paramClasses ) {

        testList.add( createConstructorModifierIsTest( currentClassName, paramClasses, "public", Modifier.PUBLIC ) );
    }

    private void addProtectedConstructorTest( Class[] paramClasses ) {

        testList.add( createConstructorModifierIsTest( currentClassName, paramClasses, "protected", Modifier.PROTECTED ) );
    }

    /**
     * Three doNothing overloads match the Consumer and BiConsumer shapes of the maps. This lets
     * non-testing modifiers have entries, so lookups never return null for them.
     */
    private void doNothing( String fieldName ) {

    }

    private void doNothing( String memberName, Class[] classes ) {

    }

    private void doNothing( Class[] classes ) {

    }

    /**
     * Returns the internal list itself, not a copy, so callers see and can alter the parsed tests.
     */
    public Collection<DynamicTest> getTestList() {
        return testList;
    }

    /**
     * Resolves the path with the default file system and parses it at once; only the tests are
     * kept.
     */
    public static Collection<DynamicTest> getTestList( String path, boolean decode ) throws IOException {
        return new TestListParser(
                FileSystems.getDefault().getPath( path ),
                decode
        ).getTestList();
    }

    /**
     * Scans every token, including the keyword at position 0, rather than just a leading run. Each
     * token AccessModifier recognises is collected in order of appearance, duplicates kept. index
     * is an out-parameter: it ends one past the last modifier, or keeps the caller's start value
     * when none is found. For tokens [kw, m1, m2, T, x] with m1 and m2 modifiers, both are
     * returned and index[0] becomes 3.
     */
    private AccessModifier[] getAccessModifiers( String[] items, int[] index ) {
        List<AccessModifier> ams = new ArrayList<>();
        for( int i = 0; i < items.length; i++ ) {
            String item = items[ i ];
            if( AccessModifier.isAccessModifier( item ) ) {
                AccessModifier am = AccessModifier.getAccessModifier( item );
                ams.add( am );
                // Position right after the last modifier found
                index[0] = i + 1;
            }
        }
        return ams.toArray( new AccessModifier[0] );
    }

    private void processConstructor( String[] items ) {
        // Starting at 1 skips the keyword when the line has no modifiers.
        int[] index = {1};
        AccessModifier[] ams = getAccessModifiers( items, index );
        // Every token after the last modifier is a parameter type name resolved by ClassFactory.
        // With none left, getClasses receives an empty array.
        Class[] paramClasses = ClassFactory.getClassFactory().getClasses( Arrays.copyOfRange( items, index[0], items.length ) );
        out.println( new StringBuilder( "New constructor found for class " )
                .append( currentClassName )
                .append( " with attributes: " )
                .append( Arrays.toString( paramClasses ) ).toString()
        );
        // The existence test is added for every constructor line before any modifier test.
        testList.add( createHasConstructorTest( currentClassName, paramClasses ) );
        for( AccessModifier am : ams ) {
            constructorModificationMap.get( am ).accept( paramClasses );
        }
    }

    /**
     * One line may list several packages; each is appended to ClassFactory, in order, when this
     * line is parsed. A bare keyword throws, and the per-line catch reports it.
     */
    private void processImportPackage( String[] items ) {
        if( items.length <= 1 )
            throw new IllegalStateException( "No package to import" );
        for( int i = 1; i < items.length; i++ ) {
            ClassFactory.appendPackage( items[i] );
        }
    }

    private void processField( String[] items ) {
        // field [<modifier>...] [<field_type>] <field_name>
        int[] index = {1};
        // Get field name
        String newFieldName = null;
        AccessModifier[] ams = getAccessModifiers( items, index );

        String newFieldType;
        // When the name sits right after the modifiers, the line gives no type. [field, m, x]
        // leaves index 2, the last position, so x is the name and no type test is made. [field, m,
        // T, x] also leaves index 2 but with one more token, so T is the type and x the name.
        // Tokens after the name are ignored.
        if( index[0] == items.length - 1 ) {
            newFieldName = items[index[0]];
            newFieldType = null;
        }
        else {
            newFieldName = items[index[0] + 1];
            newFieldType = items[index[0]];
        }

        if( newFieldName != null ) {
            out.println( new StringBuilder( "New field found :" ).append( newFieldName ).toString() );
            // Exists
            testList.add( createFieldExistsTest( currentClassName, newFieldName ) );
            // The type stays a string and is handed to ClassManager as text, not resolved through
            // ClassFactory.
            if( newFieldType != null )
                // Has Type
                testList.add( createFieldHasTypeTest( currentClassName, newFieldName, newFieldType ) );
            // Has modfiers
            for( AccessModifier am : ams ) {
                fieldModificationMap.get( am ).accept( newFieldName );
            }

        }
        else {
            throw new IllegalStateException( "Field without name" );
        }
    }

    private void processClass( String[] items, boolean isEnum ) {
        int[] index = {1};
        String newClassName = null;
        // Get modifiers
        AccessModifier[] ams = getAccessModifiers( items, index );
        // Reached when nothing follows the modifiers, as in [kw] or [kw, m].
        if( index[0] >= items.length ) {
            throw new IllegalStateException( "No classname" );
        }
        // get Class name
        newClassName = items[index[0]];

        if( newClassName != null ) {
            out.println( new StringBuilder( "New class found :" ).append( newClassName ).toString() );
            // From here on, member lines attach to this class; the previous class receives nothing
            // more.
            currentClassName = newClassName;
            // Exists
            testList.add( createClassExistsTest( currentClassName ) );
            // Has modifiers
            for( AccessModifier am : ams ) {
                classModificationMap.get( am ).accept( currentClassName );
            }
            // Added after the existence test, so an enum line yields both tests.
            if( isEnum )
                testList.add( createIsEnumTest( currentClassName ) );
        }
        else {
            throw new IllegalStateException( "Class without name" );
        }
    }

    /**
     * Only the second token is used; further tokens are ignored. The interface name goes to
     * ClassManager as a plain string.
     */
    private void processImplements( String[] items ) {
        if( items.length <= 1 )
            throw new IllegalStateException( "No interface name given" );
        String interfaceName = items[1];
        if( interfaceName != null ) {
            out.println( new StringBuilder( "Interface to implement found :" ).append( interfaceName ).toString() );
            testList.add( createImplementsTest( currentClassName, interfaceName ) );
        }
        else {
            throw new IllegalStateException( "Interface without name" );
        }

    }

    /**
     * Like processImplements, it reads only the second token and tests against currentClassName at
     * parse time.
     */
    private void processExtends( String[] items ) {
        if( items.length <= 1 )
            throw new IllegalStateException( "No class name given" );
        String className = items[1];
        if( className != null ) {
            out.println( new StringBuilder( "Class to extend found :" ).append( className ).toString() );
            testList.add( createExtendsTest( currentClassName, className ) );
        }
        else {
            throw new IllegalStateException( "Interface without name" );
        }

    }

    /**
     * Token order after the keyword is modifiers, an optional colon-prefixed return type, the
     * method name, then parameter type names. [kw, m, :int, foo, String] gives modifier m, return
     * type int, name foo and one parameter resolved from String.
     */
    private void processMethod( String[] items, boolean declared ) {
        int[] index = {1};
        String newMethodName = null;
        AccessModifier[] ams = getAccessModifiers( items, index );
        String returnedType = null;
        // An item prefixed with ':' gives the returned type
        if( items[index[0]].startsWith( ":" ) ) {
            // The colon is dropped and the type kept as text for ClassManager; index then points
            // at the name.
            returnedType = items[index[0]].substring( 1 );
            index[0]++;
        }
        if( index[0] >= items.length ) {
            throw new IllegalStateException( "No method name" );
        }
        // Get method name
        newMethodName = items[index[0]];
        if( newMethodName != null ) {
            // Parameters are every token after the name. The same resolved array is shared by all
            // tests for this line, so they target one overload.
            Class[] paramClasses = ClassFactory.getClassFactory().getClasses( Arrays.copyOfRange( items, index[0] + 1, items.length ) );
            out.println( new StringBuilder( "New method found :" ).append( newMethodName ).toString() );
            // Exists
            testList.add( createMethodExistsTest( currentClassName, newMethodName, paramClasses ) );
            // Added on top of the existence test, so a declared-method line yields both checks.
            if( declared )
                // Is Declared
                testList.add( createMethodIsDeclaredTest( currentClassName, newMethodName, paramClasses ) );
            if( returnedType != null )
                testList.add( createMethodReturnsTypeTest( currentClassName, newMethodName, returnedType, paramClasses ) );
            // Has modifiers
            for( AccessModifier am : ams ) {
                methodModificationMap.get( am ).accept( newMethodName, paramClasses );
            }

        }
        else {
            throw new IllegalStateException( "Method without name" );
        }
    }

    /**
     * Already set from defaultStateOperation, declared above, because initializers run in textual
     * order. The constructor dispatches every non-blank line through this field.
     */
    private Consumer<String[]> currentStateOperation = defaultStateOperation;

    /**
     * Echoes the tokens, maps the first one to a Component and runs its handler. A component with
     * no entry in operationMap throws IllegalStateException, which the constructor's per-line
     * catch prints before moving on.
     */
    private void processDefault( String[] items ) {
        out.println( Arrays.toString( items ) );
        Component c = Component.getComponent( items[0] );
        Consumer<String[]> operation = operationMap.get( c );
        if( operation != null )
            operation.accept( items );
        else {
            throw new IllegalStateException( new StringBuilder( "Missing operation for " ).append( c ).toString() );
        }
    }

    /**
     * Each factory only captures its arguments. ClassManager.forName and the reflective check run
     * when JUnit executes the test, not while parsing, so a missing class fails that test instead
     * of stopping the parse. This one passes when forName does not throw.
     */
    public static DynamicTest createClassExistsTest( String className ) {
        return DynamicTest.dynamicTest(
                new StringBuilder( "Class " )
                        .append( className )
                        .append( " exists" ).toString(),
                ( ()->Assertions.assertDoesNotThrow( ()-> {
                    ClassManager.forName( className );
                } ) )
        );
    }

    /**
     * Uses JUnit 4 Assert.assertTrue. An exception from forName surfaces as a test error rather
     * than an assertion failure.
     */
    public static DynamicTest createIsEnumTest( String className ) {
        return DynamicTest.dynamicTest(
                new StringBuilder( "Class " )
                        .append( className )
                        .append( " is Enum" ).toString(),
                ( ()-> {
                    Assert.assertTrue( ClassManager.forName( className ).isEnum() );
                } )
        );
    }

    /**
     * The display name uses Arrays.toString of the classes, so int.class and String.class show as
     * [int, class java.lang.String] inside the parentheses.
     */
    public static DynamicTest createHasConstructorTest( String className, Class[] classes ) {
        return DynamicTest.dynamicTest(
                new StringBuilder( "Constructor " )
                        .append( className )
                        .append( "(" )
                        .append( Arrays.toString( classes ) )
                        .append( ") exists" ).toString(),
                ( ()->Assert.assertTrue( ClassManager.forName( className ).hasConstructor( classes ) ) )
        );
    }

    /**
     * The display name omits the parameters, so overloads share one name; argClasses still choose
     * the overload checked.
     */
    public static DynamicTest createMethodExistsTest( String className, String methodName, Class[] argClasses ) {
        return DynamicTest.dynamicTest(
                new StringBuilder( "Method " )
                        .append( className )
                        .append( "." )
                        .append( methodName )
                        .append( " exists" ).toString(),
                ( ()->Assert.assertTrue( ClassManager.forName( className ).hasMethod( methodName, argClasses ) ) )
        );
    }

    /**
     * The interface name stays a string; matching it against the class is done by
     * ClassManager.isTypeOfInterface.
     */
    public static DynamicTest createImplementsTest( String className, String interfaceName ) {
        return DynamicTest.dynamicTest(
                new StringBuilder( "Class " )
                        .append( className )
                        .append( " implements " )
                        .append( interfaceName ).toString(),
                ( ()->Assert.assertTrue( ClassManager.forName( className ).isTypeOfInterface( interfaceName ) ) )
        );
    }

    /**
     * The superclass name stays a string; ClassManager.isExtending decides the match.
     */
    public static DynamicTest createExtendsTest( String className, String superClassName ) {
        return DynamicTest.dynamicTest(
                new StringBuilder( "Class " )
                        .append( className )
                        .append( " extends " )
                        .append( superClassName ).toString(),
                ( ()->Assert.assertTrue( ClassManager.forName( className ).isExtending( superClassName ) ) )
        );
    }

    /**
     * Checked with declaresMethod, which is distinct from the hasMethod call used by the existence
     * test.
     */
    public static DynamicTest createMethodIsDeclaredTest( String className, String methodName, Class[] argClasses ) {
        return DynamicTest.dynamicTest(
                new StringBuilder( "Method " )
                        .append( className )
                        .append( "." )
                        .append( methodName )
                        .append( " is declared" ).toString(),
                ( ()->Assert.assertTrue( ClassManager.forName( className ).declaresMethod( methodName, argClasses ) ) )
        );
    }

    /**
     * The expected return type is passed as text, together with argClasses, to pick the overload.
     */
    public static DynamicTest createMethodReturnsTypeTest( String className, String methodName, String type, Class[] argClasses ) {
        return DynamicTest.dynamicTest(
                new StringBuilder( "Method " )
                        .append( className )
                        .append( "." )
                        .append( methodName )
                        .append( " returns type " ).append( type )
                        .toString(),
                ( ()->Assert.assertTrue( ClassManager.forName( className ).methodReturnsType( methodName, type, argClasses ) ) )
        );
    }

    /**
     * Only the field name is checked here; type and modifiers get separate tests.
     */
    public static DynamicTest createFieldExistsTest( String className, String fieldName ) {
        return DynamicTest.dynamicTest(
                new StringBuilder( "Field " )
                        .append( className )
                        .append( "." )
                        .append( fieldName )
                        .append( " exists" ).toString(),
                ( ()->Assert.assertTrue( ClassManager.forName( className ).hasField( fieldName ) ) )
        );
    }

    /**
     * The expected type is the raw token from the line, compared by ClassManager.fieldHasType.
     */
    public static DynamicTest createFieldHasTypeTest( String className, String fieldName, String fieldType ) {
        return DynamicTest.dynamicTest(
                new StringBuilder( "Field " )
                        .append( className )
                        .append( "." )
                        .append( fieldName )
                        .append( " has type " )
                        .append( fieldType ).toString(),
                ( ()->Assert.assertTrue( ClassManager.forName( className ).fieldHasType( fieldName, fieldType ) ) )
        );
    }

    /**
     * modifierValue is a single java.lang.reflect.Modifier bit such as Modifier.PRIVATE;
     * modifierName only labels the test.
     */
    public static DynamicTest createFieldModifierIsTest( String className, String fieldName, String modifierName, int modifierValue ) {
        return DynamicTest.dynamicTest(
                new StringBuilder( "Field " )
                        .append( className )
                        .append( "." )
                        .append( fieldName )
                        .append( " is " )
                        .append( modifierName ).toString(),
                ( ()->Assert.assertTrue( ClassManager.forName( className ).fieldModifierIs( fieldName, modifierValue ) ) )
        );
    }

    /**
     * The display name omits the parameters, but paramClasses select the overload whose modifiers
     * are checked.
     */
    public static DynamicTest createMethodModifierIsTest( String className, String methodName, Class[] paramClasses, String modifierName, int modifierValue ) {
        return DynamicTest.dynamicTest(
                new StringBuilder( "Method " )
                        .append( className )
                        .append( "." )
                        .append( methodName )
                        .append( " is " )
                        .append( modifierName ).toString(),
                ( ()->Assert.assertTrue( ClassManager.forName( className ).methodModifierIs( methodName, paramClasses, modifierValue ) ) )
        );
    }

    /**
     * The constructor is identified by paramClasses alone, shown in Arrays.toString form in the
     * name.
     */
    public static DynamicTest createConstructorModifierIsTest( String className, Class[] paramClasses, String modifierName, int modifierValue ) {
        return DynamicTest.dynamicTest(
                new StringBuilder( "Constructor " )
                        .append( className )
                        .append( "(" )
                        .append( Arrays.toString( paramClasses ) )
                        .append( ") is " )
                        .append( modifierName ).toString(),
                ( ()->Assert.assertTrue( ClassManager.forName( className ).constructorModifierIs( paramClasses, modifierValue ) ) )
        );
    }
}
