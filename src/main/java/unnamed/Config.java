package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import nl.tu.delft.defpro.exception.NotExistingVariableException;

/**
 * Parameters of one loaded file by name; prepare mutates them before the API hands them out.
 */
final public class Config {

	// Each parameter mutates with a chance of RANDOM_BEGIN out of (RANDOM_END + 1), 2 in 10.
	private static int RANDOM_BEGIN = 2;
	private static int RANDOM_END = 9;

	final Map<String, Parameter> parameters = new HashMap<String, Parameter>();
	private Random rand = new Random();

	final public void prepare() {
		for (Parameter parameter : this.parameters.values()) {
			// Each call draws again for every parameter, so a second call can mutate values that
			// were already mutated.
			parameter.mutate(this.rand, Config.RANDOM_BEGIN, Config.RANDOM_END);
		}
	}

	final public Parameter getParameter(String name) throws NotExistingVariableException {
		final Parameter parameter = this.parameters.get(name);
		// An unknown name throws instead of returning null; the message carries the name.
		if (parameter == null) {
			throw new NotExistingVariableException("Variable " + name + " does not exist.");
		}
		return parameter;
	}
}
