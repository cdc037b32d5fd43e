/*
 * Restores session values into flow variables. It parses the JSON object stored under the session
 * payload variable into a string map, then copies each name listed in the session application
 * property into a flow variable of that name. It reads what SetVariablesInSession writes, so both
 * depend on the same property list.
 */
package com.quavifen.consent;

import com.quavifen.consent.util.Utils;
import com.quavifen.constant.Constants;
import com.quavifen.flow.execution.ExecutionContext;
import com.quavifen.flow.execution.ExecutionResult;
import com.quavifen.flow.execution.spi.Execution;
import com.quavifen.flow.message.MessageContext;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class ExtractSessionVariables implements Execution {
    @Override
    public ExecutionResult execute(MessageContext msgCtxt, ExecutionContext exeCtxt) {
        String sessionPayload = (String)msgCtxt.getVariable(Constants.VAR_SESSION_JSON_DATA);
        Gson gson = new Gson();
        if(sessionPayload!=null){
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            HashMap<String,String> sessionMap = gson.fromJson(sessionPayload, type);
            if(sessionMap!=null){
                // comma-separated list of flow variable names kept in the session
                String sessionNames = Utils.getApplicationProperties("session");
                // Names are not trimmed. With session=a,b and payload {"a":"1"}, a becomes 1, and
                // b is set to null because the map has no b.
                String[] sessionValues = sessionNames==null ? new String[0] : sessionNames.split(",");
                for(int i=0;i<sessionValues.length;i++){
                    msgCtxt.setVariable(sessionValues[i], sessionMap.get(sessionValues[i]));
                }
            }
        }
        return ExecutionResult.SUCCESS;
    }
}
