/*
 * Reads one value of each scalar and list type from the config file through IDefProAPI and prints
 * it. It then asks for height and prints the error message if the file has no such name.
 */
import nl.tu.delft.defpro.api.APIProvider;
import nl.tu.delft.defpro.api.IDefProAPI;
import nl.tu.delft.defpro.exception.NotExistingVariableException;

/**
 * Loads the config file named by the first argument and prints its values; any may come back
 * mutated.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// args[0] must be given, or the array access throws before anything loads. getAPI itself
		// throws for a null, missing or non-file path or a malformed line.
		final IDefProAPI api = APIProvider.getAPI(args[0]);
		System.out.println("width = " + api.getIntegerValueOf("width"));
		System.out.println("ratio = " + api.getRealValueOf("ratio"));
		System.out.println("fullscreen = " + api.getBooleanValueOf("fullscreen"));
		System.out.println("title = " + api.getStringValueOf("title"));
		System.out.println("sizes = " + api.getListIntValueOf("sizes"));
		System.out.println("weights = " + api.getListRealValueOf("weights"));
		System.out.println("flags = " + api.getListBoolValueOf("flags"));
		System.out.println("names = " + api.getListStringValueOf("names"));
		// Only NotExistingVariableException is caught here, so a missing height prints its
		// message. Any other exception still leaves main.
		try {
			api.getIntegerValueOf("height");
		} catch (NotExistingVariableException e) {
			System.out.println(e.getMessage());
		}
	}
}
