package unnamed;

final public class ParameterParser {

	private static String ASSIGN_SEPARATOR = "=";
	private static String SPACE = " ";

	public static Parameter parse(String parameterLine) throws Exception {
		if (parameterLine == null) {
			throw new Exception("Param line is empty.");
		}
		// Exactly one '=' is allowed, so a value containing '=' is rejected. A line like "int x ="
		// also fails, since the trailing empty part is dropped.
		final String[] declns = parameterLine.split(ParameterParser.ASSIGN_SEPARATOR);
		if (declns.length != 2) {
			throw new Exception("Missing argument declaration or value.");
		}
		// Whitespace runs in the declaration collapse to one space so the type and name split below
		// gives two parts, e.g. "int   x" becomes "int x"; the value keeps its own whitespace.
		declns[0] = declns[0].trim().replaceAll("\\s+", ParameterParser.SPACE);
		declns[1] = declns[1].trim();
		if (declns[0].isEmpty() || declns[1].isEmpty()) {
			throw new Exception("Varaible cannot have empty declaration nor value.");
		}
		final String[] typeAndVar = declns[0].split(ParameterParser.SPACE);
		if (typeAndVar.length != 2) {
			throw new Exception("Missing argument type or name.");
		}
		typeAndVar[0] = typeAndVar[0].trim();
		typeAndVar[1] = typeAndVar[1].trim();

		// Type keywords are case-sensitive; the name only has to be a single token.
		switch (typeAndVar[0]) {
			case "int":
				return new IntParameter(typeAndVar[1], declns[1]);
			case "string":
				return new StringParameter(typeAndVar[1], declns[1]);
			case "real":
				return new RealParameter(typeAndVar[1], declns[1]);
			case "bool":
				return new BoolParameter(typeAndVar[1], declns[1]);
		}
		throw new Exception("Unknown data type.");
	}
}
