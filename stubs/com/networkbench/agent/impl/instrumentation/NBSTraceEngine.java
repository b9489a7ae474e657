// Plain stand-in for the NetworkBench (Tingyun) APM agent's tracing: it does nothing.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {
    public static void startTracing(String name) {
    }
}
