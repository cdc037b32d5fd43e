// Stand-in for the gateway's callout API: one message's flow variables, kept in a map.
package com.quavifen.flow.message;

import java.util.HashMap;
import java.util.Map;

public class MessageContext {
    private final Map<String, Object> variables = new HashMap<String, Object>();

    public Object getVariable(String name) {
        return variables.get(name);
    }

    public void setVariable(String name, Object value) {
        variables.put(name, value);
    }

    public void removeVariable(String name) {
        variables.remove(name);
    }

    @Override
    public String toString() {
        return variables.toString();
    }
}
