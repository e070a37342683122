// Stand-in for the Hyphenate chat SDK (served one is native code for the vendor's cloud): the content of a message.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
