/*
 * Holds one process-wide message count that any code can read or set.
 */
package com.nd.hilauncherdev.framework.view.prompt;

/** The message center's prompt: its count of messages, as the last push poll gave it. */
public class MessagePrompt {
    public static int messageCount;
}
