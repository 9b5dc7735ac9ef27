/*
 * Unchecked exception holding a message; throwing it needs no throws clause.
 */
package com.app.kent.base.net.exception;

public class NullProviderException extends RuntimeException {

    public NullProviderException(String message) {
        super(message);
    }
}
