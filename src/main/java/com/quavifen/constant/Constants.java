/*
 * Shared error codes, plus the name of the flow variable that holds the session JSON.
 */
package com.quavifen.constant;

public class Constants {
    public static final String ERR_SYSTEM_ERROR = "SYSTEM_ERROR";
    public static final String VAR_SESSION_JSON_DATA = "session.Payload";
    public static final String ERR_SESSION_CLOSED = "SESSION_CLOSED";
}
