// Stand-in for the gateway's callout API: the type of a callout that the gateway runs.
package com.quavifen.flow.execution.spi;

import com.quavifen.flow.execution.ExecutionContext;
import com.quavifen.flow.execution.ExecutionResult;
import com.quavifen.flow.message.MessageContext;

public interface Execution {
    ExecutionResult execute(MessageContext msgCtxt, ExecutionContext exeCtxt);
}
