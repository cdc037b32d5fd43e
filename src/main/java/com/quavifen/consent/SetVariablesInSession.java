/*
 * Saves flow variables into the session payload. For each name in the session application
 * property, it reads the flow variable and writes its string form back. It then stores all the
 * name-value pairs as one JSON object under the session payload variable, which
 * ExtractSessionVariables later parses.
 */
package com.quavifen.consent;

import com.quavifen.consent.util.Utils;
import com.quavifen.constant.Constants;
import com.quavifen.flow.execution.ExecutionContext;
import com.quavifen.flow.execution.ExecutionResult;
import com.quavifen.flow.execution.IOIntensive;
import com.quavifen.flow.execution.spi.Execution;
import com.quavifen.flow.message.MessageContext;
import com.google.gson.Gson;

import java.util.HashMap;

@IOIntensive
public class SetVariablesInSession implements Execution {
    @Override
    public ExecutionResult execute(MessageContext msgCtxt, ExecutionContext exeCtxt) {
        Gson gson = new Gson();
        msgCtxt.setVariable("false","false");
        String[] sessionValues = new String[0];
        try {
            sessionValues = Utils.getApplicationProperties("session").split(",");
        }catch (Exception e){
            msgCtxt.setVariable("debug",e);
        }
        msgCtxt.setVariable("sessionValues.length",sessionValues.length);
        HashMap<String,String> sessionMap = new HashMap<String,String>();
        for(int i=0;i<sessionValues.length;i++){
            msgCtxt.setVariable(sessionValues[i],getVarValue(msgCtxt,sessionValues[i]));
            sessionMap.put(sessionValues[i],getVarValue(msgCtxt,sessionValues[i]));
        }
        msgCtxt.removeVariable(Constants.VAR_SESSION_JSON_DATA);
        msgCtxt.setVariable(Constants.VAR_SESSION_JSON_DATA,gson.toJson(sessionMap));
        return ExecutionResult.SUCCESS;
    }

    private String getVarValue(MessageContext msgCtxt,String key){
        Object obj = msgCtxt.getVariable(key);
        if(obj!=null)
            return obj.toString();
        return null;
    }
}
