/*
 * Exercises the two session callouts on a plain MessageContext. SetVariablesInSession packs the
 * variables named by the session property into one JSON string under VAR_SESSION_JSON_DATA, and
 * ExtractSessionVariables unpacks that string back into flow variables.
 */
package com.quavifen.consent;

import com.quavifen.consent.util.Utils;
import com.quavifen.constant.Constants;
import com.quavifen.flow.execution.ExecutionContext;
import com.quavifen.flow.execution.ExecutionResult;
import com.quavifen.flow.message.MessageContext;
import com.google.gson.Gson;
import org.junit.Test;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SessionCalloutsTest {
    /**
     * JUnit 4 creates a new instance for each test, so every test starts with an empty variable
     * map.
     */
    private final MessageContext msgCtxt = new MessageContext();

    @Test
    public void storesListedVariablesAsJson() {
        msgCtxt.setVariable("client_id", "app1");
        msgCtxt.setVariable("scope", 42);
        msgCtxt.setVariable("other", "x");
        assertEquals(ExecutionResult.SUCCESS, new SetVariablesInSession().execute(msgCtxt, new ExecutionContext()));
        Map<String, String> expected = new HashMap<String, String>();
        expected.put("client_id", "app1");
        expected.put("scope", "42");
        // Only listed variables that are set appear. The unlisted other is dropped, the unset
        // redirect_uri and state are absent, and the Integer 42 comes back as the string "42".
        assertEquals(expected, new Gson().fromJson((String) msgCtxt.getVariable(Constants.VAR_SESSION_JSON_DATA), Map.class));
    }

    @Test
    public void restoresListedVariablesFromJson() {
        msgCtxt.setVariable("state", "old");
        msgCtxt.setVariable(Constants.VAR_SESSION_JSON_DATA, "{\"client_id\":\"app1\",\"scope\":\"42\",\"other\":\"x\"}");
        assertEquals(ExecutionResult.SUCCESS, new ExtractSessionVariables().execute(msgCtxt, new ExecutionContext()));
        assertEquals("app1", msgCtxt.getVariable("client_id"));
        assertEquals("42", msgCtxt.getVariable("scope"));
        // state is listed but missing from the payload, so it ends up cleared; other is in the
        // payload but not listed, so it is not restored.
        assertNull(msgCtxt.getVariable("state"));
        assertNull(msgCtxt.getVariable("other"));
    }

    @Test
    public void leavesVariablesWithoutPayload() {
        // The same context is reused, so client_id surviving each pass shows that neither a null
        // nor an empty payload touches existing variables.
        for (String payload : new String[] {null, ""}) {
            msgCtxt.setVariable("client_id", "app1");
            msgCtxt.setVariable(Constants.VAR_SESSION_JSON_DATA, payload);
            assertEquals(ExecutionResult.SUCCESS, new ExtractSessionVariables().execute(msgCtxt, new ExecutionContext()));
            assertEquals("app1", msgCtxt.getVariable("client_id"));
        }
    }

    @Test
    public void readsApplicationProperties() {
        assertEquals("client_id,redirect_uri,scope,state", Utils.getApplicationProperties("session"));
        assertNull(Utils.getApplicationProperties("missing"));
    }

    @Test
    public void runsWithoutSessionProperty() throws Exception {
        // Hides the properties file by renaming it on disk, which only works when the resource is
        // a plain file rather than inside a jar. Clearing the bundle cache forces the next lookup
        // to reload and find nothing.
        File props = new File(Utils.class.getResource("/application.properties").toURI());
        File moved = new File(props.getPath() + ".moved");
        assertTrue(props.renameTo(moved));
        ResourceBundle.clearCache(Utils.class.getClassLoader());
        try {
            assertEquals(ExecutionResult.SUCCESS, new SetVariablesInSession().execute(msgCtxt, new ExecutionContext()));
            assertEquals("{}", msgCtxt.getVariable(Constants.VAR_SESSION_JSON_DATA));
            assertNotNull(msgCtxt.getVariable("debug"));
            assertEquals(ExecutionResult.SUCCESS, new ExtractSessionVariables().execute(msgCtxt, new ExecutionContext()));
        } finally {
            // Restores the file and clears the cache again so later tests read the real property.
            moved.renameTo(props);
            ResourceBundle.clearCache(Utils.class.getClassLoader());
        }
    }
}
