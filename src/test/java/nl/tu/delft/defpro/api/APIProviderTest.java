/*
 * Each test writes config text to a fresh temporary file and loads its path with
 * APIProvider.getAPI. It then reads values through the getters and checks them against everything
 * mutation could have made of the written value. Scalars are checked with assertOneOf against a
 * fixed set. Lists go through isListOutcome, which gets per-type lambdas for an appended element,
 * an extreme put in front, and the values one element may change into. Load failures are checked
 * by their exact messages.
 */
package nl.tu.delft.defpro.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import nl.tu.delft.defpro.exception.NotExistingVariableException;

/**
 * Loading and reading through APIProvider. Preparing mutates at random, so each read accepts the
 * file's value or one that its type's mutation can make of it, and nothing else.
 */
public class APIProviderTest {

	/**
	 * JUnit makes a new folder before each test and deletes it afterwards, so files from write
	 * never leak between tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Encodes the text as UTF-8 and returns the file's path in the form getAPI expects.
	 */
	private String write(String text) throws Exception {
		final File file = this.folder.newFile();
		Files.write(file.toPath(), text.getBytes("UTF-8"));
		return file.getPath();
	}

	/**
	 * Matching uses equals through List.contains, so null passes only when it is listed. An
	 * Integer 7 does not match a Long 7.
	 */
	private static void assertOneOf(Object got, Object... allowed) {
		assertTrue("unexpected " + got, Arrays.asList(allowed).contains(got));
	}

	@Test
	public void loadsAndReadsScalars() throws Exception {
		final IDefProAPI api = APIProvider.getAPI(write(
				"# scalars\n\nint i = 7\nreal r = 1.5 # trailing\nbool b = true\nstring s = ab\n"));
		assertOneOf(api.getIntegerValueOf("i"), 7, null, Integer.MIN_VALUE, Integer.MAX_VALUE, -7);
		// Double.MIN_VALUE is the smallest positive double, not the most negative one, so it is
		// the low extreme that mutation may give.
		assertOneOf(api.getRealValueOf("r"), 1.5, null, Double.MIN_VALUE, Double.MAX_VALUE, -1.5);
		assertOneOf(api.getBooleanValueOf("b"), true, null, false);
		final String s = api.getStringValueOf("s");
		// A mutated string may be null or the text repeated, so "ab" may come back as one to ten
		// copies of itself.
		assertTrue(s, s == null || s.matches("(ab){1,10}"));
	}

	@Test
	public void readsLists() throws Exception {
		final IDefProAPI api = APIProvider.getAPI(write("int i = [1, 2, 3]\nreal r = [0.5, 2.0]\n"
				+ "bool b = [true, false]\nstring s = [a, b]\n"));
		// Each element may be changed to its negation times a factor from 0 to 9. For the element
		// 2 that allows 0, -2 and so on down to -18. An appended element must equal 3, and only an
		// integer extreme may be put in front.
		assertTrue(isListOutcome(Arrays.asList(1, 2, 3), api.getListIntValueOf("i"), x -> x.equals(3),
				Arrays.asList(Integer.MIN_VALUE, Integer.MAX_VALUE), o -> scaled(k -> -(Integer) o * k)));
		assertTrue(isListOutcome(Arrays.asList(0.5, 2.0), api.getListRealValueOf("r"), x -> x.equals(2.0),
				Arrays.asList(Double.MIN_VALUE, Double.MAX_VALUE), o -> scaled(k -> -(Double) o * k)));
		// For booleans, any appended Boolean is accepted, nothing may be put in front, and the
		// only change is negation.
		assertTrue(isListOutcome(Arrays.asList(true, false), api.getListBoolValueOf("b"), x -> x instanceof Boolean,
				Collections.emptyList(), o -> Arrays.asList(!(Boolean) o)));
		// An appended string must parse as a number in [0, 1). The predicate runs only when the
		// first two elements still match the file, because the && before it short-circuits. A
		// changed element is the old one doubled, so "a" may become "aa".
		assertTrue(isListOutcome(Arrays.asList("a", "b"), api.getListStringValueOf("s"),
				x -> Double.parseDouble((String) x) >= 0 && Double.parseDouble((String) x) < 1,
				Collections.emptyList(), o -> Arrays.asList(o + "" + o)));
	}

	/**
	 * Applies byFactor to k = 0 through 9 and collects the ten results in order.
	 */
	private static List scaled(Function<Integer, Object> byFactor) {
		final List all = new ArrayList();
		for (int k = 0; k < 10; k++) {
			all.add(byFactor.apply(k));
		}
		return all;
	}

	// The file's list, null, one element removed, an element appended, an extreme put in front, or
	// each element changed or set to null.
	private static boolean isListOutcome(List file, List got, Predicate<Object> appended, List fronts,
			Function<Object, List> changes) {
		// null and the unchanged list are accepted first, before any size-based check.
		if (got == null || got.equals(file)) {
			return true;
		}
		// Tries removing each index in turn, so for [1, 2, 3] the lists [2, 3], [1, 3] and [1, 2]
		// are all accepted.
		for (int i = 0; i < file.size(); i++) {
			final List shorter = new ArrayList(file);
			shorter.remove(i);
			if (got.equals(shorter)) {
				return true;
			}
		}
		// A list one element longer is accepted only if the file's list is its prefix with an
		// acceptable tail, or its suffix after a listed extreme. Nothing later is tried for this
		// size.
		if (got.size() == file.size() + 1) {
			return got.subList(0, file.size()).equals(file) && appended.test(got.get(file.size()))
					|| got.subList(1, got.size()).equals(file) && fronts.contains(got.get(0));
		}
		for (int i = 0; i < file.size(); i++) {
			// Otherwise every element must be null or among the changes of the file's element at
			// the same index. For the file [1, 2, 3], the result [-3, null, -6] passes as 1·-3,
			// null and 3·-2.
			if (got.size() != file.size() || got.get(i) != null && !changes.apply(file.get(i)).contains(got.get(i))) {
				return false;
			}
		}
		return true;
	}

	@Test
	public void unknownNameIsReported() throws Exception {
		try {
			APIProvider.getAPI(write("int i = 1\n")).getIntegerValueOf("missing");
			fail();
		} catch (NotExistingVariableException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("missing"));
		}
	}

	@Test
	public void badPathOrLineFailsTheLoad() throws Exception {
		// Each row pairs a path with the exact message its load must fail with. The last row's
		// file breaks on its third text line, "int j 2".
		final String[][] cases = { { null, "Path to the config file can not be null." },
				{ new File(this.folder.getRoot(), "none").getPath(), "Given path does not exist." },
				{ this.folder.getRoot().getPath(), "Given path does not refer to the file." },
				{ write("# ok\nint i = 1\nint j 2\n"), "Fatal error in line 2. Please check your config file." } };
		for (String[] c : cases) {
			try {
				APIProvider.getAPI(c[0]);
				fail(c[1]);
			} catch (Exception e) {
				assertEquals(c[1], e.getMessage());
			}
		}
	}

	@Test
	public void preparingMutates() throws Exception {
		final StringBuilder text = new StringBuilder();
		// With positive values, none of null, the integer extremes or -i equals i. So changed
		// counts exactly the parameters mutation altered, and the last assertion needs at least
		// one of the 200.
		for (int i = 1; i <= 200; i++) {
			text.append("int p" + i + " = " + i + "\n");
		}
		final IDefProAPI api = APIProvider.getAPI(write(text.toString()));
		int changed = 0;
		for (int i = 1; i <= 200; i++) {
			final Integer got = api.getIntegerValueOf("p" + i);
			assertOneOf(got, i, null, Integer.MIN_VALUE, Integer.MAX_VALUE, -i);
			if (!Integer.valueOf(i).equals(got)) {
				changed++;
			}
		}
		assertTrue(changed > 0);
	}
}
