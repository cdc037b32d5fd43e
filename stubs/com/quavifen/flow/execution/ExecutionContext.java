// Stand-in for the gateway's callout API: the context of one run; the callouts call nothing on it.
package com.quavifen.flow.execution;

public class ExecutionContext {
}
