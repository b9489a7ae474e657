// Plain stand-in for the NetworkBench (Tingyun) APM agent, which no registry serves: it records nothing.
package com.networkbench.agent.impl;

public class NBSAppAgent {
    public static void leaveBreadcrumb(String breadcrumb) {
    }

    public static void setUserCrashMessage(String key, String value) {
    }
}
