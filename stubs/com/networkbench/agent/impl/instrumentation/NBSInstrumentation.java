// Plain stand-in for the NetworkBench (Tingyun) APM agent: returns the connection it is given.
package com.networkbench.agent.impl.instrumentation;

import java.net.URLConnection;

public class NBSInstrumentation {
    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
