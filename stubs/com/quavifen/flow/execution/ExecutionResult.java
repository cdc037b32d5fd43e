// Stand-in for the gateway's callout API: what a callout returns.
package com.quavifen.flow.execution;

public enum ExecutionResult {
    SUCCESS
}
