/*
 * Checked exception that carries a numeric error code beside its message; two instances are equal
 * when both code and message match.
 */
package com.cyrebex.selftestplatfrom.exception;

/**
 * 携带错误码和错误信息的异常
 */
public class ErrorCodeException extends SelfTestException {
    private int code;
    /**
     * Holds the same text passed to the superclass, so getErrorMessage matches getMessage.
     */
    private String message;

    public ErrorCodeException(int statusCode, String errorMessage) {
        super(errorMessage);
        code = statusCode;
        message = errorMessage;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ErrorCodeException)) return false;

        ErrorCodeException eobj = (ErrorCodeException) obj;
        if (this.code != eobj.code) return false;
        // A null message equals only another null message.
        if (this.getMessage() != null) return this.getMessage().equals(eobj.getMessage());
        if (eobj.getMessage() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // For code 404 with a null message the hash is 404 * 31 = 12524; equal objects use the
        // same inputs, so their hashes match.
        return code * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
    }
}
