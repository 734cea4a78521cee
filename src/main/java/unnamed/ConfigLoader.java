/*
 * Builds a Config from a text file. After checking the path, it reads the file as UTF-8 line by
 * line, skips blank lines and lines starting with '#', and cuts any trailing comment. Each
 * remaining line goes to ParameterParser, and the result is stored under its name. Any failure
 * while reading is printed to stderr and rethrown with the line where it happened.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.nio.file.Paths;

final public class ConfigLoader {

	private static String COMMENT_PREFIX = "#";

	/*
	 * Reads file from given path
	 */
	public static Config load(String configPath) throws Exception {
		if (configPath == null) {
			throw new Exception("Path to the config file can not be null.");
		}
		final Path configFilePath = Paths.get(configPath);
		// Existence, file type and readability are checked in turn, so each case gets its own
		// message.
		if (!configFilePath.toFile().exists()) {
			throw new Exception("Given path does not exist.");
		}
		if (!configFilePath.toFile().isFile()) {
			throw new Exception("Given path does not refer to the file.");
		}
		if (!configFilePath.toFile().canRead()){
			throw new Exception("Given path is not readable file.");			
		}

		BufferedReader reader = null;
		final Config generatedConfig = new Config();
		String line;
		String preparedLine;
		int lineNumber = -1;
		Parameter parameter;
		try {
			reader = new BufferedReader(new InputStreamReader(new BufferedInputStream(new FileInputStream(configFilePath.toString())), "UTF-8"));
			while ((line = reader.readLine()) != null) {
				// Counted before the skip checks, so blank and comment lines count too, and the
				// first line is 0.
				lineNumber++;
				preparedLine = line.trim();
				if (preparedLine.isEmpty() || preparedLine.startsWith(COMMENT_PREFIX)) {
					continue;
				}
				// strip a trailing comment
				preparedLine = preparedLine.split(COMMENT_PREFIX, 2)[0];
				parameter = ParameterParser.parse(preparedLine);
				generatedConfig.parameters.put(parameter.getName(), parameter);
			}

		} catch (Exception e) {
			System.err.println(e.getMessage());
			// Still -1 means no line was read yet, e.g. the file could not be opened. Otherwise
			// the parser's own message reaches only stderr.
			if (lineNumber < 0) {
				throw new Exception("Fatal error by reading the config file. Please try again or contact the TA.");
			}
			throw new Exception("Fatal error in line " + lineNumber + ". Please check your config file.");
		} finally {
			if (reader != null) {
				// A failure to close is ignored and does not change the outcome.
				try {
					reader.close();
				} catch (Exception e) {
				}
			}
		}
		System.out.println("Successfully loaded config file.");
		return generatedConfig;
	}

}
