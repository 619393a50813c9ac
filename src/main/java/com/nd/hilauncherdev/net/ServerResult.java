/*
 * Adds an untyped slot that the parser fills; callers cast data to the type they expect.
 */
package com.nd.hilauncherdev.net;

/** An ApiResult that carries the value its parser read from the data. */
public class ServerResult extends ApiResult {
    public Object data;
}
