/*
 * Keeps one string value as written after '=', or a list of trimmed strings. Unlike the other
 * types there is no conversion, so this constructor adds no checks of its own.
 */
package unnamed;

import java.util.Random;

final public class StringParameter extends Parameter {

	private String value;

	public StringParameter(String name, String value) throws Exception {
		super(name, value);
		if (this.values == null) {
			this.value = value;
		}
	}

	@Override
	final public String getStringValue() {
		// For a list parameter this gives null, while the base default would print the list.
		return this.value;
	}

	@Override
	final public String valueToString() {
		if (this.values != null) {
			return super.valueToString();
		}
		return this.value != null ? this.value.toString() : "null";
	}

	@Override
	final public void mutateValue(Random rand) {
		// Three outcomes: 0 clears, 1 repeats the text 1 to 10 times in all, and 2 changes
		// nothing. For example, "ab" with reps 2 gives "ababab", and a null value stays null.
		switch (rand.nextInt(3)) {
			case 0:
				this.value = null;
				return;
			case 1:
				final int reps = rand.nextInt(10);
				final StringBuilder str = new StringBuilder();
				str.append(this.value);
				for (int i = 0; i < reps; i++) {
					str.append(this.value);
				}
				this.value = this.value != null ? str.toString() : null;
				break;
		}

	}

	@Override
	final public void mutateValues(Random rand) {
		// Five outcomes: 0 clears the list, 1 drops a random element, 2 appends the text of a
		// random double in [0, 1), 3 doubles or nulls each element (e.g. "x" becomes "xx"), and 4
		// changes nothing.
		switch (rand.nextInt(5)) {
			case 0:
				this.values = null;
				return;
			case 1:
				if (!this.values.isEmpty()) {
					this.values.remove(rand.nextInt(this.values.size()));
				}
				return;
			case 2:
				this.values.add(new Double(rand.nextDouble()).toString());
				return;
			case 3:
				final int numOfElements = this.values.size();
				for (int i = 0; i < numOfElements; i++) {
					if (rand.nextBoolean()) {
						this.values.set(i, this.values.get(i) != null ? (String) this.values.get(i) + this.values.get(i) : null);
						continue;
					}
					this.values.set(i, null);
				}
				break;
		}

	}

}
