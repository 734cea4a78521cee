package nl.tu.delft.defpro.api;

import unnamed.ConfigBackedAPI;
import unnamed.ConfigLoader;

/**
 * Provides access to the API.
 * 
 * It should be used to get an instance of the API backed with your file.
 * 
 */
public class APIProvider {

	/**
	 * Failures from loading the file or from preparing the config both surface as the thrown
	 * Exception.
	 */
	public static IDefProAPI getAPI(String pathToConfig) throws Exception {
		return new ConfigBackedAPI(ConfigLoader.load(pathToConfig));
	}


}
