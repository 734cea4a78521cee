/*
 * Holds one real config value, or a list of Doubles converted from the base class's text pieces.
 * It also supplies the random edits that the base mutate selects from.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

final public class RealParameter extends Parameter {

	private Double value;

	public RealParameter(String name, String value) throws Exception {
		super(name, value);
		try {
			if (this.values != null) {
				final List reals = new ArrayList();
				for (Object o : this.values) {
					// Double parsing accepts forms such as "1e3" or "NaN". Any other failure
					// becomes one generic message.
					reals.add(new Double(o.toString()));
				}
				this.values = reals;
				return;
			}
			this.value = new Double(value);
		} catch (Exception e) {
			throw new Exception("Not valid real number.");
		}
	}

	@Override
	final public Double getRealValue() {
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
		// Four outcomes: 0 clears, 1 sets an extreme, 2 negates, and 3 changes nothing.
		// Double.MIN_VALUE is the smallest positive double, not a negative bound.
		switch (rand.nextInt(4)) {
			case 0:
				this.value = null;
				return;
			case 1:
				this.value = rand.nextBoolean() ? Double.MIN_VALUE : Double.MAX_VALUE;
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
				// Appends the size as a Double, e.g. [1.5, 4.0] gains 2.0.
				this.values.add(new Double(this.values.size()));
				return;
			case 3:
				this.values.add(0, rand.nextBoolean() ? Double.MIN_VALUE : Double.MAX_VALUE);
				return;
			case 4:
				final int numOfElements = this.values.size();
				for (int i = 0; i < numOfElements; i++) {
					if (rand.nextBoolean()) {
						// Each element is either set to null, or negated and scaled by 0 to 9. For
						// example, 2.5 with 3 gives -7.5, and a positive value times 0 gives -0.0.
						this.values.set(i, this.values.get(i) != null ? -(Double) this.values.get(i) * rand.nextInt(10) : null);
						continue;
					}
					this.values.set(i, null);
				}
				break;
		}

	}

}
