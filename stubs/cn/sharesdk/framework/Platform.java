// Plain stand-in for ShareSDK (cn.sharesdk.framework): a share platform (there are none here).
package cn.sharesdk.framework;

public class Platform {
}
