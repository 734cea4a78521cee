/*
 * Holds one bool config value, or a list of them when the text is bracketed. The base constructor
 * splits the list and this class turns each piece into a Boolean. Random edits, picked by the base
 * mutate, change either the single value or the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

final public class BoolParameter extends Parameter {

	private Boolean value;

	public BoolParameter(String name, String value) throws Exception {
		super(name, value);

		try {
			if (this.values != null) {
				final List bools = new ArrayList();
				for (Object o : this.values) {
					// new Boolean(String) gives true only for "true" in any letter case, so "yes"
					// or "1" become false rather than failing.
					bools.add(new Boolean(o.toString()));
				}
				this.values = bools;
				return;
			}
			this.value = new Boolean(value);
		} catch (Exception e) {
			throw new Exception("Not valid boolean value.");
		}
	}

	@Override
	final public Boolean getBooleanValue() {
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
		// Three outcomes: 0 clears the value, 1 flips it, and 2 leaves it as it is.
		switch (rand.nextInt(3)) {
			case 0:
				this.value = null;
				return;
			case 1:
				this.value = this.value != null ? !this.value : null;
				break;
		}

	}

	@Override
	final public void mutateValues(Random rand) {
		// Five outcomes: 0 clears the list, 1 drops a random element, 2 appends a random bool, 3
		// flips or nulls each element with even odds, and 4 changes nothing.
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
				this.values.add(rand.nextBoolean());
				return;
			case 3:
				final int numOfElements = this.values.size();
				for (int i = 0; i < numOfElements; i++) {
					if (rand.nextBoolean()) {
						this.values.set(i, this.values.get(i) != null ? !(Boolean) this.values.get(i) : null);
						continue;
					}
					this.values.set(i, null);
				}
				break;
		}

	}

}
