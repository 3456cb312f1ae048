// Stand-in for AgentWeb (io.github.justson:agentweb-core), which no registry here serves: the code
// only holds the type (the JavaScript bridges are given one and call nothing on it).
package com.just.agentweb;

public class AgentWeb {
}
