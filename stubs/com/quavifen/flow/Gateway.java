// Stand-in for the gateway that runs the callouts: two requests, with session.Payload handed on
// between them as the gateway's cache would.
package com.quavifen.flow;

import com.quavifen.consent.ExtractSessionVariables;
import com.quavifen.consent.SetVariablesInSession;
import com.quavifen.constant.Constants;
import com.quavifen.flow.execution.ExecutionContext;
import com.quavifen.flow.execution.ExecutionResult;
import com.quavifen.flow.message.MessageContext;

public class Gateway {
    public static void main(String[] args) {
        MessageContext first = new MessageContext();
        for (String arg : args) {
            String[] pair = arg.split("=", 2);
            first.setVariable(pair[0], pair[1]);
        }
        ExecutionResult result = new SetVariablesInSession().execute(first, new ExecutionContext());
        Object payload = first.getVariable(Constants.VAR_SESSION_JSON_DATA);
        System.out.println(result + " " + payload);
        MessageContext second = new MessageContext();
        second.setVariable(Constants.VAR_SESSION_JSON_DATA, payload);
        result = new ExtractSessionVariables().execute(second, new ExecutionContext());
        System.out.println(result + " " + second);
    }
}
