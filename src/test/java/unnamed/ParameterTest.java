/*
 * Parses single lines with ParameterParser and checks its exact error messages and its typed
 * values. mutate is driven by ScriptedRandom, so each answer list picks the chance draw, the kind
 * of change and any index, factor or flag in order. The assertions fix which answer selects which
 * change for each type and for lists. The last test reads parameters of one type through
 * ConfigBackedAPI getters of another type.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

import nl.tu.delft.defpro.exception.NotExistingVariableException;

public class ParameterTest {

	/**
	 * The message is compared exactly, and the line being parsed doubles as the assertion label.
	 * An AssertionError from fail is not an Exception, so it passes through the catch.
	 */
	private static void assertRejected(String line, String message) {
		try {
			ParameterParser.parse(line);
			fail(line);
		} catch (Exception e) {
			assertEquals(line, message, e.getMessage());
		}
	}

	@Test
	public void parserRejectsMalformedLines() throws Exception {
		assertRejected("float x = 1", "Unknown data type.");
		assertRejected("int x 1", "Missing argument declaration or value.");
		assertRejected("int x = 1 = 2", "Missing argument declaration or value.");
		assertRejected(" = 1", "Varaible cannot have empty declaration nor value.");
		assertRejected("x = 1", "Missing argument type or name.");
		assertRejected("int x y = 1", "Missing argument type or name.");
		// Tabs, runs of spaces and trailing blanks around the name, the equals sign and the value
		// are all tolerated.
		final Parameter p = ParameterParser.parse("int \t  x   =  5 ");
		assertEquals("x", p.getName());
		assertEquals(Integer.valueOf(5), p.getIntegerValue());
	}

	@Test
	public void valuesAreParsedByType() throws Exception {
		assertRejected("int x = [1, 2", "List not closed.");
		assertRejected("int x = [1]", "List must contain at least two parameters");
		assertRejected("int x = [1, b]", "Not valid integer number.");
		assertRejected("int x = 1.5", "Not valid integer number.");
		assertRejected("real x = one", "Not valid real number.");
		// List items are trimmed at their ends but keep inner spaces, so " a b " gives "a b".
		assertEquals(Arrays.asList("a b", "c"), ParameterParser.parse("string x = [ a b ,c ]").getValues());
		// Only a case-insensitive true reads as true; "yes" and "1" both give false.
		assertEquals(Arrays.asList(true, false), ParameterParser.parse("bool x = [TRUE, yes]").getValues());
		assertFalse(ParameterParser.parse("bool x = 1").getBooleanValue());
	}

	@Test
	public void mutateDrawsItsChanceAndTakesTheRightPath() throws Exception {
		final Parameter scalar = ParameterParser.parse("int x = 7");
		// The chance draw 0 is not below begin 0, so nothing changes and the second answer is
		// never used. With begin 10 the draw 9 mutates, and the next answer 0 picks null. Bound
		// end+1 = 10 lets ScriptedRandom accept 9.
		scalar.mutate(new ScriptedRandom(0, 0), 0, 9);
		assertEquals(Integer.valueOf(7), scalar.getIntegerValue());
		scalar.mutate(new ScriptedRandom(9, 0), 10, 9);
		assertNull(scalar.getIntegerValue());
		final Parameter list = ParameterParser.parse("int x = [1, 2]");
		// For a list, change 0 nulls the whole list instead of one element.
		list.mutate(new ScriptedRandom(0, 0), 1, 9);
		assertNull(list.getValues());
	}

	// Parses the line, then mutates it for sure, again and again while answers are left.
	private static Parameter mutated(String line, Object... answers) throws Exception {
		final Parameter p = ParameterParser.parse(line);
		final ScriptedRandom rand = new ScriptedRandom(answers);
		while (!rand.answers.isEmpty()) {
			p.mutate(rand, 1, 0);
		}
		return p;
	}

	@Test
	public void intMutations() throws Exception {
		// Answer 0 sets null, and the second mutation's negation leaves the null as it is.
		assertNull(mutated("int x = 7", 0, 0, 0, 2).getIntegerValue());
		assertEquals(Integer.valueOf(Integer.MIN_VALUE), mutated("int x = 7", 0, 1, true).getIntegerValue());
		assertEquals(Integer.valueOf(-7), mutated("int x = 7", 0, 2).getIntegerValue());
		assertNull(mutated("int x = [1, 2, 3]", 0, 0).getValues());
		// Change 1 removes at the drawn index: [1, 2] becomes [1], then []. The third removal on
		// the empty list draws no index, so the script ends after its change answer.
		assertEquals(Arrays.asList(), mutated("int x = [1, 2]", 0, 1, 1, 0, 1, 0, 0, 1).getValues());
		assertEquals(Arrays.asList(1, 2, 3, 3), mutated("int x = [1, 2, 3]", 0, 2).getValues());
		assertEquals(Arrays.asList(Integer.MAX_VALUE, 1, 2, 3), mutated("int x = [1, 2, 3]", 0, 3, false).getValues());
		// Change 4 draws a flag per element, where true draws a factor and false nulls the
		// element. Round one makes [-3, null, 0]. In round two the null element draws only its
		// flag and stays null, while the factor 2 applied to 0 still gives 0.
		assertEquals(Arrays.asList(3, null, 0),
				mutated("int x = [1, 2, 3]", 0, 4, true, 3, false, true, 0, 0, 4, true, 1, true, true, 2).getValues());
	}

	@Test
	public void realMutations() throws Exception {
		assertNull(mutated("real x = 1.5", 0, 0, 0, 2).getRealValue());
		assertEquals(Double.valueOf(Double.MIN_VALUE), mutated("real x = 1.5", 0, 1, true).getRealValue());
		assertEquals(Double.valueOf(-1.5), mutated("real x = 1.5", 0, 2).getRealValue());
		assertNull(mutated("real x = [0.5, 2]", 0, 0).getValues());
		assertEquals(Arrays.asList(), mutated("real x = [0.5, 2]", 0, 1, 1, 0, 1, 0, 0, 1).getValues());
		assertEquals(Arrays.asList(0.5, 2.0, 2.0), mutated("real x = [0.5, 2]", 0, 2).getValues());
		assertEquals(Arrays.asList(Double.MAX_VALUE, 0.5, 2.0), mutated("real x = [0.5, 2]", 0, 3, false).getValues());
		assertEquals(Arrays.asList(2.0, null), mutated("real x = [0.5, 2]", 0, 4, true, 2, false, 0, 4, true, 2, true).getValues());
	}

	@Test
	public void boolMutations() throws Exception {
		assertNull(mutated("bool x = true", 0, 0, 0, 1).getBooleanValue());
		assertEquals(false, mutated("bool x = true", 0, 1).getBooleanValue());
		assertNull(mutated("bool x = [true, false]", 0, 0).getValues());
		assertEquals(Arrays.asList(), mutated("bool x = [true, false]", 0, 1, 1, 0, 1, 0, 0, 1).getValues());
		// Appending to a boolean list draws the new element itself, here true.
		assertEquals(Arrays.asList(true, false, true), mutated("bool x = [true, false]", 0, 2, true).getValues());
		assertEquals(Arrays.asList(true, null), mutated("bool x = [true, false]", 0, 3, true, false, 0, 3, true, true).getValues());
	}

	@Test
	public void stringMutations() throws Exception {
		// Change 1 repeats the string one more time than the drawn count, so 2 turns "ab" into
		// "ababab". On null it draws the count and stays null.
		assertNull(mutated("string x = ab", 0, 0, 0, 1, 2).getStringValue());
		assertEquals("ababab", mutated("string x = ab", 0, 1, 2).getStringValue());
		assertNull(mutated("string x = [a, b]", 0, 0).getValues());
		assertEquals(Arrays.asList(), mutated("string x = [a, b]", 0, 1, 1, 0, 1, 0, 0, 1).getValues());
		assertEquals(Arrays.asList("a", "b", "0.25"), mutated("string x = [a, b]", 0, 2, 0.25).getValues());
		// A false flag nulls "a", and a true flag doubles "b" to "bb". In round two the null draws
		// its flag and stays null, while "bb" doubles again.
		assertEquals(Arrays.asList(null, "bbbb"), mutated("string x = [a, b]", 0, 3, false, true, 0, 3, true, true).getValues());
	}

	@Test
	public void gettersOfAnotherTypeGiveDefaults() throws Exception {
		final Config config = new Config();
		config.parameters.put("s", ParameterParser.parse("string s = ab"));
		config.parameters.put("list", ParameterParser.parse("int list = [1, 2]"));
		final ConfigBackedAPI api = new ConfigBackedAPI(config);
		// A scalar read as the wrong type gives 0, 0.0 or false, but a list read as a scalar gives
		// null.
		assertEquals(Integer.valueOf(0), api.getIntegerValueOf("s"));
		assertEquals(Double.valueOf(0.0), api.getRealValueOf("s"));
		assertEquals(false, api.getBooleanValueOf("s"));
		assertNull(api.getIntegerValueOf("list"));
		try {
			new ConfigBackedAPI(null);
			fail();
		} catch (Exception e) {
			assertEquals("Fatal error: config object null.", e.getMessage());
		}
	}
}
