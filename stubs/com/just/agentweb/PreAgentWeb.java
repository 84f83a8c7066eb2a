// Stand-in for AgentWeb 4.x (com.just.agentweb, not served by any registry): only the members the app calls.
package com.just.agentweb;

/** A created AgentWeb before its first page: ready() then go(url). */
public class PreAgentWeb {

    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        agentWeb.load(url);
        return agentWeb;
    }
}
