// Plain stand-in for the NetworkBench (Tingyun) APM agent's class marker; it has no effect.
package com.networkbench.agent.impl.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface NBSInstrumented {
}
