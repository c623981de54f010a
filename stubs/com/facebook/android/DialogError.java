/*
 * STAND-IN for the Facebook SDK's DialogError (see Facebook.java).
 */
package com.facebook.android;

public class DialogError extends Throwable {
    private static final long serialVersionUID = 1L;
}
