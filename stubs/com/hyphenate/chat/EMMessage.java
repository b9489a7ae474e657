// Plain stand-in for the Hyphenate (EaseMob) IM client (com.hyphenate): a chat message type.
package com.hyphenate.chat;

public class EMMessage {
}
