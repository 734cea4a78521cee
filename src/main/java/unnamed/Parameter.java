/*
 * Base of the typed parameters. The constructor turns bracketed text into a list of trimmed
 * strings for subclasses to convert, and leaves the list null for single values. mutate then picks
 * list or single-value mutation from that null test.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

abstract public class Parameter {

	private static String LIST_SEPARATOR = ",";

	protected String name;
	protected List values;

	public Parameter(String name, String value) throws Exception {
		this.name = name;
		String[] elements;
		if (value.startsWith("[")) {
			if (!value.endsWith("]")) {
				throw new Exception("List not closed.");
			}
			elements = value.substring(1, value.length() - 1).split(Parameter.LIST_SEPARATOR);
			// split drops trailing empty pieces, so "[1]", "[]" and "[1,]" all give one element
			// and fail, while "[1, 2]" gives ["1", "2"].
			if (elements.length < 2) {
				throw new Exception("List must contain at least two parameters");
			}
			this.values = new ArrayList();
			for (String e : elements) {
				this.values.add(e.trim());
			}
		}
	}

	// mutates with a chance of random_begin out of (random_end + 1)
	final public void mutate(Random rand, int random_begin, int random_end) {
		// random_end must be at least 0, since nextInt throws for a bound of 0 or less. For
		// example, 1 and 9 mutate about one call in ten.
		if (rand.nextInt(random_end + 1) < random_begin) {
			if (this.values != null) {
				this.mutateValues(rand);
			} else {
				this.mutateValue(rand);
			}
		}
	}

	abstract public void mutateValue(Random rand);

	abstract public void mutateValues(Random rand);

	final public String getName() {
		return this.name;
	}

	/**
	 * These defaults answer type mismatches, e.g. asking an int of a string parameter gives 0, not
	 * an error.
	 */
	public Integer getIntegerValue() {
		return 0;
	}

	public Double getRealValue() {
		return 0.0;
	}

	public Boolean getBooleanValue() {
		return false;
	}

	public String getStringValue() {
		return this.valueToString();
	}

	final public List getValues() {
		// The stored list itself is returned, so changes made through it reach this parameter.
		return this.values;
	}

	public String valueToString() {
		if (this.values != null) {
			return this.values.toString();
		}
		return null;
	}
}
