/*
 * Holds one int config value, or a list of ints parsed from the base class's trimmed text pieces.
 * It also supplies the random edits that the base mutate picks between.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

final public class IntParameter extends Parameter {

	private Integer value;

	public IntParameter(String name, String value) throws Exception {
		super(name, value);
		// Any parse failure, e.g. "1.5" or "x", is rethrown as one generic message, and the
		// NumberFormatException detail is dropped.
		try {
			if (this.values != null) {
				final List ints = new ArrayList();
				for (Object o : this.values) {
					ints.add(new Integer(o.toString()));
				}
				this.values = ints;
				return;
			}
			this.value = new Integer(value);
		} catch (Exception e) {
			throw new Exception("Not valid integer number.");
		}
	}

	@Override
	final public Integer getIntegerValue() {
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
		// Four outcomes: 0 clears, 1 sets Integer.MIN_VALUE or MAX_VALUE, 2 negates, and 3 changes
		// nothing. Negating MIN_VALUE wraps back to MIN_VALUE.
		switch (rand.nextInt(4)) {
			case 0:
				this.value = null;
				return;
			case 1:
				this.value = rand.nextBoolean() ? Integer.MIN_VALUE : Integer.MAX_VALUE;
				return;
			case 2:
				this.value = this.value != null ? -this.value : null;
				break;
		}
	}

	@Override
	final public void mutateValues(Random rand) {
		// Six outcomes, and 5 leaves the list alone.
		switch (rand.nextInt(6)) {
			case 0:
				this.values = null;
				return;
			case 1:
				if (!this.values.isEmpty()) {
					this.values.remove(rand.nextInt(this.values.size()));
				}
				return;
			case 2:
				// Appends the current size, e.g. [3, 7] becomes [3, 7, 2].
				this.values.add(this.values.size());
				return;
			case 3:
				this.values.add(0, rand.nextBoolean() ? Integer.MIN_VALUE : Integer.MAX_VALUE);
				return;
			case 4:
				final int numOfElements = this.values.size();
				for (int i = 0; i < numOfElements; i++) {
					if (rand.nextBoolean()) {
						// Unary minus binds first, so 4 with nextInt giving 3 becomes -12. A
						// multiplier of 0 gives 0, and large products wrap around.
						this.values.set(i, this.values.get(i) != null ? -(Integer) this.values.get(i) * rand.nextInt(10) : null);
						continue;
					}
					this.values.set(i, null);
				}
				break;
		}
	}
}
