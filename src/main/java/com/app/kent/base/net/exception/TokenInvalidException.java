/*
 * Checked exception with a message that callers must catch or declare.
 */
package com.app.kent.base.net.exception;

public class TokenInvalidException extends Exception{

    public TokenInvalidException(String message) {
        super(message);
    }

}
