package nl.tu.delft.defpro.exception;

/**
 * This exception is thrown when variable not exists.
 */
public class NotExistingVariableException extends Exception {

	/**
	 * Checked exception; the message is passed on unchanged.
	 */
	public NotExistingVariableException(String message) {
		super(message);
	}

}
